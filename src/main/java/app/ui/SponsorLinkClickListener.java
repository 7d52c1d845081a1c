/*
 * Carries out the redirect chosen in the sponsor dialog. It closes the dialog, then either opens
 * the link in ActivityWebView under the "link" extra or sends an ACTION_VIEW intent for it.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.activities.ActivityWebView;

class SponsorLinkClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final boolean openInApp;
    private final String url;
    final SponsorAdapter adapter;

    SponsorLinkClickListener(SponsorAdapter adapter, Dialog dialog, boolean openInApp, String url) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.openInApp = openInApp;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // Only the external route checks for an empty URL; the in-app route passes the URL on as
        // given.
        if (!openInApp) {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url));
                adapter.activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(adapter.activity, ActivityWebView.class);
            intent.putExtra("link", url);
            adapter.activity.startActivity(intent);
        }
    }
}
