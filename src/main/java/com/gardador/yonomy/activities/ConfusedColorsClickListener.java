/*
 * On click, updates the user's state in the confused colours game only if the details screen's
 * validation passes. Any exception from that update is printed and swallowed.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ConfusedColorsClickListener implements View.OnClickListener
{
    @Override
    public void onClick(View v)
    {
        if(detailsActivity.validateState()){
            try{
                detailsActivity.updateUserState();
            }
            catch (Exception e){
                e.printStackTrace();;
            }
        }

    }

    ConfusedColorsClickListener(ActivityGameConfusedColorsDetails activity) {
        detailsActivity = activity;
    }

    final ActivityGameConfusedColorsDetails detailsActivity;
}
