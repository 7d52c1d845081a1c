/*
 * Row click handler that flips the selection of one learning card and keeps the filter activity's
 * selected count and id set in step with it.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.CheckBox;

import com.gardador.yonomy.pojo.PojoFilterLearningCard;

class LearningCardClickListener implements View.OnClickListener {
   final LearningCardAdapter adapter;
   final CheckBox checkBox;
   final PojoFilterLearningCard.LearningCard learningCard;

   LearningCardClickListener(LearningCardAdapter adapter, CheckBox checkBox, PojoFilterLearningCard.LearningCard learningCard) {
      this.adapter = adapter;
      this.checkBox = checkBox;
      this.learningCard = learningCard;
   }

   @Override
   public void onClick(View view) {
      // The direction is decided by the checkbox state, not the model flag. Unchecking decrements
      // the count and removes the card id; checking increments the count and adds the id.
      if(this.checkBox.isChecked()) {
         this.checkBox.setChecked(false);
         this.learningCard.setCardSelected(false);
         ActivityFilterLeaderboardRewards rewards = this.adapter.rewards;
         --rewards.selectedCount;
         rewards.selectedCardIds.remove(this.learningCard.getCardID());
         ActivityFilterLeaderboardRewards updated = this.adapter.rewards;
         // After each toggle the activity gets the new count; for example, two selected cards plus
         // one more click gives 3.
         updated.updateSelectedCount(updated.selectedCount);
      } else {
         this.checkBox.setChecked(true);
         this.learningCard.setCardSelected(true);
         ActivityFilterLeaderboardRewards rewards = this.adapter.rewards;
         ++rewards.selectedCount;
         rewards.selectedCardIds.add(this.learningCard.getCardID());
         ActivityFilterLeaderboardRewards updated = this.adapter.rewards;
         updated.updateSelectedCount(updated.selectedCount);
      }

   }
}
