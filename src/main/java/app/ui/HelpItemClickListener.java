/*
 * Opens the screen for a tapped help row, chosen by its position in HelpAdapter's list: 0 opens
 * FAQs, 1 opens the legal screen, and 2 opens a web view on the contact page.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityFAQs;
import com.gardador.yonomy.activities.ActivityLegal;
import com.gardador.yonomy.activities.ActivityWebView;

class HelpItemClickListener implements View.OnClickListener {

    final HelpAdapter adapter;
    final int position;

    HelpItemClickListener(HelpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Positions above 2 do nothing, so any extra help title needs its own branch here.
        if (position==0){
            Intent intent = new Intent(adapter.activity,ActivityFAQs.class);
            adapter.activity.startActivity(intent);
        } else if (position==1){
            Intent intent = new Intent(adapter.activity,ActivityLegal.class);
            adapter.activity.startActivity(intent);
        } else if (position==2){
            Intent intent = new Intent(adapter.activity, ActivityWebView.class);
            intent.putExtra("link", "https://support.example/contactus_playstore.html");
            // The contact_us flag, set to "1", travels with the link for ActivityWebView to read.
            intent.putExtra("contact_us", "1");
            adapter.activity.startActivity(intent);
        }
    }
}
