/*
 * Shares the image shown in one banner's ImageView once write storage permission is held. Without
 * that permission it only requests it and shares nothing, so the user has to tap again after
 * granting it.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class BannerShareClickListener implements View.OnClickListener{

    final AdBannerAdapter owner;
    final int position;
    final ImageView imageView;

    BannerShareClickListener(AdBannerAdapter adapter, int position, ImageView imageView) {
        this.owner = adapter;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(owner.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The context is cast to Activity here, so the adapter must have been created with an
            // Activity.
            AppUtils.requestWriteStorage((Activity) owner.context,
                    owner.context.getResources().getString(R.string.permission_externalstorage_permission_share));
        } else {
            // The share is logged before the image is shared. The banner's ABID is passed along
            // with the image view.
            AppUtils.logBannerEvent(owner.context, "Banner shared", owner.banners.get(position).getAdTitle(), "Homepage");
            AppUtils.shareViewImage(owner.context, imageView, owner.banners.get(position).getABID());

        }
    }
}
