/*
 * Draws one dot per ViewPager page and tracks the current page by registering itself as that
 * pager's page-change listener. setViewPager reads the current item, onPageSelected moves the dark
 * dot, and both the measured size and the number of dots follow the adapter's page count at the
 * time they are computed.
 */
package com.gardador.yonomy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of a ViewPager, with the current page's dot dark and the others
 * light. Page changes are passed on to the listener set with setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot radius is 4 dp in pixels; at density 2 this is 8.
        radius = 4 * getResources().getDisplayMetrics().density;
        pagePaint.setColor(0xFFBDBDBD);
        selectedPaint.setColor(0xFF424242);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        // requestLayout is needed because the page count changes the measured width.
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int getPageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 pages, radius 8 and no padding give (9 - 1) * 2 * 8 = 128, plus 1 for the
        // truncating cast, so 129. With no pages the width is just the padding plus 1.
        int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(0, getPageCount() * 3 - 1) * 2 * radius) + 1;
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        float step = 6 * radius;
        // Dot centres sit 6 radii apart and are centred on the full width. With width 129 and 3
        // dots, x = (129 - 96) / 2 = 16.5, which gives centres at 16.5, 64.5 and 112.5.
        float x = (getWidth() - (count - 1) * step) / 2;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, y, radius, i == currentPage ? selectedPaint : pagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only this event changes the dark dot; scroll events are forwarded without a redraw.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
