/*
 * More-click listener that opens the more-games screen through SDK.showMoreGames for the activity
 * it was built with.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;
import com.evnetia.star.ads.dialog.listener.OnMoreListener;

final class WelcomeAdListener implements OnMoreListener {
    final Activity activity;

    WelcomeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        SDK.showMoreGames(activity);
    }
}
