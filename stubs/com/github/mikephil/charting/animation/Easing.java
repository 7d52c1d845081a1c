// A stand-in for MPAndroidChart v3.0.0-beta1, which isn't served here: the easing options that Chart.animateY takes.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad(new AccelerateDecelerateInterpolator());

        final TimeInterpolator interpolator;

        EasingOption(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
        }

        public TimeInterpolator getInterpolator() {
            return interpolator;
        }
    }
}
