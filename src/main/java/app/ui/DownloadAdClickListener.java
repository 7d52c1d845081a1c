/*
 * Handles a tap on a downloadable banner. With the activity alive and a network present, it checks
 * the two storage permissions. Depending on which of them is missing, it asks the owner to request
 * both, or only one. When both are granted, it starts the owner's ShareBannerTask for this banner,
 * aimed at a package whose name comes from a resource.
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

class DownloadAdClickListener implements View.OnClickListener {
    final HelpDialogHost owner;
    final int position;

    DownloadAdClickListener(HelpDialogHost owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A finished or null activity, or no network, makes the tap do nothing, with no message
        // shown.
        if (owner.activity != null && !owner.activity.isFinishing() && NetworkUtils.isNetworkAvailable(owner.activity)) {
            // The combined request is made only when both permissions are missing. If only write
            // is missing, the next branch runs; if only read is missing, the one after that runs.
            // Both single requests use the same rationale string.
            if (ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                owner.requestStoragePermission();
            } else if (ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                owner.requestWriteStoragePermission(owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else if (ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                owner.requestReadStoragePermission(owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else {
                // Sharing goes ahead only when the target package is installed; otherwise a toast
                // reports that the app is missing.
                if (PackageChecker.isPackageInstalled(owner.activity, owner.activity.getResources().getString(R.string.packageFacebook))) {
                    // The task is an inner class of the owner, so it is created through the owner
                    // instance and gets the banner object at this position.
                    owner.new ShareBannerTask(owner.banners.get(position), owner.activity.getResources().getString(R.string.packageFacebook)).execute();
                } else {
                    AppUtils.showToast(owner.activity, owner.activity.getString(R.string.text_app_not_installed));
                }

            }
        }
    }
}
