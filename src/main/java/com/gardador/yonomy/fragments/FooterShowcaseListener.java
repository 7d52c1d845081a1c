/*
 * When the image-match tooltip showcase hides, this restores the footer background and resumes the
 * game timer if one exists. It then records in preferences that the tooltip was shown and
 * re-enables answering.
 */
package com.gardador.yonomy.fragments;

import android.support.v4.content.ContextCompat;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.gardador.yonomy.R;

class FooterShowcaseListener extends SimpleShowcaseEventListener {

    final ImageMatchFragment fragment;

    FooterShowcaseListener(ImageMatchFragment fragment){this.fragment = fragment;}

    @Override
    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
        if(!fragment.isAdded() || fragment.getActivity() == null){
            return;
        }
        fragment.pinContainer.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorFooterBG));
        if (fragment.gameModeActivity.gameTimer != null) {
            fragment.gameModeActivity.gameTimer.resume();
        }
        // commit writes the flag synchronously, so it is stored before answers are enabled. The
        // flag is stored as the text_true string, not as a boolean.
        fragment.tooltipEditor = fragment.tooltipPrefs.edit();
        fragment.tooltipEditor.putString(fragment.getString(R.string.pref_image_match), fragment.getString(R.string.text_true));
        fragment.tooltipEditor.commit();
        fragment.setAnswersEnabled(true);
    }
}
