/*
 * Backs a RecyclerView list of channels, one row per PojoChannelDetails, showing its image, name
 * and tagline with Glide and the app's Lato typefaces. Selection is read from each channel's
 * isSelected flag. A selected row shows the active image, tinted text and a grey background, while
 * other rows show the normal image in black text on a transparent background. A tap on an
 * unselected row is reported to the ChannelSelectionListener. The adapter never changes the flag
 * itself, so a row's look changes only when that row is bound again.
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

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoChannelDetails;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {
    /**
     * Replaced by the constructor's list, which is kept by reference, so changes the caller makes
     * to it appear on the next bind; a null list would fail in getItemCount.
     */
    private List<PojoChannelDetails> channels = new ArrayList<>();
    private Activity activity;
    private ChannelSelectionListener listener;
    private AppController appController;

    public interface ChannelSelectionListener {
        void onChannelSelected(PojoChannelDetails channel);
    }

    /**
     * The holder constructor reads appController and activity from the enclosing adapter, so both
     * must be set before RecyclerView creates any holder; the adapter's constructor sets them.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView channelImage;
        private TextView titleView;
        private TextView descriptionView;
        private LinearLayout parentLayout;

        public ChannelViewHolder(View view){
            super(view);
            channelImage=(ImageView)view.findViewById(R.id.imageview_earning_channel);
            titleView=(TextView)view.findViewById(R.id.tv_title_earning_channel);
            descriptionView=(TextView)view.findViewById(R.id.tv_title_earning_channel_description);
            parentLayout=(LinearLayout)view.findViewById(R.id.linear_parent_channel);
            titleView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf",activity));
            descriptionView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf",activity));
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on an already selected row, or a tap with no listener set, does nothing; the
            // row is found from the holder's layout position at the moment of the click.
            if(!channels.get(getLayoutPosition()).isSelected() && listener!=null) {
                listener.onChannelSelected(channels.get(getLayoutPosition()));
            }
        }
    }

    public ChannelAdapter(Activity activity, List<PojoChannelDetails>channels) {
        this.activity=activity;
        appController=(AppController)activity.getApplicationContext();
        this.channels=channels;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        PojoChannelDetails channel=channels.get(position);
        // A missing image URL becomes an empty string, so a Glide load is still issued and the
        // no_image placeholder and error drawables set below fill the view.
        String channelLogo="";
        String channelActivelogo="";
        if(!TextUtils.isEmpty(channel.getChannelImage())){
            channelLogo=channel.getChannelImage();
        }if(!TextUtils.isEmpty(channel.getChannelActiveImage())) {
            channelActivelogo=channel.getChannelActiveImage();
        }
        // Rows are recycled, so the empty-text branches are needed to clear text left over from
        // the channel previously bound to this holder.
        if(!TextUtils.isEmpty(channel.getChannelName())){
            holder.titleView.setText(channel.getChannelName());
        }else{
            holder.titleView.setText("");
        }
        if(!TextUtils.isEmpty(channel.getChannelTagline())){
            holder.descriptionView.setText(channel.getChannelTagline());
        }else{
            holder.descriptionView.setText("");
        }
        // Both branches set the image, both text colors and the background, so a recycled row
        // never keeps the other state's styling.
        if(channel.isSelected()) {
            DrawableTypeRequest request=Glide.with(activity).load(channelActivelogo);
            request.placeholder(R.drawable.no_image);
            request.error(R.drawable.no_image);
            request.into(holder.channelImage);

            holder.titleView.setTextColor(Color.parseColor("#6a7ab9"));
            holder.descriptionView.setTextColor(Color.parseColor("#6a7ab9"));
            holder.parentLayout.setBackgroundColor(activity.getResources().getColor(R.color.cb_grey));

        }else{
            DrawableTypeRequest request=Glide.with(activity).load(channelLogo);
            request.placeholder(R.drawable.no_image);
            request.error(R.drawable.no_image);
            request.into(holder.channelImage);

            holder.titleView.setTextColor(Color.parseColor("#000000"));
            holder.descriptionView.setTextColor(Color.parseColor("#000000"));
            holder.parentLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_earning_channel,parent,false);
        return new ChannelViewHolder(view);
    }

    public void setSelectionListener(ChannelSelectionListener listener) {
        this.listener = listener;
    }
}
