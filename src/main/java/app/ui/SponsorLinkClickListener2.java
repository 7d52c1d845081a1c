/*
 * Handles the Yes choice in SponsorAdapter3's sponsor dialog. It always closes the dialog, then
 * opens the URL in ActivityWebView under the "link" extra, or through an external view intent when
 * openInWebView is false.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.activities.ActivityWebView;

class SponsorLinkClickListener2 implements View.OnClickListener {
  final SponsorAdapter3 owner;
  final Dialog dialog;
  final boolean openInWebView;
  final String url;

  SponsorLinkClickListener2(SponsorAdapter3 owner, Dialog dialog, boolean openInWebView,
      String url) {
    this.owner = owner;
    this.dialog = dialog;
    this.openInWebView = openInWebView;
    this.url = url;
  }

  @Override public void onClick(View v) {
    // The dialog closes before any navigation, so it does not stay open behind the new screen.
    dialog.dismiss();
    if (!openInWebView) {
      // An empty URL on the external path starts nothing, so the tap only closes the dialog.
      if (!TextUtils.isEmpty(url)) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        owner.activity.startActivity(intent);
      }
    } else {
      Intent intent = new Intent(owner.activity, ActivityWebView.class);
      intent.putExtra("link", url);
      owner.activity.startActivity(intent);
    }
  }
}
