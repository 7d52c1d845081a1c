/*
 * Copies a redeemed voucher's code to the system clipboard when its coupon icon is tapped. It then
 * confirms the copy with a snackbar on the offers fragment's main frame.
 */
package com.gardador.yonomy.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyOffers;
import com.gardador.yonomy.utils.AppUtils;

class CopyVoucherClickListener implements View.OnClickListener {
    final PojoMyOffers.RewardRedeemed redeemed;
    final VouchersAdapter adapter;

    /**
     * Keeps the reward of the row it was created for, so each icon copies the code of its own
     * voucher.
     */
    CopyVoucherClickListener(VouchersAdapter adapter, PojoMyOffers.RewardRedeemed redeemed) {
        this.adapter = adapter;
        this.redeemed = redeemed;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager)
                adapter.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the voucher code string itself; the first argument is only the clip's
        // label.
        ClipData gnuClip = ClipData.newPlainText("Voucher Code", redeemed.getVoucherCode());
        clipboard.setPrimaryClip(gnuClip);
        AppUtils.showSnackbar(adapter.fragment.mainFrame, "Successfully copied to clipboard");
    }
}
