/*
 * Binds the view with id rv_sent_requests in the source into the target's RecyclerView field,
 * requiring that view to exist through findRequiredView; reset sets the field back to null.
 */
package com.gardador.yonomy.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class ActivitySentRequestConnection$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.gardador.yonomy.activities.ActivitySentRequestConnection target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_sent_requests, "field 'rv_sent_requests'");
        target.rv_sent_requests = (RecyclerView) view;
    }

    public static void reset(com.gardador.yonomy.activities.ActivitySentRequestConnection target) {
        target.rv_sent_requests = null;
    }
}
