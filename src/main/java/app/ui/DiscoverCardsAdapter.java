/*
 * Binds a list of discovered cards into RecyclerView tiles, each an image with its card name,
 * sized from the screen width. It also records card-icon taps as a Flurry analytics event. The
 * activity supplies window metrics and resources, and the app-wide AppController supplies the
 * typeface. AppPreferences supplies the user fields sent with the event. Each tile's tap goes to a
 * CardItemClickListener built with this adapter and the tile's position.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.session.AppPreferences;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.flurry.android.FlurryAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoFilteredCards;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverCardsAdapter extends RecyclerView.Adapter<DiscoverCardsAdapter.DiscoverCardViewHolder> {
    /**
     * The list is held by reference, so getItemCount and each bind read whatever it contains at
     * that moment.
     */
    List<PojoFilteredCards.Card.DiscoveredCards> cards;
    Activity activity;
    private AppPreferences sessionPrefs;
    private AppController appController;

    public DiscoverCardsAdapter(Activity activity, List<PojoFilteredCards.Card.DiscoveredCards> cards) {
        this.activity = activity;
        this.sessionPrefs = new AppPreferences(activity);
        this.cards = cards;
        appController = (AppController) activity.getApplicationContext();

    }


    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public DiscoverCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_item_initial_selection, parent, false);
        return new DiscoverCardViewHolder(view);

    }

    @Override
    public void onBindViewHolder(DiscoverCardViewHolder holder, final int position) {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // Tiles take a quarter of the screen width, and half of that as height. On a 1080 px wide
        // screen this gives 270 by 135 px, with integer division dropping any remainder.
        int mSegmentWidth = width / 4;
        int mSingleBoxHeight = width / 8;
        holder.cardImage.getLayoutParams().height = mSingleBoxHeight;
        holder.cardImage.getLayoutParams().width = mSegmentWidth;
        holder.overlayImage.getLayoutParams().height = mSingleBoxHeight;
        holder.overlayImage.getLayoutParams().width = mSegmentWidth;

        // The overlay and selection icon are hidden on every bind, so a recycled holder does not
        // keep them from an earlier row.
        holder.overlayImage.setVisibility(View.GONE);
        holder.selectionIcon.setVisibility(View.GONE);

        // Glide shows no_image while loading and if the load fails. dontAnimate skips the
        // crossfade, so a recycled tile swaps its image at once.
        DrawableTypeRequest request = Glide.with(activity).load(cards.get(position).getCardImage());
        request.dontAnimate();
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(holder.cardImage);

        holder.cardNameText.setText(cards.get(position).getCardName());
        holder.cardNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        holder.cardNameText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf",activity));
        // A new listener is made on each bind and captures the current position, replacing the one
        // left from the holder's previous row.
        holder.cardImage.setOnClickListener(new CardItemClickListener(this,position));

    }

    /**
     * Static holder that looks up the four row views once per inflated row, so binds avoid
     * repeated findViewById calls.
     */
    public static class DiscoverCardViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView cardImage;
        public final RoundedImageView overlayImage;
         TextView cardNameText;
        ImageView selectionIcon;

        public DiscoverCardViewHolder(View view) {
            super(view);
            cardImage = (RoundedImageView) view.findViewById(R.id.roundedImageView);
            overlayImage = (RoundedImageView) view.findViewById(R.id.roundedImageView_overlay);
            selectionIcon=(ImageView)view.findViewById(R.id.imageview_selection);
            cardNameText=(TextView)view.findViewById(R.id.textview_card_name);
        }
    }

    /**
     * Builds a string map whose keys come from string resources. Its values are the user's
     * location, age, gender, the current date, full name, user id and the given card name. The map
     * is logged through MessageLogger and then sent to Flurry under the discover card-icon event.
     */
    final void logCardIconClick(final String cardName) {

        final Map<String, String> params = new HashMap<String, String>();
        params.put(activity.getResources().getString((R.string.flurry_key_location_small)), sessionPrefs.getLocation());
        params.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        params.put(activity.getResources().getString((R.string.flurry_key_gender)), sessionPrefs.getGender());
        params.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(activity.getResources().getString(R.string.flurry_key_user_name), sessionPrefs.getFirstName() + " " + sessionPrefs.getLastName());
        params.put(activity.getResources().getString((R.string.flurry_key_user_id)), sessionPrefs.getUserIdNew());
        params.put(activity.getResources().getString(R.string.flurry_key_card_name_small), cardName);

        MessageLogger.log("flurry  params", "===" + params.toString());
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_card_icon_click_discover), params);
    }
}
