/*
 * Retry hook for ColorPaletteResponseCallback. When AppController reports its result, it resubmits
 * the answer at the callback's stored colorIndex through submitAnswer.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadPageCallback2 implements AppController.ResultListener {

    final ColorPaletteResponseCallback parent;

    ReloadPageCallback2(ColorPaletteResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.palette.submitAnswer(parent.colorIndex);
    }
}
