/*
 * Pages through featured reward banners. Each page is an image that Glide loads from the item's
 * banner image value, with animation off and the source image cached on disk. Every image gets a
 * ContentRowClickListener bound to its page index. That listener reads this adapter's items and
 * context directly and calls openInviteAndEarn for invite items. Each inflated page view is added
 * on instantiation, removed on destroy and used as its own key, so isViewFromObject is a plain
 * identity check.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityInviteAndEarn;
import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Pager adapter for the featured reward banners.
 */

public class InviteRewardsPagerAdapter extends PagerAdapter {

    LayoutInflater inflater;
    Context context;
    /**
     * Replaced by the constructor's list. The page count follows that list's size.
     */
    List<PojoAnyTimeRewards.FeatureReward> items = new ArrayList<>();


    public InviteRewardsPagerAdapter(Context context, List<PojoAnyTimeRewards.FeatureReward> items) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageView);
        DrawableTypeRequest imageRequest = Glide.with(context).load(items.get(position).getAdBannerImage());
        imageRequest.dontAnimate();
        imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        imageRequest.into(imageView);
        // The listener captures this position, so a page opens whatever item sits at that index in
        // items when it is tapped.
        imageView.setOnClickListener(new ContentRowClickListener(this, position));
        container.addView(imageLayout);
        return imageLayout;
    }

    /**
     * Package-private so that the banner click listener can start the invite-and-earn screen for
     * invite code items.
     */
    final void openInviteAndEarn() {
        context.startActivity(new Intent(context, ActivityInviteAndEarn.class));
    }

}
