/*
 * Receives a broadcast carrying one shipping address as string extras and adds it to the delivery
 * activity's address list. It reads each extra under a key taken from the activity's string
 * resources and copies the values into a new ShippingDetail. It then changes the activity's
 * addresses list and tells the activity's adapter to redraw.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoShippingAddressList;

class AddressBroadcastReceiver extends BroadcastReceiver {
   final ActivityAddressForVouchersDelivery delivery;

   AddressBroadcastReceiver(ActivityAddressForVouchersDelivery delivery) {
      this.delivery = delivery;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // Each key comes from the activity's resources, so the sender must use the same resource
      // strings as keys; getStringExtra returns null for any extra that is absent.
      String flatNo = intent.getStringExtra(this.delivery.getResources().getString(R.string.bundle_flat_no));
      String pinCode = intent.getStringExtra(this.delivery.getResources().getString(R.string.bundle_pin_code));
      String isDefault = intent.getStringExtra(this.delivery.getResources().getString(R.string.bundle_default));
      String state = intent.getStringExtra(this.delivery.getResources().getString(R.string.bundle_state));
      String city = intent.getStringExtra(this.delivery.getResources().getString(R.string.bundle_city));
      String colony = intent.getStringExtra(this.delivery.getResources().getString(R.string.bundle_colony));
      String landMark = intent.getStringExtra(this.delivery.getResources().getString(R.string.bundle_land_mark));
      String shippingId = intent.getStringExtra(this.delivery.getResources().getString(R.string.bundle_shipping_id));
      // A new default address clears the default flag on all others
      if(isDefault.equals("1")) {
         // Defaults are cleared before the new entry is appended, so the new address keeps its own
         // flag: with isDefault "1" and three stored addresses, all three become "0" and only the
         // new one stays "1".
         for(int i = 0; i < this.delivery.addresses.size(); ++i) {
            this.delivery.addresses.get(i).setIsDefault("0");
         }
      }

      PojoShippingAddressList addressList = new PojoShippingAddressList();
      // ShippingDetail is an inner class, so an enclosing PojoShippingAddressList instance is
      // needed to create it.
      PojoShippingAddressList.ShippingDetail detail = addressList.new ShippingDetail();
      detail.setIsDefault(isDefault);
      detail.setLandmark(landMark);
      // The colony extra is stored in the apartment field.
      detail.setAppartment(colony);
      detail.setCity(city);
      detail.setState(state);
      detail.setPincode(pinCode);
      detail.setFlatNumber(flatNo);
      detail.setSDID(shippingId);
      // The new detail goes at the end of the list, and the adapter refresh shows it along with
      // any default flags cleared above.
      this.delivery.addresses.add(detail);
      this.delivery.addressAdapter.notifyDataSetChanged();
   }
}
