/*
 * Receives the outcome of a request made from the owner adapter for the item at index. Success
 * passes the message and index to onPouchPurchased. An unauthorized code hides the loader,
 * refreshes the security hash and registers a follow-up callback. Any other failure shows a
 * generic error.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ResultCallbackListener implements PostApiRequest.ResponseCallback
{
    final CardTopicsAdapter2 owner;

    final int index;

    final String text;

    ResultCallbackListener(CardTopicsAdapter2 owner, int index, String text)
    {
        this.owner = owner;

        this.index = index;

        this.text = text;
    }

    @Override
    public void onResult(boolean result2, String message)
    {
        if (result2)
        {
            owner.onPouchPurchased(message, index);
        }
        else
        {
            if (message.equals(ContestConstants.unauthorizedCode))
            {
                owner.appController.hideLoader();

                owner.appController.validateSecurityHash();

                // The callback is given this listener, so it can reach the same owner, index and
                // text once the hash is refreshed.
                owner.appController.setListener(new RefreshCallbackTwo(this));
            }
            else
            {
                owner.showGenericError();
            }
        }
    }
}
