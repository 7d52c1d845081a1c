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
import com.gardador.yonomy.pojo.PojoExpressAndEarnYupeeHome.Datum.CategoryCard.Sponsor;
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

public class SponsorAdapter6 extends RecyclerView.Adapter<SponsorAdapter6.SponsorViewHolder> {

    Activity activity;
    /**
     * The empty default is replaced in the constructor by the caller's list, which is held by
     * reference.
     */
    List<Sponsor> sponsors = new ArrayList<>();
    private AppController appController;
    private AppPreferences userSession;

    public SponsorAdapter6(Activity activity, List<Sponsor> sponsors) {
        this.sponsors = sponsors;
        this.activity = activity;
        // Session preferences supply the location, gender, name and user id used in the analytics
        // parameters.
        userSession = new AppPreferences(activity);
        appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public SponsorAdapter6.SponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_item_encouraged_by, parent, false);
        return new SponsorAdapter6.SponsorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return sponsors.size();
    }

    @Override
    public void onBindViewHolder(SponsorAdapter6.SponsorViewHolder holder, final int position) {
        // The logo loads without animation and is fit-centered, with no_image shown while loading
        // and on failure.
        DrawableTypeRequest request = Glide.with(activity).load(sponsors.get(position).getSponsorImage());
        request.dontAnimate();
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.fitCenter();
        request.into(holder.imageView);


        // A new listener is attached on each bind and captures that bind's position, so the
        // position is correct only while the list is unchanged since the last bind.
        holder.imageView.setOnClickListener(new SponsorClickListener6(this, position));
    }

    /**
     * Builds a yes/no dialog for redirecting to the sponsor at position. The website URL takes
     * priority over the application URL.
     */
    final void showSponsorRedirectDialog(int position) {
        final Dialog sponsorRedirectDialog = new Dialog(this.activity, R.style.appCompatDialogWithoutTitle);
        sponsorRedirectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sponsorRedirectDialog.setContentView(R.layout.dialog_earning_time_up);
        // Unlike the card dialogs, this one can be closed with the back button or a tap outside.
        sponsorRedirectDialog.setCanceledOnTouchOutside(true);
        sponsorRedirectDialog.setCancelable(true);
        Window sponsorRedirectDialogWindow = sponsorRedirectDialog.getWindow();
        sponsorRedirectDialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvResponse = (TextView) sponsorRedirectDialog.findViewById(R.id.textview_earning_time_up);
        TextView tvCool = (TextView) sponsorRedirectDialog.findViewById(R.id.textview_cool);
        TextView tvNo = (TextView) sponsorRedirectDialog.findViewById(R.id.textview_not_now);
        tvResponse.setTypeface(this.appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this.activity));
        tvCool.setTypeface(this.appController.getAppConfig().getTypeface("Lato-Bold.ttf", this.activity));
        tvNo.setTypeface(this.appController.getAppConfig().getTypeface("Lato-Bold.ttf", this.activity));
        String message = "";
        String uri = "";
        boolean openInApp = false;
        if (!TextUtils.isEmpty(this.sponsors.get(position).getWesiteURL())) {
            uri = this.sponsors.get(position).getWesiteURL();
            if (!(this.sponsors.get(position).getWesiteURL().startsWith("http://") || this.sponsors.get(position).getWesiteURL().startsWith("https://"))) {
                uri = "http://" + this.sponsors.get(position).getWesiteURL();
            }
            message = "You will be redirected to the " + this.sponsors.get(position).getSponsorName() + " Website. Do you want to continue?";
            // openInApp is true only for website URLs and stays false for application URLs;
            // LinkOpenClickListener receives it along with the URI.
            openInApp = true;
        } else if (!TextUtils.isEmpty(this.sponsors.get(position).getApplicationURL())) {
            uri = this.sponsors.get(position).getApplicationURL();
            if (!(this.sponsors.get(position).getApplicationURL().startsWith("http://") || this.sponsors.get(position).getApplicationURL().startsWith("https://"))) {
                uri = "http://" + this.sponsors.get(position).getApplicationURL();
            }
            message = "You will be redirected to " + this.sponsors.get(position).getSponsorName() + " App. Do you want to continue?";
        }
        // If both URLs are empty, message and uri stay "" and the dialog below is built but not
        // shown.
        tvResponse.setText(message);
        tvCool.setText(this.activity.getResources().getString(R.string.yes));
        tvNo.setText(this.activity.getResources().getString(R.string.no));
        // The no button goes to DialogHideListener; the yes button goes to LinkOpenClickListener
        // with the final URI.
        tvNo.setOnClickListener(new DialogHideListener(this, sponsorRedirectDialog));
        tvCool.setOnClickListener(new LinkOpenClickListener(this, sponsorRedirectDialog, openInApp, uri));
        if (!TextUtils.isEmpty(uri)) {
            sponsorRedirectDialog.show();
        }
    }

    /**
     * Builds an analytics parameter map whose keys all come from string resources. It holds a
     * fixed dashboard redirection source, the user's location, age, gender, the current date, full
     * name and user id, and the sponsor's name and id. The map is written to the debug log and
     * then sent to Flurry under the sponsor-icon-clicked event.
     */
    final void logSponsorClick(String sponsorName, String sponsorID) {
        Map<String, String> articleParams = new HashMap();
        articleParams.put(this.activity.getResources().getString(R.string.flurry_key_sponsor_redirection_from), this.activity.getResources().getString(R.string.flurry_key_sponsor_from_dashboard));
        articleParams.put(this.activity.getResources().getString(R.string.flurry_key_location_small), this.userSession.getLocation());
        articleParams.put(this.activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this.activity));
        articleParams.put(this.activity.getResources().getString(R.string.flurry_key_gender), this.userSession.getGender());
        articleParams.put(this.activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // The user name is the first and last names joined with one space.
        articleParams.put(this.activity.getResources().getString(R.string.flurry_key_user_name), this.userSession.getFirstName() + " " + this.userSession.getLastName());
        articleParams.put(this.activity.getResources().getString(R.string.flurry_key_user_id), this.userSession.getUserIdNew());
        articleParams.put(this.activity.getResources().getString(R.string.flurry_key_sponsor_name), sponsorName);
        articleParams.put(this.activity.getResources().getString(R.string.flurry_key_sponsor_id), sponsorID);
        MessageLogger.log("flurry sponser params", "===" + articleParams.toString());
        FlurryAgent.logEvent(this.activity.getResources().getString(R.string.flurry_event_sponser_icon_clicked), articleParams);
    }


    public class SponsorViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public SponsorViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_item_image);
        }

    }
}
