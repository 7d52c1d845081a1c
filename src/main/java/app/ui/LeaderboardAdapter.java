/*
 * Lists leaderboard entries from the fourth onward in a RecyclerView, up to seven rows. Each row
 * shows name, rank, a score with an icon chosen by ranking type, and a Glide-loaded avatar sized
 * to a ninth of the screen width. Each row also gets a LeaderboardItemClickListener, which reads
 * app, session, activity and leaderboard from this adapter.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoCommonLeaderboard;

import app.session.AppPreferences;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardViewHolder> {
    Activity activity;
    ArrayList<PojoCommonLeaderboard> leaderboard;
    AppController app;
    private String rankingType;
    AppPreferences session;

    public LeaderboardAdapter(Activity activity, ArrayList<PojoCommonLeaderboard> items, String type) {
        this.activity = activity;
        this.rankingType = type;
        this.leaderboard = items;
        app = (AppController) activity.getApplicationContext();
        session = new AppPreferences(activity);
    }

    /**
     * Counts rows after skipping three entries. For example, 8 entries give 5 rows and 10 give 7.
     * Lists of 11 or more are capped at 7, so the rows cover list indexes 3 to 9.
     */
    @Override
    public int getItemCount() {
        if (leaderboard.size() <= 10)
            return leaderboard.size() - 3;
        else
            return 7;
    }

    @Override
    public void onBindViewHolder(LeaderboardViewHolder holder, int position) {
        // The list starts after the first three entries
        position = position + 3;

        holder.nameView.setText(leaderboard.get(position).getUserName());

        // Only "ytax" and "ranking" set the icon and score text. With any other type neither view
        // is set, so a recycled holder keeps what it last showed.
        if (rankingType.equals("ytax")) {
            holder.xpIconView.setImageResource(R.drawable.ic_y_tax);
            holder.xpView.setText(" " + leaderboard.get(position).getTotalYxp());
        } else if (rankingType.equals("ranking")) {
            holder.xpIconView.setImageResource(R.drawable.ic_yxp_coin);
            holder.xpView.setText(" " + leaderboard.get(position).getTotalYxp());
        }

        holder.rankView.setText(String.valueOf(leaderboard.get(position).getRank()));

        // DiskCacheStrategy.SOURCE caches the downloaded original, and no_image serves both while
        // loading and on failure.
        DrawableTypeRequest request = Glide.with(activity)
                .load(leaderboard.get(position).getProfilePic());
        request.dontAnimate();
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.fitCenter();
        request.into(holder.avatarView);

        // The avatar side is a ninth of the display width in pixels. For example, a 1080 px wide
        // screen gives 120 x 120. The existing layout params are changed in place.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int targetWidth = metrics.widthPixels / 9;

        holder.avatarView.getLayoutParams().height = targetWidth;
        holder.avatarView.getLayoutParams().width = targetWidth;

        // Here position already includes the offset of three, so shading alternates on the list
        // index. For example, index 3 gives (3 + 1) % 2 == 0 and the first colour.
        if ((position + 1) % 2 == 0)
            holder.itemView.setBackgroundColor(Color.parseColor("#f8f8f8"));
        else
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));

        // The listener receives the offset index, so it reads the same entry this row displays.
        holder.itemView.setOnClickListener(new LeaderboardItemClickListener(this, position));
    }

    @Override
    public LeaderboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_ranking_dashboard, parent, false);
        return new LeaderboardViewHolder(view);
    }

}
