/*
 * Supplies ViewPager pages for a list of small banners. instantiateItem inflates one page per
 * position, loads that banner's image with Glide and wires tap and share listeners that receive
 * the position; destroyItem removes the page again. The share area is visible only when the
 * adapter was built with the source "home page". showImagePopup and openInviteAndEarn are helpers
 * on the adapter that open a full-screen image dialog and the invite activity through the stored
 * context.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityInviteAndEarn;
import com.gardador.yonomy.pojo.PojoHomeMain;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdBannerAdapter
        extends PagerAdapter {
    LayoutInflater inflater;
    Context context;
    List<PojoHomeMain.Data.SMALLBANNER> banners=new ArrayList<>();

    /**
     * These page views are overwritten on every instantiateItem call, so they refer to whichever
     * page was created last, not to the page currently on screen.
     */
    private FrameLayout bannerFrame;
    /**
     * Matched exactly and case-sensitively against "home page"; it must not be null, since equals
     * is called on it.
     */
    String source="";
    private ImageView shareImage;
    private FrameLayout shareFrame;
    public AdBannerAdapter(Context context, List<PojoHomeMain.Data.SMALLBANNER> banners,String source) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // The caller's list reference is kept as is, and getCount reads its size on each call.
        this.banners = banners;
        this.source=source;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        return this.banners.size();
    }



    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the inflated page view itself
        // as the key object.
        return view == object;
    }

    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching (false) so that the explicit addView below adds the page to
        // the container exactly once.
        View pagerItemView = this.inflater.inflate(R.layout.pager_item_small, container, false);
        ImageView imageView = (ImageView) pagerItemView.findViewById(R.id.imageView);
         shareImage=(ImageView)pagerItemView.findViewById(R.id.imageview_share) ;
        bannerFrame=(FrameLayout)pagerItemView.findViewById(R.id.frame_samell_banner_main);

        shareFrame=(FrameLayout)pagerItemView.findViewById(R.id.frame_share) ;

        if (source.equals("home page")){
            shareFrame.setVisibility(View.VISIBLE);
        }else {
            shareFrame.setVisibility(View.GONE);
        }
        // The image loads asynchronously; DiskCacheStrategy.SOURCE caches the downloaded original
        // and dontAnimate skips the fade-in.
        DrawableTypeRequest banner = Glide.with(AdBannerAdapter.this.context).load(AdBannerAdapter.this.banners.get(position).getAdBannerImage());
        banner.dontAnimate();
        banner.diskCacheStrategy(
                DiskCacheStrategy.SOURCE);
        banner.into(imageView);





        // Both listeners capture this page's position, and the share listener also gets the image
        // view that shows the banner.
        imageView.setOnClickListener(new BannerClickListener3(this, position));



        shareImage.setOnClickListener(new BannerShareClickListener(this, position, imageView));
        container.addView(pagerItemView);
        return pagerItemView;
    }


    final void openInviteAndEarn() {
        Context context = this.context;
        context.startActivity(new Intent(context, ActivityInviteAndEarn.class));
    }

    /**
     * Creates a new dialog on every call, cancelable by back press or a tap outside, with
     * swipe-to-dismiss requested; the OK text view gets a DialogCloseClickListener2 that holds
     * this dialog.
     */
    final void showImagePopup(String url) {
        Dialog dialog = new Dialog(context, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
        dialog.setContentView(R.layout.image_popup_layout_for_yupdate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // A transparent window background plus a match-parent layout let the dialog fill the
        // screen with only its own layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        final ImageView popupImage = (ImageView) dialog.findViewById(com.facebook.R.id.image);
        TextView buttonOk = (TextView) dialog.findViewById(R.id.textview_ok);
        // A null or empty url skips loading, leaving the image view with whatever its layout sets.
        if (!TextUtils.isEmpty(url)) {
            DrawableTypeRequest banner = Glide.with(context).load(url);
            banner.dontAnimate();
            banner.diskCacheStrategy(
                    DiskCacheStrategy.SOURCE);
            // no_image serves both as the placeholder while loading and as the fallback on a load
            // error.
            banner.error(R.drawable.no_image);
            banner.placeholder(R.drawable.no_image);
            banner.into(popupImage);
        }
        buttonOk.setOnClickListener(new DialogCloseClickListener2(this, dialog));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
