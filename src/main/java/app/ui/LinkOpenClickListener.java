/*
 * Handles the confirm button of a sponsor redirect dialog. It always dismisses the dialog first,
 * then opens the link in one of two ways. In-app, it starts ActivityWebView with the link under
 * the "link" extra; otherwise it opens an external viewer through ACTION_VIEW.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.activities.ActivityWebView;

class LinkOpenClickListener implements View.OnClickListener {
    final SponsorAdapter6 owner;
    final Dialog dialog;
    final boolean openInApp;
    final String link;

    LinkOpenClickListener(SponsorAdapter6 owner, Dialog dialog, boolean openInApp, String link) {
        this.owner = owner;
        this.dialog = dialog;
        this.openInApp = openInApp;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The external path skips blank links. The in-app path starts the web view even when the
        // link is empty or null.
        if (!openInApp) {
            if (!TextUtils.isEmpty(link)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                owner.activity.startActivity(browserIntent);
            }
        } else {
            Intent intent = new Intent(owner.activity, ActivityWebView.class);
            intent.putExtra("link", link);
            owner.activity.startActivity(intent);
        }
    }
}
