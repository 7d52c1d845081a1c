/*
 * Click handler for one banner in AdBannerPagerAdapter2 that starts the host's AdBannerShareTask
 * for the WhatsApp package once storage permissions are granted. Nothing happens if the activity
 * is null, finishing or offline. Missing storage permissions go back to the host on three paths:
 * both missing, only write missing, or only read missing. With both granted, it checks that the
 * package is installed and runs the task for the banner at this position, or shows a not-installed
 * toast.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoMyContestPastCards;
import com.gardador.yonomy.util.PackageChecker;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.NetworkUtils;

class SponsorDownloadClickListener implements View.OnClickListener {
    final AdBannerPagerAdapter2 host;
    final int position;

    SponsorDownloadClickListener(AdBannerPagerAdapter2 host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // All three conditions must hold; a click while offline is ignored without any message.
        if (this.host.activity != null && !this.host.activity.isFinishing() && NetworkUtils.isNetworkAvailable(this.host.activity)) {
            // The case where both permissions are missing is tested first, so the
            // single-permission branches below run only when exactly one is missing.
            if (ContextCompat.checkSelfPermission(this.host.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.host.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                this.host.requestStoragePermissions();
            } else if (ContextCompat.checkSelfPermission(this.host.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // Write access alone is missing here; the host gets the storage permission message
                // to show.
                this.host.saveWithWritePermission(this.host.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else if (ContextCompat.checkSelfPermission(this.host.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                this.host.shareWithReadPermission(this.host.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else if (PackageChecker.isPackageInstalled(this.host.activity, this.host.activity.getResources().getString(R.string.packageWhatsapp))) {
                // The banner entry is cast to the past-card banner type, so the host's banners
                // list must hold that type at this position. The inner task is created on the host
                // instance and run with no arguments.
                this.host.new AdBannerShareTask((PojoMyContestPastCards.Card.AdBanner) this.host.banners.get(this.position), this.host.activity.getResources().getString(R.string.packageWhatsapp)).execute(new Void[0]);
            } else {
                AppUtils.showToast(this.host.activity, this.host.activity.getString(R.string.text_app_not_installed));
            }
        }
    }
}
