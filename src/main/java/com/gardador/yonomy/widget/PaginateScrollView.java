package com.gardador.yonomy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its callback when it has been scrolled to the bottom of its content,
 * so that the next page can be loaded.
 */
public class PaginateScrollView extends ScrollView {

    public interface ScrollCallback {
        void onLoadMore();
    }

    private ScrollCallback callback;

    public PaginateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBottomReachedListener(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View content = getChildAt(getChildCount() - 1);
        if (callback != null && content != null && content.getBottom() <= getHeight() + getScrollY()) {
            callback.onLoadMore();
        }
    }
}
