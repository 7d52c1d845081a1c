/*
 * Handles a tap on an earning channel in the channel panel. Tapping the channel already stored as
 * selected in preferences only toggles the panel. Any other channel becomes the only active one:
 * the adapter redraws, the header shows the channel's name, the panel toggles and that channel's
 * contest cards load.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoContestEarningChannel;
import com.gardador.yonomy.utils.AppUtils;

class EarningChannelClickListener implements View.OnClickListener {

	final EarningChannelAdapter owner;
	final PojoContestEarningChannel.Data.EarningChannel channel;

	EarningChannelClickListener(EarningChannelAdapter owner, PojoContestEarningChannel.Data.EarningChannel channel) {
		this.owner = owner;
		this.channel = channel;
	}

	@Override
	public void onClick(View v) {

		if (!(owner.activity.preferences.getSelectedChannel().equals(channel.getChannelID()))) {
			// Clears every channel's active flag first, so only the tapped channel is active
			// afterwards.
			for (int i = 0; i < owner.activity.channelList.size(); i++) {
				PojoContestEarningChannel.Data.EarningChannel earningChannel = owner.activity.channelList.get(i);
				earningChannel.setActive(false);
			}

			channel.setActive(true);
			owner.activity.channelAdapter.notifyDataSetChanged();
			owner.activity.channelNameText.setText(channel.getChannelName());
			owner.activity.toggleChannelPanel();
			owner.activity.loadContestCards(channel.getChannelID());

			// The check reads back the header text just set, trimmed and compared ignoring case.
			if ((owner.activity.channelNameText.getText().toString().trim().equalsIgnoreCase("PREP & EARN"))) {
				AppUtils.logEvent(owner.activity, owner.activity.getString(R.string.flurry_event_prep_earn_rupee));
			}

		} else {
			owner.activity.toggleChannelPanel();
		}
	}
}
