/*
 * Click listener that dismisses its dialog and then opens a link. Depending on openInWebView, the
 * link opens either externally through an ACTION_VIEW intent or inside ActivityWebView under the
 * link extra.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.activities.ActivityWebView;

class WebLinkClickListener implements View.OnClickListener {
    final boolean openInWebView;
    final String link;
    final SponsorAdapter7 owner;
    final Dialog dialog;

    WebLinkClickListener(SponsorAdapter7 owner, Dialog dialog, boolean openInWebView, String link) {
        this.owner = owner;
        this.dialog = dialog;
        this.openInWebView = openInWebView;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first on both paths, before any screen opens.
        dialog.dismiss();
        if (!openInWebView) {
            // An empty or null link is skipped only on the external path; the web view screen
            // receives whatever value is set.
            if (!(TextUtils.isEmpty(link))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                owner.activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(owner.activity, ActivityWebView.class);
            intent.putExtra("link", link);
            owner.activity.startActivity(intent);
        }
    }
}
