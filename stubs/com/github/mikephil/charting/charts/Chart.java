// A stand-in for MPAndroidChart v3.0.0-beta1, which isn't served here: a chart view that draws its data (after the subclass), its description, and animates in; touch selection, offsets and the legend aren't kept.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T> extends View {

    protected T data;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    private final Paint descriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private String description = "Description";

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        descriptionPaint.setTextSize(10f * getResources().getDisplayMetrics().density);
        descriptionPaint.setColor(Color.BLACK);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The legend returned here is never drawn by this stub, whatever its settings, unlike
     * MPAndroidChart, which draws it while it is enabled.
     */
    public Legend getLegend() {
        return legend;
    }

    /**
     * The listener is dropped in this stub, so no selection callback ever fires, unlike
     * MPAndroidChart, which calls it when a value is tapped.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    /**
     * Does nothing in this stub, while MPAndroidChart highlights the given values.
     */
    public void highlightValues(Highlight[] highlights) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing.getInterpolator(), false);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // Both phases share one animator that runs linearly for the longer of the two durations,
        // whereas MPAndroidChart animates x and y each over its own duration.
        animate(Math.max(durationMillisX, durationMillisY), new LinearInterpolator(), true);
    }

    private void animate(int durationMillis, TimeInterpolator interpolator, final boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                if (alongX) phaseX = phaseY;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            descriptionPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, descriptionPaint);
            return;
        }
        drawData(canvas);
        if (description != null && !description.isEmpty()) {
            descriptionPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - descriptionPaint.descent(), descriptionPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
