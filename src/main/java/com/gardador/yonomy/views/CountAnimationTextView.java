/*
 * Shows an animated integer count: each animateCount call starts a ValueAnimator that rewrites the
 * text on every frame for the current duration.
 */
package com.gardador.yonomy.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that counts its number up (or down) from one value to another over the set duration.
 */
public class CountAnimationTextView extends TextView {
    /**
     * In milliseconds; a new value applies only to counts started after setDuration.
     */
    private long duration = 1000;

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountAnimationTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Example: animateCount(0, 50) with the default duration shows 0 up to 50 over one second.
     * Passing a from value larger than to counts down.
     */
    public void animateCount(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
