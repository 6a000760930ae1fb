package app.ads;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * A dialog's content coming in: it grows from its centre and fades in over 500 ms.
 */
public class EnterAnimation extends AnimationSet {

	public EnterAnimation() {
		super(true);
		addAnimation(new ScaleAnimation(0, 1, 0, 1, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f));
		addAnimation(new AlphaAnimation(0, 1));
		setDuration(500);
	}
}
