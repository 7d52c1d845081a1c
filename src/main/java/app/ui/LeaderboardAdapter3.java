/*
 * Binds the "others" entries of a deal's leaderboard result into rows showing name, bid amount,
 * rank and profile picture. Each row also gets an alternating background and an insurance badge
 * when it applies. Tapping a row hands its position to FollowUserClickListener along with this
 * adapter. Pictures load through Glide and are sized to the screen width.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLeaderboardResultForDeal;

import app.session.AppPreferences;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class LeaderboardAdapter3 extends RecyclerView.Adapter<LeaderboardAdapter3.LeaderboardViewHolder> {

	/**
	 * Row source: the item count is its size and each bind reads the element at its position.
	 */
	List<PojoLeaderboardResultForDeal.Data.Others> others;
	Activity activity;
	AppPreferences helper;
	AppController controller;

	public LeaderboardAdapter3(Activity activity, List<PojoLeaderboardResultForDeal.Data.Others> others) {
		this.activity = activity;
		this.others = others;
		controller = (AppController) activity.getApplicationContext();
		helper = new AppPreferences(activity);
	}

	public class LeaderboardViewHolder extends RecyclerView.ViewHolder {

		public TextView nameView;
		public TextView yxpView;
		public TextView rankView;
		RoundedImageView pictureView;
		/**
		 * Hides ViewHolder's own itemView field and is set to the same row view.
		 */
		View itemView;
		LinearLayout insuranceLayout;

		public LeaderboardViewHolder(View view) {
			super(view);
			rankView = (TextView) view.findViewById(R.id.tv_item_lb_rank);
			nameView = (TextView) view.findViewById(R.id.tv_item_lb_user_name);
			yxpView = (TextView) view.findViewById(R.id.tv_item_lb_yxp);
			pictureView = (RoundedImageView) view.findViewById(R.id.riv_item_lb);
			insuranceLayout=(LinearLayout) view.findViewById(R.id.ll_insurance);
			itemView = view;
		}
	}

	@Override
	public LeaderboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_leaderboard_result_bid_and_earn, parent, false);
		return new LeaderboardViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(LeaderboardViewHolder holder, int position) {
		holder.nameView.setText(others.get(position).getFullName());
		// The bid amount is shown after a leading space.
		holder.yxpView.setText(" " + others.get(position).getBidAmount());
		holder.rankView.setText(String.valueOf(others.get(position).getRank()));
		// The picture shows no_image while loading or on error, is fitted centered without
		// animation, and is cached from source.
		DrawableTypeRequest imageRequest = Glide.with(activity).load(others.get(position).getProfilePic());
		imageRequest.dontAnimate();
		imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
		imageRequest.error(R.drawable.no_image);
		imageRequest.placeholder(R.drawable.no_image);
		imageRequest.fitCenter();
		imageRequest.into(holder.pictureView);

		// picture is sized to a ninth of the screen width
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Integer division; for example, a 720 px wide screen gives an 80 px square picture.
		int height = displaymetrics.widthPixels / 9;
		holder.pictureView.getLayoutParams().height = height;
		holder.pictureView.getLayoutParams().width = height;

		// Position 0 gives white and position 1 gives #f8f8f8, and so on; both branches set a
		// color so a recycled row is always repainted.
		if ((position + 1) % 2 == 0) {
			holder.itemView.setBackgroundColor(Color.parseColor("#f8f8f8"));
		} else {
			holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		holder.itemView.setOnClickListener(new FollowUserClickListener(this, position));
		// The badge shows only when both the insurance flag and the bid amount are non-empty and
		// the flag equals "1" ignoring case. For example, flag "1" with an empty bid keeps it
		// GONE.
		if(TextUtils.isEmpty(others.get(position).getIsInsuranceBid()) || TextUtils.isEmpty(others.get(position).getBidAmount())){
			holder.insuranceLayout.setVisibility(View.GONE);
		}else if(others.get(position).getIsInsuranceBid().equalsIgnoreCase("1")){
			holder.insuranceLayout.setVisibility(View.VISIBLE);
		}else{
			holder.insuranceLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return others.size();
	}
}
