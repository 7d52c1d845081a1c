/*
 * Shares the owner's banner at a fixed position once storage permissions allow it, and does
 * nothing when there is no network. If both read and write are missing, one combined request is
 * made. If only write or only read is missing, that single permission is requested with the
 * storage explanation string. With both granted, the owner's inner ShareBannerTask is created for
 * that banner, with an empty second argument, and started.
 */
package app.ui;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.NetworkUtils;

class RelationshipBannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter4 owner;
    final int position;

    RelationshipBannerClickListener(BannerPagerAdapter4 ref, int pos) {
        owner = ref;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(owner.activity)) {

            // The branches after this one each handle a single missing permission, because
            // reaching them means the other permission is already granted.
            if (ContextCompat.checkSelfPermission(owner.activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                owner.requestStoragePermissions();
            } else if (ContextCompat.checkSelfPermission(owner.activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                owner.requestWritePermission(owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else if (ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                owner.requestReadPermission(owner.activity.getResources().getString(R.string.permission_externalstorage_permission));
            } else {
                // Created through the owner instance because the task is an inner class that needs
                // the owner's state.
                owner.new ShareBannerTask(owner.banners.get(position), "").execute();
            }
        }
    }
}
