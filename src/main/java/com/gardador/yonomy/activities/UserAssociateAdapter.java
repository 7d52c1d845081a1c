/*
 * Binds rows of associated users on ActivityProfile. Each row shows the user's name, or the YID
 * when the name is blank, and loads the profile picture with Glide. It applies the Lato Regular
 * typeface and routes row clicks to UserAssociateClickListener.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoYId;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class UserAssociateAdapter extends GenericListAdapter<PojoYId.UserAssociate> {

    final ActivityProfile profile;

    UserAssociateAdapter(ActivityProfile profile, Context context,
                         List<PojoYId.UserAssociate> items, int layout) {
        super(context, items, layout);
        this.profile = profile;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoYId.UserAssociate data) {
        TextView tvName = holder.findViewById(R.id.tv_name);
        RoundedImageView ivProfilePhoto = holder.findViewById(R.id.iv_profile_photo);
        // Blank means empty after trim, so a name of "  " falls back to the YID. getUserName must
        // not return null, or trim throws.
        if (!(TextUtils.isEmpty(data.getUserName().trim()))) {
            tvName.setText(data.getUserName());
        } else {
            tvName.setText(data.getYID());
        }
        // The no_image drawable covers both the loading state and a failed or missing picture.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(context).load(data.getUserProfilePic());
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.error(R.drawable.no_image);
        imageRequest.into(ivProfilePhoto);
        // The typeface is looked up through the app config on every bind.
        tvName.setTypeface(profile.appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", profile));
        holder.getRootView().setOnClickListener(new UserAssociateClickListener(this, data));
    }
}
