package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the list from taking a touch that starts on a tile's text, so that a title longer than the
 * tile scrolls within its text view.
 */
class TextMatchTouchListener implements View.OnTouchListener {

    TextMatchTouchListener(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
