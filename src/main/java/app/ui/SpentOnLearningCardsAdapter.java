/*
 * RecyclerView adapter that lists cards with their name, total earned yupees and an image loaded
 * through Glide. The tier string passed in stays fixed for the adapter's life and picks one icon,
 * shown beside the yupee count of every row. Each bind also sizes the image from the screen width,
 * so rows scale with the device. The list given to the constructor is kept as given, so changes to
 * it show only after the adapter is notified.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.item.SpentOnLearningCards;

import java.util.ArrayList;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SpentOnLearningCardsAdapter extends RecyclerView.Adapter<SpentOnLearningCardsAdapter.CardViewHolder>
{
    //All the yupee cards
    ArrayList<SpentOnLearningCards> cards = new ArrayList<SpentOnLearningCards>();

    //String holding the eranings tier
    String tier = "";

    //Ref to the activity
    Activity activity;

    //Constructor
    public SpentOnLearningCardsAdapter(Activity activity, ArrayList<SpentOnLearningCards> cards, String tier)
    {
        this.activity = activity;
        this.cards = cards;
        this.tier = tier;
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int index)
    {
        //Set Card Name, Learning Yupees earned and Image
        holder.cardNameView.setText(cards.get(index).getCardName());
        holder.yupeeView.setText(cards.get(index).getTotalYupees());

        //Cardimage
        DrawableTypeRequest request = Glide.with(activity).load(cards.get(index).getCardImage());
        request.dontAnimate();
        // SOURCE keeps the original downloaded image in the disk cache rather than the resized
        // result, so other sizes can be made from it without loading again.
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.error(R.drawable.no_image);
        // The placeholder shows while loading and the error image shows when loading fails; both
        // use the same no-image drawable.
        request.placeholder(R.drawable.no_image);
        request.into(holder.cardImageView);

        //Set Icon according to Current Tier
        Drawable icon;
        // Only these three tiers set an icon, and any other tier sets none. A null tier would
        // throw, because a switch on a String calls its hashCode.
        switch (tier)
        {
            case "Silver":
                icon = activity.getResources().getDrawable(R.drawable.ic_yupee_silver_large);
                holder.yupeeView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                break;

            case "Bronze":
                icon = activity.getResources().getDrawable(R.drawable.ic_yupee_gold_large);
                holder.yupeeView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                break;

            case "Green":
                icon = activity.getResources().getDrawable(R.drawable.ic_bronze_icon);
                holder.yupeeView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                break;
        }

        //Calculate card width based on screen width
        //This will help calculates the height and width of cards based on device's screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The display metrics are read again on every bind; the sizes depend only on the screen
        // width.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: on a screen 1080 pixels wide the image is 360 by 216 pixels, a third and a
        // fifth of the width.
        int width = displayMetrics.widthPixels / 3;
        int height = displayMetrics.widthPixels / 5;
        // The layout params are changed in place, and the new size takes effect at the next layout
        // pass.
        holder.cardImageView.getLayoutParams().width = width;
        holder.cardImageView.getLayoutParams().height = height;
    }

    @Override
    public int getItemCount()
    {
        return cards.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_on_learning_cards, parent, false);
        // Replaces the inflated root's own layout params with full width and wrap-content height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp, so they look smaller on dense screens.
        lp.setMargins(5, 5, 5, 5);
        v.setLayoutParams(lp);
        return new CardViewHolder(v);
    }

    /**
     * Inner class, so each holder belongs to an adapter instance; it looks up its three views
     * once, when the row is created.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder
    {
        //Holds the Card Names
        public TextView cardNameView;

        //Holds the Yupee Count
        public TextView yupeeView;

        //Holds the Card Image
        ImageView cardImageView;

        public CardViewHolder(View v)
        {
            super(v);

            //Reference to textviews
            cardNameView = v.findViewById(R.id.tv_item_card_name);
            yupeeView = v.findViewById(R.id.tv_item_yupee_learned);

            //Reference to the image view
            cardImageView = v.findViewById(R.id.imageview_item_card);

        }
    }
}
