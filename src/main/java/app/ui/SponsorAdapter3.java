/*
 * Shows sponsor logos from a past contest card in a RecyclerView. Tapping a logo goes through
 * SponsorClickListener3 with the row position. showSponsorDialog builds a yes/no dialog that leads
 * to the sponsor's website or app link, and logSponsorClick reports the click to Flurry with user
 * and sponsor details.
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
import com.gardador.yonomy.pojo.PojoMyContestPastCards;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SponsorAdapter3 extends RecyclerView.Adapter<SponsorAdapter3.SponsorViewHolder> {

  /**
   * The empty default list is replaced by the constructor argument, so the adapter shows exactly
   * the list it was given.
   */
  List<PojoMyContestPastCards.Card.Sponsor> sponsors = new ArrayList<>();
  Activity activity;
  private AppPreferences preferences;
  private AppController app;

  public SponsorAdapter3(Activity activity, List<PojoMyContestPastCards.Card.Sponsor> sponsors) {
    this.sponsors = sponsors;
    this.activity = activity;
    this.preferences = new AppPreferences(activity);
    this.app = (AppController) activity.getApplicationContext();
  }

  @Override public int getItemCount() {
    return sponsors.size();
  }

  @Override public SponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new SponsorViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_sub_item_encouraged_by, parent, false));
  }

  @Override public void onBindViewHolder(SponsorViewHolder holder, final int position) {
    // Loads the logo without animation and fits it into the view, using no_image both as
    // placeholder and on error.
    com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(sponsors.get(position).getSponsorImage());
    imageRequest.dontAnimate();
    imageRequest.error(R.drawable.no_image);
    imageRequest.placeholder(R.drawable.no_image);
    imageRequest.fitCenter();
    imageRequest.into(holder.imageView);
    // The listener captures the position at bind time, and the dialog and logging methods later
    // index sponsors with it.
    holder.imageView.setOnClickListener(new SponsorClickListener3(this, position));
  }

  public class SponsorViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;

    public SponsorViewHolder(View v) {
      super(v);
      imageView = (ImageView) v.findViewById(R.id.iv_item_image);
    }
  }

  /**
   * Builds a transparent, title-less dialog from the dialog_earning_time_up layout and reuses its
   * text views for the question and the Yes and No labels. The message and target depend on which
   * link the sponsor has.
   */
  final void showSponsorDialog(final int position) {
    final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_earning_time_up);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView tvEarningTimeup = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
    TextView tvCool = (TextView) dialog.findViewById(R.id.textview_cool);
    TextView tvNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
    tvEarningTimeup.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
    tvCool.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
    tvNotNow.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
    // Stays false unless the sponsor has a website URL; SponsorLinkClickListener2 uses it to
    // choose between the in-app web view and an external view intent.
    boolean openInWebView = false;
    String url = "";
    String dialogMessage = "";

    // A website URL takes priority, so the application URL is used only when the website URL is
    // empty.
    if (!TextUtils.isEmpty(sponsors.get(position).getWesiteURL())) {
      openInWebView = true;
      url = sponsors.get(position).getWesiteURL();
      if (!sponsors.get(position).getWesiteURL().startsWith("http://") && !sponsors.get(position)
          .getWesiteURL()
          .startsWith("https://")) {
        url = "http://" + sponsors.get(position).getWesiteURL();
      }
      dialogMessage = "You will be redirected to the "
          + sponsors.get(position).getSponsorName()
          + " Website. Do you want to continue?";
    } else if (!TextUtils.isEmpty(sponsors.get(position).getApplicationURL())) {
      // App links are opened through a view intent, since openInWebView stays false on this
      // branch.
      url = sponsors.get(position).getApplicationURL();
      if (!sponsors.get(position).getApplicationURL().startsWith("http://") && !sponsors.get(
          position).getApplicationURL().startsWith("https://")) {
        url = "http://" + sponsors.get(position).getApplicationURL();
      }
      dialogMessage =
          "You will be redirected to " + sponsors.get(position).getSponsorName() + " App. Do you"
              + " want to continue?";
    }
    tvEarningTimeup.setText(dialogMessage);
    tvCool.setText(activity.getResources().getString(R.string.yes));
    tvNotNow.setText(activity.getResources().getString(R.string.no));
    // No goes to DismissIfShowingListener, while Yes carries the chosen URL and mode to
    // SponsorLinkClickListener2.
    tvNotNow.setOnClickListener(new DismissIfShowingListener(this, dialog));
    tvCool.setOnClickListener(new SponsorLinkClickListener2(this, dialog, openInWebView, url));
    // When the sponsor has neither link, url stays empty and the dialog is built but never shown.
    if (!TextUtils.isEmpty(url)) dialog.show();
  }

  /**
   * Collects Flurry parameters keyed by string resources: the dashboard as the redirect source,
   * the user's location, age, gender, full name and id, the current date, and the sponsor's name
   * and id. It logs them locally and then sends the sponsor-click event.
   */
  final void logSponsorClick(String sponserName, String sponserId) {
    Map<String, String> articleParams = new HashMap<>();
    articleParams.put(activity.getResources().getString(R.string.flurry_key_sponsor_redirection_from),
        activity.getResources().getString(R.string.flurry_key_sponsor_from_dashboard));
    articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small),
        preferences.getLocation());
    articleParams.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
    articleParams.put(activity.getResources().getString(R.string.flurry_key_gender),
        preferences.getGender());
    articleParams.put(activity.getResources().getString(R.string.flurry_key_date),
        TimeFormatter.currentDate());
    articleParams.put(activity.getResources().getString(R.string.flurry_key_user_name),
        preferences.getFirstName() + " " + preferences.getLastName());
    articleParams.put(activity.getResources().getString(R.string.flurry_key_user_id),
        preferences.getUserIdNew());
    articleParams.put(activity.getResources().getString(R.string.flurry_key_sponsor_name),
        sponserName);
    articleParams.put(activity.getResources().getString(R.string.flurry_key_sponsor_id), sponserId);
    MessageLogger.log("flurry sponser params", "===" + articleParams.toString());
    // The event name also comes from a string resource, so changing that resource changes the
    // event name sent to Flurry.
    FlurryAgent.logEvent(
        activity.getResources().getString(R.string.flurry_event_sponser_icon_clicked),
        articleParams);
  }
}
