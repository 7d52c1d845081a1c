/*
 * List adapter for the selectable learning cards in the leaderboard-rewards filter. Each row shows
 * the card name in a Lato font and reflects the card's selected flag on a checkbox. It also gets a
 * LearningCardClickListener that toggles the selection and updates the activity's count.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoFilterLearningCard;
import com.gardador.yonomy.utils.MessageLogger;

import java.util.List;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

class LearningCardAdapter extends GenericListAdapter<PojoFilterLearningCard.LearningCard> {
   final ActivityFilterLeaderboardRewards rewards;

   LearningCardAdapter(ActivityFilterLeaderboardRewards rewards, Context context, List items, int layoutId) {
      super(context, items, layoutId);
      this.rewards = rewards;
   }

   @Override
   public void bindView(ViewHolder holder, PojoFilterLearningCard.LearningCard card) {
      LinearLayout layout = holder.findViewById(R.id.linear_filter_brands_list);
      CheckBox checkBox = holder.findViewById(R.id.checkbox_filteritem_brand);
      // The checkbox ignores its own clicks, so the row listener is the one place where selection
      // and the count change.
      checkBox.setClickable(false);
      TextView nameView = holder.findViewById(R.id.textview_filteritem_brand);
      nameView.setTypeface(this.rewards.appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this.rewards));
      MessageLogger.log("text====", "==" + card.getCardName());
      if(!TextUtils.isEmpty(card.getCardName())) {
         nameView.setText(card.getCardName());
      }

      holder.getRootView().setOnClickListener(new LearningCardClickListener(this, checkBox, card));
      // The checked state is set from the model on every bind, so a row bound again never keeps
      // the checkbox state of another card.
      if(card.isCardSelected()) {
         checkBox.setChecked(true);
      } else {
         checkBox.setChecked(false);
      }

   }
}
