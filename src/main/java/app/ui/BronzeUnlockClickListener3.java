/*
 * Handles a tap on the bronze unlock option for one topic. It dismisses the dialog, and if the
 * topic's unlock cost is above zero, it buys the pouch with bronze only when the user's bronze
 * balance covers that cost. Otherwise it shows a toast.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoNewGetCardDetails;
import com.gardador.yonomy.utils.AppUtils;

class BronzeUnlockClickListener3 implements View.OnClickListener
{
	final int position;
	final CardTopicsAdapter owner;
	final Dialog dialog;

	BronzeUnlockClickListener3(CardTopicsAdapter owner, Dialog dialog, int position)
	{
		this.owner = owner;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		// A cost of 0 or below skips the purchase and the toast entirely.
		if (Integer.parseInt(owner.topics.get(position).getYupeesUnlock()) > 0)
		{
			try
			{
				// Both values are parsed from strings, and a parse failure inside the try is only
				// logged. For example, a balance of 50 against a cost of 30 buys the pouch, while
				// a balance of 20 shows the toast.
				if (Integer.parseInt(owner.prefs.getBronzeYupees()) >= Integer.parseInt(owner.topics.get(position).getYupeesUnlock()))
				{
					owner.purchasePouch(position, "Bronze");
				}
				else
				{
					AppUtils.showToast(owner.activity, owner.activity.getResources().getString(R.string.text_no_bronze_yupees_pouch));
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
