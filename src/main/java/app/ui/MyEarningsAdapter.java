/*
 * Binds a user earnings list into RecyclerView rows showing rank, user name, profile picture,
 * primary reward, and an optional deal image and name. Each row is filled from the earning at the
 * bound position. Empty fields are shown as a dash, hidden, or cleared, depending on the field.
 * Row taps go to an EarnerClickListener built with this adapter, the earning and its position.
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

import app.config.ContestConstants;
import app.session.AppPreferences;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoUserEarning;

import java.util.List;

public class MyEarningsAdapter extends RecyclerView.Adapter<MyEarningsAdapter.MyEarningViewHolder> {
    Activity activity;
    List<PojoUserEarning.REST> earnings;
    AppController appController;
    AppPreferences sessionPrefs;

    public MyEarningsAdapter(Activity mContext, List<PojoUserEarning.REST> earnings) {
        this.activity = mContext;
        this.earnings = earnings;
        // The application context is cast to AppController, so the app must run with AppController
        // as its Application class or this cast throws.
        appController = (AppController) activity.getApplicationContext();
        sessionPrefs = new AppPreferences(activity);
    }

    @Override
    public int getItemCount() {
        return earnings.size();
    }

    @Override
    public void onBindViewHolder(final MyEarningViewHolder holder, final int position) {

        PojoUserEarning.REST earning = earnings.get(position);

        // An empty name makes the text INVISIBLE rather than GONE, so it still keeps its space in
        // the row layout.
        if (!TextUtils.isEmpty(earning.getUSERNAME())) {
            holder.userNameText.setText(earning.getUSERNAME());
            holder.userNameText.setVisibility(View.VISIBLE);
        } else {
            holder.userNameText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(earning.getRANK())) {
            // A leading space is added before the rank. An empty rank shows a dash instead.
            holder.rankText.setText(" " + earning.getRANK());
        } else {
            holder.rankText.setText("-");
        }

        // The reward type picks the display. The silver-yupees code and "BRONZE YUPEES" show the
        // bare value with the matching coin icon. The rupee code and "DEAL" show the rupee symbol,
        // a space and the value, with the icon hidden; a value of 500 gives the symbol followed by
        // " 500".
        if (!TextUtils.isEmpty(earning.getPRIMARYREWARDTYPENAME())) {

            if (earning.getPRIMARYREWARDTYPENAME().equals(ContestConstants.RewardKind.SILVER_YUPEES.code)) {
                holder.rewardValueText.setText(earning.getPRIMARYREWARDVALUE());
                holder.rewardIcon.setVisibility(View.VISIBLE);
                holder.rewardIcon.setImageResource(R.drawable.ic_silver_icon);
            } else if (earning.getPRIMARYREWARDTYPENAME().equals("BRONZE YUPEES")) {
                holder.rewardValueText.setText(earning.getPRIMARYREWARDVALUE());
                holder.rewardIcon.setVisibility(View.VISIBLE);
                holder.rewardIcon.setImageResource(R.drawable.ic_bronze_icon);
            } else if (earning.getPRIMARYREWARDTYPENAME().equals(ContestConstants.RewardKind.RUPEE.code)||
                    earning.getPRIMARYREWARDTYPENAME().equals("DEAL")) {
                holder.rewardValueText.setText(activity.getString(R.string.rupee_symbol) + " " + earning.getPRIMARYREWARDVALUE());
                holder.rewardIcon.setVisibility(View.INVISIBLE);
            }

        } else {
            // With no reward type, the value shows a dash and the icon is hidden.
            holder.rewardValueText.setText("-");
            holder.rewardIcon.setVisibility(View.INVISIBLE);

        }


        // The profile picture uses no_image while loading and on failure, fitCenter scaling, and
        // disk caching of the downloaded original.
        DrawableTypeRequest request = Glide.with(activity).load(earning.getPROFILEPIC());
        request.dontAnimate();
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.fitCenter();
        request.into(holder.profileImage);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // The picture is a square one ninth of the screen width, so a 1080 px screen gives 120 by
        // 120 px.
        int imageSize = width / 9;
        holder.profileImage.getLayoutParams().height = imageSize;
        holder.profileImage.getLayoutParams().width = imageSize;

        // The background alternates by position. Index 0 is white, index 1 light grey, index 2
        // white, and so on, so every second row from the top is shaded.
        if ((position + 1) % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#f8f8f8"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // A new listener is made on each bind and carries this row's earning and position.
        holder.itemView.setOnClickListener(new EarnerClickListener(this, earning, position));

        // With a deal image, the deal layout is shown and the image is loaded with the same Glide
        // options as the profile picture. Otherwise the layout becomes INVISIBLE and still takes
        // its space.
        if(!TextUtils.isEmpty(earning.getDealImage())){
            holder.insuranceLayout.setVisibility(View.VISIBLE);
            DrawableTypeRequest requestImage = Glide.with(activity).load(earning.getDealImage());
            requestImage.dontAnimate();
            requestImage.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            requestImage.error(R.drawable.no_image);
            requestImage.placeholder(R.drawable.no_image);
            requestImage.fitCenter();
            requestImage.into(holder.insuranceIcon);
        }else{
            holder.insuranceLayout.setVisibility(View.INVISIBLE);
        }

        // The deal name is set only when non-empty. Otherwise the text is cleared.
        if(!TextUtils.isEmpty(earning.getDealName())){
            holder.insuranceText.setText(earning.getDealName());
        }else{
            holder.insuranceText.setText("");
        }
    }

    @Override
    public MyEarningsAdapter.MyEarningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_my_earning_bid_and_earn, parent, false);

        return new MyEarningViewHolder(itemView);
    }

    /**
     * Inner holder that looks up the row views once. Its itemView field holds the same view that
     * is passed to the base class.
     */
    public class MyEarningViewHolder extends RecyclerView.ViewHolder {

        public TextView rankText;
        RoundedImageView profileImage;
        public TextView userNameText;
        public TextView rewardValueText;
        ImageView rewardIcon;
        View itemView;
        private LinearLayout insuranceLayout;
        private ImageView insuranceIcon;
        private TextView insuranceText;


        public MyEarningViewHolder(View view) {
            super(view);

            rankText = (TextView) view.findViewById(R.id.tv_ranking);
            profileImage = (RoundedImageView) view.findViewById(R.id.riv_profile_picture);
            userNameText = (TextView) view.findViewById(R.id.tv_user_name);
            rewardValueText = (TextView) view.findViewById(R.id.tv_primary_reward_value);
            rewardIcon = (ImageView) view.findViewById(R.id.iv_primary_reward_icon);
            insuranceLayout=(LinearLayout)view.findViewById(R.id.ll_insurance);
            insuranceIcon=(ImageView)view.findViewById(R.id.iv_insurance);
            insuranceText=(TextView)view.findViewById(R.id.tv_insurance);
            this.itemView = view;
        }
    }

}
