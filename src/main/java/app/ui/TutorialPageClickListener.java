/*
 * Click listener set on each tutorial page image. It keeps the adapter and page index it was built
 * with, and its handler uses neither.
 */
package app.ui;

import android.view.View;

class TutorialPageClickListener implements View.OnClickListener {

    final TutorialPagerAdapter2 owner;
    final int position;

    TutorialPageClickListener(TutorialPagerAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Tapping a tutorial page does nothing.
    }
}
