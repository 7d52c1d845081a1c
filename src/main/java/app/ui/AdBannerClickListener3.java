/*
 * Handles a tap on one ad banner page. It first checks that the host activity is alive and that a
 * network is available, then routes by storage permission state. Once both storage permissions are
 * granted, it starts a share task for the banner at the captured position, aimed at the package
 * named by the packageFacebook string. The owning adapter supplies the activity, the banner list
 * and the permission helpers; this listener only decides which of them to call.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.util.PackageChecker;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.NetworkUtils;

class AdBannerClickListener3 implements View.OnClickListener {
    final AdBannerPagerAdapter2 owner;
    final int position;

    AdBannerClickListener3(AdBannerPagerAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A missing or finishing activity ends the tap silently, and so does a lack of network
        // below; neither case shows a message.
        if (owner.activity == null || owner.activity.isFinishing()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(owner.activity)) {
            return;
        }

        // If both permissions are denied, the combined request runs; if exactly one is denied, the
        // helper for that permission runs with the shared explanation string; only when both are
        // granted does the tap reach the share step.
        if ((ContextCompat.checkSelfPermission(owner.activity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(owner.activity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)) {
            owner.requestStoragePermissions();
        } else if (ContextCompat.checkSelfPermission(owner.activity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            owner.saveWithWritePermission(owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
        } else if (ContextCompat.checkSelfPermission(owner.activity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            owner.shareWithReadPermission(owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
        } else {
            if (PackageChecker.isPackageInstalled(owner.activity, owner.activity.getResources()
                    .getString(R.string.packageFacebook))) {
                // The task is an inner class of the owner, so it is created through owner.new and
                // works on that adapter's state; position must still be a valid index into
                // banners.
                owner.new AdBannerShareTask(owner.banners.get(position), owner.activity.getResources()
                        .getString(R.string.packageFacebook)).execute();
            } else {
                AppUtils.showToast(owner.activity, owner.activity.getString(R.string.text_app_not_installed));
            }
        }
    }
}
