/*
 * Handles the ad-banner registration reply. Success goes to handleRegistrationResponse, an
 * unauthorized code triggers revalidation of the security hash, and any other failure shows an
 * error message.
 */
package app.ui;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class SessionResultCallback implements PostApiRequest.ResponseCallback
{
	final AdBannerPagerAdapter owner;

	SessionResultCallback(AdBannerPagerAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(boolean result, String response)
	{
		if (result)
		{
			owner.handleRegistrationResponse(response);
		}
		else
		{
			// For the unauthorized code, the loader is hidden and a listener is registered with
			// the app. When the app reports a result, AdBannerSessionListener calls
			// checkLearningEnabled rather than resending this request.
			if (response.equals(ContestConstants.unauthorizedCode))
			{
				owner.app.hideLoader();
				owner.app.validateSecurityHash();
				owner.app.setListener(new AdBannerSessionListener(this));
			}
			else
				owner.showErrorMessage();
		}
	}
}
