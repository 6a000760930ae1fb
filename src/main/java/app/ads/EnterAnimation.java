package app.ads;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A dialog's content coming in: it grows from its centre and fades in over 500 ms.
 */
public class EnterAnimation extends Animation {
	private float pivotX;
	private float pivotY;

	public EnterAnimation() {
		setDuration(500);
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		pivotX = width / 2f;
		pivotY = height / 2f;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		t.setAlpha(interpolatedTime);
		t.getMatrix().setScale(interpolatedTime, interpolatedTime, pivotX, pivotY);
	}
}
