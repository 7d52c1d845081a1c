// A stand-in for ContinuableCircleCountDownView, which isn't served here: a circle whose arc runs out over the timer's time, from a given start angle, ticking its listener each second and telling it when the time is up.
package com.serhatsurguvec.continuablecirclecountdownview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ContinuableCircleCountDownView extends View {

    public interface OnCountDownCompletedListener {
        void onTick(long millisUntilFinished);

        void onCompleted();
    }

    /** Turns the view's arc to the given angle as the animation runs. */
    public static class CircleAngleAnimation extends Animation {

        private final ContinuableCircleCountDownView view;
        private final int angle;

        public CircleAngleAnimation(ContinuableCircleCountDownView view, int angle) {
            this.view = view;
            this.angle = angle;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            view.startAngle = angle * interpolatedTime;
            view.invalidate();
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long timerMillis = 60000L;
    private float startAngle;
    private long startedAt;
    private CountDownTimer countDownTimer;
    private OnCountDownCompletedListener listener;

    public ContinuableCircleCountDownView(Context context) {
        this(context, null);
    }

    public ContinuableCircleCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContinuableCircleCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
    }

    public void setTimer(long millis) {
        timerMillis = millis;
    }

    public void setListener(OnCountDownCompletedListener listener) {
        this.listener = listener;
    }

    /** The angle (0 to 360) already run out when the count starts. */
    public void startFrom(float angle, boolean animate) {
        startAngle = angle;
        invalidate();
    }

    public void start() {
        cancel();
        final long remaining = (long) (timerMillis * (1f - startAngle / 360f));
        startedAt = SystemClock.uptimeMillis() - (timerMillis - remaining);
        countDownTimer = new CountDownTimer(remaining, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                startAngle = 360f;
                invalidate();
                if (listener != null) listener.onCompleted();
            }
        }.start();
        invalidate();
    }

    public void cancel() {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float used = startAngle;
        if (countDownTimer != null) {
            used = Math.min(360f, 360f * (SystemClock.uptimeMillis() - startedAt) / timerMillis);
            postInvalidateOnAnimation();
        }
        float inset = paint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.rgb(255, 152, 0));
        canvas.drawArc(oval, -90f + used, 360f - used, false, paint);
    }
}
