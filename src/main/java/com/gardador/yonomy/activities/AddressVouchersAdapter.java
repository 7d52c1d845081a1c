/*
 * Renders each saved shipping address as a row with a radio button and an address text for the
 * voucher delivery screen. bindView joins the non-empty address parts, checks the radio for the
 * entry flagged as default, and copies that entry's text and id into the owning activity's
 * defaultAddress and shippingId fields. Clicks on the row or on the radio go to
 * ShippingDefaultClickListener3, which re-flags the list and asks the adapter to redraw, so the
 * next bind pass updates those activity fields.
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

class AddressVouchersAdapter extends GenericListAdapter<PojoShippingAddressList.ShippingDetail> {
    final ActivityAddressForVouchersDelivery delivery;

    AddressVouchersAdapter(ActivityAddressForVouchersDelivery activityAddressForVouchersDelivery, Context context, List<PojoShippingAddressList.ShippingDetail> list, int layout) {
        super(context, list, layout);
        delivery = activityAddressForVouchersDelivery;
    }

    @Override
    public void bindView(ViewHolder holder, PojoShippingAddressList.ShippingDetail detail) {
        RadioButton box = (RadioButton) holder.findViewById(R.id.radio_vouchers);
        TextView addressDescription = (TextView) holder.findViewById(R.id.textview_vouchers);
        // Parts are appended in the order flat, apartment, landmark, city, state, each followed by
        // a comma, and the trailing comma is kept; for example, flat "12" and city "Pune" give
        // "12,Pune,".
        String finalAddress = "";
        if (!TextUtils.isEmpty(detail.getFlatNumber())) {
            finalAddress = finalAddress.concat(detail.getFlatNumber() + ",");
        }
        if (!TextUtils.isEmpty(detail.getAppartment())) {
            finalAddress = finalAddress.concat(detail.getAppartment() + ",");
        }
        if (!TextUtils.isEmpty(detail.getLandmark())) {
            finalAddress = finalAddress.concat(detail.getLandmark() + ",");
        }
        if (!TextUtils.isEmpty(detail.getCity())) {
            finalAddress = finalAddress.concat(detail.getCity() + ",");
        }
        if (!TextUtils.isEmpty(detail.getState())) {
            finalAddress = finalAddress.concat(detail.getState() + ",");
        }
        // When every part is empty, setText is skipped and the view keeps whatever text it already
        // held.
        if (!TextUtils.isEmpty(finalAddress)) {
            addressDescription.setText(finalAddress);
        }
        // Only the string "1" marks the default. The activity fields are written during binding,
        // so they hold the values of the last default row that was bound.
        if (detail.getIsDefault().equals("1")) {
            box.setChecked(true);
            delivery.defaultAddress = finalAddress;
            delivery.shippingId = detail.getSDID();
        } else {
            box.setChecked(false);
        }
        addressDescription.setTypeface(delivery.appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", delivery));
        holder.getRootView().setOnClickListener(new ShippingDefaultClickListener3(this, detail));
        box.setOnClickListener(new ShippingDefaultClickListener3(this, detail));
    }
}
