/*
 * Handles a tap on a banner page. When a network is available, it checks that both storage
 * permissions are held and asks for whichever are missing. Only when both are granted does it
 * start the owner's share task for the banner at the position given at construction. Without a
 * network, the tap does nothing.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.NetworkUtils;

class AdBannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter2 owner;
    final int position;

    AdBannerClickListener(BannerPagerAdapter2 bannerPagerAdapter2, int position) {
        this.owner = bannerPagerAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(this.owner.activity)) {
            // When both permissions are missing, the combined request is made. The next two
            // branches each handle exactly one missing permission and pass the same rationale
            // string.
            if (ContextCompat.checkSelfPermission(this.owner.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.owner.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                this.owner.requestStoragePermissions();
            } else if (ContextCompat.checkSelfPermission(this.owner.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                this.owner.requestWriteStoragePermission(this.owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else if (ContextCompat.checkSelfPermission(this.owner.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                this.owner.requestReadStoragePermission(this.owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else {
                // This runs only with both permissions granted, and the stored position indexes
                // the owner's banner list.
                this.owner.new ShareBannerTask(this.owner.banners.get(this.position), "").execute(new Void[0]);
            }
        }
    }
}
