/*
 * Dismisses the dialog, then opens the stored link either in another app through a view intent or
 * in the in-app web view screen, depending on the external flag.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.activities.ActivityWebView;

class OpenLinkClickListener implements View.OnClickListener {

    private final SponsorListAdapter owner;

    private final Dialog dialog;

    private final boolean external;

    private final String link;

    OpenLinkClickListener(SponsorListAdapter owner, Dialog dialog, boolean external, String link) {
        this.owner  = owner;
        this.dialog = dialog;
        this.external = external;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // When external is false, the link goes to the system as ACTION_VIEW and is skipped if
        // empty. When it is true, ActivityWebView receives the link under the extra "link" even if
        // it is empty.
        if (!external) {
            if (!TextUtils.isEmpty(link)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                owner.activity.startActivity(intent);
            }
        }
        else {
            Intent intent = new Intent(owner.activity, ActivityWebView.class);
            intent.putExtra("link", link);
            owner.activity.startActivity(intent);
        }
    }
}
