/*
 * Retries purchasePouch with the position and card id stored on its ChallengeResponseCallback once
 * the app controller reports a result.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class RetryCallback3 implements AppController.ResultListener
{
	final ChallengeResponseCallback owner;

	RetryCallback3(ChallengeResponseCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult()
	{
		owner.owner.purchasePouch(owner.position, owner.cardId);
	}
}
