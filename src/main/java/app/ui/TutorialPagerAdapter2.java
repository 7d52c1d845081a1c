/*
 * Pages through tutorial images in a ViewPager. The page count is the number of image URLs. Each
 * page is inflated on demand, filled by a Glide load of its URL, given a TutorialPageClickListener
 * and added to the container. The inflated view itself is the page key, so destroyItem removes it
 * and isViewFromObject compares by identity.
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

public class TutorialPagerAdapter2 extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    List<String> imageUrls = new ArrayList<>();
    List<String> captions = new ArrayList<>();

    public TutorialPagerAdapter2(Context context, List<String> imageUrls, List<String> captions) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Both lists are kept by reference; the page count follows imageUrls only.
        this.imageUrls = imageUrls;
        this.captions = captions;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pagerItem = inflater.inflate(R.layout.pager_item_tutorial, container, false);
        ImageView imgDisplay = (ImageView) pagerItem.findViewById(R.id.imageView);

        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(context).load(imageUrls.get(position));
        request.dontAnimate();
        // SOURCE caches the downloaded original on disk, so revisiting a page need not fetch the
        // image again.
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        // fitCenter scales the image to fit inside the view, keeping its aspect ratio.
        request.fitCenter();
        request.into(imgDisplay);

        imgDisplay.setOnClickListener(new TutorialPageClickListener(this, position));

        // The page must be added to the container before it is returned, since the pager expects
        // instantiateItem to attach the view.
        container.addView(pagerItem);
        return pagerItem;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
