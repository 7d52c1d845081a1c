/*
 * Makes the tapped shipping address the default one and redraws the address list.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoShippingAddressList;

class DefaultAddressClickListener implements View.OnClickListener {

  final AddressListAdapter adapter;
  final PojoShippingAddressList.ShippingDetail detail;

  DefaultAddressClickListener(AddressListAdapter adapter, PojoShippingAddressList.ShippingDetail detail) {
    this.adapter = adapter;
    this.detail = detail;
  }

  @Override
  public void onClick(View v) {
    String sdId = detail.getSDID();
    // Every address whose SDID equals the tapped one gets "1" and all others get "0", so more than
    // one entry can be marked when ids repeat.
    for (int i = 0; i < adapter.delivery.addresses.size(); i++) {
      if (adapter.delivery.addresses.get(i).getSDID().equals(sdId)) {
        adapter.delivery.addresses.get(i).setIsDefault("1");
      } else {
        adapter.delivery.addresses.get(i).setIsDefault("0");
      }
    }
    adapter.delivery.adapter.notifyDataSetChanged();
  }
}
