/*
 * Binds earning entries into row_item_my_earning rows: rank, user name, up to two rewards with
 * icons chosen by reward type, and a profile picture. Glide loads the images, the picture is sized
 * to the screen width, rows alternate backgrounds, and each row gets a click listener built with
 * its entry and position.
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
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class EarningAdapter extends RecyclerView.Adapter<EarningAdapter.EarningViewHolder> {

	/**
	 * Row source: the item count is its size and each bind reads the element at its position.
	 */
	List<PojoUserEarning.REST> earnings;
	Activity activity;
	AppPreferences helper;
	AppController controller;

	public EarningAdapter(Activity activity, List<PojoUserEarning.REST> earnings) {
		this.activity = activity;
		this.earnings = earnings;
		controller = (AppController) activity.getApplicationContext();
		helper = new AppPreferences(activity);
	}

	public class EarningViewHolder extends RecyclerView.ViewHolder {
		public TextView rankView;
		public TextView userNameView;
		public TextView primaryRewardView;
		public TextView secondaryRewardView;
		ImageView primaryRewardIcon;
		ImageView secondaryRewardIcon;
		TextView textAndSymbolView;
		LinearLayout secondRewardLayout;
		RoundedImageView profilePicView;
		/**
		 * Hides ViewHolder's own itemView field and is set to the same row view, so both refer to
		 * the row root.
		 */
		View itemView;

		public EarningViewHolder(View view) {
			super(view);
			rankView = (TextView) view.findViewById(R.id.tv_ranking);
			profilePicView = (RoundedImageView) view.findViewById(R.id.riv_profile_picture);
			userNameView = (TextView) view.findViewById(R.id.tv_user_name);
			primaryRewardView = (TextView) view.findViewById(R.id.tv_primary_reward_value);
			secondaryRewardView = (TextView) view.findViewById(R.id.tv_secondary_reward_value);
			primaryRewardIcon = (ImageView) view.findViewById(R.id.iv_primary_reward_icon);
			secondaryRewardIcon = (ImageView) view.findViewById(R.id.iv_secondary_reward_icon);
			textAndSymbolView = (TextView) view.findViewById(R.id.text_and_symbol);
			secondRewardLayout=(LinearLayout)view.findViewById(R.id.layout_second_reward);
			itemView = view;
		}
	}

	@Override
	public EarningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_my_earning, parent, false);
		return new EarningViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(EarningViewHolder holder, int position) {
		PojoUserEarning.REST earning = earnings.get(position);
		// An empty or null name uses INVISIBLE, not GONE, so the row keeps its space and columns
		// stay aligned.
		if (!TextUtils.isEmpty(earning.getUSERNAME())){
			holder.userNameView.setText(earning.getUSERNAME());
			holder.userNameView.setVisibility(View.VISIBLE);
		}else {
			holder.userNameView.setVisibility(View.INVISIBLE);
		}
		// The rank is shown with a leading space; an empty or null rank shows "-".
		if (!TextUtils.isEmpty(earning.getRANK())) {
			holder.rankView.setText(" " + earning.getRANK());
		} else holder.rankView.setText("-");

		// The primary reward is chosen by type name. REWARD loads a remote image, SILVER_YUPEES
		// and "BRONZE YUPEES" use local icons, and RUPEE puts the rupee symbol before the value
		// and hides the icon. For example, RUPEE with value "50" shows the symbol, a space, then
		// 50. A name matching none of these sets nothing here.
		if (!TextUtils.isEmpty(earning.getPRIMARYREWARDTYPENAME())) {
			if (earning.getPRIMARYREWARDTYPENAME().equals(
					ContestConstants.RewardKind.REWARD.code)) {
				holder.primaryRewardView.setText(earning.getPRIMARYREWARDVALUE());
				holder.primaryRewardIcon.setVisibility(View.VISIBLE);
				// The image shows no_image while loading or on error, is fitted centered without
				// animation, and is cached from source.
				DrawableTypeRequest imageRequest = Glide.with(activity).load(earning.getPRIMARYREWARDIMAGE());
				imageRequest.dontAnimate();
				imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
				imageRequest.error(R.drawable.no_image);
				imageRequest.placeholder(R.drawable.no_image);
				imageRequest.fitCenter();
				imageRequest.into(holder.primaryRewardIcon);
			}
			else if (earning.getPRIMARYREWARDTYPENAME().equals(
					ContestConstants.RewardKind.SILVER_YUPEES.code)) {
				holder.primaryRewardView.setText(earning.getPRIMARYREWARDVALUE());
				holder.primaryRewardIcon.setVisibility(View.VISIBLE);
				holder.primaryRewardIcon.setImageResource(R.drawable.ic_silver_icon);
			} else if (earning.getPRIMARYREWARDTYPENAME().equals("BRONZE YUPEES")){
				holder.primaryRewardView.setText(earning.getPRIMARYREWARDVALUE());
				holder.primaryRewardIcon.setVisibility(View.VISIBLE);
				holder.primaryRewardIcon.setImageResource(R.drawable.ic_bronze_icon);
			}
			else if (earning.getPRIMARYREWARDTYPENAME().equals(
					ContestConstants.RewardKind.RUPEE.code)) {
				holder.primaryRewardView.setText(activity.getString(R.string.rupee_symbol)+" "+earning.getPRIMARYREWARDVALUE());
				holder.primaryRewardIcon.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.primaryRewardView.setText("-");
			holder.primaryRewardIcon.setVisibility(View.INVISIBLE);
		}

		// When a second reward exists, its layout and the label between the two rewards are shown;
		// with none, both become INVISIBLE below.
		if (!TextUtils.isEmpty(earning.getSECONDARYREWARDTYPENAME())) {
			holder.textAndSymbolView.setVisibility(View.VISIBLE);
			holder.secondRewardLayout.setVisibility(View.VISIBLE);
			// The second reward takes its value, and its icon by the same type names as the first.
			holder.secondaryRewardView.setText(earning.getSECONDARYREWARDVALUE());
			holder.secondaryRewardIcon.setVisibility(View.VISIBLE);
			if (earning.getSECONDARYREWARDTYPENAME().equals(ContestConstants.RewardKind.REWARD.code)) {
				DrawableTypeRequest secondaryImageRequest = Glide.with(activity).load(earning.getSECONDARYREWARDIMAGE());
				secondaryImageRequest.dontAnimate();
				secondaryImageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
				secondaryImageRequest.error(R.drawable.no_image);
				secondaryImageRequest.placeholder(R.drawable.no_image);
				secondaryImageRequest.fitCenter();
				secondaryImageRequest.into(holder.secondaryRewardIcon);
			} else if (earning.getSECONDARYREWARDTYPENAME().equals(ContestConstants.RewardKind.SILVER_YUPEES.code)) {
				holder.secondaryRewardIcon.setImageResource(R.drawable.ic_silver_icon);
			} else if (earning.getSECONDARYREWARDTYPENAME().equals("BRONZE YUPEES")) {
				holder.secondaryRewardIcon.setImageResource(R.drawable.ic_bronze_icon);
			} else if (earning.getSECONDARYREWARDTYPENAME().equals(ContestConstants.RewardKind.RUPEE.code)) {
				holder.secondaryRewardView.setText(activity.getString(R.string.rupee_symbol)+" "+earning.getSECONDARYREWARDVALUE());
				holder.secondaryRewardIcon.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.textAndSymbolView.setVisibility(View.INVISIBLE);
			holder.secondRewardLayout.setVisibility(View.INVISIBLE);
		}

		// The profile picture uses the same Glide options as the reward images.
		DrawableTypeRequest imageRequest = Glide.with(activity).load(earning.getPROFILEPIC());
		imageRequest.dontAnimate();
		imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
		imageRequest.error(R.drawable.no_image);
		imageRequest.placeholder(R.drawable.no_image);
		imageRequest.fitCenter();
		imageRequest.into(holder.profilePicView);

		// profile picture is sized to a ninth of the screen width
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Integer division; for example, a 1080 px wide screen gives a 120 px square picture.
		int height = displaymetrics.widthPixels/9;
		holder.profilePicView.getLayoutParams().height = height;
		holder.profilePicView.getLayoutParams().width = height;

		// Alternates by position: position 0 gives (0+1)%2 = 1 and white, position 1 gives 0 and
		// #f8f8f8. Both branches set a color so a recycled row never keeps the wrong one.
		if((position + 1)%2==0){
			holder.itemView.setBackgroundColor(Color.parseColor("#f8f8f8"));
		}else{
			holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		// A new listener is made on each bind so it carries this row's entry and position.
		holder.itemView.setOnClickListener(new UserRowClickListener(this,earning,position));
	}

	@Override
	public int getItemCount() {
		return earnings.size();
	}

}
