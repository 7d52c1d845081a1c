/*
 * Shows sponsor logos in a list, loaded through Glide. A tap on a logo logs an analytics event
 * with the user's profile details and the sponsor's name and ID, then opens a yes/no dialog before
 * redirecting. A website URL takes priority and opens inside ActivityWebView; otherwise the
 * application URL is sent as an ACTION_VIEW intent, so the system picks the handler. Sponsors with
 * neither URL still get logged, but no dialog appears.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.gardador.yonomy.activities.ActivityWebView;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoNewSelectedCards;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.util.TimeFormatter;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SponsorListAdapter extends RecyclerView.Adapter<SponsorListAdapter.SponsorViewHolder> {

    private AppController appController;
    Activity activity;
    /**
     * Replaced by the constructor's list, which the adapter keeps rather than copies.
     */
    List<PojoNewSelectedCards.Category.Sponsor> sponsors = new ArrayList<>();
    /**
     * Supplies location, gender, name and user ID for the click event.
     */
    private AppPreferences userSession;

    public SponsorListAdapter(Activity activity, List<PojoNewSelectedCards.Category.Sponsor> sponsors) {
        this.sponsors = sponsors;
        this.activity = activity;
        userSession = new AppPreferences(activity);
        appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public SponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SponsorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sub_item_encouraged_by, parent, false));
    }

    @Override
    public void onBindViewHolder(SponsorViewHolder holder, final int pos) {

        // fitCenter scales the whole logo into the view, and dontAnimate skips Glide's fade-in.
        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity).load(sponsors.get(pos).getSponsorImage());
        request.dontAnimate();
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.fitCenter();
        request.into(holder.logo);

        // Each bind attaches a new listener that captures this row's index.
        holder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logSponsorClick(sponsors.get(pos).getSponsorName(), sponsors.get(pos).getSponsorID());
                showRedirectDialog(pos);
            }
        });
    }

    /**
     * Builds the redirect confirmation dialog for the sponsor at position. Both buttons are set up
     * before the show check, so nothing appears when url is empty.
     */
    void showRedirectDialog(final int position) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text_earning_time_up = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView text_cool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView text_not_now = (TextView) dialog.findViewById(R.id.textview_not_now);

        text_earning_time_up.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        text_cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        text_not_now.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        String title = "";
        String url = "";
        boolean isWebsite = false;

        if (!TextUtils.isEmpty(sponsors.get(position).getWesiteURL())) {
            url = sponsors.get(position).getWesiteURL();
            url = (sponsors.get(position).getWesiteURL().startsWith("http://")
                    || sponsors.get(position).getWesiteURL().startsWith("https://"))
                    ? sponsors.get(position).getWesiteURL()
                    : "http://" + sponsors.get(position).getWesiteURL();

            // Chooses the in-app web view over a plain ACTION_VIEW intent.
            isWebsite = true;

            title = "You will be redirected to the " + sponsors
                    .get(position).getSponsorName() + " Website. Do you want to continue?";
        } else if (!TextUtils.isEmpty(sponsors.get(position).getApplicationURL())) {
            url = sponsors.get(position).getApplicationURL();
            url = (sponsors.get(position).getApplicationURL().startsWith("http://")
                    || sponsors.get(position).getApplicationURL().startsWith("https://"))
                    ? sponsors.get(position).getApplicationURL()
                    : "http://" + sponsors.get(position).getApplicationURL();

            title = "You will be redirected to " + sponsors
                    .get(position).getSponsorName() + " App. Do you want to continue?";
        }

        text_earning_time_up.setText(title);
        // The layout is reused, so its two buttons are relabelled yes and no.
        text_cool.setText(activity.getResources()
                .getString(R.string.yes));
        text_not_now.setText(activity.getResources()
                .getString(R.string.no));

        text_not_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Copies are needed because the anonymous listener can capture only final locals.
        final String finalUrl = url;
        final boolean finalIsWebsite = isWebsite;
        text_cool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    // Website links stay in the app; any other link lets the system choose the
                    // handler.
                    if (finalIsWebsite) {
                        activity.startActivity(new Intent(activity, ActivityWebView.class)
                                .putExtra("link", finalUrl));
                    } else {
                        activity.startActivity(new Intent(
                                Intent.ACTION_VIEW, Uri.parse(finalUrl)));
                    }
                }
                // Runs after either launch, so the dialog closes when the new screen opens.
                dialog.dismiss();
            }
        });

        if (!TextUtils.isEmpty(finalUrl)) {
            dialog.show();
        }
    }

    /**
     * Collects nine parameters into a map and sends it to Flurry under the sponsor-icon-clicked
     * event. They are a fixed "from dashboard" source, location, age, gender, today's date, full
     * name, user ID, and the sponsor's name and ID. The map is also written to MessageLogger.
     */
    void logSponsorClick(String name, String id) {
        Map<String, String> event = new HashMap<>();

        event.put(activity.getResources()
                .getString(R.string.flurry_key_sponsor_redirection_from), activity.getResources()
                .getString(R.string.flurry_key_sponsor_from_dashboard));
        event.put(activity.getResources()
                .getString(R.string.flurry_key_location_small), userSession.getLocation());
        event.put(activity.getResources()
                .getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        event.put(activity.getResources()
                .getString(R.string.flurry_key_gender), userSession.getGender());
        event.put(activity.getResources()
                .getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // First and last names are joined with one space, so a missing last name still leaves a
        // trailing space.
        event.put(activity.getResources()
                .getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        event.put(activity.getResources()
                .getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        event.put(activity.getResources()
                .getString(R.string.flurry_key_sponsor_name), name);
        event.put(activity.getResources()
                .getString(R.string.flurry_key_sponsor_id), id);

        MessageLogger.log("flurry sponser params", "===" + event.toString());

        FlurryAgent.logEvent(activity.getResources()
                .getString(R.string.flurry_event_sponser_icon_clicked), event);
    }

    @Override
    public int getItemCount() {
        return sponsors.size();
    }

    /**
     * Holds only the logo view, which is the row's click target.
     */
    public class SponsorViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;

        public SponsorViewHolder(View itemView) {
            super(itemView);

            logo = (ImageView) itemView.findViewById(R.id.iv_item_image);
        }
    }
}
