/*
 * Draws card choices, each as a rounded cover image sized from the screen width with the card's
 * name below. Binding measures the display and sets the cover and overlay views to a third of the
 * width by a fifth of it. It then loads the card image with Glide and applies the Lato font from
 * the app configuration. The overlay and check views are hidden on every bind. Whether the cover
 * and name show depends on the card's selected string.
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

public class InitialSelectionAdapter extends RecyclerView.Adapter<InitialSelectionAdapter.InitialSelectionViewHolder> {

    private final Activity activity;
    private ArrayList<InitialSelectionCardName> cards = new ArrayList<>();
    private AppController appController;
    private Activity context;

    /**
     * With this constructor the card list is empty, so getItemCount returns 0. onBindViewHolder,
     * which needs appController and context, is then never reached.
     */
    public InitialSelectionAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The card list is kept by reference. The application context must be an AppController.
     */
    public InitialSelectionAdapter(Activity context, ArrayList<InitialSelectionCardName> initialSelectionCardNames, ArrayList<PojoInitialSelectionInternal> listBitmap) {
        this.activity = context;
        this.cards = initialSelectionCardNames;
        this.context = context;
        appController = (AppController) context.getApplicationContext();
    }

    @Override
    public InitialSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_item_initial_selection, parent, false);
        return new InitialSelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InitialSelectionViewHolder holder, int position) {
        // Metrics are read on every bind. On a screen 1080 pixels wide, each image becomes 360 by
        // 216 pixels (1080/3 and 1080/5).
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int selection_width = width / 3;
        int selection_height = width / 5;
        holder.coverImage.getLayoutParams().height = selection_height;
        holder.coverImage.getLayoutParams().width = selection_width;

        holder.overlayImage.getLayoutParams().height = selection_height;
        holder.overlayImage.getLayoutParams().width = selection_width;
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(cards.get(position).getCardImage());
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.error(R.drawable.no_image);
        imageRequest.into(holder.coverImage);
        holder.nameText.setText(cards.get(position).getCardName());
        holder.nameText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        // Hiding the overlay and the check mark on every bind resets any state a recycled holder
        // carried.
        holder.overlayImage.setVisibility(View.GONE);
        holder.checkImage.setVisibility(View.GONE);
        // Only the exact string "1" shows the cover and name. Any other value, including "0",
        // hides both while the row stays in the list, and a null value throws from equals.
        if (cards.get(position).getSelected().equals("1")) {
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
        } else {
            holder.coverImage.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class InitialSelectionViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView coverImage;
        public final RoundedImageView overlayImage;
        TextView nameText;
        ImageView checkImage;

        public InitialSelectionViewHolder(View view) {
            super(view);
            coverImage = (RoundedImageView) view.findViewById(R.id.roundedImageView);
            overlayImage = (RoundedImageView) view.findViewById(R.id.roundedImageView_overlay);
            checkImage = (ImageView) view.findViewById(R.id.imageview_selection);
            nameText = (TextView) view.findViewById(R.id.textview_card_name);
        }

    }
}
