/*
 * Shares the image shown on an ad banner page when tapped, after first checking that write-storage
 * permission is held.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class HowToEarnShareClickListener implements View.OnClickListener {
    final ImageView imageView;
    final int position;
    final AdBannerPagerAdapter owner;

    HowToEarnShareClickListener(final AdBannerPagerAdapter owner, final ImageView imageView, final int position) {
        this.owner = owner;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Without the permission, the user is asked for it and this tap ends without sharing.
        if (ContextCompat.checkSelfPermission(this.owner.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            AppUtils.requestWriteStorage(this.owner.activity, this.owner.activity.getResources().getString(R.string.permission_externalstorage_permission_share));
            return;
        }
        // The banner's ABID at this position is passed to the share helper along with the image
        // view.
        AppUtils.shareViewImage(this.owner.activity, this.imageView, this.owner.banners.get(this.position).getABID());
    }
}
