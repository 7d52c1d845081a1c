/*
 * Lists header channels as rows with an image and a title. A channel whose ISDEFAULTACTIVE is "1"
 * is drawn with its active image and a highlight title color, and every other channel uses its
 * normal image and a black title. Tapping a channel that is not the active one passes that channel
 * and its position to the OnChannelClickListener. Tapping the active channel does nothing, and the
 * adapter never moves the active flag itself.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.utils.MessageLogger;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HeaderChannelAdapter extends RecyclerView.Adapter<HeaderChannelAdapter.HeaderChannelViewHolder> {

    /**
     * The empty default is replaced in the constructor by the caller's list, which is held by
     * reference.
     */
    private List<PojoHomeMain.Data.HEADERCHANNEL> channels = new ArrayList<>();
    private Activity activity;
    private AppController appController;
    private OnChannelClickListener channelClickListener;

    public HeaderChannelAdapter(Activity activity, List<PojoHomeMain.Data.HEADERCHANNEL> headerchannel) {
        this.activity = activity;
        this.appController = (AppController) activity.getApplicationContext();
        this.channels = headerchannel;
    }


    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(HeaderChannelViewHolder holder, int position) {
        PojoHomeMain.Data.HEADERCHANNEL channel = channels.get(position);
        // An empty or null image URL becomes "", so the value passed to Glide is never null; both
        // requests below use no_image as the placeholder and the error image.
        String imageUrl = TextUtils.isEmpty(channel.getIMAGE()) ? "" : channel.getIMAGE();
        String activeImageUrl = TextUtils.isEmpty(channel.getACTIVEIMAGE()) ? "" : channel.getACTIVEIMAGE();
        if (!TextUtils.isEmpty(channel.getCHANNELTITLE()))
            holder.titleView.setText(channel.getCHANNELTITLE());


        // Only the exact string "1" marks the active channel; any other value, including "0",
        // takes the inactive branch.
        if (channel.getISDEFAULTACTIVE().equals("1")) {
            // The Glide request is configured step by step, and into() starts the load into the
            // row's image view.
            DrawableTypeRequest request = Glide.with(activity).load(activeImageUrl);
            request.placeholder(R.drawable.no_image);
            request.error(R.drawable.no_image);
            request.into(holder.imageView);

            holder.titleView.setTextColor(Color.parseColor("#6a7ab9"));

        } else {
            DrawableTypeRequest request = Glide.with(activity).load(imageUrl);
            request.placeholder(R.drawable.no_image);
            request.error(R.drawable.no_image);
            request.into(holder.imageView);
            holder.titleView.setTextColor(Color.parseColor("#000000"));

        }
    }

    @Override
    public HeaderChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_contest_type, parent, false);
        return new HeaderChannelViewHolder(view);
    }

    public void setOnChannelClickListener(OnChannelClickListener listener) {
        this.channelClickListener = listener;
    }

    public class HeaderChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout parentLayout;
        private ImageView imageView;
        private TextView titleView;

        public HeaderChannelViewHolder(View itemView) {
            super(itemView);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.linear_parent_contest_type);
            imageView = (ImageView) itemView.findViewById(R.id.imageview_contest_type);
            titleView = (TextView) itemView.findViewById(R.id.tv_title_contest_type);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks on the channel that is already active are ignored, and a click is only
            // forwarded when a listener is set.
            if (!channels.get(getLayoutPosition()).getISDEFAULTACTIVE().equals("1")) {
                if (channelClickListener != null) {
                    channelClickListener.onChannelClick(channels.get(getLayoutPosition()), getLayoutPosition());
                    MessageLogger.log("okhttp==layout postions","==="+getLayoutPosition());
                }
            }
        }
    }

    public interface OnChannelClickListener {
        void onChannelClick(PojoHomeMain.Data.HEADERCHANNEL channel, int position);


    }
}
