/*
 * Shows an image for each sponsor, loaded with Glide, and attaches a click listener that carries
 * the row position. showRedirectDialog builds a yes/no dialog from the sponsor's website or app
 * link. logSponsorClick records a Flurry event describing the user and the sponsor. Both methods
 * read the sponsors list by position, so the list must still hold that index when they run.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.gardador.yonomy.pojo.ContestCard;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.util.TimeFormatter;
import app.session.AppPreferences;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SponsorAdapter2 extends RecyclerView.Adapter<SponsorAdapter2.SponsorViewHolder> {

    /**
     * This initial list is replaced by the constructor's argument, which is assigned directly
     * rather than copied.
     */
    List<ContestCard.Sponsor> sponsors = new ArrayList<>();
    Activity activity;
    /**
     * Session preferences that supply the location, gender, name and user id for analytics.
     */
    private AppPreferences userSession;
    private AppController app;

    public SponsorAdapter2(Activity activity, List<ContestCard.Sponsor> sponsors) {
        this.sponsors = sponsors;
        this.activity = activity;
        userSession = new AppPreferences(activity);
        app = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return sponsors.size();
    }

    @Override
    public SponsorViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new SponsorViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_sub_item_encouraged_by, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SponsorViewHolder sponsorViewHolder, int position) {

        // The image fits inside the view without animation, and no_image is shown while loading
        // and on failure.
        DrawableTypeRequest imageRequest = Glide.with(activity).load( sponsors.get(position).getSponsorImage());
                imageRequest.dontAnimate();
                imageRequest.error(R.drawable.no_image);
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.fitCenter();
                imageRequest.into(sponsorViewHolder.image);
        // The position is fixed when the row is bound, so the listener keeps referring to that
        // index even if the list changes without a rebind.
        sponsorViewHolder.image.setOnClickListener(new SponsorClickListener2(SponsorAdapter2.this, position));
    }

    final void showRedirectDialog(int position) {

        // A titleless dialog with a transparent window background that can be closed by back or by
        // an outside tap.
        final Dialog alertDialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_earning_time_up);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvTimeUpText = (TextView) alertDialog.findViewById(R.id.textview_earning_time_up);
        final TextView dialogBtnCool = (TextView) alertDialog.findViewById(R.id.textview_cool);
        final TextView dialogDismissBtn = (TextView) alertDialog.findViewById(R.id.textview_not_now);

        String url = "";

        tvTimeUpText.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        dialogBtnCool.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        dialogDismissBtn.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        String messageText = "";
        boolean isWeb = false;
        // A website link takes priority over an app link. Only the website branch marks the dialog
        // as web, so an app link leaves isWeb false.
        if (!TextUtils.isEmpty(sponsors.get(position).getWesiteURL())) {
            messageText = "You will be redirected to the "+sponsors.get(position).getSponsorName() +" Website. Do you want to continue?";
            url = sponsors.get(position).getWesiteURL();
            if (!sponsors.get(position).getWesiteURL().startsWith("http://") && !sponsors.get(position).getWesiteURL().startsWith("https://"))
                url = "http://" + sponsors.get(position).getWesiteURL();
            isWeb = true;
        } else if (!TextUtils.isEmpty(sponsors.get(position).getApplicationURL())){
            messageText = "You will be redirected to "+sponsors.get(position).getSponsorName() +" App. Do you want to continue?";
            url = sponsors.get(position).getApplicationURL();
            if (!sponsors.get(position).getApplicationURL().startsWith("http://") && !sponsors.get(position).getApplicationURL().startsWith("https://"))
                url = "http://" + sponsors.get(position).getApplicationURL();
        }
        // These final copies let the listener capture the chosen link and its kind.
        final boolean finalIsWeb = isWeb;
        final String finalUrl = url;
        tvTimeUpText.setText(messageText);
        dialogBtnCool.setText(activity.getResources().getString(R.string.yes));
        dialogDismissBtn.setText(activity.getResources().getString(R.string.no));
        // No closes the dialog, and yes passes the dialog, the web flag and the link to
        // DialogLinkClickListener.
        dialogDismissBtn.setOnClickListener(new LearningDismissListener(this, alertDialog));
        dialogBtnCool.setOnClickListener(new DialogLinkClickListener(this, alertDialog, finalIsWeb, finalUrl));

        // With neither link set, the url stays empty and the dialog is never shown, even though
        // its listeners were already attached.
        if (!TextUtils.isEmpty(url))
            alertDialog.show();
    }

    final void logSponsorClick(String sponsorName, String sponsorId) {
        // Keys come from string resources. The values cover the source screen, the user's
        // location, age, gender, the current date, full name and id, plus the sponsor name and id.
        Map<String, String> params = new HashMap();
        params.put(activity.getResources().getString(R.string.flurry_key_sponsor_redirection_from),
                activity.getResources().getString(R.string.flurry_key_sponsor_from_dashboard));
        params.put(activity.getResources().getString(R.string.flurry_key_location_small),
                userSession.getLocation());
        params.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(
                (Context) activity));
        params.put(activity.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        params.put(activity.getResources().getString(R.string.flurry_key_date),
                TimeFormatter.currentDate());
        params.put(activity.getResources().getString(R.string.flurry_key_user_name),
                userSession.getFirstName() + " " + userSession.getLastName());
        params.put(activity.getResources().getString(R.string.flurry_key_user_id),
                userSession.getUserIdNew());
        params.put(activity.getResources().getString(R.string.flurry_key_sponsor_name),
                sponsorName);
        params.put(activity.getResources().getString(R.string.flurry_key_sponsor_id),
                sponsorId);
        // The parameter map is also written to the message log before the event is sent to Flurry.
        MessageLogger.log("flurry sponser params", "===" + params.toString());
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_sponser_icon_clicked),
                params);
    }

    public class SponsorViewHolder extends RecyclerView.ViewHolder{

        ImageView image;

        public SponsorViewHolder(View itemView) {
            super(itemView);

            // Each row holds only the sponsor image view.
            image = (ImageView) itemView.findViewById(R.id.iv_item_image);
        }
    }
}
