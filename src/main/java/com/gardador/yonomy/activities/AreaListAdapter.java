/*
 * Binds each landing-page datum to a list row: it looks up the row's icon, overlay view and title,
 * and shows the category title when it is non-blank. It loads the category image through Glide
 * with one fallback drawable, applies a bold typeface and attaches a click listener that carries
 * the item. The looked-up views are stored in fields of the owning activity, not in locals, so
 * after each bind those fields point at the row bound last.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;

import java.util.List;

class AreaListAdapter
  extends GenericListAdapter<PojoNewEarningBasedOnChannel.LandingPageDatum> {
  final ActivityYupeeSelectPrepAndEarnArea area;

  AreaListAdapter(
    ActivityYupeeSelectPrepAndEarnArea area,
    Context mContext,
    List<PojoNewEarningBasedOnChannel.LandingPageDatum> pojoList,
    int layoutId
  ) {
    super(mContext, pojoList, layoutId);
    this.area = area;
  }

  @Override
  public void bindView(
    ViewHolder holder,
    PojoNewEarningBasedOnChannel.LandingPageDatum item
  ) {
    area.decorationImage = (ImageView) holder
      .findViewById(R.id.imageview_area_icon);
    area.placeholderView = holder
      .findViewById(R.id.view_transperent);
    area.subtitleText = (TextView) holder
      .findViewById(R.id.textview_area);

    // The title is trimmed before the emptiness test, so a null title throws here. A title of only
    // spaces keeps whatever text the view already had.
    if (!TextUtils.isEmpty(item.getCategoryTitle().trim())) {
      area.subtitleText
        .setText(item.getCategoryTitle());
    }
    DrawableTypeRequest imageRequest = Glide
      .with(context)
      .load(item.getCategoryImage());
    // The same drawable is shown while loading and when loading fails, so a slow image and a
    // missing one look alike.
    imageRequest.placeholder(R.drawable.no_image);
    imageRequest.error(R.drawable.no_image);
    imageRequest.into(area.decorationImage);

    area.subtitleText.setTypeface(
      area.appController.getAppConfig().getTypeface("Lato-Bold.ttf", area)
    );
    holder
      .getRootView()
      .setOnClickListener(new LandingPageClickListener(this, item));
  }
}
