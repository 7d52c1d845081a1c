package app.view.click;

import android.view.MotionEvent;
import android.view.View;

/**
 * A click listener that can also be set as a view's touch listener: the touch that lifts the
 * finger counts as the click.
 */
public abstract class BaseClickListener implements View.OnClickListener, View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onClick(view);
        }
        return true;
    }
}
