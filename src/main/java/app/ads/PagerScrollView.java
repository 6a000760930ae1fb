package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal scroller that snaps between pages one display width wide. All pages sit in one
 * inner LinearLayout.
 */
public class PagerScrollView extends HorizontalScrollView {

    public PagerScrollView(Context context) {
        super(context);
        touchStartX = 0;
        snapTarget = 0;
        touchStartTime = 0L;
        pageListener = null;

        setHorizontalScrollBarEnabled(false);
        setFadingEdgeLength(0);
        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(-2, -1);
        linearLayout = new LinearLayout(context);
        addView(linearLayout, layoutparams);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // The page width is the display width read once here, and it is not updated afterwards.
        pageWidth = displaymetrics.widthPixels;
        halfPageWidth = displaymetrics.widthPixels / 2;
    }

    public void scrollToPage(int i) {
        scrollToAndNotify(i * pageWidth, 0);
    }

    public void scrollToAndNotify(int i, int j) {
        // A fling or drag past the first or last page stays on that page.
        i = Math.max(0, Math.min(i, (linearLayout.getChildCount() - 1) * pageWidth));
        smoothScrollTo(i, j);
        if(pageListener != null) {
            // Integer division turns the scroll x into a page index. For example, x 2160 with
            // width 1080 gives page 2.
            int k = i / pageWidth;
            pageListener.onPageChanged(k);
        }
    }

    public void setOnPageChangedListener(OnPageChangedListener onpagechangedlistener) {
        pageListener = onpagechangedlistener;
    }

    @Override
    public void addView(View view) {
        // Each page is forced to exactly one page width and full height.
        android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams(pageWidth, -1);
        linearLayout.addView(view, layoutparams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent) {
        boolean flag;
        switch(motionevent.getAction()) {
        // Other actions are consumed without scrolling.
        default:
        return true;

        // On touch down, records the start scroll and time and the nearest page edge. For example,
        // with width 1080 and scrollX 700, the distances are 700 and 380, so the target is 1080.
        case 0:
        touchStartX = getScrollX();
        touchStartTime = System.currentTimeMillis();
        int scrollX = touchStartX;
        int width = pageWidth;
        int page = scrollX / width;
        int nextPage = page + 1;
        int distToPage = touchStartX - width * page;
        int distToNext = pageWidth * nextPage - touchStartX;
        // snap to whichever page edge is nearer
        int target = page;
        if(distToPage > distToNext)
            target = nextPage;
        snapTarget = pageWidth * target;
        return true;

        // Only move events reach the scroller's own handling.
        case 2:
        flag = super.onTouchEvent(motionevent);
        break;

        case 1:
        // Velocity is scroll pixels per millisecond. Above 1 or below -1 it counts as a fling to
        // the next or previous page.
        float dx = getScrollX() - touchStartX;
        float elapsed = System.currentTimeMillis() - touchStartTime;
        float velocity = dx / elapsed;
        // Without a fling, a drag quotient of exactly 1 or -1 turns the page. For example, width
        // 1080 and dx 600 gives 600 / 540 = 1.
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
        return flag;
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
