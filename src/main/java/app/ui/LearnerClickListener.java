package app.ui;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityLearnerDashboard;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.util.NoInternetToast;

/**
 * Position is fixed when the listener is built, so it must be rebuilt on each bind. Otherwise a
 * moved item opens the wrong learner.
 */
class LearnerClickListener implements View.OnClickListener {
   final int position;
   final LearnerListAdapter holder;

   LearnerClickListener(LearnerListAdapter holder, int position) {
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      if (((AppController)this.holder.activity.getApplicationContext()).isNetworkAvailable()) {
         Intent intent = new Intent(this.holder.activity, ActivityLearnerDashboard.class);
         // These extra keys must match what ActivityLearnerDashboard reads.
         intent.putExtra("learner_user_id", this.holder.learners.get(this.position).getLearnerUserID());
         intent.putExtra("learner_user_name", this.holder.learners.get(this.position).getLernerUserName());
         this.holder.activity.startActivity(intent);
      } else {
         NoInternetToast.show(this.holder.activity);
      }

   }
}
