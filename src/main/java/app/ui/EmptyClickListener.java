/*
 * Click listener holding a TutorialPagerAdapter and a page position; its onClick performs no
 * action.
 */
package app.ui;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final TutorialPagerAdapter owner;
    final int position;

    EmptyClickListener(TutorialPagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
    }
}
