/*
 * Shows sponsor logos in a RecyclerView, giving each logo a SponsorClickListener that holds this
 * adapter and the row position. showRedirectDialog builds a yes/no dialog naming the sponsor and
 * the link it will open. Its Yes button hands the link to SponsorLinkClickListener, and its No
 * button gets a DialogCancelListener. logSponsorClick records a sponsor tap with user details as a
 * Flurry event.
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
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoContestDetails;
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

public class SponsorAdapter extends RecyclerView.Adapter<SponsorViewHolder> {
    private AppController app;
    private AppPreferences session;
    Activity activity;
    List<PojoContestDetails.Data.SPONSER> sponsors = new ArrayList<>();

    /**
     * Keeps the caller's list by reference and creates its own AppPreferences, which
     * logSponsorClick reads for the analytics fields.
     */
    public SponsorAdapter(Activity activity, List<PojoContestDetails.Data.SPONSER> items) {
        this.sponsors = items;
        this.activity = activity;
        session = new AppPreferences(activity);
        app = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return sponsors.size();
    }

    @Override
    public SponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_item_encouraged_by, parent, false);
        return new SponsorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SponsorViewHolder holder, final int position) {
        // No disk cache strategy is set, so Glide's default applies, and no_image is used both
        // while loading and on failure.
        DrawableTypeRequest request = Glide.with(activity)
                .load(sponsors.get(position).getSPONSORIMAGE());
        request.dontAnimate();
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.fitCenter();
        request.into(holder.logoView);

        // A new listener is made on every bind, so the position it holds matches the current
        // binding.
        holder.logoView.setOnClickListener(new SponsorClickListener(this, position));
    }

    final void showRedirectDialog(int position) {
        String message = "";
        String finalLink = "";
        boolean openInApp = false;

        // The dialog can be cancelled by back or by an outside touch, and its transparent window
        // background leaves only the layout's own drawing visible.
        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView contestTime = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView textViewCool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView textViewNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);

        // The message uses the regular face and both buttons the bold one, all loaded through the
        // app config.
        contestTime.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewCool.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textViewNotNow.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));


        // A website link opens in the in-app web view, an app link in an external viewer
        if (!TextUtils.isEmpty(sponsors.get(position).getWEBSITEURL())) {
            openInApp = true;
            finalLink = sponsors.get(position).getWEBSITEURL();

            if (!sponsors.get(position).getWEBSITEURL().startsWith("http://") && !sponsors.get(position).getWEBSITEURL().startsWith("https://")) {
                finalLink = "http://" + sponsors.get(position).getWEBSITEURL();
            }
            message = "You will be redirected to the " + sponsors.get(position).getSPONSORNAME() + " Website. Do you want to continue?";
        } else if (!TextUtils.isEmpty(sponsors.get(position).getAPPLICATIONURL())) {
            finalLink = sponsors.get(position).getAPPLICATIONURL();

            if (!sponsors.get(position).getAPPLICATIONURL().startsWith("http://") && !sponsors.get(position).getAPPLICATIONURL().startsWith("https://")) {
                finalLink = "http://" + sponsors.get(position).getAPPLICATIONURL();
            }
            message = "You will be redirected to " + sponsors.get(position).getSPONSORNAME() + " App. Do you want to continue?";

        }
        // The message stays empty when neither URL is set, which is also the case where the dialog
        // is not shown.
        contestTime.setText(message);

        textViewCool.setText(activity.getResources().getString(R.string.yes));
        textViewNotNow.setText(activity.getResources().getString(R.string.no));

        // Each button's listener holds this dialog so it can close it. The Yes listener also
        // receives openInApp and the final link.
        textViewNotNow.setOnClickListener(new DialogCancelListener(this, dialog));

        textViewCool.setOnClickListener(new SponsorLinkClickListener(this, dialog, openInApp, finalLink));

        if (!TextUtils.isEmpty(finalLink))
            dialog.show();
    }

    /**
     * Sends a Flurry event for a sponsor tap. It records the source as the dashboard, plus
     * location, age, gender, current date, full name and user id from preferences, and the sponsor
     * name and id passed in. All keys and the event name come from string resources.
     */
    final void logSponsorClick(String name, String id) {
        Map<String, String> articleParams = new HashMap();
        articleParams.put(activity.getResources().getString(R.string.flurry_key_sponsor_redirection_from), activity.getResources().getString(R.string.flurry_key_sponsor_from_dashboard));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small), session.getLocation());

        articleParams.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_gender), session.getGender());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // First and last names are joined with one space, even when either is empty.
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_sponsor_name), name);
        articleParams.put(activity.getResources().getString(R.string.flurry_key_sponsor_id), id);

        // Logs the parameter map's toString before the event is sent.
        MessageLogger.log("flurry sponser params", "===" + String.valueOf(articleParams.toString()));

        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_sponser_icon_clicked), articleParams);
    }
}
