package app.ads;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A view going out: it shrinks to its centre and fades out over 700 ms (SplashDialog's quick
 * dismiss waits that long), and stays out until it is removed.
 */
public class ExitAnimation extends Animation {
	private float pivotX;
	private float pivotY;

	public ExitAnimation() {
		setDuration(700);
		setFillAfter(true);
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		pivotX = width / 2f;
		pivotY = height / 2f;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		float scale = 1 - interpolatedTime;
		t.setAlpha(scale);
		t.getMatrix().setScale(scale, scale, pivotX, pivotY);
	}
}
