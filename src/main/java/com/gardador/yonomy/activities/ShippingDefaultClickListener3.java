/*
 * Makes the clicked address the default. Every address in the activity's list with the same SDID
 * gets "1" and all others get "0", then the adapter redraws.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoShippingAddressList;

class ShippingDefaultClickListener3 implements View.OnClickListener {
    final AddressVouchersAdapter outer;
    private final PojoShippingAddressList.ShippingDetail detail;

    ShippingDefaultClickListener3(AddressVouchersAdapter adapter, PojoShippingAddressList.ShippingDetail detail) {
        this.outer = adapter;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        String sdId = detail.getSDID();
        for (int j = 0; j < outer.delivery.addresses.size(); j++) {
            if (outer.delivery.addresses.get(j).getSDID().equals(sdId)) {
                outer.delivery.addresses.get(j).setIsDefault("1");
            } else {
                outer.delivery.addresses.get(j).setIsDefault("0");
            }
        }
        // The redraw reruns bindView, which writes the new default's text and id into the
        // activity.
        outer.delivery.addressAdapter.notifyDataSetChanged();

    }
}
