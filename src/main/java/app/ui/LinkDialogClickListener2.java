/*
 * Handles a tap inside a link dialog. It always dismisses the dialog, then opens the stored URL
 * either with an external ACTION_VIEW intent or in the in-app web view screen, chosen by the
 * openInWebView flag.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.activities.ActivityWebView;

class LinkDialogClickListener2 implements View.OnClickListener {

    final EncouragedByAdapter owner;
    final Dialog dialog;
    final boolean openInWebView;
    final String url;

    LinkDialogClickListener2(EncouragedByAdapter owner, Dialog dialog, boolean openInWebView, String url) {
        this.owner = owner;
        this.dialog = dialog;
        this.openInWebView = openInWebView;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens first and unconditionally, even when no link is opened afterwards.
        dialog.dismiss();
        if (!openInWebView) {
            // The external path skips empty or null URLs. The web-view path below passes the URL
            // through as the "link" extra with no such check.
            if (!TextUtils.isEmpty(url)) {
                Intent openAppPageIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                owner.activity.startActivity(openAppPageIntent);
            }
        } else {
            Intent openCustomUrl = new Intent(owner.activity, ActivityWebView.class);
            openCustomUrl.putExtra("link", url);
            owner.activity.startActivity(openCustomUrl);
        }
    }
}
