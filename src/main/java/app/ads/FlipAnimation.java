/*
 * Spins a view in 3D about its centre, around the Y axis for RIGHT and LEFT and the X axis for UP
 * and DOWN. Each frame, applyTransformation saves the Camera, has applyFlip rotate it by an angle
 * based on progress, copies it into the frame matrix and restores it, so angles do not build up
 * across frames.
 */
package app.ads;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * 뷰를 한 바퀴 회전시키는 에니메이션
 */
public class FlipAnimation extends Animation {

    private Camera camera = null;

    private float pivotX;

    private float pivotY;

    private FlipDirection direction = null;

    private int duration;

    public FlipAnimation(int duration, FlipDirection direction) {
        camera = new Camera();
        this.duration = duration;
        this.direction = direction;
    }

    private void applyFlip(float interpolatedTime, Matrix matrix) {
        camera.translate(0.0f, 0.0f, 0.0f);

        switch (direction) {
            case RIGHT:
                // With t as the progress, RIGHT gives 90 at t=0.25 and nearly 180 just before 0.5.
                // At 0.5 it gives -180, the same pose, then -270 (the pose of 90) at 0.75 and -360
                // at 1. The view turns to its back and returns to its start.
                camera.rotateY((interpolatedTime >= 0.5 ? -1 : 1) * 360 * interpolatedTime);
                break;
            case LEFT:
                camera.rotateY((interpolatedTime >= 0.5 ? 1 : -1) * 360 * interpolatedTime);
                break;
            case UP:
                camera.rotateX((interpolatedTime >= 0.5 ? -1 : 1) * 360 * interpolatedTime);
                break;
            case DOWN:
                camera.rotateX((interpolatedTime >= 0.5 ? 1 : -1) * 360 * interpolatedTime);
                break;
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        Matrix matrix = transformation.getMatrix();

        camera.save();
        applyFlip(interpolatedTime, matrix);
        camera.getMatrix(matrix);

        // Moving the pivot to the origin before the rotation and back after it makes the view turn
        // about its centre.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        // Integer halving: a 101-pixel-wide view gets a pivot of 50.
        this.pivotX = width / 2;
        this.pivotY = height / 2;

        setDuration(duration);
        setInterpolator(new LinearInterpolator());
    }
}
