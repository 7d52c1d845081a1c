/*
 * Position listener for the solo result screen; onPosition has an empty body, so every reported
 * position is ignored.
 */
package com.gardador.yonomy.activities;

import common.widget.listener.PositionListener;

class SoloResultCallback2 implements PositionListener {
    final ActivityGameModeSoloResult result;

    SoloResultCallback2(ActivityGameModeSoloResult result) {
        this.result = result;
    }

    @Override
    public void onPosition(int i) {
    }
}
