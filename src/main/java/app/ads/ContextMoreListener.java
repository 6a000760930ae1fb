/*
 * On a more click, opens AdController's dialog with the context captured at construction, not with
 * the current activity.
 */
package app.ads;

import android.content.Context;

import com.evnetia.star.ads.dialog.listener.OnMoreListener;

final class ContextMoreListener implements OnMoreListener {
    final Context context;

    ContextMoreListener(Context context) {
        this.context = context;
    }

    @Override
    public void onMoreClick() {
        AdController.showDialog(context);
    }
}
