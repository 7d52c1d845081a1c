package com.gardador.yonomy.util;

import android.app.Activity;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

public class NoInternetToast {

    public static void show(Activity activity) {
        AppUtils.showToast(activity, activity.getString(R.string.internet_not_connected));
    }
}
