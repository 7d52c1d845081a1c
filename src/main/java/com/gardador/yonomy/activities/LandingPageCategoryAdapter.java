/*
 * List adapter that binds landing-page category tiles for EarnHomePresenter. Each bind looks up
 * the row's icon and label into presenter fields and sets the title. It then loads the category
 * image with Glide, using no_image as both placeholder and error drawable, and applies the
 * Lato-Bold typeface from the app config. Finally it makes the whole row clickable through a
 * CategoryClickListener carrying the item.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.text.TextUtils;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class LandingPageCategoryAdapter
    extends GenericListAdapter<PojoNewEarningBasedOnChannel.LandingPageDatum>
{

    final EarnHomePresenter presenter;

    @Override
    public void bindView(ViewHolder holder, final PojoNewEarningBasedOnChannel.LandingPageDatum body)
    {
        // The views are stored on the presenter, so these fields refer to the row bound most
        // recently until the next bind replaces them.
        presenter.cardImageView = holder.findViewById(R.id.imageview_area_icon);
        presenter.cardTextView = holder.findViewById(R.id.textview_area);
        // A null title throws here. A blank title clears whatever text the recycled view already
        // had.
        if (!TextUtils.isEmpty(body.getCategoryTitle().trim()))
            presenter.cardTextView.setText(body.getCategoryTitle());
        else
            presenter.cardTextView.setText("");
        com.bumptech.glide.DrawableTypeRequest imagerequest = com.bumptech.glide.Glide.with(context).load(body.getCategoryImage());
        imagerequest.placeholder(R.drawable.no_image);
        imagerequest.error(R.drawable.no_image);
        imagerequest.into(presenter.cardImageView);
        presenter.cardTextView.setTypeface(presenter.appController.getAppConfig().getTypeface("Lato-Bold.ttf", presenter.activity));
        holder.getRootView().setOnClickListener(new CategoryClickListener(this, body));
    }

    LandingPageCategoryAdapter(EarnHomePresenter earnHomePresenter, Context context, List list, int i)
    {
        super(context, list, i);
        presenter = earnHomePresenter;
    }
}
