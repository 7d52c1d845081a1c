/*
 * Handles the server's reply to a shipping-address list request for
 * ActivityAddressForProductDelivery. A successful reply is parsed with Gson and handed to the
 * activity. An unauthorized reply hides the loader, revalidates the security hash and registers a
 * retry callback built on this listener with the app controller. Any other failure shows the
 * activity's something-wrong message.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoShippingAddressList;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class AddressListResponseListener2 implements PostApiRequest.ResponseCallback
{
    final ActivityAddressForProductDelivery activity;

    AddressListResponseListener2 (ActivityAddressForProductDelivery activityAddressForProductDelivery)
    {
        super();
        this.activity = activityAddressForProductDelivery;
    }

    @Override
    public void onResult(boolean success, String response)
    {
        if (success)
        {
            activity.appController.hideLoader();
            // Gson returns null for an empty reply, so addresses are shown only when parsing
            // yields an object; otherwise only the loader is hidden.
            PojoShippingAddressList pojoShippingAddressList = new Gson().fromJson(response, PojoShippingAddressList.class);
            if (pojoShippingAddressList != null)
                activity.showAddresses(pojoShippingAddressList);
        } else
        if (response.equals(ContestConstants.unauthorizedCode))
        {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new AddressListRetryCallback(this));
        } else
        {
            activity.showSomethingWrongMessage();
        }
    }
}
