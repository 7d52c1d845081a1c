/*
 * Shows sponsor logos in a list. A tap on a logo can open a dialog that asks whether to follow the
 * sponsor's website or app link. onBindViewHolder loads each logo with Glide and attaches a
 * SponsorClickListener4 that holds this adapter and the row position. showRedirectDialog builds
 * the confirmation dialog and passes the resolved link to LinkDialogClickListener. logSponsorClick
 * collects user and sponsor details from AppPreferences and string resources into a Flurry event.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyContestUpcomingCards;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SponsorAdapter4 extends RecyclerView.Adapter<SponsorAdapter4.SponsorViewHolder> {

    List<PojoMyContestUpcomingCards.Card.Sponsor> sponsors = new ArrayList<>();
    Activity activity;
    private AppPreferences userSession;
    private AppController app;

    public SponsorAdapter4(Activity activity, List<PojoMyContestUpcomingCards.Card.Sponsor> data) {
        this.sponsors = data;
        this.activity = activity;
        userSession = new AppPreferences(activity);
        // The cast requires the application object to be an AppController; its config provides the
        // dialog typefaces.
        app = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return sponsors.size();
    }

    @Override
    public SponsorAdapter4.SponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_item_encouraged_by, parent, false);
        return new SponsorAdapter4.SponsorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SponsorViewHolder holder, int position) {
        com.bumptech.glide.DrawableTypeRequest requestBuilder = com.bumptech.glide.Glide.with(activity).load(sponsors.get(position).getSponsorImage());
        requestBuilder.dontAnimate();
        requestBuilder.error(R.drawable.no_image);
        requestBuilder.placeholder(R.drawable.no_image);
        // fitCenter scales the whole logo to fit inside the view without cropping, unlike the
        // centerCrop used for avatars.
        requestBuilder.fitCenter();
        requestBuilder.into(holder.logoView);
        // The listener captures the position at bind time, so if rows move without a rebind, a tap
        // refers to the old index.
        holder.logoView.setOnClickListener(new SponsorClickListener4(this, position));
    }

    public class SponsorViewHolder extends RecyclerView.ViewHolder {

        ImageView logoView;

        public SponsorViewHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.iv_item_image);

        }


    }

    final void showRedirectDialog(final int position) {
        boolean loadInWebView = false;
        final Dialog redirectDialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        String link = "";
        String title = "";

        redirectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        redirectDialog.setContentView(R.layout.dialog_earning_time_up);
        redirectDialog.setCanceledOnTouchOutside(true);
        redirectDialog.setCancelable(true);
        Window dialogWindow = redirectDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView question = (TextView) redirectDialog.findViewById(R.id.textview_earning_time_up);
        TextView positive = (TextView) redirectDialog.findViewById(R.id.textview_cool);
        TextView negative = (TextView) redirectDialog.findViewById(R.id.textview_not_now);

        question.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        positive.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        negative.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        // The website URL wins over the app URL. Only the website sets loadInWebView to true, so
        // app links are passed on with false.
        if (!TextUtils.isEmpty(sponsors.get(position).getWesiteURL())) {
            link = sponsors.get(position).getWesiteURL();
            loadInWebView = true;
            if (!sponsors.get(position).getWesiteURL().startsWith("http://") && !sponsors.get(position).getWesiteURL().startsWith("https://"))
                link = "http://" + sponsors.get(position).getWesiteURL();
            title = "You will be redirected to the " + sponsors.get(position).getSponsorName() + " Website. Do you want to continue?";
        } else if (!TextUtils.isEmpty(sponsors.get(position).getApplicationURL())) {
            title = "You will be redirected to " + sponsors.get(position).getSponsorName() + " App. Do you want to continue?";
            link = sponsors.get(position).getApplicationURL();
            if (!sponsors.get(position).getApplicationURL().startsWith("http://") && !sponsors.get(position).getApplicationURL().startsWith("https://"))
                link = "http://" + sponsors.get(position).getApplicationURL();
        }

        question.setText(title);
        positive.setText(activity.getResources().getString(R.string.yes));
        negative.setText(activity.getResources().getString(R.string.no));

        // The negative button only closes the dialog. The positive button receives the dialog, the
        // web-view flag and the resolved link.
        negative.setOnClickListener(new DismissDialogListener2(this,redirectDialog));
        positive.setOnClickListener(new LinkDialogClickListener(this ,redirectDialog, loadInWebView, link));
        // A sponsor with neither URL leaves the link empty, so no dialog is shown and the tap has
        // no visible effect.
        if (!TextUtils.isEmpty(link))
            redirectDialog.show();
    }

    final void logSponsorClick(String sponsorName, String sponsorID) {
        // Every key comes from string resources, so renaming an event field means editing the
        // resources, not this code.
        Map<String, String> params = new HashMap<>();
        params.put(activity.getResources().getString(R.string.flurry_key_sponsor_redirection_from), activity.getResources().getString(R.string.flurry_key_sponsor_from_dashboard));
        params.put(activity.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        params.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        params.put(activity.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        params.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // The user name is first and last name joined by one space, which gives a lone space when
        // both are empty.
        params.put(activity.getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName()+" "+userSession.getLastName());
        params.put(activity.getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        params.put(activity.getResources().getString(R.string.flurry_key_sponsor_name), sponsorName);
        params.put(activity.getResources().getString(R.string.flurry_key_sponsor_id), sponsorID);
        // The parameters go to the local logger before the Flurry event is sent, so the same map
        // appears in both.
        MessageLogger.log("flurry sponser params", "==="+params.toString());
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_sponser_icon_clicked), params);
    }
}
