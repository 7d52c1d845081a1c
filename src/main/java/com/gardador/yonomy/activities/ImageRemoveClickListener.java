/*
 * Handles a click that clears the second selected image, lowers the selection count and refreshes
 * the category list.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ImageRemoveClickListener implements View.OnClickListener {

    final ActivityYtaxContribution activity;

    ImageRemoveClickListener(ActivityYtaxContribution activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // It acts only when an image is present, so a second click after clearing does not lower
        // the count again.
        if (activity.selectImage2.getDrawable() != null) {
            activity.selectImage2.setImageResource(0);
            activity.selectImageName2.setText("");
            activity.selectedIndex--;
            // For example, three selections become "2 Selected".
            activity.selectedAreaText.setText(activity.selectedIndex + " Selected");
            // Sets status "1" on the categoryList entry at position selectedCounts[1], then
            // redraws the list.
            activity.categoryList.get(activity.selectedCounts[1]).setStatus("1");
            activity.adapter.notifyDataSetChanged();

        }
    }
}
