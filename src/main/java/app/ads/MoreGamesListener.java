/*
 * Opens the SDK's more-games screen on whichever activity AdController holds as current at click
 * time.
 */
package app.ads;

import com.evnetia.star.SDK;
import com.evnetia.star.ads.dialog.listener.OnMoreListener;

final class MoreGamesListener implements OnMoreListener {
    MoreGamesListener() {
    }

    @Override
    public void onMoreClick() {
        SDK.showMoreGames(AdController.currentActivity);
    }
}
