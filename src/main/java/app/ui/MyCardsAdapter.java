/*
 * Lists the user's cards as image tiles with names and, through loadRanking, fetches one card's
 * ranking dashboard. Binding sizes each tile from the screen width, hides the overlay and
 * selection icon, and loads the card image with a placeholder. loadRanking clears the
 * application's three leaderboard lists, encrypts a small JSON body holding the user and card IDs,
 * and posts it with the stored credentials. LeaderboardResultCallback then fills the lists and
 * opens the ranking screen, or calls showError. logFlurryEvent sends a Flurry event with profile
 * fields and a card name.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoFilteredCards;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;
import app.session.AppPreferences;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields without private are read from outside this class; LeaderboardResultCallback uses app,
 * activity and cards.
 */
public class MyCardsAdapter extends RecyclerView.Adapter<MyCardsAdapter.CardViewHolder> {
    AppController app;
    Activity activity;
    /**
     * Kept as the given list object. Positions passed to loadRanking index into it, so it must
     * still hold that position when the reply arrives.
     */
    List<PojoFilteredCards.Card.MyCard> cards;
    private AppPreferences api;
    RelativeLayout container ;


    public MyCardsAdapter(Activity activity, List<PojoFilteredCards.Card.MyCard> cards, RelativeLayout relativeLayout) {
        this.activity = activity;
        this.cards = cards;
        this.container = relativeLayout;

        // Both are fetched once here. The cast requires the activity's application to be an
        // AppController.
        api = new AppPreferences(activity);
        app = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Each key comes from a string resource. The map holds seven entries, and the user name joins
     * the first and last names with one space.
     */
    void logFlurryEvent(String cardName) {
        Map<String, String> params = new HashMap<>();
        params.put(activity.getResources().getString(R.string.flurry_key_location_small), api.getLocation());
        params.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        params.put(activity.getResources().getString(R.string.flurry_key_gender), api.getGender());
        params.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(activity.getResources().getString(R.string.flurry_key_user_name), api.getFirstName() + " " + api.getLastName());
        params.put(activity.getResources().getString(R.string.flurry_key_user_id), api.getUserIdNew());
        params.put(activity.getResources().getString(R.string.flurry_key_card_name_small), cardName);
        // The parameters are also written to the app's logger before the event is sent.
        MessageLogger.log("flurry  params", "===" + params.toString());
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_card_icon_click_mycards), params);
    }



    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CardViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_item_initial_selection, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Card image is a third of the screen width wide and a fifth of it high
        int width = displayMetrics.widthPixels / 3;
        // Example: a widthPixels of 1080 gives a width of 360 and a height of 216. Integer
        // division drops remainders, so 1000 gives 333 by 200.
        int height = displayMetrics.widthPixels / 5;
        holder.imageFront.getLayoutParams().height = height;
        holder.imageFront.getLayoutParams().width = width;
        holder.imageOverlay.getLayoutParams().height = height;
        holder.imageOverlay.getLayoutParams().width = width;
        // Reset on every bind so that a recycled holder starts with both hidden.
        holder.imageOverlay.setVisibility(View.GONE);
        holder.selectionIcon.setVisibility(View.GONE);
        DrawableTypeRequest imageRequest = Glide.with(activity).load(cards.get(position).getCardImage());
        imageRequest.dontAnimate();
        // The no_image drawable shows while loading and also when loading fails.
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.error(R.drawable.no_image);
        imageRequest.into(holder.imageFront);
        holder.nameText.setText(cards.get(position).getCardName());
        // Text size is set to 14sp on each bind, independent of the layout.
        holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.nameText.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        // A new listener is created per bind and captures this position. If items are inserted or
        // removed without rebinding, the tap uses the old index.
        holder.imageFront.setOnClickListener(new CardClickListener(this, position));
    }


    /**
     * Requests the card's ranking and opens the monthly ranking screen on success.
     */
    void loadRanking(int position) {
        // With no network, only the internet dialog is shown and the leaderboard lists are left
        // untouched.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            app.createLoader(activity);
            app.showLoader();
            // Cleared before sending because LeaderboardResultCallback appends to these lists
            // rather than replacing them.
            app.connectionsLeaderboard.clear();
            app.localLeaderboard.clear();
            app.globalLeaderboard.clear();
            CryptoHelper helper = new CryptoHelper();
            String jsonRequest = "";
            if (!TextUtils.isEmpty(buildRequestJson(cards.get(position).getCardID()))) {
                try {
                    // If encryption throws, jsonRequest stays empty and the request is still sent
                    // with an empty requestParams value.
                    jsonRequest = helper.encrypt(buildRequestJson(cards.get(position).getCardID()));
                } catch (Exception e) {
                    jsonRequest = "";
                    e.printStackTrace();
                }
            }

            if (jsonRequest != null) {
                try {
                    // The encrypted text goes into the requestParams query parameter. The body is
                    // null, and the stored authorization key, user ID, security hash and UUID are
                    // passed in that order.
                    PostApiRequest.
                            configure("/Registration/rankingdashboard?requestParams=" + jsonRequest,
                                    null,
                                    api.getAuthorizationKeyNew(),
                                    api.getUserIdNew(),
                                    api.getSecurityHashNew(),
                                    api.getUuidNew()).
                            send().
                            setListener(new LeaderboardResultCallback(this, position));
                } catch (Exception ex) {
                    // Exceptions from configuring or sending are printed and not passed on.
                    ex.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(activity);
        }
    }

    /**
     * Builds an object with user_id and card_id using Gson's JsonObject, which escapes the values
     * when it turns them into text.
     */
    private String buildRequestJson(String cardId) {
        final JsonObject root = new JsonObject();
        root.addProperty("user_id", api.getUserIdNew());
        root.addProperty("card_id", cardId);
        return root.toString();
    }


    /**
     * Called by LeaderboardResultCallback for a false flag, a missing contribution or a failure
     * other than unauthorized. It shows a toast and then hides the loader.
     */
    final void showError() {
        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        app.hideLoader();
    }



    /**
     * Static, so it holds only view references; all data is set in onBindViewHolder.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView imageFront;
        public final RoundedImageView imageOverlay;
        ImageView selectionIcon;
        TextView nameText;

        public CardViewHolder(View view) {
            super(view);
            imageFront = (RoundedImageView) view.findViewById(R.id.roundedImageView);
            imageOverlay = (RoundedImageView) view.findViewById(R.id.roundedImageView_overlay);
            selectionIcon = (ImageView) view.findViewById(R.id.imageview_selection);
            nameText = (TextView) view.findViewById(R.id.textview_card_name);
        }
    }

}
