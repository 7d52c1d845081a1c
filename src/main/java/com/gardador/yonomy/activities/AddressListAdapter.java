/*
 * Binds each saved shipping address row. It joins the non-empty address parts into one line,
 * checks the radio button for the default address and records that address on the owning activity.
 * It then attaches row and radio click listeners that carry the ShippingDetail.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoShippingAddressList;

import java.util.List;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

class AddressListAdapter extends GenericListAdapter<PojoShippingAddressList.ShippingDetail> {
    final ActivityAddressForProductDelivery delivery;

    AddressListAdapter(ActivityAddressForProductDelivery delivery, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.delivery = delivery;
    }

    @Override
    public void bindView(ViewHolder viewHolder, PojoShippingAddressList.ShippingDetail shippingDetail) {
        RadioButton radioButton = (RadioButton) viewHolder.findViewById(R.id.radio_vouchers);
        TextView textView = (TextView) viewHolder.findViewById(R.id.textview_vouchers);
        // Each non-empty part is followed by a comma, which leaves a trailing one: flat "12" and
        // city "Pune" give "12,Pune,".
        String address = "";
        if (!TextUtils.isEmpty(shippingDetail.getFlatNumber())) {
            address = address.concat(shippingDetail.getFlatNumber() + ",");
        }

        if (!TextUtils.isEmpty(shippingDetail.getAppartment())) {
            address = address.concat(shippingDetail.getAppartment() + ",");
        }

        if (!TextUtils.isEmpty(shippingDetail.getLandmark())) {
            address = address.concat(shippingDetail.getLandmark() + ",");
        }

        if (!TextUtils.isEmpty(shippingDetail.getCity())) {
            address = address.concat(shippingDetail.getCity() + ",");
        }

        if (!TextUtils.isEmpty(shippingDetail.getState())) {
            address = address.concat(shippingDetail.getState() + ",");
        }

        // When every part is empty, the text view keeps whatever text it already had.
        if (!TextUtils.isEmpty(address)) {
            textView.setText(address);
        }

        // getIsDefault() is compared with "1", so it must not be null. The default row writes its
        // address and SDID into the activity's unusedText2 and unusedText3, and if several rows
        // say "1", the last one bound wins.
        if (shippingDetail.getIsDefault().equals("1")) {
            radioButton.setChecked(true);
            delivery.unusedText2 = address;
            delivery.unusedText3 = shippingDetail.getSDID();
        } else {
            radioButton.setChecked(false);
        }
        ActivityAddressForProductDelivery addressForProductDelivery = this.delivery;
        textView.setTypeface(addressForProductDelivery.appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", addressForProductDelivery));
        viewHolder.getRootView().setOnClickListener(new DefaultAddressClickListener(this, shippingDetail));
        radioButton.setOnClickListener(new ShippingDefaultClickListener(this, shippingDetail));
    }
}
