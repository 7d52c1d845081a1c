/*
 * Shows the cards a user can pick during initial selection, each with an image, a name and a
 * selected overlay. Each row is bound from a list of card items. Images are sized from the screen
 * width, and the overlay and check icon show only for cards whose selected value is "1". Taps on a
 * card image go to a listener the host registers, which receives the row position. The adapter
 * never changes selection itself, so the host must update the list and refresh the adapter.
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

public class InitialSelectionAdapter2 extends RecyclerView.Adapter<InitialSelectionAdapter2.InitialSelectionViewHolder> {
    private final Activity activity;
    private Activity context;
    private OnSelectionClickListener selectionListener;
    /**
     * The constructor replaces this with the caller's list, and that same object is read on every
     * bind. Changes the host makes to it appear after a notify call.
     */
    private ArrayList<InitialSelectionCardName> cards = new ArrayList<>();
    private AppController appController;

    public class InitialSelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final RoundedImageView cardImage;
        public final RoundedImageView overlayImage;
        TextView cardName;
        ImageView selectionIcon;

        public InitialSelectionViewHolder(View view) {
            super(view);
            cardImage = (RoundedImageView) view.findViewById(R.id.roundedImageView);
            overlayImage = (RoundedImageView) view.findViewById(R.id.roundedImageView_overlay);
            selectionIcon = (ImageView) view.findViewById(R.id.imageview_selection);
            cardName = (TextView) view.findViewById(R.id.textview_card_name);
            // Only the card image is clickable, so taps on the name or the icon do nothing.
            cardImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == cardImage) {
                if (selectionListener != null) {
                    // getLayoutPosition gives the row as it is currently laid out. Nothing is
                    // reported when no listener is set.
                    selectionListener.onItemClick(getLayoutPosition());
                }
            }
        }
    }

    public InitialSelectionAdapter2(Activity activity, ArrayList<InitialSelectionCardName> data, ArrayList<PojoInitialSelectionInternal> datum) {
        this.cards = data;
        this.activity = activity;
        this.context = this.activity;
        appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public InitialSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity)
                .inflate(R.layout.row_item_initial_selection, parent, false);
        return new InitialSelectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(InitialSelectionViewHolder holder, final int position) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: on a 1080-pixel-wide screen, each image is 360 by 216 pixels. The overlay gets
        // the same size, so it covers the image exactly.
        int width = displayMetrics.widthPixels / 3;
        int imageHeight = displayMetrics.widthPixels / 5;

        holder.cardImage.getLayoutParams().height = imageHeight;
        holder.cardImage.getLayoutParams().width = width;
        holder.overlayImage.getLayoutParams().height = imageHeight;
        holder.overlayImage.getLayoutParams().width = width;
        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity).load(cards.get(position).getCardImage());
        request.placeholder(R.drawable.no_image);
        // SOURCE keeps the downloaded original on disk for reuse across binds. The no_image
        // drawable covers both loading and failure.
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        request.error(R.drawable.no_image);
        request.into(holder.cardImage);
        holder.cardName.setText(cards.get(position).getCardName());
        holder.cardName.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));

        // Both branches set visibility, so a recycled holder never keeps the previous card's
        // overlay or icon.
        if (cards.get(position).getSelected().equals("1")) {
            holder.overlayImage.setVisibility(View.VISIBLE);
            holder.selectionIcon.setVisibility(View.VISIBLE);
        } else {
            holder.overlayImage.setVisibility(View.GONE);
            holder.selectionIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public void setOnSelectionListener(OnSelectionClickListener onClickListener) {
        selectionListener = onClickListener;
    }

    public interface OnSelectionClickListener {
        void onItemClick(int position);
    }
}
