/*
 * RecyclerView adapter for reward rows that show a code, a booked date, a worth and an image. Each
 * bind hides the image when there is no image address. The list passed in is kept as given. All
 * three text views get one app typeface, set once per holder.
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
import com.gardador.yonomy.pojo.PojoVoucherCodesDetail;

import java.util.ArrayList;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public class VoucherRewardsAdapter extends RecyclerView.Adapter<VoucherRewardsAdapter.RewardViewHolder>
{
    //This is the list of Rewards.
    private ArrayList<PojoVoucherCodesDetail> rewards = new ArrayList<>();

    //App Context
    private Context context;

    //App Ref
    private AppController appController;

    //Constructor
    public VoucherRewardsAdapter(Context ctx, ArrayList<PojoVoucherCodesDetail> myRewards)
    {
        this.context = ctx;
        this.rewards = myRewards;
        // The context's application must be AppController, or this cast throws.
        this.appController = (AppController)context.getApplicationContext();
    }

    /**
     * Null or empty code, date and worth values clear the view's text, so a recycled row shows
     * nothing from a previous reward.
     */
    @Override
    public void onBindViewHolder(RewardViewHolder dealHolder, int index)
    {
        //Set Code
        dealHolder.codeView.setText("");
        if (!TextUtils.isEmpty(rewards.get(index).getCode()))
        {
            dealHolder.codeView.setText(rewards.get(index).getCode());
        }

        //Set Date
        dealHolder.bookedOnView.setText("");
        if (!TextUtils.isEmpty(rewards.get(index).getBookedOn()))
        {
            dealHolder.bookedOnView.setText(rewards.get(index).getBookedOn());
        }

        //Set Reward Worth
        dealHolder.rewardWorthView.setText("");
        if (!TextUtils.isEmpty(rewards.get(index).getRewardWorth()))
        {
            dealHolder.rewardWorthView.setText(rewards.get(index).getRewardWorth());
        }

        //Image
        String url = "";

        if (!TextUtils.isEmpty(rewards.get(index).getRewardImage()))
        {
            url = rewards.get(index).getRewardImage();
            // The image is shown again here, because a recycled row may have been hidden for an
            // earlier reward with no image.
            dealHolder.rewardImageView.setVisibility(View.VISIBLE);
        }
        else
        {
            dealHolder.rewardImageView.setVisibility(View.GONE);
        }

        // The load still runs with an empty url when there is no image. The hidden view then gets
        // the error drawable, and any request left on this view from an earlier row is replaced.
        DrawableTypeRequest loader = Glide.with(this.context).load(url);
        loader.placeholder(R.drawable.no_image);
        loader.error(R.drawable.no_image);
        loader.into(dealHolder.rewardImageView);
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_item_code_result, parent, false);

        return new RewardViewHolder(itemView);
    }

    @Override
    public int getItemCount()
    {
        return rewards.size();
    }

    /**
     * Inner class rather than static, so the constructor can use the adapter's appController and
     * context to set the typeface.
     */
    public class RewardViewHolder extends RecyclerView.ViewHolder
    {
        //Holds the codes
        private TextView codeView;

        //Holds the Date
        private TextView bookedOnView;

        //Holds the Reward Worth
        private TextView rewardWorthView;

        //Holds Reward Image
        private ImageView rewardImageView;

        public RewardViewHolder(View itemView)
        {
            super(itemView);

            // The row layout must contain these ids; a missing text id leaves its field null, and
            // the typeface call on that field below throws.
            codeView = (TextView)itemView.findViewById(R.id.textview_code);
            bookedOnView = (TextView)itemView.findViewById(R.id.textview_booked_on);
            rewardWorthView = (TextView)itemView.findViewById(R.id.textview_reward_worth);
            rewardImageView = (ImageView)itemView.findViewById(R.id.imageview_reward_image);

            //Set App Typeface
            codeView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));

            bookedOnView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));

            rewardWorthView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        }
    }
}
