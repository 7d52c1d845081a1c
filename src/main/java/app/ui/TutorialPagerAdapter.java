/*
 * Supplies tutorial pages to a ViewPager, one per image path. Each page's image is loaded with
 * Glide, scaled to fit and given a click listener, and the page view itself is the key the pager
 * uses to match and remove pages.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.gardador.yonomy.R;

import java.util.ArrayList;
import java.util.List;

public class TutorialPagerAdapter extends PagerAdapter {

    Context context;
    /**
     * Both lists are replaced by the constructor's arguments, and the page count depends only on
     * imagePaths.
     */
    List<String> imagePaths = new ArrayList<>();
    LayoutInflater inflater;

    List<String> titles = new ArrayList<>();

    public TutorialPagerAdapter(Context context, List<String> imagePaths, List<String> titles) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.imagePaths = imagePaths;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = inflater.inflate(R.layout.pager_item_tutorial, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        DrawableTypeRequest imageRequest = Glide.with(context).load(imagePaths.get(position));
        imageRequest.dontAnimate();
        // SOURCE caching keeps the original downloaded image on disk, so a revisited page can be
        // read from there.
        imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        imageRequest.fitCenter();
        imageRequest.into(imageView);

        // The listener is given this adapter and the page position.
        imageView.setOnClickListener(new EmptyClickListener(this,position));

        (container).addView(itemView);

        return itemView;
    }
}
