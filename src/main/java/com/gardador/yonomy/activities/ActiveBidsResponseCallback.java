/*
 * Handles the server reply to a bids request made from ActivityResultGeneric. On success it parses
 * the body into PojoMyBids. It then opens ActivityMyBid, or shows the server's error text, or
 * shows a generic message. On an unauthorized reply it hides the loader, asks the app controller
 * to validate the security hash and registers ActivityRefreshCallback4 around this callback.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoMyBids;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class ActiveBidsResponseCallback implements PostApiRequest.ResponseCallback{
	final ActivityResultGeneric activity;
	ActiveBidsResponseCallback(ActivityResultGeneric activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(boolean status, String result) {
		if (status) {
			activity.appController.hideLoader();
			try {
				PojoMyBids pojoMyBids = new Gson().fromJson(result, PojoMyBids.class);
				if (pojoMyBids != null) {
					if (pojoMyBids.isResultFlag()) {
						// The bids are passed to ActivityMyBid as a JSON string under the
						// pojoMyBids extra, not as the object itself.
						activity.startActivity(new Intent(activity, ActivityMyBid.class).putExtra("pojoMyBids", new Gson().toJson(pojoMyBids)));
					} else if (!TextUtils.isEmpty(pojoMyBids.getErrorMessage())) {
						AppUtils.showToast(activity, pojoMyBids.getErrorMessage());
					} else {
						AppUtils.showToast(activity, activity.getApplicationContext().getResources().getString(R.string.msg_something_wrong));
					}
				} else {
					activity.showError();
				}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
				activity.showError();
			}
		} else {
			// Only a result exactly equal to the unauthorized code takes the revalidation path;
			// any other failure text shows the error.
			if (result.equals(ContestConstants.unauthorizedCode)) {
				activity.appController.hideLoader();
				activity.appController.validateSecurityHash();
				activity.appController.setListener(new ActivityRefreshCallback4(this));
			} else {
				activity.showError();
			}
		}
	}
}
