/*
 * When the text match tutorial overlay hides, it restores the footer color and resumes the game
 * timer if one exists. It then stores the text match tooltip preference and clears the fragment's
 * showcaseShown flag. Any exception, for example after the fragment loses its activity, is printed
 * and skips the steps left.
 */
package com.gardador.yonomy.fragments;

import android.support.v4.content.ContextCompat;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityGameMode;

class ShowcaseDismissListener2 extends SimpleShowcaseEventListener {
    final TextMatchFragment fragment;

    ShowcaseDismissListener2(TextMatchFragment textMatchFragment) {
        this.fragment = textMatchFragment;
    }

    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
        try {
            this.fragment.attemptsFooter.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorFooterBG));
            // The timer is resumed only when the activity has one; a null timer is skipped.
            if (((ActivityGameMode) this.fragment.getActivity()).gameTimer != null) {
                ((ActivityGameMode) this.fragment.getActivity()).gameTimer.resume();
            }
            this.fragment.tooltipEditor = this.fragment.tooltipPrefs.edit();
            this.fragment.tooltipEditor.putString(this.fragment.getString(R.string.pref_text_match), this.fragment.getString(R.string.text_true));
            // commit writes the preference at once, before showcaseShown is cleared; a failure
            // before this line leaves showcaseShown true.
            this.fragment.tooltipEditor.commit();
            this.fragment.showcaseShown = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
