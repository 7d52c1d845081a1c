/*
 * On click, shows the pin showcase and then hides the current showcase. It does nothing if the
 * fragment is no longer attached.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

class ShowcaseDismissListener implements View.OnClickListener {

    final ImageMatchFragment fragment;

    ShowcaseDismissListener(ImageMatchFragment fragment){this.fragment = fragment;}

    @Override
    public void onClick(View v) {
        if(!fragment.isAdded() || fragment.getActivity() == null){
            return;
        }
        fragment.showPinShowcase();
        fragment.showcaseView.hide();
    }
}
