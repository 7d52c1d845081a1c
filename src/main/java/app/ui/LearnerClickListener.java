/*
 * Opens the learner dashboard when the network is available, passing the learner's user ID and
 * name as extras, and otherwise shows the no-internet toast.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityLearnerDashboard;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.util.NoInternetToast;

class LearnerClickListener implements View.OnClickListener {
   final int position;
   final LearnerListAdapter adapter;

   LearnerClickListener(LearnerListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // The position is fixed when the listener is built but indexes the adapter's current
      // learners list at click time, so if the list changes it may point at another learner or
      // fall out of range.
      if (((AppController)this.adapter.activity.getApplicationContext()).isNetworkAvailable()) {
         Intent intent = new Intent(this.adapter.activity, ActivityLearnerDashboard.class);
         intent.putExtra("learner_user_id", this.adapter.learners.get(this.position).getLearnerUserID());
         intent.putExtra("learner_user_name", this.adapter.learners.get(this.position).getLernerUserName());
         this.adapter.activity.startActivity(intent);
      } else {
         NoInternetToast.show(this.adapter.activity);
      }

   }
}
