/*
 * Clears the third selected image slot on the contribution screen, lowering the selected count and
 * refreshing the category list.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class YtaxContributionClearClickListener implements View.OnClickListener {

    final ActivityYtaxContribution contribution;

    YtaxContributionClearClickListener(ActivityYtaxContribution contribution) {
        this.contribution = contribution;
    }

    @Override
    public void onClick(View view) {
        // Acts only when the slot shows an image; setImageResource(0) leaves it empty, so a second
        // click cannot lower the count again. The category at selectedCounts[2] is then given
        // status "1".
        if (contribution.selectImage3.getDrawable() != null) {
            contribution.selectImage3.setImageResource(0);
            contribution.selectImageName3.setText("");
            contribution.selectedIndex = contribution.selectedIndex - 1;
            contribution.selectedAreaText.setText(contribution.selectedIndex + " Selected");
            contribution.categoryList.get(contribution.selectedCounts[2]).setStatus("1");
            contribution.adapter.notifyDataSetChanged();
        }
    }
}
