/*
 * Horizontal scroller that snaps to whole pages, each one screen wide, held in an inner
 * LinearLayout. On touch-down it records where the drag began and which page edge is nearest. On
 * release, the drag's speed or distance decides whether it moves one page forward, one page back,
 * or settles on that edge, always through scrollToAndNotify.
 */
package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class PagerScrollView extends HorizontalScrollView {

    public PagerScrollView(Context context) {
        super(context);
        touchStartX = 0;
        snapTarget = 0;
        touchStartTime = 0L;
        pageListener = null;

        setHorizontalScrollBarEnabled(false);
        setFadingEdgeLength(0);
        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        linearLayout = new LinearLayout(context);
        addView(linearLayout, layoutparams);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // The page width is the display width, read once here; every page and every snap uses it.
        pageWidth = displaymetrics.widthPixels;
        halfPageWidth = displaymetrics.widthPixels / 2;
    }

    public void scrollToPage(int page) {
        scrollToAndNotify(page * pageWidth, 0);
    }

    public void scrollToAndNotify(int x, int y) {
        // A fling or drag past the first or last page stays on that page.
        x = Math.max(0, Math.min(x, (linearLayout.getChildCount() - 1) * pageWidth));
        smoothScrollTo(x, y);
        if(pageListener != null) {
            // The listener hears the target page at once, while the smooth scroll is still
            // running; e.g. x 2160 with a width of 1080 gives page 2.
            pageListener.onPageChanged(x / pageWidth);
        }
    }

    public void setOnPageChangedListener(OnPageChangedListener onpagechangedlistener) {
        pageListener = onpagechangedlistener;
    }

    @Override
    public void addView(View view) {
        android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams(pageWidth, FrameLayout.LayoutParams.MATCH_PARENT);
        linearLayout.addView(view, layoutparams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent) {
        switch(motionevent.getAction()) {
        default:
        // Other actions, such as cancel, are consumed without snapping.
        return true;

        case MotionEvent.ACTION_DOWN:
        touchStartX = getScrollX();
        touchStartTime = System.currentTimeMillis();
        int page = touchStartX / pageWidth;
        int nextPage = page + 1;
        int distToPage = touchStartX - pageWidth * page;
        int distToNext = pageWidth * nextPage - touchStartX;
        // snap to whichever page edge is nearer
        int target = page;
        if(distToPage > distToNext)
            target = nextPage;
        // E.g. with a width of 1080 and a start at 700, page 0 is 700 away and page 1 is 380 away,
        // so snapTarget becomes 1080; a tie keeps the lower page.
        snapTarget = pageWidth * target;
        return true;

        case MotionEvent.ACTION_MOVE:
        // Only move events reach HorizontalScrollView, which drags the content.
        return super.onTouchEvent(motionevent);

        case MotionEvent.ACTION_UP:
        float dx = getScrollX() - touchStartX;
        float elapsed = System.currentTimeMillis() - touchStartTime;
        // Speed is in px per ms: above 1 moves forward and below -1 moves back. E.g. dx 300 in 200
        // ms gives 1.5, one page past snapTarget.
        float velocity = dx / elapsed;
        // Slow drags are counted in half pages. With a half width of 540, dx 600 gives 1 and moves
        // one page. dx 1200 gives 2, which matches neither branch, so the scroller settles on
        // snapTarget.
        int halfPages = (int)dx / halfPageWidth;
        if(velocity > FLING_SPEED_MIN)
            scrollToAndNotify(snapTarget + pageWidth, 0);
        else
        if(velocity < FLING_SPEED_MAX)
            scrollToAndNotify(snapTarget - pageWidth, 0);
        else
        if(halfPages == 1)
            scrollToAndNotify(snapTarget + pageWidth, 0);
        else
        if(halfPages == -1)
            scrollToAndNotify(snapTarget - pageWidth, 0);
        else
            scrollToAndNotify(snapTarget, 0);
        return true;
        }
    }

    private static final float FLING_SPEED_MAX = -1F;
    private static final float FLING_SPEED_MIN = 1F;
    private int halfPageWidth;
    private LinearLayout linearLayout;
    private OnPageChangedListener pageListener;
    private int pageWidth;
    private int snapTarget;
    private long touchStartTime;
    private int touchStartX;
}
