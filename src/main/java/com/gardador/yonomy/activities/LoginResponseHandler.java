/*
 * Handles a login-screen response parsed as PojoYId. On success the loader is hidden, and
 * suggestions are set only when the parse is non-null and its result flag is set. An unauthorized
 * code revalidates the security hash and registers ContestReloadCallback2, and other failures show
 * the generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoYId;
import com.gardador.yonomy.utils.PostApiRequest;

class LoginResponseHandler implements PostApiRequest.ResponseCallback {

	final ActivityLogin activity;

	LoginResponseHandler(ActivityLogin activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean status, String data) {

		if (status) {
			PojoYId pojoDatum = new Gson().fromJson(data, PojoYId.class);
			activity.appController.hideLoader();
			if (pojoDatum != null && pojoDatum.isResultFlag()) {
				activity.setYidSuggestions(pojoDatum);
			}
		} else {
			if (data.equals(ContestConstants.unauthorizedCode)) {
				activity.appController.hideLoader();
				activity.appController.validateSecurityHash();
				activity.appController.setListener(new ContestReloadCallback2(LoginResponseHandler.this));
			} else {
				activity.showGenericError();
			}
		}
	}
}
