package app.ads;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * A view going out: it shrinks to its centre and fades out over 700 ms (SplashDialog's quick
 * dismiss waits that long), and stays out until it is removed.
 */
public class ExitAnimation extends AnimationSet {

	public ExitAnimation() {
		super(true);
		addAnimation(new ScaleAnimation(1, 0, 1, 0, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f));
		addAnimation(new AlphaAnimation(1, 0));
		setDuration(700);
		setFillAfter(true);
	}
}
