package app.ads;

import android.view.View;

final class ShowViewRunnable implements Runnable {
    ShowViewRunnable() {
    }

    @Override
    public void run() {
        AdManager.iconLayer.setVisibility(View.VISIBLE);
    }
}
