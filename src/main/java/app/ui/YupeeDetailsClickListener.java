/*
 * Opens ActivityYupeeLearnedOnLearningCards for a tapped YupeeLearnedAdapter row when its
 * transaction reports details as "1". It passes the adapter's yupee type, the channel id, the
 * transaction id and the name as extras. Any other value only logs.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityYupeeLearnedOnLearningCards;
import com.gardador.yonomy.utils.MessageLogger;

class YupeeDetailsClickListener implements View.OnClickListener {

    final YupeeLearnedAdapter adapter;
    final int position;

    YupeeDetailsClickListener(YupeeLearnedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // getHasYupeeDetails must not be null, since equals is called on it; the adapter uses the
        // same "1" test to show the arrow.
        if (adapter.transactions.get(position).getHasYupeeDetails().equals("1")){
            MessageLogger.log("yupee details", "===1");
            Intent intent = new Intent(adapter.activity, ActivityYupeeLearnedOnLearningCards.class);
            // The key for the type extra comes from a string resource, so the receiving screen
            // must read it with the same resource.
            intent.putExtra(adapter.activity.getString(R.string.text_yupee_type), adapter.type);
            intent.putExtra("c_id", adapter.transactions.get(position).getChannelId());
            intent.putExtra("a_id", adapter.transactions.get(position).getId());
            intent.putExtra("earned", adapter.transactions.get(position).getName());
            adapter.activity.startActivity(intent);
        }else {
            MessageLogger.log("yupee details", "===0");
        }

    }
}
