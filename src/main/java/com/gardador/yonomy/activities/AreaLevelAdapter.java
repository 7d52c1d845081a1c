/*
 * Binds each landing-page category row. bindView looks up the row's icon, overlay and title views
 * and stores them on the owning activity. It then fills the title, loads the category image into
 * the icon and attaches a click listener that carries the row's data. The activity's view fields
 * are shared, so after any bind they point at the row bound most recently.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;

import java.util.List;

class AreaLevelAdapter extends GenericListAdapter<PojoNewEarningBasedOnChannel.LandingPageDatum>{
    final ActivityPrepAndEarnAreaLevel areaLevelActivity;

    AreaLevelAdapter(ActivityPrepAndEarnAreaLevel activityPrepAndEarnAreaLevel,
                            Context context, List items ,int layoutResourceId){
        super(context, items, layoutResourceId);
        areaLevelActivity = activityPrepAndEarnAreaLevel;
    }

    @Override
    public void bindView(ViewHolder holder, PojoNewEarningBasedOnChannel.LandingPageDatum data) {
        areaLevelActivity.backImage = (ImageView) holder.findViewById(R.id.imageview_area_icon);
        areaLevelActivity.view = holder.findViewById(R.id.view_transperent);
        areaLevelActivity.titleText = (TextView) holder.findViewById(R.id.textview_area);
        // Only the trimmed title is tested, but the untrimmed text is displayed. A blank title
        // leaves the view's previous text in place.
        if (!TextUtils.isEmpty(data.getCategoryTitle().trim()))
            areaLevelActivity.titleText.setText(data.getCategoryTitle());

        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(context)
                .load(data.getCategoryImage());
        // The same no_image drawable is shown while the image loads and if loading fails.
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(areaLevelActivity.backImage);

        areaLevelActivity.titleText.setTypeface(
                areaLevelActivity.appController.getAppConfig().getTypeface("Lato-Bold.ttf", areaLevelActivity));
        (holder.getRootView())
                .setOnClickListener
                        (new LandingCategoryClickListener(this, data));
    }
}
