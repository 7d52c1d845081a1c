/*
 * Handles the share tap for one banner of an AdBannerPagerAdapter by running a chain of checks on
 * the owner's activity. It checks storage permissions first, then whether the package named by
 * R.string.packageWhatsapp is installed. Only after both pass does it start a ShareBannerTask for
 * the banner at the stored position. Missing permissions lead to a permission request or a prompt,
 * and a missing package leads to a toast.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.util.PackageChecker;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.NetworkUtils;

/**
 * Share button listener for one banner of AdBannerPagerAdapter.
 */
class ShareClickListener implements View.OnClickListener {
    final AdBannerPagerAdapter owner;
    final int position;

    ShareClickListener(AdBannerPagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View v) {
        // With no activity, a finishing activity or no network, the click is ignored silently and
        // no message is shown.
        if (this.owner.activity != null && !this.owner.activity.isFinishing() && NetworkUtils.isNetworkAvailable(this.owner.activity)) {
            // The runtime request is made only when both storage permissions are missing; if just
            // one is missing, the matching prompt below is shown with the same explanatory string
            // instead.
            if (ContextCompat.checkSelfPermission(this.owner.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.owner.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                this.owner.requestStoragePermission();
            } else if (ContextCompat.checkSelfPermission(this.owner.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                this.owner.showWriteStoragePrompt(this.owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else if (ContextCompat.checkSelfPermission(this.owner.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                this.owner.showReadStoragePrompt(this.owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else if (PackageChecker.isPackageInstalled(this.owner.activity, this.owner.activity.getResources().getString(R.string.packageWhatsapp))) {

                // The task receives the banner and the target package name; execute takes no
                // arguments, hence the empty Void array.
                this.owner.new ShareBannerTask(this.owner.banners.get(this.position), this.owner.activity.getResources().getString(R.string.packageWhatsapp)).execute(new Void[0]);
            } else {
                // Reached only when both permissions are granted but the target package is not
                // installed.
                AppUtils.showToast(this.owner.activity, this.owner.activity.getString(R.string.text_app_not_installed));
            }
        }
    }
}
