/*
 * Shows sponsor logos in a RecyclerView and asks the user before leaving the app for a sponsor's
 * website or app link. Each row loads its logo with Glide and falls back to a placeholder image.
 * Tapping a logo goes to SponsorClickListener5 with that row's position. showRedirectDialog takes
 * the link from the website URL first and the application URL second, adds an http scheme when
 * none is given, and shows the dialog only if a link was found. logSponsorClick sends a Flurry
 * event with profile values from preferences plus the sponsor name and id.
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
import com.gardador.yonomy.pojo.PojoMyContestLiveCards;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SponsorAdapter5 extends RecyclerView.Adapter<SponsorAdapter5.SponsorViewHolder> {

    /**
     * The empty starting list is replaced in the constructor, so the rows are exactly the caller's
     * list.
     */
    List<PojoMyContestLiveCards.Card.Sponsor> sponsors = new ArrayList<>();
    Activity activity;
    private app.session.AppPreferences helper;
    private AppController app;

    public SponsorAdapter5(Activity activity, List<PojoMyContestLiveCards.Card.Sponsor> list) {
        sponsors = list;
        this.activity = activity;
        helper = new app.session.AppPreferences(activity);
        app = ((AppController) activity.getApplicationContext());
    }

    @Override
    public SponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_item_encouraged_by, parent, false);
        return new SponsorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SponsorViewHolder holder, final int position) {

        // The same no_image drawable serves as placeholder while loading and as the error image on
        // failure. fitCenter scales the logo to fit inside the view without cropping, and
        // dontAnimate skips the fade-in.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(sponsors.get(position).getSponsorImage());
        imageRequest.dontAnimate();
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.fitCenter();
        imageRequest.into(holder.logoView);
        // The row position is captured at bind time and handed to the click listener.
        holder.logoView.setOnClickListener(new SponsorClickListener5(this, position));
    }

    @Override
    public int getItemCount() {
        return sponsors.size();
    }

    public class SponsorViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;

        public SponsorViewHolder(View view) {
            super(view);
            logoView = (ImageView) view.findViewById(R.id.iv_item_image);
        }
    }

    final void showRedirectDialog(int position) {
        // These defaults stay empty when the sponsor has neither URL, which keeps the dialog from
        // being shown below.
        String url = "";
        String message = "";
        // Passed to the yes listener so it can tell a website link from an app link; it stays
        // false for the application URL branch.
        boolean isWebsite = false;
        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        // Tapping outside the dialog or pressing back also closes it, just as the no button does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView messageTextView = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView yesButton = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView noButton = (TextView) dialog.findViewById(R.id.textview_not_now);
        messageTextView.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        yesButton.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        noButton.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        // The website wins when both URLs are set; the application URL is used only when the
        // website field is empty.
        if (!TextUtils.isEmpty(sponsors.get(position).getWesiteURL())) {
            isWebsite = true;
            url = sponsors.get(position).getWesiteURL();
            if (!sponsors.get(position).getWesiteURL().startsWith("http://") && !sponsors.get(position).getWesiteURL().startsWith("https://")) {
                url = "http://" + sponsors.get(position).getWesiteURL();
            }
            message = "You will be redirected to the " + sponsors.get(position).getSponsorName() + " Website. Do you want to continue?";
        } else if (!TextUtils.isEmpty(sponsors.get(position).getApplicationURL())) {
            url = sponsors.get(position).getApplicationURL();
            if (!sponsors.get(position).getApplicationURL().startsWith("http://") && !sponsors.get(position).getApplicationURL().startsWith("https://")) {
                url = "http://" + sponsors.get(position).getApplicationURL();
            }
            message = "You will be redirected to " + sponsors.get(position).getSponsorName() + " App. Do you want to continue?";
        }
        messageTextView.setText(message);
        yesButton.setText(activity.getResources().getString(R.string.yes));
        noButton.setText(activity.getResources().getString(R.string.no));
        // The no button and the yes button both get the dialog, so either one can close it.
        noButton.setOnClickListener(new DialogDismissListener3(this, dialog));
        yesButton.setOnClickListener(new DialogLinkClickListener2(this, dialog, isWebsite, url));
        // When no URL was found the dialog is built but never displayed, and the tap has no
        // visible effect.
        if (!TextUtils.isEmpty(url)) {
            dialog.show();
        }
    }

    /**
     * Builds a Flurry parameter map whose keys all come from string resources. It writes the map
     * to MessageLogger and then sends the sponsor-icon click event with it.
     */
    final void logSponsorClick(String sponsorName, String sponsorId) {
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put(activity.getResources().getString(R.string.flurry_key_sponsor_redirection_from), activity.getResources().getString(R.string.flurry_key_sponsor_from_dashboard));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small), helper.getLocation());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_gender), helper.getGender());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // The user name is the first and last name from preferences joined by one space.
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_name), helper.getFirstName() + " " + helper.getLastName());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_id), helper.getUserIdNew());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_sponsor_name), sponsorName);
        articleParams.put(activity.getResources().getString(R.string.flurry_key_sponsor_id), sponsorId);
        MessageLogger.log("flurry sponser params", "===" + articleParams.toString());
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_sponser_icon_clicked), articleParams);
    }
}
