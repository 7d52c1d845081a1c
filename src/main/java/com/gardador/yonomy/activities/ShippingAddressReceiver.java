/*
 * Receives a broadcast carrying a new shipping address and appends it to the delivery activity's
 * address list. Each field comes from an extra whose key is a string resource, so the sender must
 * use the same resource keys. If the new address is default, every existing address is first
 * marked non-default. The adapter is notified after the append so the list redraws.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoShippingAddressList;

class ShippingAddressReceiver extends BroadcastReceiver {

    final ActivityAddressForProductDelivery deliveryActivity;

    ShippingAddressReceiver(ActivityAddressForProductDelivery deliveryActivity) {
        this.deliveryActivity = deliveryActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String flatNo = intent.getStringExtra(deliveryActivity.getResources().getString(R.string.bundle_flat_no));
        String pinCode = intent.getStringExtra(deliveryActivity.getResources().getString(R.string.bundle_pin_code));
        String isDefault = intent.getStringExtra(deliveryActivity.getResources().getString(R.string.bundle_default));
        String state = intent.getStringExtra(deliveryActivity.getResources().getString(R.string.bundle_state));
        String city = intent.getStringExtra(deliveryActivity.getResources().getString(R.string.bundle_city));
        String colony = intent.getStringExtra(deliveryActivity.getResources().getString(R.string.bundle_colony));
        String landmark = intent.getStringExtra(deliveryActivity.getResources().getString(R.string.bundle_land_mark));
        String shippingId = intent.getStringExtra(deliveryActivity.getResources().getString(R.string.bundle_shipping_id));

        // The default extra must be present, because a missing extra gives null and this equals
        // throws. For example, "1" with three stored addresses sets all three to "0" before the
        // new default is added.
        if (isDefault.equals("1")) {
            for (int i = 0; i < deliveryActivity.addresses.size(); i++) {
                deliveryActivity.addresses.get(i).setIsDefault("0");
            }
        }

        PojoShippingAddressList pojoAddressItem = new PojoShippingAddressList();
        PojoShippingAddressList.ShippingDetail shippingDetail = pojoAddressItem.new ShippingDetail();
        shippingDetail.setIsDefault(isDefault);
        shippingDetail.setLandmark(landmark);
        // The colony extra is stored in the apartment field.
        shippingDetail.setAppartment(colony);
        shippingDetail.setCity(city);
        shippingDetail.setState(state);
        shippingDetail.setPincode(pinCode);
        shippingDetail.setFlatNumber(flatNo);
        shippingDetail.setSDID(shippingId);

        deliveryActivity.addresses.add(shippingDetail);
        deliveryActivity.adapter.notifyDataSetChanged();
    }
}
