/*
 * Shows one row per challenge connection, with the opponent name, win, tie and loss counts, and a
 * square avatar sized from the screen width. onCreateViewHolder inflates each row and gives it
 * fresh margins, and onBindViewHolder fills it from the connections list. Each holder registers
 * itself as the row's click handler and passes the clicked connection to the optional listener set
 * through setListener.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoChallengeSummury;

import java.util.List;

public class ChallengeHistoryAdapter
        extends RecyclerView.Adapter<ChallengeHistoryAdapter.ChallengeViewHolder> {

    int baseIndex = 0;
    Activity activity;
    List<PojoChallengeSummury.ConnectionChallenge> connections;
    private OnChallengeClickListener listener;

    public ChallengeHistoryAdapter(Activity activity, List<PojoChallengeSummury.ConnectionChallenge> connectionList) {
        this.activity = activity;
        this.connections = connectionList;
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, so a caller that changes that list
        // must notify the adapter.
        return  connections.size() ;
    }

    @Override
    public void onBindViewHolder(ChallengeViewHolder holder, int position) {
        holder.opponentView.setText(connections.get(position).getOpponent());
        holder.winsView.setText(String.valueOf(connections.get(position).getWin()));
        holder.tieView.setText(String.valueOf(connections.get(position).getTie()));
        holder.lostView.setText(String.valueOf(connections.get(position).getLose()));
        // The avatar side is one sixth of the display width in pixels, so a 1080-pixel-wide screen
        // gives a 180 by 180 avatar; it is recomputed on every bind.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels /6;
        holder.avatarView.getLayoutParams().height  = screenWidth;
        holder.avatarView.getLayoutParams().width  = screenWidth;
        // Every row but the last loads its avatar. The last row uses INVISIBLE rather than GONE,
        // so it keeps the avatar's space and lines up with the rows above.
        if (position < (connections.size() - 1) ) {
            holder.avatarView.setVisibility(View.VISIBLE);
            com.bumptech.glide.DrawableTypeRequest requestBuilder = com.bumptech.glide.Glide.with(activity).load(connections.get(position).getPorfilePic());
            requestBuilder.dontAnimate();
            // SOURCE caches the downloaded original on disk, and the no_image drawable covers both
            // loading and failure; centerCrop fills the square avatar.
            requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            requestBuilder.error(R.drawable.no_image);
            requestBuilder.placeholder(R.drawable.no_image);
            requestBuilder.centerCrop();
            requestBuilder.into(holder.avatarView);
        } else {
            holder.avatarView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public ChallengeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_challenge_history, parent, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp, so the gap between rows changes with screen
        // density; the new LinearLayout params replace the ones taken from inflation.
        layoutParams.setMargins(0, 15, 0, 15);
        v.setLayoutParams(layoutParams);
        return new ChallengeViewHolder(v);
    }

    public class ChallengeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RoundedImageView avatarView;
        public TextView opponentView;
        public TextView winsView;
        public TextView tieView;
        public TextView lostView;
        View itemView;

        public ChallengeViewHolder(View itemView) {
            super(itemView);

            opponentView = (TextView) itemView.findViewById(R.id.tv_item_name_challenge_history);
            winsView = (TextView) itemView.findViewById(R.id.tv_won_challenge_history);
            tieView = (TextView) itemView.findViewById(R.id.tv_tie_challenge_history);
            lostView = (TextView) itemView.findViewById(R.id.tv_lost_challenge_history);
            avatarView = (RoundedImageView) itemView.findViewById(R.id.riv_item_challenge_history);

            this.itemView = itemView;
            // The holder is its own click handler, so the handler is set once per created view
            // rather than on each bind.
            this.itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            if (listener != null) {
                // getLayoutPosition is read at click time, so the click maps to the row's current
                // place in the list; with no listener set, the click does nothing.
                listener.onChallengeClick(connections.get(getLayoutPosition()));

            }

        }
    }

    public void setListener(OnChallengeClickListener listener) {
        this.listener = listener;
    }

    public interface OnChallengeClickListener {

        void onChallengeClick(PojoChallengeSummury.ConnectionChallenge connection);

    }
}
