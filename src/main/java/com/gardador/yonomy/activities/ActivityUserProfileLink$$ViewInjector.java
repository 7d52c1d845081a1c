/*
 * Binds the profile screen's layout views to fields of an ActivityUserProfileLink and wires its
 * two click actions. inject looks up every view by resource id in source, casts it to the field's
 * type and stores it on target; the learn row and the back image also get click listeners built
 * around target. reset nulls the same fields again. inject must run after the activity's layout
 * has been set, because every lookup is a required one.
 */
package com.gardador.yonomy.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;

/**
 * Static helper with no state of its own: all results are written into the target passed to each
 * call.
 */
public class ActivityUserProfileLink$$ViewInjector
{
    /**
     * Each findRequiredView call fails if the id is absent from source, and the description string
     * names the field (and method) so the failure points to the binding that broke; each cast
     * fails with ClassCastException if the layout declares a different view type for that id.
     */
    public static void inject(ButterKnife.Finder finder, final ActivityUserProfileLink target, Object source)
    {
        // Reused for the two views that need both a field and a click listener, so the listener is
        // attached to the exact instance stored in the field.
        View view;
        // The description string ties this view to both the ll_learn field and the lEarn method.
        view = (View) finder.findRequiredView(source, R.id.ll_learn, "field 'll_learn' and method 'lEarn'");
        target.ll_learn = (LinearLayout) view;
        // The listener is constructed with target, so clicks act on this activity instance.
        view.setOnClickListener(new LinkEarnClickListener(target));
        // Plain field bindings follow: one lookup and cast per field, with no listener.
        target.riv_profile_photo = (RoundedImageView)finder.findRequiredView(source, R.id.riv_profile_photo, "field 'riv_profile_photo'");
        target.riv_card_one = (RoundedImageView) finder.findRequiredView(source, R.id.riv_card_one, "field 'riv_card_one'");
        target.riv_card_two = (RoundedImageView) finder.findRequiredView(source, R.id.riv_card_two, "field 'riv_card_two'");
        target.riv_card_three = (RoundedImageView) finder.findRequiredView(source, R.id.riv_card_three, "field 'riv_card_three'");
        target.riv_card_other = (RoundedImageView) finder.findRequiredView(source, R.id.riv_card_other, "field 'riv_card_other'");
        target.riv_user_one = (RoundedImageView) finder.findRequiredView(source, R.id.riv_user_one, "field 'riv_user_one'");
        target.riv_user_two = (RoundedImageView) finder.findRequiredView(source, R.id.riv_user_two, "field 'riv_user_two'");
        // The chart is cast to the charting library's PieChart, so the layout element for this id
        // must be that class or a subclass.
        target.pc_user_chart = (PieChart) finder.findRequiredView(source, R.id.pc_user_chart, "field 'pc_user_chart'");
        target.sp_connect = (Spinner) finder.findRequiredView(source, R.id.sp_connect, "field 'sp_connect'");
        target.tv_user_name = (TextView) finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
        target.tv_location = (TextView) finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
        target.tv_user_connection = (TextView) finder.findRequiredView(source, R.id.tv_user_connection, "field 'tv_user_connection'");
        target.tv_gender = (TextView) finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'");
        target.tv_dob = (TextView) finder.findRequiredView(source, R.id.tv_dob, "field 'tv_dob'");
        // The description string ties this view to both the iv_back field and the back method.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = (ImageView) view;
        view.setOnClickListener(new UserProfileBackClickListener(target));
        // Field and id names are used exactly as declared in the activity and the layout, spelling
        // included.
        target.linear_other_crads = (LinearLayout) finder.findRequiredView(source, R.id.linear_other_crads, "field 'linear_other_crads'");
        target.linear_card_one = (LinearLayout) finder.findRequiredView(source, R.id.linear_card_one, "field 'linear_card_one'");
        target.linear_card_two = (LinearLayout) finder.findRequiredView(source, R.id.linear_card_two, "field 'linear_card_two'");
        target.linear_card_three = (LinearLayout) finder.findRequiredView(source, R.id.linear_card_three, "field 'linear_card_three'");
        target.tv_card_two = (TextView) finder.findRequiredView(source, R.id.tv_card_two, "field 'tv_card_two'");
        target.tv_card_three = (TextView) finder.findRequiredView(source, R.id.tv_card_three, "field 'tv_card_three'");
        target.tv_card_one = (TextView) finder.findRequiredView(source, R.id.tv_card_one, "field 'tv_card_one'");
        target.tv_other_crads = (TextView) finder.findRequiredView(source, R.id.tv_other_crads, "field 'tv_other_crads'");
        target.textview_learn_summury = (TextView) finder.findRequiredView(source, R.id.textview_learn_summury, "field 'textview_learn_summury'");
        target.textview_user_one = (TextView) finder.findRequiredView(source, R.id.textview_user_one, "field 'textview_user_one'");
        target.textview_user_two = (TextView) finder.findRequiredView(source, R.id.textview_user_two, "field 'textview_user_two'");
        target.textview_statsistics = (TextView) finder.findRequiredView(source, R.id.textview_statsistics, "field 'textview_statsistics'");
        target.relative_statsistics = (RelativeLayout) finder.findRequiredView(source, R.id.relative_statsistics, "field 'relative_statsistics'");
        target.textview_card_level_one = (TextView) finder.findRequiredView(source, R.id.textview_card_level_one, "field 'textview_card_level_one'");
        target.textview_card_level_two = (TextView) finder.findRequiredView(source, R.id.textview_card_level_two, "field 'textview_card_level_two'");
        target.textview_card_level_three = (TextView) finder.findRequiredView(source, R.id.textview_card_level_three, "field 'textview_card_level_three'");
        // This id and the field name differ, so the description string uses the field name
        // mRecyclerViewAchievements, not the id.
        target.mRecyclerViewAchievements = (RecyclerView) finder.findRequiredView(source, R.id.recycler_achievements, "field 'mRecyclerViewAchievements'");
        target.mScrollView = (ScrollView) finder.findRequiredView(source, R.id.scrollview_user_profile, "field 'mScrollView'");
    }

    /**
     * Nulls every field that inject set, in the same set, so target no longer holds these view
     * references; any use of them after this throws NullPointerException. Click listeners already
     * set on the views are not removed here.
     */
    public static void reset(ActivityUserProfileLink target) {
        target.ll_learn = null;
        target.riv_profile_photo = null;
        target.riv_card_one = null;
        target.riv_card_two = null;
        target.riv_card_three = null;
        target.riv_card_other = null;
        target.riv_user_one = null;
        target.riv_user_two = null;
        target.pc_user_chart = null;
        target.sp_connect = null;
        target.tv_user_name = null;
        target.tv_location = null;
        target.tv_user_connection = null;
        target.tv_gender = null;
        target.tv_dob = null;
        target.iv_back = null;
        target.linear_other_crads = null;
        target.linear_card_one = null;
        target.linear_card_two = null;
        target.linear_card_three = null;
        target.tv_card_two = null;
        target.tv_card_three = null;
        target.tv_card_one = null;
        target.tv_other_crads = null;
        target.textview_learn_summury = null;
        target.textview_user_one = null;
        target.textview_user_two = null;
        target.textview_statsistics = null;
        target.relative_statsistics = null;
        target.textview_card_level_one = null;
        target.textview_card_level_two = null;
        target.textview_card_level_three = null;
        target.mRecyclerViewAchievements = null;
        target.mScrollView = null;
    }
}
