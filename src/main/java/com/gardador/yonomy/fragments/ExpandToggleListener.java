/*
 * Toggles the rupee details fragment's expandable section, flipping yenExpandedState and swapping
 * the arrow icon to match.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.R;

class ExpandToggleListener implements View.OnClickListener{
    private final RupeeDetailsFragment fragment;

    ExpandToggleListener(RupeeDetailsFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        // The flag, not the view, decides the branch, so it must start in step with the layout's
        // initial visibility. The expanded state shows ic_expand_more and the collapsed state
        // shows ic_expand_less.
        if (this.fragment.yenExpandedState) {
            this.fragment.expandableLayout.setVisibility(View.GONE);
            this.fragment.yenExpandedState = false;
            this.fragment.arrowImage.setImageResource(R.drawable.ic_expand_less);
        } else {
            this.fragment.expandableLayout.setVisibility(View.VISIBLE);
            this.fragment.yenExpandedState = true;
            this.fragment.arrowImage.setImageResource(R.drawable.ic_expand_more);
        }
    }
}
