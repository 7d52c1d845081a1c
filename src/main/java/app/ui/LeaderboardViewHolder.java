/*
 * Holds the views of one leaderboard row, looked up once by id, so LeaderboardAdapter can bind
 * rank, name, score, avatar and score icon without searching again.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;

public class LeaderboardViewHolder extends RecyclerView.ViewHolder {
    public TextView rankView;
    public TextView nameView;
    public TextView xpView;
    RoundedImageView avatarView;
    ImageView xpIconView;
    /**
     * Hides RecyclerView.ViewHolder's own itemView field with a field of the same name, assigned
     * the same inflated row.
     */
    View itemView;

    public LeaderboardViewHolder(View view) {
        super(view);
        rankView = (TextView) view.findViewById(R.id.tv_item_ranking_rank);
        nameView = (TextView) view.findViewById(R.id.tv_item_ranking_name);
        xpView = (TextView) view.findViewById(R.id.tv_item_ranking_xp);
        avatarView = (RoundedImageView) view.findViewById(R.id.riv_item_ranking);
        xpIconView = (ImageView) view.findViewById(R.id.iv_item_ranking_xp);
        itemView = view;
    }
}
