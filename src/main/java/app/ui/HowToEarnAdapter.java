/*
 * Lists earning channels in a RecyclerView, sizing each item as a fixed fraction of the screen
 * width and showing a title, a description, an image and an optional ribbon. A tap on any row is
 * forwarded to the registered OnChannelClickListener with that channel's earning type and banner
 * title; with no listener set, taps do nothing.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.widget.SlantedTextView;

import java.util.ArrayList;
import java.util.List;

public class HowToEarnAdapter extends RecyclerView.Adapter<HowToEarnAdapter.ChannelViewHolder> {
    /**
     * The constructor replaces this default with the caller's list, so changes the caller makes to
     * that list show up here only after the adapter is notified.
     */
    private List<PojoHomeMain.Data.CHANNEL> channels = new ArrayList<>();
    Activity activity;
    private  AppController appController;
    /**
     * Stays null until setOnChannelClickListener is called; onClick checks for null.
     */
    private OnChannelClickListener clickListener;

    public HowToEarnAdapter(Activity activity, List<PojoHomeMain.Data.CHANNEL> channels) {
        this.activity = activity;
        this.channels = channels;
        // The cast requires AppController to be the application class, or construction throws
        // ClassCastException.
        appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, int position) {
        // Screen width in pixels divided by 3.9 sets each item's width, so about 3.9 items fit
        // across; for example, 1080 px / 3.9 = 276.9, truncated to 276 px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double deviceWidth = displayMetrics.widthPixels;
        int containerWidth = (int) (deviceWidth / 3.9);
        holder.container.getLayoutParams().width = containerWidth;
        // Title and description are set only when non-empty; when empty, a recycled holder keeps
        // whatever text the previous item put there.
        if (!TextUtils.isEmpty(channels.get(position).getBANNERTITLE())) {
            holder.title.setText(channels.get(position).getBANNERTITLE());
        }
        if (!TextUtils.isEmpty(channels.get(position).getCHANNELDESCRIPTION())) {
            holder.description.setText(channels.get(position).getCHANNELDESCRIPTION());
        }
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(channels.get(position).getIMAGE());
        imageRequest.dontAnimate();
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.into(holder.image);

        // The ribbon shows only when the flag is exactly "1" and the ribbon text is non-empty, and
        // it is hidden for any other flag. When the flag itself is empty, visibility is not
        // touched, so a recycled holder keeps its previous ribbon state.
        if (!TextUtils.isEmpty(channels.get(position).getShowRibbon())) {
            if (channels.get(position).getShowRibbon().equals("1")) {
                holder.ribbon.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(channels.get(position).getRibbonText())) {
                    holder.ribbon.setText(channels.get(position).getRibbonText());
                    holder.ribbon.setVisibility(View.VISIBLE);
                } else {
                    holder.ribbon.setVisibility(View.GONE);
                }
            } else {
                holder.ribbon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(activity)
                .inflate(R.layout.item_how_would_you_like_to_earn, parent, false);
        return new ChannelViewHolder(itemView);
    }

    /**
     * The ribbon starts hidden, and the whole row acts as the click target.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;
        private TextView title;
        private TextView description;
        private RelativeLayout container;
        private SlantedTextView ribbon;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageview_howto_earn);
            title = itemView.findViewById(R.id.tv_title_how_to_earn);
            description = itemView.findViewById(R.id.tv_title_how_to_earn_description);
            container = itemView.findViewById(R.id.ll_main_how_to_earn);
            ribbon = itemView.findViewById(R.id.textview_ribbon);
            ribbon.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        /**
         * getLayoutPosition is read at click time, so the channel is looked up in the current list
         * rather than captured at bind time.
         */
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onChannelClick(channels.get(getLayoutPosition()).getChannelEarningType(), channels.get(getLayoutPosition()).getBANNERTITLE());
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnChannelClickListener(OnChannelClickListener listener) {
        clickListener = listener;
    }

    public interface OnChannelClickListener {
        void onChannelClick(String type, String title);
    }
}
