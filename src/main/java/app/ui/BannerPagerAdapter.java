/*
 * Shows a ViewPager of plain images, one page per URL string in the list. Each page is loaded
 * through Glide with the original download cached on disk, no placeholder and no error image.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardador.yonomy.R;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;

    private LayoutInflater inflater;

    List<String> banners = new ArrayList<String>();

    public BannerPagerAdapter(Context context, List<String> banners) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.banners = banners;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The number of pages follows the list size, so an empty list shows no pages.
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageView);

        // The page at position loads the URL at the same index, so the list order sets the page
        // order.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(context).load(banners.get(position));
        imageRequest.dontAnimate();
        imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        imageRequest.into(imageView);
        container.addView(imageLayout);
        // The inflated layout is both added to the container and returned as the key that
        // isViewFromObject compares by equality.
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
