/*
 * Opens the SDK's more-games screen on the activity captured at construction when the more button
 * is clicked.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;
import com.evnetia.star.ads.dialog.listener.OnMoreListener;

final class MoreGamesActivityListener implements OnMoreListener {
    final Activity activity;

    MoreGamesActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        SDK.showMoreGames(activity);
    }
}
