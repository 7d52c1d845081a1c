/*
 * Shares one banner through the Facebook app after checking, in order, that the activity is alive,
 * the network is up and storage permissions are held. If the activity is finishing or there is no
 * network, the tap does nothing and shows no message. The share itself is the adapter's inner
 * ShareBannerTask, which gets this position's banner and the Facebook package name.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.util.PackageChecker;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.NetworkUtils;

class FacebookShareClickListener2 implements View.OnClickListener{

    final AdBannerPagerAdapter owner;
    final int position;

    FacebookShareClickListener2(AdBannerPagerAdapter controller, int position) {
        this.owner = controller;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity != null && !owner.activity.isFinishing()) {
            if (NetworkUtils.isNetworkAvailable(owner.activity)) {
                // When both storage permissions are missing, both are requested together. When
                // only one is missing, the prompt for that one is shown. All of these branches
                // skip the share, so the user must tap again.
                if (ContextCompat.checkSelfPermission(owner.activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(owner.activity,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED){
                    owner.requestStoragePermission();
                } else if (ContextCompat.checkSelfPermission(owner.activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    owner.showWriteStoragePrompt(owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
                } else if (ContextCompat.checkSelfPermission(owner.activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    owner.showReadStoragePrompt(owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
                } else {
                    // Once both permissions are held, the share runs only if the Facebook package
                    // is installed. If it is not, a toast says the app is missing.
                    if (PackageChecker.isPackageInstalled(owner.activity,
                            owner.activity.getResources().getString(R.string.packageFacebook))) {
                        owner.new ShareBannerTask(owner.banners.get(position), owner.activity.getResources().getString(R.string.packageFacebook)).execute();
                    } else {
                        AppUtils.showToast(owner.activity, owner.activity.getString(R.string.text_app_not_installed));
                    }
                }
            }
        }
    }
}
