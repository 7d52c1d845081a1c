/*
 * Shows sponsor logos for a category card, each loaded with Glide and given a
 * SponsorClickListener7 that holds this adapter and the row position. showRedirectDialog builds a
 * yes/no confirmation for a sponsor's website or app link. logSponsorClick records a Flurry event
 * with the signed-in user's session details and the sponsor's name and id. Both methods read from
 * the same sponsor list, which is kept by reference from the caller.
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
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.util.TimeFormatter;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SponsorAdapter7 extends RecyclerView.Adapter<SponsorAdapter7.SponsorViewHolder> {
    /**
     * Replaced in the constructor by the caller's list; the positions given to the helper methods
     * below index into it, so the list must still hold that position when a click arrives.
     */
    List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard.Sponsor> sponsors = new ArrayList<>();
    Activity activity;
    /**
     * Read only by logSponsorClick, for the location, gender, name and user id values.
     */
    private AppPreferences userSession;
    private AppController appController;


    public SponsorAdapter7(Activity activity, List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard.Sponsor> sponsors) {
        this.sponsors = sponsors;
        this.activity=activity;
        userSession = new AppPreferences(activity);
        appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return sponsors.size();
    }

    @Override
    public SponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SponsorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_item_encouraged_by,parent,false));
    }

    @Override
    public void onBindViewHolder(SponsorViewHolder holder, final int position) {
        // Animation is turned off and the image is scaled with fitCenter; no_image is shown while
        // loading and on failure.
        DrawableTypeRequest request=Glide.with(activity).load(sponsors.get(position).getSponsorImage());
        request.dontAnimate();
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.fitCenter();
        request.into(holder.sponsorImage);

        // A new listener is created on each bind and keeps the position as it was at bind time,
        // not at click time.
        holder.sponsorImage.setOnClickListener(new SponsorClickListener7(this,position));
    }

    final void showRedirectDialog(int position) {
        // The user can close the dialog by touching outside it or pressing back, and the window
        // background is made transparent so only the inflated layout's own shape shows.
        Dialog dialog = new Dialog(this.activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView weblinkTextView = (TextView)dialog.findViewById(R.id.textview_earning_time_up);
        TextView weblinkOkTextview = (TextView)dialog.findViewById(R.id.textview_cool);
        TextView weblinkNoTextview = (TextView)dialog.findViewById(R.id.textview_not_now);


        weblinkTextView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        weblinkOkTextview.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        weblinkNoTextview.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        // Both strings stay empty when the sponsor has neither link, and isWebLink becomes true
        // only in the website branch.
        String urlToLoad = "";
        String userMessage = "";
        boolean isWebLink=false;

        if(!TextUtils.isEmpty(sponsors.get(position).getWesiteURL())) {
            isWebLink = true;
            urlToLoad = sponsors.get(position).getWesiteURL();
            if (!sponsors.get(position).getWesiteURL().startsWith("http://") && !sponsors.get(position).getWesiteURL().startsWith("https://")) {
                urlToLoad = "http://" + sponsors.get(position).getWesiteURL();
            }
            userMessage = "You will be redirected to the " + sponsors.get(position).getSponsorName() + " Website. Do you want to continue?";
        }else if(!TextUtils.isEmpty(sponsors.get(position).getApplicationURL())){
            // The app link follows the same prefix rule. isWebLink stays false, and together with
            // the URL it is what WebLinkClickListener receives.
            urlToLoad = sponsors.get(position).getApplicationURL();
            if (!sponsors.get(position).getApplicationURL().startsWith("http://") && !sponsors.get(position).getApplicationURL().startsWith("https://")) {
                urlToLoad = "http://" + sponsors.get(position).getApplicationURL();
            }
            userMessage = "You will be redirected to " + sponsors.get(position).getSponsorName() + " App. Do you want to continue?";
        }
        weblinkTextView.setText(userMessage);
        weblinkOkTextview.setText(this.activity.getResources().getString(R.string.yes));
        weblinkNoTextview.setText(this.activity.getResources().getString(R.string.no));

        // The No button closes the dialog through CloseDialogOnClickListener; the Yes button
        // receives the dialog, the kind of link and the resolved URL.
        weblinkNoTextview.setOnClickListener(new CloseDialogOnClickListener(this, dialog));
        weblinkOkTextview.setOnClickListener(new WebLinkClickListener(this, dialog, isWebLink, urlToLoad));

        // When there is no usable link, the dialog is built but never shown.
        if(!TextUtils.isEmpty(urlToLoad)){
            dialog.show();
        }
    }

    final void logSponsorClick(String sponsorName, String sponsorId) {
        // Keys are string resources. The user name is the first and last name joined by one space,
        // and age comes from AppUtils.getAgeString.
        Map<String, String> map = new HashMap();
        map.put(this.activity.getResources().getString(R.string.flurry_key_sponsor_redirection_from), this.activity.getResources().getString(R.string.flurry_key_sponsor_from_dashboard));
        map.put(this.activity.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        map.put(this.activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this.activity));
        map.put(this.activity.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        map.put(this.activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        map.put(this.activity.getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        map.put(this.activity.getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        map.put(this.activity.getResources().getString(R.string.flurry_key_sponsor_name),sponsorName);
        map.put(this.activity.getResources().getString(R.string.flurry_key_sponsor_id),sponsorId);
        // The map is written to the debug log before the event goes to FlurryAgent under a name
        // taken from a string resource.
        MessageLogger.log("flurry sponser params", "===" + map.toString());
        FlurryAgent.logEvent(this.activity.getResources().getString(R.string.flurry_event_sponser_icon_clicked), map);
    }

    public class SponsorViewHolder extends RecyclerView.ViewHolder {
        ImageView sponsorImage;
        public SponsorViewHolder(View itemView) {
            super(itemView);
            sponsorImage=(ImageView) itemView.findViewById(R.id.iv_item_image);
        }
    }
}
