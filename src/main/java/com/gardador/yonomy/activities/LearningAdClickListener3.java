package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class LearningAdClickListener3 implements View.OnClickListener{
    final ActivityLearningAd activity;
    final Dialog dialog;
    final TextView label;
    final String requiredYupees;
    LearningAdClickListener3(ActivityLearningAd activityLearningAd,
                                    Dialog dialog, TextView textView,
                                    String requiredYupees){
        activity = activityLearningAd;
        this.dialog = dialog;
        label = textView;
        this.requiredYupees = requiredYupees;
    }

    @Override
    public void onClick(View view) {

        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
        // A visible label means the bonus path. The session's bronze yupees must cover the cost:
        // for example, 50 held and 30 needed loads the bonus module.
        if(label.getVisibility() == View.VISIBLE) {
            try {
               int totalYupees = Integer.parseInt(activity.session.getBronzeYupees());
               int userYupee = Integer.parseInt(requiredYupees);
               if(totalYupees >= userYupee){
                   activity.loadBonusModule();
               }else{
                   AppUtils.showSnackbar(activity.learningAdView,
                           activity.getResources().getString(R.string.text_no_bronze_yupees_pouch));
               }
            }catch (NumberFormatException e){
                // A non-numeric balance or cost prints the trace and tells the user the pouch
                // cannot cover the bonus.
                e.printStackTrace();
                AppUtils.showSnackbar(activity.learningAdView,
                        activity.getResources().getString(R.string.text_no_bronze_yupees_pouch));
            }
        } else {
            // With the label hidden, the click returns to the home page and finishes this
            // activity.
            Intent intent = new Intent(activity, ActivityHomePage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
