// A stand-in for MPAndroidChart v3.0.0-beta1, which isn't served here: a part of a chart that can be turned off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
