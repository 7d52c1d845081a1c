/*
 * Shows a list of cards that the user can select. Each row gets an image loaded by Glide and sized
 * from the screen width, the card name in the Lato font, and an overlay plus selection icon when
 * the card's selected flag is "1". A tap on the card image reports the row's layout position to
 * the registered CardSelectionListener. The adapter never changes the selected flag itself, so the
 * caller must update the card and notify the adapter before the highlight changes.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.item.InitialSelectionCardName;
import com.gardador.yonomy.pojo.PojoInitialSelectionInternal;

import java.util.ArrayList;

/**
 * This class is used as adapter for card selection screen of QAE.
 **/

public class CardSelectionAdapter extends RecyclerView.Adapter<CardSelectionAdapter.CardViewHolder> {

    /**
     * Used to read display metrics, to scope Glide requests and to inflate rows.
     */
    private final Activity activity;
    /**
     * The constructor replaces this with the caller's list, so the caller's later edits show up
     * once the adapter is notified.
     */
    private ArrayList<InitialSelectionCardName> cards = new ArrayList<>();
    private Activity context;
    private AppController appController;

    /**
     * Optional; while it is null, taps on card images are ignored.
     */
    private CardSelectionListener listener;

    /**
     * Interface to provide callback for card selection.
     **/
    public interface CardSelectionListener {
        void onCardSelected(int pos);
    }

    public CardSelectionAdapter(Activity activity, ArrayList<InitialSelectionCardName> cards, ArrayList<PojoInitialSelectionInternal> data) {
        this.activity = activity;
        this.cards = cards;
        this.context = activity;
        // The application object must be an AppController, or this cast throws ClassCastException.
        appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Each image is a quarter of the screen width wide and an eighth of it tall; a 1080 px
        // wide screen gives 270 x 135 px.
        int width = metrics.widthPixels / 4;
        int height = metrics.widthPixels / 8;


        holder.cardImage.getLayoutParams().height = height;
        holder.cardImage.getLayoutParams().width = width;
        holder.overlayImage.getLayoutParams().height = height;
        holder.overlayImage.getLayoutParams().width = width;

        // The no_image drawable shows while loading and on failure; the SOURCE strategy caches the
        // original download on disk.
        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity).load(cards.get(position).getCardImage());
        request.placeholder(R.drawable.no_image);
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        request.error(R.drawable.no_image);
        request.into(holder.cardImage);

        holder.cardName.setText(cards.get(position).getCardName());
        holder.cardName.setTypeface(appController.getAppConfig()
                .getTypeface("fonts/Lato-Regular.ttf", context));

        // getSelected must not return null, since equals is called on it; any value other than "1"
        // counts as unselected.
        if (cards.get(position).getSelected().equals("1")) {
            holder.overlayImage.setVisibility(View.VISIBLE);
            holder.selectionIcon.setVisibility(View.VISIBLE);
        } else {
            // Recycled rows can keep a previous row's visibility, so both branches set it
            // explicitly.
            holder.overlayImage.setVisibility(View.GONE);
            holder.selectionIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public CardSelectionAdapter.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_item_qae_card_selection, parent, false);
        return new CardViewHolder(v);
    }

    public void setListener(CardSelectionListener listener) {
        this.listener = listener;
    }

    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final RoundedImageView overlayImage;
        public final RoundedImageView cardImage;
        ImageView selectionIcon;
        TextView cardName;

        public CardViewHolder(View itemView) {
            super(itemView);
            cardImage = (RoundedImageView) itemView.findViewById(R.id.roundedImageView);
            overlayImage = (RoundedImageView) itemView.findViewById(R.id.roundedImageView_overlay);
            selectionIcon = (ImageView) itemView.findViewById(R.id.imageview_selection);
            cardName = (TextView) itemView.findViewById(R.id.textview_card_name);

            // Only the card image listens for clicks; taps on the name or the icon do nothing.
            cardImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == cardImage) {
                if (listener != null) {
                    // The position is read at click time from the current layout.
                    listener.onCardSelected(getLayoutPosition());
                }
            }
        }
    }
}
