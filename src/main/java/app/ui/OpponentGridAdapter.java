/*
 * Grid adapter for choosing a challenge opponent. It displays the opponents list, which mixes
 * header entries with people. For each person it binds the name, avatar and a presence badge,
 * while header entries are skipped. setOpponents replaces that list together with the current
 * filter text. A tap reports the chosen person to the registered listener, reading from the
 * friends list when no filter is set and from the opponents list otherwise.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoChallengeSelectOpponentInternal;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OpponentGridAdapter extends RecyclerView.Adapter<OpponentGridAdapter.OpponentViewHolder> {
    private Activity activity;
    /**
     * The rows actually displayed, replaced on each setOpponents call.
     */
    private ArrayList<PojoChallengeSelectOpponentInternal> opponents;
    /**
     * Read by the click handler only while the filter is empty.
     */
    private ArrayList<PojoChallengeSelectOpponentInternal> friends;
    private OpponentSelectListener listener;
    private int mode = 0;
    /**
     * The last filter key passed to setOpponents. TextUtils.isEmpty treats null and "" alike as
     * unfiltered, which decides which list a click reads from.
     */
    private String filter = "";

    public interface OpponentSelectListener {
        void onOpponentSelected(PojoChallengeSelectOpponentInternal opponent);
    }

    public class OpponentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView badge;
        RoundedImageView avatar;
        TextView name;
        /**
         * Adapter position stored at bind time, used to look up the tapped entry while a filter is
         * active.
         */
        int wrappedPosition;

        public OpponentViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.textview_chall_select_opponent_name);
            avatar = (RoundedImageView) itemView.findViewById(R.id.roundimage_chall_select_opponent);
            badge = (ImageView) itemView.findViewById(R.id.imageview_chall_select_opponent_badge);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null){
                if (TextUtils.isEmpty(filter)){
                    // With no filter, getLayoutPosition indexes the friends list, so the displayed
                    // rows are expected to line up one-for-one with friends.
                    listener.onOpponentSelected(friends.get(getLayoutPosition()));
                } else {
                    listener .onOpponentSelected(opponents.get(wrappedPosition));
                }
            }
        }
    }

    public OpponentGridAdapter(Activity activity, ArrayList<PojoChallengeSelectOpponentInternal> opponents, ArrayList<PojoChallengeSelectOpponentInternal> friends, int mode) {
        this.activity = activity;
        this.opponents = opponents;
        this.friends = friends;
        this.mode = mode;
    }

    // opponent list consists of both headers and items
    @Override
    public int getItemCount() {
        return opponents.size();
    }

    @Override
    public void onBindViewHolder(OpponentViewHolder holder, int position) {
        // Stored before the try block, so the click handler still has the position even if binding
        // later fails.
        holder.wrappedPosition = position;
        try {
            PojoChallengeSelectOpponentInternal data = opponents.get(position);
            // Header entries receive no name, avatar or badge binding here.
            if (!data.isHeader()) {
                String imageUrl = "";
                if (!TextUtils.isEmpty(data.getName())){
                    holder.name.setText(data.getName());
                    holder.name.setVisibility(View.VISIBLE);
                } else {
                    holder.name.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getImage())) {
                    imageUrl = data.getImage();
                }
                // Glide loads the avatar without animation, caches the source image on disk, and
                // center-crops it. The no_image drawable is shown both while loading and on error.
                DrawableTypeRequest imageRequest = Glide.with(this.activity).load(imageUrl);
                imageRequest.dontAnimate();
                imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                imageRequest.error(R.drawable.no_image);
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.centerCrop();
                imageRequest.into(holder.avatar);
                holder.badge.setVisibility(View.VISIBLE);
                String onlineStatus = "";
                String isPlaying = "0";
                // Accounts of type fb_account always read their login status. Other accounts do so
                // only when isOnline() is true and are otherwise shown offline. Status "1" with
                // game mode "1" gives the away badge. Status "1" with any other or empty game mode
                // gives the online badge. An empty status defaults to "0" and gives the offline
                // badge.
                if (!TextUtils.isEmpty(data.getType()) && data.getType().equalsIgnoreCase("fb_account")) {
                    if (!TextUtils.isEmpty(data.getLoginGameMode())) {
                        isPlaying = data.getLoginGameMode();
                    }
                    if (!TextUtils.isEmpty(data.getLoginStatus())) {
                        onlineStatus = data.getLoginStatus();
                    } else {
                        onlineStatus = "0";
                    }
                    if (onlineStatus.equalsIgnoreCase("1")) {
                        if (isPlaying.equalsIgnoreCase("1")) {
                            holder.badge.setImageResource(R.drawable.ic_profile_away);
                        } else {
                            holder.badge.setImageResource(R.drawable.ic_profile_online);
                        }
                    } else {
                        holder.badge.setImageResource(R.drawable.ic_profile_offline);
                    }

                } else if (data.isOnline()) {
                    if (!TextUtils.isEmpty(data.getLoginGameMode())) {
                        isPlaying = data.getLoginGameMode();
                    }
                    if (!TextUtils.isEmpty(data.getLoginStatus())) {
                        onlineStatus = data.getLoginStatus();
                    } else {
                        onlineStatus = "0";
                    }
                    if (onlineStatus.equalsIgnoreCase("1")) {
                        if (isPlaying.equalsIgnoreCase("1")) {
                            holder.badge.setImageResource(R.drawable.ic_profile_away);
                        } else {
                            holder.badge.setImageResource(R.drawable.ic_profile_online);
                        }
                    } else {
                        holder.badge.setImageResource(R.drawable.ic_profile_offline);
                    }
                } else {
                    holder.badge.setImageResource(R.drawable.ic_profile_offline);
                }
            }
        }catch (Exception e){
            // A binding failure is printed and leaves the row partly bound rather than stopping
            // the list.
            e.printStackTrace();
        }

    }

    @Override
    public OpponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_challenge_select_opponent_gridview, parent, false);
        return new OpponentViewHolder(v);
    }


    public void setOpponents(List<PojoChallengeSelectOpponentInternal> opponents, String filterKey){
        filter = filterKey;
        // The entries are copied into a fresh list, so later changes to the caller's list do not
        // reach the grid until setOpponents runs again. A null argument fails in addAll.
        this.opponents = new ArrayList<>();
        this.opponents.addAll(opponents);
        // Every row is redrawn, since both the filter and the list may have changed.
        notifyDataSetChanged();
    }

    public void setOnOpponentSelectedListener(OpponentSelectListener listener){

        // Only one listener is kept, and a null listener makes taps do nothing.
        this.listener = listener;
    }
}
