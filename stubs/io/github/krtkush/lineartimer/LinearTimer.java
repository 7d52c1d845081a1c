// A stand-in for LinearTimer 2.x, which isn't served here: runs its LinearTimerView's arc from empty to a full ring over the duration.
package io.github.krtkush.lineartimer;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class LinearTimer {

    private final LinearTimerView view;
    private final long duration;

    private LinearTimer(LinearTimerView view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    /**
     * Only sweeps clockwise from an empty ring and tells nothing of its progress, whereas the
     * library's timer can also report its progress and its end to a TimerListener.
     */
    public void startTimer() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f).setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setSweepAngle((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public static class Builder {

        private LinearTimerView view;
        private long duration;

        public Builder linearTimerView(LinearTimerView view) {
            this.view = view;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public LinearTimer build() {
            return new LinearTimer(view, duration);
        }
    }
}
