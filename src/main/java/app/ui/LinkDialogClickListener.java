/*
 * Opens a link from a dialog button. The dialog is always closed first. The link then goes either
 * to an outside app through a view intent or to the in-app web view activity, depending on the
 * flag given at construction. The owner supplies the activity that starts either screen.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.activities.ActivityWebView;

class LinkDialogClickListener implements View.OnClickListener
{
    final SponsorAdapter4 owner;

    final Dialog dialog;

    final boolean useWebView;

    final String link;

    LinkDialogClickListener(SponsorAdapter4 owner, Dialog dialog, boolean useWebView, String link)
    {
        this.owner = owner;

        this.dialog = dialog;

        this.useWebView = useWebView;

        this.link = link;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();

        if (!useWebView)
        {
            // With no link text nothing is started on this path.
            if (!TextUtils.isEmpty(link))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));

                try
                {
                    owner.activity.startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    // No app on the device handles this link; the dialog is already closed.
                }
            }
        }
        else
        {
            Intent intent = new Intent(owner.activity, ActivityWebView.class);

            // The web view activity gets the link under the key "link".
            intent.putExtra("link", link);

            owner.activity.startActivity(intent);
        }
    }
}
