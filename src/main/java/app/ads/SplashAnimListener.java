/*
 * Listens to the welcome bar's exit animation; only the end event acts.
 */
package app.ads;

import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * The welcome bar has gone out: it is taken off the decor view and the ad shows.
 */
class SplashAnimListener implements Animation.AnimationListener {
	final G7Ad fscreen;

	SplashAnimListener(G7Ad fscreen) {
		this.fscreen = fscreen;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		((ViewGroup) AdController.splashLayout.getParent()).removeView(AdController.splashLayout);
		fscreen.show();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
