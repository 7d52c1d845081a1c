/*
 * Lists the connection requests a user has sent and lets each one be cancelled. Binding fills a
 * row from a HashMap, sizes its button and photo from the screen width, and attaches click
 * listeners that carry the row's connection id. ignoreRequest checks the network and shows the
 * loader. It then encrypts a JSON body holding the connection id and posts it, and the reply
 * arrives through IgnoreRequestCallback. That callback calls handleIgnoreResponse on success or
 * showError on failure, and both hide the loader again.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoIgnoreConnectRequest;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.FormBody;

public class SentRequestsAdapter
    extends RecyclerView.Adapter<SentRequestsAdapter.SentRequestViewHolder> {

  Activity activity;
  /**
   * Raw maps read by key in onBindViewHolder: "user_name", "user_relationship",
   * "user_connection_id" and "user_image".
   */
  ArrayList<HashMap> requests;
  AppController app;
  AppPreferences preferences;
  /**
   * Set to true when an ignore request starts and back to false when a response is parsed in
   * handleIgnoreResponse.
   */
  Boolean requesting = false;

  public SentRequestsAdapter(Activity activity, ArrayList<HashMap> requests) {
    // The application context is cast to AppController, which supplies the loader, the internet
    // dialog and security hash handling.
    this.app = (AppController) activity.getApplicationContext();
    this.activity = activity;
    this.requests = requests;
    preferences = new AppPreferences(activity);
  }

  @Override public int getItemCount() {
    return requests.size();
  }

  @Override public SentRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.recycler_item_sent_requests, parent, false);
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    // Margins are given in pixels, 5 on every side, and replace whatever layout params the
    // inflated row carried.
    params.setMargins(5, 5, 5, 5);
    view.setLayoutParams(params);
    return new SentRequestViewHolder(view);
  }

  @Override public void onBindViewHolder(SentRequestViewHolder holder, final int position) {
    // The casts assume the name and relationship values are CharSequences and the id and image
    // values are Strings; another type throws a ClassCastException during binding.
    HashMap request = requests.get(position);
    holder.headerView.setText((CharSequence) request.get("user_name"));
    holder.subheaderView.setText((CharSequence) request.get("user_relationship"));
    String connectionId = (String) request.get("user_connection_id");
    com.bumptech.glide.DrawableTypeRequest imageRequest =
        com.bumptech.glide.Glide.with(activity).load((String) request.get("user_image"));

    // The no_image drawable is shown while loading and also when loading fails, so a missing image
    // URL still gives the row a picture.
    imageRequest.placeholder(R.drawable.no_image);
    imageRequest.error(R.drawable.no_image);
    imageRequest.into(holder.photoView);
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // Integer division on the screen width: at 1080 px wide the cancel button becomes 120 px high
    // and 360 px wide.
    int controlHeight = metrics.widthPixels / 9;
    int controlWidth = metrics.widthPixels / 3;
    holder.cancelButton.getLayoutParams().height = controlHeight;
    holder.cancelButton.getLayoutParams().width = controlWidth;
    // Both listeners receive the connection id read for this position, so a tap acts on the
    // request shown in that row.
    holder.cancelButton.setOnClickListener(
        new ChallengeClickListener(this, holder, connectionId));
    holder.itemView.setOnClickListener(new SponsorActionListener(this, connectionId));

    DisplayMetrics metricsTwo = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metricsTwo);
    // The photo is kept square at a fifth of the screen width, which is 216 px on a 1080 px
    // screen.
    int photoSize = metricsTwo.widthPixels / 5;
    holder.photoView.getLayoutParams().width = photoSize;
    holder.photoView.getLayoutParams().height = photoSize;
  }

  public class SentRequestViewHolder extends RecyclerView.ViewHolder {
    Button cancelButton;
    public TextView headerView;
    View itemView;
    RoundedImageView photoView;
    public TextView subheaderView;

    public SentRequestViewHolder(View v) {
      super(v);
      headerView = (TextView) v.findViewById(R.id.tv_item_header);
      subheaderView = (TextView) v.findViewById(R.id.tv_item_subheader);
      cancelButton = (Button) v.findViewById(R.id.btn_item_cancel_request);
      photoView = (RoundedImageView) v.findViewById(R.id.riv_item_profile_photo);
      itemView = v;
    }
  }

  /**
   * Sends an ignore call for one connection. The body {"connection_id": id} is encrypted and
   * posted under the form field requestParams along with the stored authorization key, user id,
   * security hash and uuid. Without a network, only the internet dialog is shown and nothing is
   * sent.
   */
  void ignoreRequest(final TextView statusView, final Button cancelButton,
      String connectionId) {
    if (NetworkUtils.isNetworkAvailable(activity)) {
      requesting = true;
      // The loader is created and shown before the request so that each result path can hide it
      // again.
      app.createLoader(activity);
      app.showLoader();
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("connection_id", connectionId);
      String encrypted = "";
      CryptoHelper crptoHelper = new CryptoHelper();
      try {
        String data = jsonObject.toString();
        // An empty JSON string is never encrypted, and a thrown exception is only logged.
        if (!TextUtils.isEmpty(data)) encrypted = crptoHelper.encrypt(data);
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (encrypted != null) {
        try {
          // Any exception while building or sending the request is caught and logged, so the
          // caller gets no error back.
          PostApiRequest.configure("/Registration/ignorerequest",
              new FormBody.Builder().add("requestParams", encrypted).build(),
              preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(),
              preferences.getSecurityHashNew(), preferences.getUuidNew())
              .send()
              .setListener(
                  new IgnoreRequestCallback(this, statusView, cancelButton, connectionId));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      app.showInternetDialog(activity);
    }
  }

  /**
   * Shows the generic something-went-wrong toast and hides the loader; it is used for failed
   * replies that are not unauthorized.
   */
  final void showError() {
    AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_something_wrong));
    app.hideLoader();
  }

  /**
   * The status view and cancel button come from the tapped row through IgnoreRequestCallback, so
   * only that row changes.
   */
  void handleIgnoreResponse(String response, TextView statusTextview, Button cancelButton) {
    PojoIgnoreConnectRequest ignoreResponse =
        new Gson().fromJson(response, PojoIgnoreConnectRequest.class);
    requesting = false;
    // On success the cancel button disappears and the status text reads as cancelled; on failure
    // the server's error message is preferred over the generic one.
    if (ignoreResponse.getResultFlag()) {
      cancelButton.setVisibility(View.GONE);
      statusTextview.setText(activity.getResources().getString(R.string.text_request_cancelled));
    } else if (!TextUtils.isEmpty(ignoreResponse.getErrorMessage())) {
      showMessage(ignoreResponse.getErrorMessage());
    } else {
      showMessage(activity.getResources().getString(R.string.msg_something_wrong));
    }

    // Runs on every branch, so the loader is hidden whether the ignore succeeded or not.
    app.hideLoader();
  }

  /**
   * Toasts the given text, or the generic message when it is null or empty.
   */
  private void showMessage(String content) {
    if (!TextUtils.isEmpty(content)) {
      AppUtils.showToast(activity, content);
    } else {
      AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
    }
  }
}
