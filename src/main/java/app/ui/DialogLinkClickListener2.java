/*
 * Closes a dialog and opens its link. External links go to whatever app handles a view intent for
 * the URL; internal links open ActivityWebView with the URL under the "link" extra.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.activities.ActivityWebView;

class DialogLinkClickListener2 implements View.OnClickListener {
    final SponsorAdapter5 owner;
    final Dialog dialog;
    final boolean isInternalLink;
    final String url;

    DialogLinkClickListener2(SponsorAdapter5 owner, Dialog dialog, boolean isInternalLink,
                             String url) {
        this.owner = owner;
        this.dialog = dialog;
        this.isInternalLink = isInternalLink;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it closes even when an external link is empty and
        // nothing opens.
        dialog.dismiss();

        if (!this.isInternalLink) {
            if (!TextUtils.isEmpty(this.url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));

                this.owner.activity.startActivity(intent);
            }
        } else {
            Intent webViewIntent = new Intent(this.owner.activity, ActivityWebView.class);

            webViewIntent.putExtra("link", this.url);

            this.owner.activity.startActivity(webViewIntent);
        }
    }
}
