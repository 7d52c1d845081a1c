/*
 * Resumes the ad-banner flow once the app reports a result, by calling checkLearningEnabled on the
 * adapter held by its owning callback.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class AdBannerSessionListener implements AppController.ResultListener
{
	final SessionResultCallback owner;

	AdBannerSessionListener(SessionResultCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult()
	{
		owner.owner.checkLearningEnabled();
	}
}
