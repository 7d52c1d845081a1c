/*
 * Clears the first selected image on tap when it holds a drawable. The image and its name are
 * blanked, selectedIndex drops by one, the category at selectedCounts[0] goes back to status 1,
 * and the adapter refreshes.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class YtaxClearImageListener implements android.view.View.OnClickListener
{

    final ActivityYtaxContribution activity;

    YtaxClearImageListener(ActivityYtaxContribution contribution)
    {
        activity = contribution;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.selectImage1.getDrawable() != null)
        {
            activity.selectImage1.setImageResource(0);
            activity.selectImageName1.setText("");
            activity.selectedIndex = activity.selectedIndex - 1;
            // With 3 selected, one clear makes the text read 2 Selected.
            activity.selectedAreaText.setText((new StringBuilder()).append(activity.selectedIndex).append(" Selected").toString());
            activity.categoryList.get(activity.selectedCounts[0]).setStatus("1");
            activity.adapter.notifyDataSetChanged();
        }
    }
}
