/*
 * Binds the FAQ screen's four views from the given source into ActivityFAQs fields and attaches a
 * FaqsMessageClickListener to the message button. reset clears the same four fields. inject needs
 * a source whose view hierarchy already holds these ids, so it runs after the layout is set.
 */
package com.gardador.yonomy.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class ActivityFAQs$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, ActivityFAQs activity, Object source)
    {
        activity.relative_faq = ((RelativeLayout)finder.findRequiredView(source, R.id.relative_faq, "field 'relative_faq'"));
        activity.recyclerview_faq = ((RecyclerView)finder.findRequiredView(source, R.id.recyclerview_faq, "field 'recyclerview_faq'"));
        activity.frame_message = ((FrameLayout)finder.findRequiredView(source, R.id.frame_message, "field 'frame_message'"));
        // This one lookup feeds both the field and the click listener, so both refer to the same
        // button.
        View view = finder.findRequiredView(source, R.id.image_button_message, "field 'image_button_message' and method 'message'");
        activity.image_button_message = ((ImageButton)view);
        view.setOnClickListener(new FaqsMessageClickListener(activity));
    }

    public static void reset(ActivityFAQs activity)
    {
        activity.relative_faq = null;
        activity.recyclerview_faq = null;
        activity.frame_message = null;
        activity.image_button_message = null;
    }
}
