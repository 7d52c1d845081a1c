/*
 * Shows a selectable list of friends for a contest invite, each row with a name, a round photo and
 * a check mark when chosen. Binding attaches a FriendCheckClickListener to every row. The checked
 * state lives on each Friend object, so getCheckedFriends collects the selection by scanning the
 * current list. setFriends swaps in a copy of a new list, such as a filtered one, and redraws
 * every row.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoContestInviteFrndList;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendViewHolder> {

    private Activity activity;
    private FriendSelectionCallback callback;
    private List<PojoContestInviteFrndList.Friend> friends;
    private String filter = "";

    /**
     * The given list is used by reference until setFriends replaces it with a copy.
     */
    public FriendListAdapter(Activity activity, List<PojoContestInviteFrndList.Friend> friends) {
        this.activity = activity;
        this.friends = friends;
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_item_contest_select_frnd_list, parent, false);
        return new FriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        PojoContestInviteFrndList.Friend friend = friends.get(position);

        // A blank name hides the text view, so the row shows only the photo.
        if (!TextUtils.isEmpty(friend.getFULLNAME())) {
            holder.nameText.setText(friend.getFULLNAME());
            holder.nameText.setVisibility(View.VISIBLE);
        } else
            holder.nameText.setVisibility(View.GONE);


        String image = "";
        if (!TextUtils.isEmpty(friend.getPROFILEPIC()))
            image = friend.getPROFILEPIC();

        // SOURCE disk caching stores the originally downloaded image. dontAnimate skips the
        // transition when a recycled row is rebound. A blank picture URL is passed as an empty
        // string.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(image);
        imageRequest.dontAnimate();
        imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.centerCrop();
        imageRequest.into(holder.photo);

        // A new listener on each bind ties the click to the Friend now shown in this holder, so a
        // recycled holder never keeps an older friend as its target.
        holder.itemView.setOnClickListener(
                new FriendCheckClickListener(this, friend));

        // Both branches set the icon and the background, because a recycled holder may still show
        // the other state; resource id 0 clears them.
        if (friend.isChecked()) {
            holder.checkIcon.setImageResource(R.drawable.ic_check_circle_friends);
            holder.imageContainer.setBackgroundResource(R.drawable.drawable_friends_selected_bg);
        } else {
            holder.checkIcon.setImageResource(0);
            holder.imageContainer.setBackgroundResource(0);
        }

    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameText;
        RoundedImageView photo;
        ImageView checkIcon;
        FrameLayout imageContainer;

        public FriendViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.textview_frnd_to_inyt_header);
            photo = (RoundedImageView) view.findViewById(R.id.roundimage_frnd_to_inyt_photo);
            checkIcon = (ImageView) view.findViewById(R.id.imageview_frnd_to_inyt_check_friend);
            imageContainer = (FrameLayout) view.findViewById(R.id.frame_image_container);
        }

        @Override
        public void onClick(View view) {
            if (callback != null)
                callback.onFriendSelected(
                        friends.get(getLayoutPosition() - 1));
        }
    }

    public void setFriends(List<PojoContestInviteFrndList.Friend> friends, String filter) {
        this.filter = filter;
        // The list is copied into a fresh ArrayList, so later edits to the caller's list do not
        // change the rows. The Friend objects themselves are shared, so their checked flags carry
        // over.
        this.friends = new ArrayList<>();
        this.friends.addAll(friends);
        notifyDataSetChanged();
    }

    public List<PojoContestInviteFrndList.Friend> getCheckedFriends() {
        List<PojoContestInviteFrndList.Friend> checkedFriends = new ArrayList<>();
        // Keeps list order. With nothing checked, the result is an empty list, not null.
        for (PojoContestInviteFrndList.Friend friend : friends) {
            if (friend.isChecked())
                checkedFriends.add(friend);
        }
        return checkedFriends;
    }

    public interface FriendSelectionCallback {
        void onFriendSelected(PojoContestInviteFrndList.Friend friend);
    }
}
