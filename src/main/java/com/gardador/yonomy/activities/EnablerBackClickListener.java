/*
 * Routes a click to the enabler activity's back() through ButterKnife's debouncing listener, which
 * ignores repeated clicks that arrive in quick succession.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class EnablerBackClickListener extends DebouncingOnClickListener {
    final ActivityEnablerDetailsProcess process;
    EnablerBackClickListener(ActivityEnablerDetailsProcess activityEnablerDetailsProcess){
        process = activityEnablerDetailsProcess;
    }
    @Override
    public void doClick(View p0) {
        process.back();
    }
}
