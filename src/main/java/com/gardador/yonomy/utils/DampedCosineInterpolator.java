package com.gardador.yonomy.utils;

import android.view.animation.Interpolator;

/**
 * A bounce: overshoots and settles at 1 as a cosine of the given frequency that dies away over
 * the given amplitude.
 */
public class DampedCosineInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public DampedCosineInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
