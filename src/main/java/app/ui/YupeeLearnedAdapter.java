/*
 * Lists yupee transactions, one row each, with the card name, the yupees earned, a card image and,
 * when details exist, an arrow. The type given at construction picks the icon beside the earned
 * amount for every row. Each row's click goes to YupeeDetailsClickListener, which reads this
 * adapter's activity, transactions and type to open the details screen, so those fields stay
 * package-visible.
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
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoBonusTransactionDetails;

import java.util.List;

public class YupeeLearnedAdapter extends RecyclerView.Adapter<YupeeLearnedAdapter.YupeeLearnedViewHolder> {

    Activity activity;
    List<PojoBonusTransactionDetails.YupeeTransaction> transactions;
    /**
     * This must not be null once set, because switching on a null String throws in
     * onBindViewHolder.
     */
    String type = "";

    private AppController controller;


    public YupeeLearnedAdapter(Activity activity, List<PojoBonusTransactionDetails.YupeeTransaction> transactions, String type) {
        this.activity = activity;
        this.transactions = transactions;
        this.type = type;
        // The application context is cast to AppController, which supplies typefaces through
        // getAppConfig.
        controller = ((AppController) activity.getApplicationContext());

    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(final YupeeLearnedViewHolder holder, final int position) {

        holder.nameView.setText(transactions.get(position).getName());
        holder.earnedView.setText(transactions.get(position).getYupeesEarned());
        // Both text views use the same Lato-Regular font, fetched on each bind.
        holder.nameView.setTypeface(controller.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        holder.earnedView.setTypeface(controller.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));

        // The card image uses the same setup as the other lists, without the call to fitCenter().
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(transactions.get(position).getImage());
        imageRequest.dontAnimate();
        imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.into(holder.cardImage);

        // "Silver" maps to the large silver icon, "Green" to the bronze icon and "Bronze" to the
        // large gold icon; any other type sets no icon here, and matching is case-sensitive.
        switch (type) {
            case "Silver":
                Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_yupee_silver_large);
                holder.earnedView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case "Green":
                drawable = activity.getResources().getDrawable(R.drawable.ic_bronze_icon);
                holder.earnedView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case "Bronze":
                drawable = activity.getResources().getDrawable(R.drawable.ic_yupee_gold_large);
                holder.earnedView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            default:
                break;
        }

        holder.itemView.setOnClickListener(new YupeeDetailsClickListener(this, position));

        // The arrow uses GONE, so rows without details lose its space; this matches the click
        // listener, which only navigates on "1".
        if (transactions.get(position).getHasYupeeDetails().equals("1")){
            holder.arrowView.setVisibility(View.VISIBLE);
        }else {
            holder.arrowView.setVisibility(View.GONE);
        }
        // Card images are sized from the screen width, a third wide and a fifth high; for example,
        // 1080 px gives 360 x 216 px.
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels / 3;
        int height = metrics.widthPixels / 5;

        holder.cardImage.getLayoutParams().width = width;
        holder.cardImage.getLayoutParams().height = height;

    }


    @Override
    public YupeeLearnedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_on_learning_cards, parent, false);
        // These params replace the ones from inflation: full width, wrap-content height and a 5 px
        // margin on every side, in raw pixels rather than dp, so the margin looks smaller on
        // denser screens.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin_in_px = 5;
        layoutParams.setMargins(margin_in_px, margin_in_px, margin_in_px, margin_in_px);
        view.setLayoutParams(layoutParams);
        return new YupeeLearnedViewHolder(view);
    }


    /**
     * Holds the row's views, found once per inflated row.
     */
    public class YupeeLearnedViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView earnedView;
        ImageView arrowView;

        ImageView cardImage;

        public YupeeLearnedViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_item_card_name);
            earnedView = itemView.findViewById(R.id.tv_item_yupee_learned);
            arrowView = itemView.findViewById(R.id.iv_arrow_yupee_cards_item);
            cardImage = itemView.findViewById(R.id.imageview_item_card);

        }
    }
}
