/*
 * Feeds a ViewPager with banner pages, one per feature offer, each an image loaded by Glide from
 * the offer's banner URL. instantiateItem adds the page view to the container and returns that
 * same view as its key. isViewFromObject compares that key by identity, and destroyItem removes
 * it. Taps go to a RewardBannerClickListener, which may call openInviteAndEarn back on this
 * adapter.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityInviteAndEarn;
import com.gardador.yonomy.pojo.PojoLeaderboardRewards;

import java.util.ArrayList;
import java.util.List;

public class InviteBannerPagerAdapter extends PagerAdapter {
    /**
     * The constructor replaces this empty list with its argument, which is then held by reference.
     */
    List<PojoLeaderboardRewards.FeatureOffer> cards = new ArrayList();
    Context context;
    LayoutInflater inflater;

    public InviteBannerPagerAdapter(Context context, List<PojoLeaderboardRewards.FeatureOffer> cards) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return this.cards.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.inflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        DrawableTypeRequest request = Glide.with(this.context).load(this.cards.get(position).getAdBannerImage());
        request.dontAnimate();
        // SOURCE caches the downloaded original on disk rather than resized copies, so revisiting
        // a banner need not fetch it again.
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.into(imageView);
        imageView.setOnClickListener(new RewardBannerClickListener(this, position));
        container.addView(view);
        return view;
    }

    final void openInviteAndEarn() {
        Context context = this.context;
        context.startActivity(new Intent(context, ActivityInviteAndEarn.class));
    }
}
