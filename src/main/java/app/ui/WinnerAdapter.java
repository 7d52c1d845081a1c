/*
 * Renders a ranked list of contest winners, one row per PojoUserEarning.WINNER, showing name,
 * rank, a primary and an optional secondary reward, and a profile picture sized to the screen. The
 * reward type name chooses how each reward is shown: an image reward loads its picture through
 * Glide, silver and bronze use local icons, and rupee prefixes the value with the rupee symbol and
 * hides the icon. Rows alternate background colours. Each row's tap is handed to a
 * WinnerClickListener built with this adapter, the winner and its position.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoUserEarning;

import java.util.List;

public class WinnerAdapter extends RecyclerView.Adapter<WinnerAdapter.WinnerViewHolder> {

    Activity activity;
    List<PojoUserEarning.WINNER> winners;
    AppController controller;
    AppPreferences sessionHelper;

    public WinnerAdapter(Activity activity, List<PojoUserEarning.WINNER> winners) {
        this.activity = activity;
        this.winners = winners;
        // The application context is cast to AppController, so the app's Application class must be
        // that type.
        controller = ((AppController) activity.getApplicationContext());
        sessionHelper = new AppPreferences(activity);
    }

    @Override
    public int getItemCount() {
        return winners.size();
    }

    @Override
    public void onBindViewHolder(final WinnerViewHolder holder, final int position) {

        final PojoUserEarning.WINNER userEarning = winners.get(position);
        if (!TextUtils.isEmpty(userEarning.getUSERNAME())) {
            holder.nameView.setText(userEarning.getUSERNAME());
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the name's space, so rows with and without names
            // line up.
            holder.nameView.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(userEarning.getRANK())) {
            // The rank gets a leading space, so "3" shows as " 3"; an empty rank shows "-".
            holder.rankView.setText(" " + userEarning.getRANK());
        } else {
            holder.rankView.setText("-");
        }

        if (!TextUtils.isEmpty(userEarning.getPRIMARYREWARDTYPENAME())) {
            // Type names are compared exactly, case included. A non-empty name that matches none
            // of the four branches leaves the value and icon as the recycled row last set them.
            if (userEarning.getPRIMARYREWARDTYPENAME().equals(ContestConstants.RewardKind.REWARD.code)) {
                holder.primaryValueView.setText(userEarning.getPRIMARYREWARDVALUE());
                holder.primaryIcon.setVisibility(View.VISIBLE);
                com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(userEarning.getPRIMARYREWARDIMAGE());
                imageRequest.dontAnimate();
                imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                imageRequest.error(R.drawable.no_image);
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.fitCenter();
                imageRequest.into(holder.primaryIcon);
            }else if (userEarning.getPRIMARYREWARDTYPENAME().equals(ContestConstants.RewardKind.SILVER_YUPEES.code)) {
                holder.primaryValueView.setText(userEarning.getPRIMARYREWARDVALUE());
                holder.primaryIcon.setVisibility(View.VISIBLE);
                holder.primaryIcon.setImageResource(R.drawable.ic_silver_icon);
            } else if (userEarning.getPRIMARYREWARDTYPENAME().equals("BRONZE YUPEES")) {
                holder.primaryValueView.setText(userEarning.getPRIMARYREWARDVALUE());
                holder.primaryIcon.setVisibility(View.VISIBLE);
                holder.primaryIcon.setImageResource(R.drawable.ic_bronze_icon);
            } else if (userEarning.getPRIMARYREWARDTYPENAME().equals(ContestConstants.RewardKind.RUPEE.code)) {
                // Rupee example: a value of 100 shows as the rupee symbol, a space, then 100, and
                // the icon is hidden but keeps its space.
                holder.primaryValueView.setText(activity.getString(R.string.rupee_symbol) + " " + userEarning.getPRIMARYREWARDVALUE());
                holder.primaryIcon.setVisibility(View.INVISIBLE);
            }
        }else {
            // With no primary type, the value shows "-" and the icon is hidden.
            holder.primaryValueView.setText("-");
            holder.primaryIcon.setVisibility(View.INVISIBLE);
        }


        // The secondary reward takes its value, and its icon by the same type names as the primary.
        // INVISIBLE keeps the row height the same whether it is shown or not.
        if (!TextUtils.isEmpty(userEarning.getSECONDARYREWARDTYPENAME())){
            holder.symbolView.setVisibility(View.VISIBLE);
            holder.secondaryLayout.setVisibility(View.VISIBLE);
            holder.secondaryValueView.setText(userEarning.getSECONDARYREWARDVALUE());
            holder.secondaryIcon.setVisibility(View.VISIBLE);
            // The icon was made visible above, so only the rupee branch hides it again; unmatched
            // types keep whatever image the row had.
            if (userEarning.getSECONDARYREWARDTYPENAME().equals(ContestConstants.RewardKind.REWARD.code)) {
                com.bumptech.glide.DrawableTypeRequest secondaryImageRequest = com.bumptech.glide.Glide.with(activity).load(userEarning.getSECONDARYREWARDIMAGE());
                secondaryImageRequest.dontAnimate();
                secondaryImageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                secondaryImageRequest.error(R.drawable.no_image);
                secondaryImageRequest.placeholder(R.drawable.no_image);
                secondaryImageRequest.fitCenter();
                secondaryImageRequest.into(holder.secondaryIcon);
            } else if (userEarning.getSECONDARYREWARDTYPENAME().equals(ContestConstants.RewardKind.SILVER_YUPEES.code)) {
                holder.secondaryIcon.setImageResource(R.drawable.ic_silver_icon);
            } else if (userEarning.getSECONDARYREWARDTYPENAME().equals("BRONZE YUPEES")) {
                holder.secondaryIcon.setImageResource(R.drawable.ic_bronze_icon);
            } else if (userEarning.getSECONDARYREWARDTYPENAME().equals(ContestConstants.RewardKind.RUPEE.code)) {
                // For rupee, the plain value set above is replaced with the symbol-prefixed one.
                holder.secondaryValueView.setText(activity.getString(R.string.rupee_symbol) + " " + userEarning.getSECONDARYREWARDVALUE());
                holder.secondaryIcon.setVisibility(View.INVISIBLE);
            }
        }else {
            // Only the symbol and the container are hidden; the secondary value and icon keep
            // their old contents inside the hidden layout.
            holder.symbolView.setVisibility(View.INVISIBLE);
            holder.secondaryLayout.setVisibility(View.INVISIBLE);
        }


        // The profile picture loads on every bind with the same Glide setup as the reward images:
        // no animation, source disk caching, no_image as placeholder and on error, and fit-center
        // scaling.
        com.bumptech.glide.DrawableTypeRequest profileImageRequest = com.bumptech.glide.Glide.with(activity).load(userEarning.getPROFILEPIC());
        profileImageRequest.dontAnimate();
        profileImageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        profileImageRequest.error(R.drawable.no_image);
        profileImageRequest.placeholder(R.drawable.no_image);
        profileImageRequest.fitCenter();
        profileImageRequest.into(holder.profileImage);


        // Screen metrics are read on each bind to size the picture as a square one ninth of the
        // screen width; for example, 1080 px wide gives 120 x 120 px.
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int imgwidth = metrics.widthPixels / 9;
        holder.profileImage.getLayoutParams().height = imgwidth;
        holder.profileImage.getLayoutParams().width = imgwidth;

        // Counting rows from one, even rows (positions 1, 3, 5) get light grey and positions 0, 2,
        // 4 are white, so the colours alternate starting with white.
        if ((position+1) %2 == 0){
            holder.itemView.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The listener captures this row's winner and position at bind time.
        holder.itemView.setOnClickListener(new WinnerClickListener(this, userEarning, position));

    }

    @Override
    public WinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the inflated row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_my_earning, parent, false);
        return new WinnerViewHolder(view);
    }


    /**
     * Holds the row's views, found once per inflated row so each bind needs no lookups.
     */
    public class WinnerViewHolder extends RecyclerView.ViewHolder {

        public TextView rankView;
        RoundedImageView profileImage;
        public TextView nameView;
        public TextView primaryValueView;
        public TextView secondaryValueView;

        ImageView primaryIcon;
        ImageView secondaryIcon;
        TextView symbolView;

        LinearLayout secondaryLayout;
        /**
         * This field hides the ViewHolder field of the same name and is set to the same view in
         * the constructor.
         */
        View itemView;


        public WinnerViewHolder(View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.tv_ranking);
            profileImage = itemView.findViewById(R.id.riv_profile_picture);
            nameView = itemView.findViewById(R.id.tv_user_name);
            primaryValueView = itemView.findViewById(R.id.tv_primary_reward_value);
            secondaryValueView = itemView.findViewById(R.id.tv_secondary_reward_value);
            primaryIcon = itemView.findViewById(R.id.iv_primary_reward_icon);
            secondaryIcon = itemView.findViewById(R.id.iv_secondary_reward_icon);
            symbolView = itemView.findViewById(R.id.text_and_symbol);
            secondaryLayout = itemView.findViewById(R.id.layout_second_reward);
            this.itemView = itemView;
        }
    }
}
