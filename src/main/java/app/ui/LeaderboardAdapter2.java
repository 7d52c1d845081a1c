/*
 * Binds leaderboard entries into rows showing rank, user name, total points, an optional coin icon
 * and a square avatar. Avatar size comes from the screen width, so it scales with the device
 * rather than the layout. Odd and even rows get alternating backgrounds, and every bind attaches a
 * fresh click listener for that row's position. The activity's application context must be an
 * AppController, or the constructor's cast fails.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.session.AppPreferences;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLeaderboardResult;

import java.util.List;

public class LeaderboardAdapter2 extends RecyclerView.Adapter<LeaderboardAdapter2.LeaderboardViewHolder> {
    Activity activity;
    AppController app;
    AppPreferences helper;
    List<PojoLeaderboardResult.OTHER> users;
    /**
     * When false, the coin is made INVISIBLE rather than GONE, so it still takes up its space and
     * the point column stays aligned.
     */
    private boolean showCoin;

    public LeaderboardAdapter2(Activity activity, List<PojoLeaderboardResult.OTHER> users, boolean showCoin) {
        this.activity = activity;
        this.users = users;
        app = (AppController) activity.getApplicationContext();
        helper = new AppPreferences(activity);
        this.showCoin = showCoin;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(LeaderboardViewHolder holder, int position) {

        holder.nameView.setText(users.get(position).getUSERNAME());
        holder.coinView.setImageResource(R.drawable.ic_yxp_coin);
        if (showCoin) {
            holder.coinView.setVisibility(View.VISIBLE);
        } else {
            holder.coinView.setVisibility(View.INVISIBLE);
        }

        // The leading space separates the number from the coin icon beside it.
        holder.yxpView.setText(" " + users.get(position).getTOTALYXP());
        holder.rankView.setText(String.valueOf(users.get(position).getRANK()));

        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity).load(users.get(position).getPROFILEPIC());
        request.dontAnimate();
        // SOURCE caches the original downloaded image on disk, so avatars can be reused across
        // rebinds without another download.
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.fitCenter();
        request.into(holder.imageView);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // A ninth of the screen width, truncated; for example, a 1080-pixel-wide display gives
        // 120-pixel avatars.
        int width = displaymetrics.widthPixels / 9;
        holder.imageView.getLayoutParams().height = width;
        holder.imageView.getLayoutParams().width = width;

        // Uses one-based numbering, so zero-based positions 1, 3, 5 get the first color and 0, 2,
        // 4 the second.
        if (((position + 1) % 2) == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#f8f8f8"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // A new listener is created on each bind, because the position it captures changes as rows
        // are recycled.
        holder.itemView.setOnClickListener(new FriendItemClickListener(this, position));
    }

    @Override
    public LeaderboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_leaderboard_result, parent, false);
        return new LeaderboardViewHolder(view);
    }

    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {

        public TextView rankView;
        public TextView nameView;
        public TextView yxpView;
        RoundedImageView imageView;
        ImageView coinView;
        View itemView;

        public LeaderboardViewHolder(View view) {
            super(view);
            rankView = (TextView) view.findViewById(R.id.tv_item_lb_rank);
            nameView = (TextView) view.findViewById(R.id.tv_item_lb_user_name);
            yxpView = (TextView) view.findViewById(R.id.tv_item_lb_yxp);
            imageView = (RoundedImageView) view.findViewById(R.id.riv_item_lb);
            coinView = (ImageView) view.findViewById(R.id.iv_item_lb_yxp);

            itemView = view;
        }
    }
}
