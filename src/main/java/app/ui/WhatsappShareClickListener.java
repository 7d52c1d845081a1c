/*
 * Shares one banner through WhatsApp. A tap is ignored unless the owning adapter's activity is
 * present, not finishing and online. It then asks the adapter to request the missing storage
 * permissions. Only when both are granted does it start the adapter's ShareBannerTask with the
 * banner at the stored position and the WhatsApp package name. If that app is not installed it
 * shows a not-installed toast.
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

class WhatsappShareClickListener implements android.view.View.OnClickListener {

    private final BannerPagerAdapter2 owner;
    private final int position;

    WhatsappShareClickListener(final BannerPagerAdapter2 owner,
                               final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(null != owner.activity && !owner.activity.isFinishing() && NetworkUtils.isNetworkAvailable(owner.activity)) {
            // Both permissions missing leads to a request for both. A single missing one is
            // requested alone, with the storage rationale text. A tap that requests a permission
            // does not share, so a second tap is needed once the permission is granted.
            if (ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                owner.requestStoragePermissions();
            } else if (ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                owner.requestWriteStoragePermission(owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else if (ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                owner.requestReadStoragePermission(owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else {
                if (PackageChecker.isPackageInstalled(owner.activity, owner.activity.getResources().getString(R.string.packageWhatsapp))) {
                    // ShareBannerTask is an inner class of the adapter, so it is created through
                    // owner.new. The position captured at construction indexes owner.banners when
                    // the tap happens.
                    owner.new ShareBannerTask(owner.banners.get(position), owner.activity.getResources().getString(R.string.packageWhatsapp))
                            .execute();
                } else {
                    AppUtils.showToast(owner.activity, owner.activity.getString(R.string.text_app_not_installed));
                }
            }
        }
    }
}
