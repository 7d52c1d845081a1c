/*
 * Handles a tap on an ad banner's download control for one banner position. While a network is
 * available it checks storage permissions and either asks the adapter to obtain them or starts the
 * adapter's share task for that banner; while offline the tap does nothing. The banner is looked
 * up in the adapter's list only at click time, using the position captured when the listener was
 * built.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.NetworkUtils;

class AdBannerDownloadClickListener implements View.OnClickListener {
    final AdBannerPagerAdapter2 adapter;
    final int position;

    AdBannerDownloadClickListener(AdBannerPagerAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(adapter.activity)) {
            // There are four outcomes. If both write and read are denied, both permissions are
            // requested. If only write is denied, the write-permission path runs, and if only read
            // is denied, the read path runs. When both are granted, the share task runs with an
            // empty second argument.
            if (ContextCompat.checkSelfPermission(adapter.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(adapter.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                adapter.requestStoragePermissions();
            else if (ContextCompat.checkSelfPermission(adapter.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                adapter.saveWithWritePermission(adapter.activity.getResources().getString(R.string.permission_externalstorage_permission));
            else if (ContextCompat.checkSelfPermission(adapter.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                adapter.shareWithReadPermission(adapter.activity.getResources().getString(R.string.permission_externalstorage_permission));
            else
                adapter.new AdBannerShareTask(adapter.banners.get(position), "").execute();
        }
    }
}
