/*
 * Binds a list of friend-challenge topics into rows that show a name, an optional level label and
 * an image loaded through Glide. One level string, given at construction, applies to every row. A
 * tap anywhere on a row passes that row's topic to the listener registered through setListener, if
 * there is one.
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

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoFriendChallengeCards;

import java.util.ArrayList;
import java.util.List;

public class FriendTopicAdapter extends RecyclerView.Adapter<FriendTopicAdapter.TopicViewHolder> {
    /**
     * The constructor replaces this empty default with the caller's list, and that list is not
     * copied; the adapter reads the caller's list directly.
     */
    private List<PojoFriendChallengeCards.TopicDatum> topics = new ArrayList<>();
    private TopicClickListener listener;
    private Activity activity;
    /**
     * Shared by all rows; when it is empty or null, no row's level text is set.
     */
    private String level = "";

    public FriendTopicAdapter(Activity activity, List<PojoFriendChallengeCards.TopicDatum> topics, String level) {
        this.topics = topics;
        this.activity = activity;
        this.level = level;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {

        // An empty or null topic name clears the name view.
        if (!TextUtils.isEmpty(topics.get(position).getTopicName())) {
            holder.nameView.setText(topics.get(position).getTopicName());
        } else {
            holder.nameView.setText("");
        }

        if (!TextUtils.isEmpty(level)) {
            // Shown as "Lev " followed by the string; for example, level "3" displays "Lev 3".
            holder.levelView.setText("Lev " + level);
        }

        String path = "";

        if (!TextUtils.isEmpty(topics.get(position).getTopicImage())) {
                path = topics.get(position).getTopicImage();
            }

        // The request is always made, even with an empty path, so the placeholder and error
        // drawables cover rows that have no image URL.
        com.bumptech.glide.DrawableTypeRequest imgRequest = com.bumptech.glide.Glide.with(activity).load(path);
        imgRequest.dontAnimate();
        imgRequest.error(R.drawable.no_image);
        imgRequest.placeholder(R.drawable.no_image);
        imgRequest.into(holder.imageView);


    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_item_friend_challenge_topic, parent, false);
        return new TopicViewHolder(view);
    }

    /**
     * The whole row is the click target; it is registered once here rather than on every bind.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView, levelView;
        private ImageView imageView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_item_name);
            levelView = itemView.findViewById(R.id.tv_item_level);
            imageView = itemView.findViewById(R.id.iv_item_image);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps made before a listener is set are ignored; getLayoutPosition picks the topic
            // that is at the row's position at the moment of the tap.
            if (listener != null) {
                listener.onTopicSelected(topics.get(getLayoutPosition()));
            }
        }
    }

    public interface TopicClickListener {
        void onTopicSelected(PojoFriendChallengeCards.TopicDatum item);
    }

    /**
     * The listener can be set or replaced at any time after construction, and later taps use the
     * newest one.
     */
    public void setListener(TopicClickListener listener) {
        this.listener = listener;
    }

}
