/*
 * Makes the clicked shipping address the default in the adapter's address list and redraws the
 * list.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoShippingAddressList;

class ShippingDefaultClickListener implements View.OnClickListener {

    final AddressListAdapter holder;
    final PojoShippingAddressList.ShippingDetail shippingDetail;

    ShippingDefaultClickListener(AddressListAdapter holder, PojoShippingAddressList.ShippingDetail shippingDetail) {
        this.holder = holder;
        this.shippingDetail = shippingDetail;
    }

    @Override
    public void onClick(View v) {
        // Mark the clicked address as the only default one
        String sdid = shippingDetail.getSDID();
        // Every entry is rewritten: a matching SDID gets "1" and all others get "0". For example,
        // clicking B in [A=1, B=0] gives [A=0, B=1]. Entries sharing that SDID would all get "1".
        // Each entry's SDID must be non-null for equals.
        for (int index = 0; index < holder.delivery.addresses.size(); index++) {
            if (holder.delivery.addresses.get(index).getSDID().equals(sdid)) {
                holder.delivery.addresses.get(index).setIsDefault("1");
            } else {
                holder.delivery.addresses.get(index).setIsDefault("0");
            }
        }
        // Without this notification, the list would keep showing the old default marker.
        holder.delivery.adapter.notifyDataSetChanged();
    }
}
