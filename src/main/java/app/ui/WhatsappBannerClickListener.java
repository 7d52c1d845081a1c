/*
 * Handles a tap on a BannerPagerAdapter4 banner's WhatsApp share control. It stops if the activity
 * is gone or the network is down. It asks for storage read and write permission where missing, and
 * only when both are granted starts the host's ShareBannerTask with the WhatsApp package name for
 * the stored banner position.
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

class WhatsappBannerClickListener implements View.OnClickListener {

    final BannerPagerAdapter4 host;
    final int position;

    WhatsappBannerClickListener(BannerPagerAdapter4 host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null or finishing activity ends the tap before any permission request, package check
        // or toast.
        if (host.activity == null || host.activity.isFinishing())
            return;

        // Without a network connection nothing happens and no message is shown.
        if (NetworkUtils.isNetworkAvailable(host.activity)) {
            // Both missing leads to one combined request through the host; one missing leads to a
            // request for just that permission with the storage explanation. Sharing does not
            // happen on any of these paths.
            if (ContextCompat.checkSelfPermission(host.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(host.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                host.requestStoragePermissions();
            } else if (ContextCompat.checkSelfPermission(host.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                host.requestWritePermission(host.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else if (ContextCompat.checkSelfPermission(host.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                host.requestReadPermission(host.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else {
                // The package name comes from the packageWhatsapp resource; if that app is not
                // installed, a not-installed toast is shown instead of sharing.
                boolean appInstalled = PackageChecker.isPackageInstalled(host.activity, host.activity.getResources().getString(R.string.packageWhatsapp));

                if (appInstalled) {
                    // Created through the host because ShareBannerTask is its inner class; the
                    // banner is looked up by the position stored when this listener was built.
                    host.new ShareBannerTask(host.banners.get(position), host.activity.getResources().getString(R.string.packageWhatsapp)).execute();
                } else {
                    AppUtils.showToast(host.activity, host.activity.getString(R.string.text_app_not_installed));
                }
            }
        }
    }
}
