/*
 * Shares the banner at the stored position when it is tapped, but first checks the network and
 * storage permissions. Which prompt appears depends on which of the two permissions is missing.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.NetworkUtils;

class StoragePermissionClickListener3 implements View.OnClickListener {
    final AdBannerPagerAdapter owner;
    final int position;

    StoragePermissionClickListener3(AdBannerPagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view) {
        // Without a network connection the click does nothing, not even a prompt.
        if (NetworkUtils.isNetworkAvailable(owner.activity)) {
            // Both permissions missing leads to a full permission request; if only one is missing,
            // the matching prompt shows with the same message string.
            if (ContextCompat.checkSelfPermission(owner.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(owner.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                owner.requestStoragePermission();
            } else if (ContextCompat.checkSelfPermission(owner.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                owner.showWriteStoragePrompt(owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else if (ContextCompat.checkSelfPermission(owner.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                owner.showReadStoragePrompt(owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else {
                // Only with both granted does the adapter's share task run, for the banner at this
                // position, with an empty second argument.
                owner.new ShareBannerTask(owner.banners.get(position), "").execute(new Void[0]);
            }
        }
    }
}
