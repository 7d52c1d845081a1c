package app.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import b.a.a.d_2;
import b.a.a.k;
import b.a.a.d.b.b_2;

import com.gardador.yonomy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tutorial pager that loads one image per page. The page count comes from imagePaths alone, so
 * titles does not limit it.
 */
public class TutorialPagerAdapter extends PagerAdapter {

    Context context;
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

        // Each page is inflated unattached, then added to the container below. The added view is
        // also the returned key, and isViewFromObject matches it by identity.
        View itemView = inflater.inflate(R.layout.pager_item_tutorial, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        d_2 imageRequest = k.b(context).a(imagePaths.get(position));
        imageRequest.f_3();
        imageRequest.a_9(b_2.SOURCE);
        imageRequest.i();
        imageRequest.a(imageView);

        imageView.setOnClickListener(new EmptyClickListener(this,position));

        (container).addView(itemView);

        return itemView;
    }
}
