/*
 * Closes the confused colors tutorial screen when the attached view is clicked, by finishing that
 * activity.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ConfusedColorsCloseClickListener implements View.OnClickListener {

    final ActivityTutorialsConfusedColors colors;

    ConfusedColorsCloseClickListener(ActivityTutorialsConfusedColors colors) {
        this.colors = colors;
    }

    @Override
    public void onClick(View v) {
        colors.finish();
    }
}
