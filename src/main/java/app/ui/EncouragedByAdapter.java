/*
 * Shows sponsor logos in a list and provides two package-private actions for sponsor taps: a
 * redirect confirmation dialog and an analytics event. onBindViewHolder loads each logo with Glide
 * and attaches a SponsorClickListener8 that holds this adapter and the row position.
 * showRedirectDialog picks the sponsor's website or app link and gives it to a
 * LinkDialogClickListener2 on the yes button. logSponsorClick reads the user's profile values from
 * AppPreferences to fill the event parameters sent to Flurry.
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
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnWinFav;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

import app.session.AppPreferences;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EncouragedByAdapter extends RecyclerView.Adapter<EncouragedByAdapter.SponsorViewHolder> {

    List<PojoNewEarningBasedOnWinFav.LandingPageDatum.CategoryCard.Sponsor> sponsors = new ArrayList<>();
    Activity activity;
    private AppController app;
    private AppPreferences session;

    public EncouragedByAdapter(Activity activity, List<PojoNewEarningBasedOnWinFav.LandingPageDatum.CategoryCard.Sponsor> sponsors) {
        // The caller's list is kept by reference, so later changes to it show up after the adapter
        // is refreshed.
        this.sponsors = sponsors;
        this.activity = activity;
        session=new AppPreferences(activity);
        app = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return sponsors.size();
    }

    @Override
    public SponsorViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sub_item_encouraged_by, viewGroup, false);
        return new SponsorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SponsorViewHolder viewHolder, final int position) {
        DrawableTypeRequest imageRequest = Glide.with(activity).load(sponsors.get(position).getSponsorImage());

        // Glide is told to skip the crossfade and to scale the logo to fit inside the view while
        // keeping its aspect ratio. The same fallback image is used while loading and on error.
        imageRequest.dontAnimate();
        imageRequest.error(com.gardador.yonomy.R.drawable.no_image);
        imageRequest.placeholder(com.gardador.yonomy.R.drawable.no_image);
        imageRequest.fitCenter();
        imageRequest.into(viewHolder.logo);
        // A new listener is created on each bind and holds the position at bind time, so it can
        // point to the wrong sponsor if items move without a rebind.
        viewHolder.logo.setOnClickListener(new SponsorClickListener8(this, position));

    }

    public class SponsorViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;

        public SponsorViewHolder(View view) {
            super(view);
            logo = (ImageView) view.findViewById(R.id.iv_item_image);

        }
    }

    /**
     * Builds a confirmation dialog for the sponsor at position. The message, target URL and link
     * type are decided here and then fixed inside the yes-button listener. The dialog can be
     * closed by the back key or by touching outside it.
     */
    final void showRedirectDialog(final int position) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvMsg = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView tvYes = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView tvNo = (TextView) dialog.findViewById(R.id.textview_not_now);

        tvMsg.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        tvYes.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        tvNo.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        String url = "";
        String text = "";
        boolean isPartnerWebsite = false;

        // If a sponsor has both links, the website is used and the app link is ignored.
        if (!TextUtils.isEmpty(sponsors.get(position).getWesiteURL())) {
            isPartnerWebsite = true;
            url = sponsors.get(position).getWesiteURL();

            if (!sponsors.get(position).getWesiteURL().startsWith("http://") && !sponsors.get(position).getWesiteURL().startsWith("https://")) {
                url = "http://" + sponsors.get(position).getWesiteURL();
            }

            text = "You will be redirected to the " + sponsors.get(position).getSponsorName() + " Website. Do you want to continue?";
        } else if (!TextUtils.isEmpty(sponsors.get(position).getApplicationURL())) {
            isPartnerWebsite = false;
            url = sponsors.get(position).getApplicationURL();

            if (!sponsors.get(position).getApplicationURL().startsWith("http://") && !sponsors.get(position).getApplicationURL().startsWith("https://")) {
                url = "http://" + sponsors.get(position).getApplicationURL();
            }

            text = "You will be redirected to " + sponsors.get(position).getSponsorName() + " App. Do you want to continue?";
        }

        tvMsg.setText(text);
        String yes = activity.getResources().getString(R.string.yes);
        tvYes.setText(yes);
        String no = activity.getResources().getString(R.string.no);
        tvNo.setText(no);

        // "No" only closes the dialog, through a separate listener class that receives this
        // adapter and the dialog.
        tvNo.setOnClickListener(new DialogDismissListener5(this, dialog));

        // The yes listener gets the URL and link type as they are now, so later changes to the
        // sponsor list do not affect a dialog that is already open.
        tvYes.setOnClickListener(new LinkDialogClickListener2(this, dialog, isPartnerWebsite, url));

        // When both links are empty, url stays empty and the built dialog is never shown, so the
        // tap has no visible effect.
        if (!TextUtils.isEmpty(url))
            dialog.show();
    }

    /**
     * Sends one Flurry event for a sponsor tap. It puts the origin screen, location, age, gender,
     * current date, full name, user id, and the given sponsor name and id into a map; all keys are
     * resource strings.
     */
    final void logSponsorClick(String sponsorName, String sponsorId) {
        Map<String, String> flurryParams = new HashMap<>();
        // Keys come from string resources, so two resources with the same text would make the
        // later put overwrite the earlier value.
        flurryParams.put(activity.getResources().getString(R.string.flurry_key_sponsor_redirection_from), activity.getResources().getString(R.string.flurry_key_sponsor_from_dashboard));
        flurryParams.put(activity.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        flurryParams.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        flurryParams.put(activity.getResources().getString(R.string.flurry_key_gender), session.getGender());
        flurryParams.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());

        // The full name is first and last name joined by one space; an empty part leaves a leading
        // or trailing space.
        String name = session.getFirstName() + " " + session.getLastName();
        flurryParams.put(activity.getResources().getString(R.string.flurry_key_user_name), name);
        flurryParams.put(activity.getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        flurryParams.put(activity.getResources().getString(R.string.flurry_key_sponsor_name), sponsorName);
        flurryParams.put(activity.getResources().getString(R.string.flurry_key_sponsor_id), sponsorId);

        // The same map is written to the app log before being sent, so the log shows exactly the
        // parameters passed to logEvent.
        MessageLogger.log("flurry sponser params", "===" + flurryParams.toString());

        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_sponser_icon_clicked), flurryParams);
    }

}
