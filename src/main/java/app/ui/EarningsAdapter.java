/*
 * Binds winner rows showing rank, user name, primary reward, a profile picture and an optional
 * deal with image and name. The reward type name picks how the value is shown and which icon
 * appears. The profile picture is sized from the screen width, and row backgrounds alternate by
 * position. A click listener gets each row's winner and position.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoUserEarning;

import app.config.ContestConstants;
import app.session.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class EarningsAdapter extends RecyclerView.Adapter<EarningsAdapter.WinnerViewHolder> {
    Activity activity;
    List<PojoUserEarning.WINNER> winners;
    AppController appController;
    AppPreferences session;
    public class WinnerViewHolder extends RecyclerView.ViewHolder {

        public TextView rankText, userNameText, rewardValueText;
        private TextView insuranceText;
        ImageView rewardIcon;
        private ImageView insuranceIcon;
        RoundedImageView profileImage;
        View itemView;
        private LinearLayout insuranceLayout;

        public WinnerViewHolder(View view) {
			super(view);
			rankText = (TextView) view.findViewById(R.id.tv_ranking);
			profileImage = (RoundedImageView) view.findViewById(R.id.riv_profile_picture);
			userNameText = (TextView) view.findViewById(R.id.tv_user_name);
			rewardValueText = (TextView) view.findViewById(R.id.tv_primary_reward_value);
			rewardIcon = (ImageView) view.findViewById(R.id.iv_primary_reward_icon);
			insuranceLayout = view.findViewById(R.id.ll_insurance);
			insuranceIcon = view.findViewById(R.id.iv_insurance);
			insuranceText = view.findViewById(R.id.tv_insurance);
			itemView = view;
		}
    }


    public EarningsAdapter(Activity activity, List<PojoUserEarning.WINNER> winners) {
        this.activity = activity;
        this.winners = winners;
        appController = (AppController) activity.getApplicationContext();
        session = new AppPreferences(activity);

    }

    @Override
    public int getItemCount() {
        return winners.size();
    }

    @Override
    public void onBindViewHolder(final WinnerViewHolder holder, int position) {
        final PojoUserEarning.WINNER winner = winners.get(position);

        // INVISIBLE instead of GONE keeps the name's space, so rows without a name stay aligned.
        if (!TextUtils.isEmpty(winner.getUSERNAME())) {
            holder.userNameText.setText(winner.getUSERNAME());
            holder.userNameText.setVisibility(View.VISIBLE);
        } else {
            holder.userNameText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(winner.getRANK())) {
            // The rank gets a leading space; a missing rank shows "-".
            holder.rankText.setText(" " + winner.getRANK());
        } else {
            holder.rankText.setText("-");
        }

        // Silver and bronze rewards show the plain value with a matching icon. Rupee and "DEAL"
        // rewards show the rupee symbol, a space and the value, with the icon hidden. Any other
        // non-empty type name changes neither view.
        if (!TextUtils.isEmpty(winner.getPRIMARYREWARDTYPENAME())) {
            if (winner.getPRIMARYREWARDTYPENAME().equals(ContestConstants.RewardKind.SILVER_YUPEES.code)) {
                holder.rewardValueText.setText(winner.getPRIMARYREWARDVALUE());
                holder.rewardIcon.setVisibility(View.VISIBLE);
                holder.rewardIcon.setImageResource(R.drawable.ic_silver_icon);
            } else if (winner.getPRIMARYREWARDTYPENAME().equals("BRONZE YUPEES")) {
                holder.rewardValueText.setText(winner.getPRIMARYREWARDVALUE());
                holder.rewardIcon.setVisibility(View.VISIBLE);
                holder.rewardIcon.setImageResource(R.drawable.ic_bronze_icon);
            } else if (winner.getPRIMARYREWARDTYPENAME().equals(ContestConstants.RewardKind.RUPEE.code)
					|| winner.getPRIMARYREWARDTYPENAME().equals("DEAL")) {
                holder.rewardValueText.setText(activity.getString(R.string.rupee_symbol) + " " + winner.getPRIMARYREWARDVALUE());
                holder.rewardIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.rewardValueText.setText("-");
            holder.rewardIcon.setVisibility(View.INVISIBLE);
        }

        // The picture is requested on every bind, with no_image as the placeholder and error
        // image. dontAnimate stops fading over the rounded view.
        DrawableTypeRequest imageRequest = Glide.with(activity).load(winner.getPROFILEPIC());
        imageRequest.crossFade();
        imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.error(R.drawable.no_image);
        imageRequest.dontAnimate();
        imageRequest.into(holder.profileImage);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The picture is a square one ninth of the screen width; a 1080-pixel-wide screen gives
        // 120×120 pixels.
        int height = displaymetrics.widthPixels / 9;
        holder.profileImage.getLayoutParams().height = height;
        holder.profileImage.getLayoutParams().width = height;

        // The position is zero-based, so positions 1, 3, 5… (the second, fourth, sixth rows) get
        // the light grey background and the rest get white.
        if ((position + 1) % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#f8f8f8"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // A fresh listener is set on every bind, so a recycled row always acts on the winner it
        // currently shows.
        holder.itemView.setOnClickListener(new WinnerClickListener2(this, winner, position));

        // INVISIBLE keeps the deal area's space when there is no deal image, so row heights stay
        // the same.
        if (!TextUtils.isEmpty(winner.getDealImage())) {
            holder.insuranceLayout.setVisibility(View.VISIBLE);
            DrawableTypeRequest insuranceRequest = Glide.with(activity).load(winner.getDealImage());
            insuranceRequest.crossFade();
            insuranceRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            insuranceRequest.placeholder(R.drawable.no_image);
            insuranceRequest.error(R.drawable.no_image);
            insuranceRequest.dontAnimate();
            insuranceRequest.into(holder.insuranceIcon);
        } else {
            holder.insuranceLayout.setVisibility(View.INVISIBLE);
        }

        // The deal name is always set, to empty when missing, so a recycled row never shows the
        // previous winner's deal name.
        holder.insuranceText.setText(TextUtils.isEmpty(winner.getDealName()) ? "" : winner.getDealName());
    }

    @Override
    public WinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_my_earning_bid_and_earn, parent, false);
        return new WinnerViewHolder(itemView);
    }
}
