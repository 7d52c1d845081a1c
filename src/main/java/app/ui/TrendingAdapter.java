/*
 * Binds trending items into fixed-width cards for a RecyclerView and reports taps to an optional
 * listener. Each bind sizes the card from the screen width and fills the title, earnings and
 * parent-title text. It also loads the image with Glide and shows or hides a ribbon. A tapped
 * holder reads the item at its layout position, so the list passed in must match what is on
 * screen.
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

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.widget.SlantedTextView;

import java.util.ArrayList;
import java.util.List;

public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.TrendingViewHolder> {


    private TrendingClickListener listener;
    /**
     * The empty list is replaced by the constructor argument, and the adapter reads that same list
     * object.
     */
    private List<PojoHomeMain.Data.TRENDING> trendingItems = new ArrayList<>();

    private AppController appController;
    Activity activity;

    public TrendingAdapter(Activity activity,List<PojoHomeMain.Data.TRENDING> trendingItems){
        this.activity = activity;
        this.trendingItems = trendingItems;
        // The application context is cast to AppController, so a different application class
        // throws ClassCastException here.
        appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return trendingItems.size();
    }

    @Override
    public void onBindViewHolder(final TrendingViewHolder holder, final int position) {
        // The card width is the screen width divided by 3.9, truncated. On a 1080-pixel screen,
        // 1080 / 3.9 ≈ 276.9, giving 276 pixels, so about 3.9 cards fit across.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int devicewidth = displayMetrics.widthPixels;
        double lWidth = devicewidth / 3.9;
        int intLWidth = (int) lWidth;
        final ViewGroup.LayoutParams lparams = holder.mainLayout.getLayoutParams();
        lparams.width = intLWidth;

        // Each text is cleared when its value is empty, because holders are recycled and would
        // otherwise keep the previous item's text.
        if (!TextUtils.isEmpty(trendingItems.get(position).getTITLE()))
            holder.titleView.setText(trendingItems.get(position).getTITLE());
        else
            holder.titleView.setText("");
        // The earnings text is prefixed with the rupee symbol string resource, so "250" shows as
        // that symbol followed by 250.
        if (!TextUtils.isEmpty(trendingItems.get(position).getTOTALEARNING()))
            holder.rupeeView.setText(activity.getResources().getString(R.string.rupee_symbol)+trendingItems.get(position).getTOTALEARNING());
        else
            holder.rupeeView.setText("");

        // The parent title is shown in parentheses, so "Savings" becomes "(Savings)".
        if (!TextUtils.isEmpty(trendingItems.get(position).getParentLevelTitle()))
        holder.parentTitleView.setText("("+trendingItems.get(position).getParentLevelTitle()+")");
        else
            holder.parentTitleView.setText("");


        // The no-image drawable shows while loading and on failure, and animation is turned off.
        DrawableTypeRequest imageRequest = Glide.with(activity).load(trendingItems.get(position).getIMAGE());
        imageRequest.dontAnimate();
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.into(holder.imageView);

        // The ribbon shows only when the flag is exactly "1" and its text is non-empty. With an
        // empty flag, visibility is left as the holder last had it.
        if (!TextUtils.isEmpty(trendingItems.get(position).getShowRibbon())) {
            if (trendingItems.get(position).getShowRibbon().equals("1")) {
                holder.ribbonView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(trendingItems.get(position).getRibbonText())) {
                    holder.ribbonView.setText(trendingItems.get(position).getRibbonText());
                    holder.ribbonView.setVisibility(View.VISIBLE);

                } else {
                    holder.ribbonView.setVisibility(View.GONE);

                }
            } else {
                holder.ribbonView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public TrendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemcell = LayoutInflater.from(activity).inflate(R.layout.item_trending_areas, parent,false);
        return new TrendingViewHolder(itemcell);
    }

    public class TrendingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ImageView imageView;
        private TextView titleView,parentTitleView,rupeeView;
        private SlantedTextView ribbonView;
        private RelativeLayout mainLayout;

        public TrendingViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.imageview_howto_earn);
            titleView = (TextView)itemView.findViewById(R.id.tv_title_area_name);
            parentTitleView = (TextView)itemView.findViewById(R.id.tv_title_area_parent_name);
            rupeeView = (TextView)itemView.findViewById(R.id.tv_rupee_value);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.ll_main_how_to_earn);
            ribbonView = (SlantedTextView) itemView.findViewById(R.id.textview_ribbon);
            // The ribbon starts hidden in each new holder until a bind shows it.
            ribbonView.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Taps are ignored while no listener is set; getLayoutPosition maps the holder to its
            // current row in the list.
            if (listener != null)
                listener.onTrendingSelected(trendingItems.get(getLayoutPosition()));
        }
    }


    public void setListener(TrendingClickListener listener) {
        this.listener = listener;
    }

    public interface TrendingClickListener{
        void onTrendingSelected(PojoHomeMain.Data.TRENDING trendingSelected);
    }
}
