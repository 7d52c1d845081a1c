/*
 * Shows hall-of-fame badges in a RecyclerView, each row with a square icon a fifth of the screen
 * wide, the badge name and a completion percentage. onBindViewHolder picks the badge's plain or
 * colour image from its completion string.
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

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoCardDetailHallOfFame;

import java.util.List;

public class HallOfFameBadgeAdapter extends RecyclerView.Adapter<HallOfFameBadgeAdapter.BadgeViewHolder> {

    Activity activity;

    List<PojoCardDetailHallOfFame.Badge> badges;

    public HallOfFameBadgeAdapter(Activity activity, List<PojoCardDetailHallOfFame.Badge> badges) {
        this.activity = activity;
        this.badges = badges;
    }

    @Override
    public void onBindViewHolder(BadgeViewHolder viewHolder, int position) {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // On a 720 px wide screen the icon is 144 px square; the size is recomputed on every bind.
        int width = displaymetrics.widthPixels / 5;
        viewHolder.icon.getLayoutParams().width = width;
        viewHolder.icon.getLayoutParams().height = width;

        // Concatenating with an empty string shows a null name as the text "null" instead of
        // throwing.
        viewHolder.name.setText(""+badges.get(position).getBadgeName());

        // Completion is compared as text, so only exactly "100" counts as done. "45" shows "45%"
        // with the simple image, while "100" clears the text and loads the colour image.
        if(!badges.get(position).getCompletions().equals("100")){
            viewHolder.percentage.setText(badges.get(position).getCompletions()+"%");

            DrawableTypeRequest imageRequest = Glide.with(activity).load(badges.get(position).getSimpleImage());
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.into(viewHolder.icon);
        }else {
            viewHolder.percentage.setText("");
            DrawableTypeRequest imageRequest = Glide.with(activity).load(badges.get(position).getColorImage());
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.into(viewHolder.icon);
        }
    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

    @Override
    public BadgeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.row_item_hall_of_fame_badge, viewGroup, false);

        return new BadgeViewHolder(itemView);
    }

    public class BadgeViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView percentage, name;
        View itemView;

        /**
         * Caches the icon and the two text views once per inflated row.
         */
        public BadgeViewHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.iv_item_image);
            percentage = (TextView) v.findViewById(R.id.textview_percentage);
            name = (TextView) v.findViewById(R.id.tv_item_name);
            itemView = v;
        }
    }
}
