/*
 * Lists instant-earn contests as tall banner tiles. Each tile is sized from the screen width and
 * loads its contest image with Glide. Taps anywhere on a tile go to a listener the host registers,
 * which receives the contest and its position.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.utils.MessageLogger;

import java.util.ArrayList;
import java.util.List;

public class InstantEarnAdapter extends RecyclerView.Adapter<InstantEarnAdapter.InstantEarnViewHolder> {
    private OnInstantEarnClickListener clickListener;
    private Activity activity;
    private List<PojoHomeMain.Data.InstantContest> instantContests = new ArrayList<>();
    private AppController appController;

    public class InstantEarnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout container;
        private ImageView bannerImage;

        public InstantEarnViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.linear_instant_earn_item);
            bannerImage = (ImageView) view.findViewById(R.id.imageview_instant_earn_banner);
            // The whole item view takes clicks, not just the banner image.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The contest is looked up by layout position at tap time, so it matches the list
                // as currently laid out. Nothing happens when no listener is set.
                clickListener.onContestClick(instantContests.get(getLayoutPosition()), getLayoutPosition());
                MessageLogger.log("okhttp==layout postions", "===" + getLayoutPosition());
            }
        }
    }

    public InstantEarnAdapter(Activity activity, List<PojoHomeMain.Data.InstantContest> instantContests) {
        this.activity = activity;
        appController = (AppController) activity.getApplicationContext();
        this.instantContests = instantContests;
    }

    @Override
    public InstantEarnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_instantearn_home, parent, false);
        return new InstantEarnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InstantEarnViewHolder holder, int position) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a 1080-pixel-wide screen gives tiles 270 pixels wide and 540 tall, about four
        // across.
        int width = displayMetrics.widthPixels / 4;
        int height = width * 2;
        holder.container.getLayoutParams().height = height;
        holder.container.getLayoutParams().width = width;
        PojoHomeMain.Data.InstantContest contest = instantContests.get(position);
        // Any exception while building the image request is caught and logged, so binding goes on.
        // The tile then keeps whatever image it showed before.
        try {
        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity).load(contest.getImage());
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(holder.bannerImage);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return instantContests.size();
    }

    public void setClickListener(OnInstantEarnClickListener onInstantClickListener) {
        clickListener = onInstantClickListener;
    }

    public interface OnInstantEarnClickListener {
        void onContestClick(PojoHomeMain.Data.InstantContest contest, int position);
    }
}
