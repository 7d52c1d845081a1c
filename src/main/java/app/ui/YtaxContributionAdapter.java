/*
 * Shows tax-contribution categories as rows with an amount, a total, a rank, a title and a square
 * avatar. The avatar's size is taken from the screen width on every bind. Rows inflate from a
 * fixed layout whose parameters are replaced, so each row spans the full width. The first three
 * positions get the primaryDark background.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoYTaxContribution;

import java.util.List;

public class YtaxContributionAdapter extends RecyclerView.Adapter<YtaxContributionAdapter.YtaxViewHolder> {
    Activity activity;
    /**
     * Used as given, not copied, so changes the caller makes to the list show up after the next
     * notify or rebind.
     */
    private List<PojoYTaxContribution.YtaxContribution.YtaxCategory> categories;

    public YtaxContributionAdapter(Activity activity, List<PojoYTaxContribution.YtaxContribution.YtaxCategory> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(YtaxViewHolder holder, int position) {

        // The four text values are passed straight from the category getters to setText, with no
        // formatting or null handling.
        holder.yupeesView.setText(categories.get(position).getYtaxYupees());
        holder.totalView.setText(categories.get(position).getCategoryYtax());
        holder.rankView.setText(categories.get(position).getYtaxCategoryRank());
        holder.titleView.setText(categories.get(position).getYtaxCategoryName());

        // Only positions 0 to 2 set a background here; other rows keep whatever the layout or the
        // recycled view already had.
        if (position == 0) {
            holder.backgroundView.setBackgroundColor(activity.getResources().getColor(R.color.primaryDark));
        } else if (position == 1) {
            holder.backgroundView.setBackgroundColor(activity.getResources().getColor(R.color.primaryDark));
        } else if (position == 2) {
            holder.backgroundView.setBackgroundColor(activity.getResources().getColor(R.color.primaryDark));
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // A fifth of the screen width, truncated; for example, a 1080-pixel display gives
        // 216-pixel avatars, set as both height and width.
        int width = displaymetrics.widthPixels / 5;
        holder.avatarView.getLayoutParams().height = width;
        holder.avatarView.getLayoutParams().width = width;

        // The image string is parsed into a Uri before it is loaded, and the placeholder and error
        // drawables stand in until it loads or if it fails.
        com.bumptech.glide.DrawableTypeRequest imgRequest = com.bumptech.glide.Glide.with(activity).load(Uri.parse(categories.get(position).getYtaxCategoryImage()));
        imgRequest.dontAnimate();
        imgRequest.error(R.drawable.no_image);
        imgRequest.placeholder(R.drawable.no_image);
        imgRequest.into(holder.avatarView);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public YtaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_ytax_contribution, parent, false);
        // Replaces the inflated root's parameters so that each row matches the parent's width and
        // wraps its content height, whatever the layout file declares.
        viewHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new YtaxViewHolder(viewHolder);
    }

    public class YtaxViewHolder extends RecyclerView.ViewHolder {

        public TextView yupeesView;
        public TextView totalView;
        public TextView rankView;
        public TextView titleView;
        RoundedImageView avatarView;
        LinearLayout backgroundView;
        View itemView;

        public YtaxViewHolder(View view) {
            super(view);
            yupeesView = (TextView) view.findViewById(R.id.tv_ytax_contributed_item);
            totalView = (TextView) view.findViewById(R.id.tv_total_ytax_contributed_item);
            rankView = (TextView) view.findViewById(R.id.tv_overall_rank_item);
            titleView = (TextView) view.findViewById(R.id.tv_image_name_item);
            avatarView = (RoundedImageView) view.findViewById(R.id.iv_ytax_item);
            backgroundView = (LinearLayout) view.findViewById(R.id.ll_overall_bg);

            // Keeps its own reference to the row root in addition to the base class's itemView.
            itemView = view;
        }
    }
}
