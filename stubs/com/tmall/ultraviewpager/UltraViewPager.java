// A stand-in for UltraViewPager, which isn't served here: a ViewPager that scrolls horizontally, can take the height of its tallest page, and can turn its pages by itself every given interval, going round to the first page when looping.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * This class extends ViewPager directly, whereas the library's UltraViewPager is a RelativeLayout
 * that holds its own inner ViewPager.
 */
public class UltraViewPager extends ViewPager {

    public enum ScrollMode { HORIZONTAL }

    private boolean autoMeasureHeight;
    private boolean infiniteLoop;
    private int autoScrollMillis;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (autoScrollMillis <= 0 || adapter == null || adapter.getCount() < 2) return;
            int next = getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                if (!infiniteLoop) return;
                next = 0;
            }
            setCurrentItem(next, true);
            postDelayed(this, autoScrollMillis);
        }
    };

    public UltraViewPager(Context context) {
        super(context);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollMode(ScrollMode scrollMode) {
    }

    public void setAutoMeasureHeight(boolean enabled) {
        autoMeasureHeight = enabled;
        requestLayout();
    }

    public void setInfiniteLoop(boolean enabled) {
        infiniteLoop = enabled;
    }

    public void setAutoScroll(int intervalInMillis) {
        autoScrollMillis = intervalInMillis;
        removeCallbacks(turnPage);
        postDelayed(turnPage, intervalInMillis);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollMillis > 0) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, autoScrollMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (autoMeasureHeight && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
