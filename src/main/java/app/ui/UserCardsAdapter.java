/*
 * Shows a user's cards in a RecyclerView. Each row gets a Lato font, an image and name width of a
 * quarter of the screen, an image height of a seventh of it, the card name, a "level" label, and a
 * Glide-loaded picture with a fallback drawable. Sizes are worked out again from the display
 * metrics on every bind, not once at creation.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.item.UserProfileCards;

import java.util.ArrayList;
import java.util.List;

public class UserCardsAdapter extends RecyclerView.Adapter<UserCardsAdapter.UserCardViewHolder> {
    private List<UserProfileCards> cards = new ArrayList<>();
    private Activity activity;
    private AppController appController;

    public UserCardsAdapter(Activity activity, List<UserProfileCards> cards) {
        // The caller's list is kept by reference, so outside edits appear only after a notify
        // call.
        this.cards = cards;
        this.activity = activity;
        this.appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public void onBindViewHolder(UserCardViewHolder holder, int position) {
        // The font is fetched from the app config on every bind for both text views.
        holder.nameView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        holder.levelView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // Integer division sets the sizes, for example a 1080-pixel-wide screen gives a 270-pixel
        // width and 154-pixel height (1080 / 7 = 154.28, truncated).
        int width = screenWidth / 4;
        int height = screenWidth / 7;
        holder.cardImage.getLayoutParams().height = height;
        holder.cardImage.getLayoutParams().width = width;
        // The name view is given the image's width so the text lines up under the card.
        holder.nameView.getLayoutParams().width = width;

        holder.nameView.setText(cards.get(position).getCardName());
        // The level line is the localized label, a space, then the card level, for example "Lvl 3"
        // if the label reads "Lvl".
        holder.levelView.setText(activity.getString(R.string.text_lvl) + " " + cards.get(position).getCardLevel());
        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity).load(cards.get(position).getCardImage());
        request.dontAnimate();
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        // The same no_image drawable shows while loading and when the load fails, so a broken URL
        // leaves the fallback in place.
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.into(holder.cardImage);

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public UserCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_user_cards, parent, false));
    }

    public class UserCardViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        RoundedImageView cardImage;
        TextView nameView;
        TextView levelView;

        public UserCardViewHolder(View itemView) {
            super(itemView);
            cardImage = (RoundedImageView) itemView.findViewById(R.id.rounded_card);
            nameView = (TextView) itemView.findViewById(R.id.textview_card);
            levelView = (TextView) itemView.findViewById(R.id.textview_card_level);
            this.itemView = itemView;
        }
    }

}
