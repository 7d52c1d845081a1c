/*
 * Closes its dialog on a tap and then opens a link. With openInWebView set, the app's web view
 * screen opens with the URL under the "link" extra. Otherwise an ACTION_VIEW intent goes to
 * whatever app the system picks for that URL.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.activities.ActivityWebView;

class DialogLinkClickListener implements View.OnClickListener {
    private final SponsorAdapter2 owner;
    private final String url;
    private final Dialog dialog;
    private final boolean openInWebView;

    DialogLinkClickListener(final SponsorAdapter2 owner,
                            final Dialog dialog,
                            final boolean openInWebView,
                            final String url) {

        this.owner = owner;

        this.dialog = dialog;
        this.openInWebView = openInWebView;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent;
        // The external path skips a null or empty URL, because Uri.parse throws on null. The
        // dialog has already been dismissed by then either way.
        if (!openInWebView) {
            if (!TextUtils.isEmpty(url)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                owner.activity.startActivity(intent);
            }
        } else {
            intent = new Intent(owner.activity, ActivityWebView.class);
            intent.putExtra("link", url);
            owner.activity.startActivity(intent);
        }
    }
}
