/*
 * Binds lucky charm winners to rows with a profile image, name, reward worth and an optional
 * reward image. Glide loads both images through the context given to the constructor. The
 * application context must be an AppController, whose config supplies the Lato typeface for each
 * created holder.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLuckyCharmWinners;

import java.util.List;

public class LuckyCharmWinnersAdapter extends RecyclerView.Adapter<LuckyCharmWinnersAdapter.WinnerViewHolder> {

    private List<PojoLuckyCharmWinners.Winners> winners;
    private Context mContext;
    private AppController appController;

    @Override
    public int getItemCount() {
        return winners.size();
    }

    @Override
    public void onBindViewHolder(WinnerViewHolder holder, int position) {

        // The empty-string defaults mean both Glide loads below always get a non-null model, even
        // when a winner has no image URL.
        String urlImageProfile = "";
        String urlImageReward = "";

        if (!TextUtils.isEmpty(winners.get(position).getImage())) {
            urlImageProfile = winners.get(position).getImage();
        }

        if (!TextUtils.isEmpty(winners.get(position).getRewardImage())) {
            urlImageReward = winners.get(position).getRewardImage();
            // A missing reward image uses GONE, which collapses its space in the row; the load
            // below still runs, with the empty URL.
            holder.rewardImage.setVisibility(View.VISIBLE);
        } else {
            holder.rewardImage.setVisibility(View.GONE);
        }

        // An empty name or worth clears the view's text, so a reused row never keeps old text.
        if (!TextUtils.isEmpty(winners.get(position).getName())) {
            holder.nameView.setText(winners.get(position).getName());
        } else {
            holder.nameView.setText("");
        }

        if (!TextUtils.isEmpty(winners.get(position).getRewardWorth())) {
            holder.rewardWorthView.setText(winners.get(position).getRewardWorth());
        } else {
            holder.rewardWorthView.setText("");
        }

        com.bumptech.glide.DrawableTypeRequest requestBuilder = com.bumptech.glide.Glide.with(mContext).load(urlImageProfile);
        // Profile and reward images share the no_image drawable as both placeholder and error
        // image, so a failed or missing picture looks the same as one still loading.
        requestBuilder.placeholder(R.drawable.no_image);
        requestBuilder.error(R.drawable.no_image);
        requestBuilder.into(holder.profileImage);

        com.bumptech.glide.DrawableTypeRequest rewardRequestBuilder = com.bumptech.glide.Glide.with(mContext).load(urlImageReward);
        rewardRequestBuilder.placeholder(R.drawable.no_image);
        rewardRequestBuilder.error(R.drawable.no_image);
        rewardRequestBuilder.into(holder.rewardImage);
    }

    @Override
    public LuckyCharmWinnersAdapter.WinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_lucky_charm_winners, parent, false);
        return new LuckyCharmWinnersAdapter.WinnerViewHolder(v);
    }

    public LuckyCharmWinnersAdapter(Context context, List<PojoLuckyCharmWinners.Winners> winners) {
        this.mContext = context;
        this.winners = winners;
        // The cast throws ClassCastException unless the application object is an AppController. It
        // is set here because each holder's constructor reads it to fetch typefaces.
        appController = (AppController) context.getApplicationContext();
    }

    public class WinnerViewHolder extends RecyclerView.ViewHolder {

        private ImageView profileImage;
        private TextView nameView;
        private TextView rewardWorthView;
        private ImageView rewardImage;

        public WinnerViewHolder(View itemView) {
            super(itemView);

            profileImage = (ImageView) itemView.findViewById(R.id.imageview_profile);
            nameView = (TextView) itemView.findViewById(R.id.textview_name);
            rewardWorthView = (TextView) itemView.findViewById(R.id.textview_reward_worth);
            rewardImage = (ImageView) itemView.findViewById(R.id.imageview_reward_image);

            // Fonts are applied once, when the holder is created, so recycled rows keep them and
            // bind does not set them again.
            nameView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", mContext));
            rewardWorthView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", mContext));
        }
    }
}
