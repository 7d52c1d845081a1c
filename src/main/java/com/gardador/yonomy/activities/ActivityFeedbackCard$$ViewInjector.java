/*
 * Binds the feedback screen's views from a layout source onto an ActivityFeedbackCard and attaches
 * click listeners to the five selection images and to the back and done images. inject looks up
 * each view by resource id, casts it to the field's declared type and stores it on the target.
 * reset sets the same eighteen fields back to null. inject needs the layout to be present on
 * source already, and reset clears exactly the fields that inject assigns.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class ActivityFeedbackCard$$ViewInjector {
  /**
   * Each findRequiredView call throws when its id is absent from source, so inject only completes
   * when all eighteen views exist. The string argument is the description ButterKnife puts into
   * that error, naming the field and, where one is bound, the click method. Fields are assigned in
   * order, so a failure part way leaves the earlier fields set and the later ones null.
   */
  public static void inject(ButterKnife.Finder finder, final com.gardador.yonomy.activities.ActivityFeedbackCard target, Object source) {
    // One local is reused for every lookup. Each cast relies on the layout giving that id a
    // compatible widget type, or a ClassCastException stops injection at that view.
    View view;
    view = finder.findRequiredView(source, R.id.imageview_selection_one, "field 'imageview_selection_one' and method 'one'");
    target.imageview_selection_one = (ImageView) view;
    // Seven views get listeners: the five selection images, then the back and done images. Each
    // listener object is constructed with target.
    view.setOnClickListener(
      new FeedbackCardClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.imageview_selection_two, "field 'imageview_selection_two' and method 'two'");
    target.imageview_selection_two = (ImageView) view;
    view.setOnClickListener(
      new FeedbackCardClickListener2(target)
    );
    view = finder.findRequiredView(source, R.id.imageview_selection_three, "field 'imageview_selection_three' and method 'three'");
    target.imageview_selection_three = (ImageView) view;
    view.setOnClickListener(
      new FeedbackThreeClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.imageview_selection_four, "field 'imageview_selection_four' and method 'four'");
    target.imageview_selection_four = (ImageView) view;
    view.setOnClickListener(
      new FeedbackCardClickListener3(target)
    );
    view = finder.findRequiredView(source, R.id.imageview_selection_five, "field 'imageview_selection_five' and method 'five'");
    target.imageview_selection_five = (ImageView) view;
    view.setOnClickListener(
      new FeedbackFiveClickListener(target)
    );
    // The five emogi images and the following text views are stored only, with no listener
    // attached.
    view = finder.findRequiredView(source, R.id.imageview_emogi_one, "field 'imageview_emogi_one'");
    target.imageview_emogi_one = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imageview_emogi_two, "field 'imageview_emogi_two'");
    target.imageview_emogi_two = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imageview_emogi_three, "field 'imageview_emogi_three'");
    target.imageview_emogi_three = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imageview_emogi_four, "field 'imageview_emogi_four'");
    target.imageview_emogi_four = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imageview_emogi_five, "field 'imageview_emogi_five'");
    target.imageview_emogi_five = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textview_title_top, "field 'textview_title_top'");
    target.textview_title_top = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_title_bottom, "field 'textview_title_bottom'");
    target.textview_title_bottom = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_desc_top, "field 'textview_desc_top'");
    target.textview_desc_top = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_desc_bottom, "field 'textview_desc_bottom'");
    target.textview_desc_bottom = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageview_feedback_back, "field 'imageview_feedback_back' and method 'feedBackBack'");
    target.imageview_feedback_back = (ImageView) view;
    view.setOnClickListener(
      new FeedbackBackClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.textview_feedback, "field 'textview_feedback'");
    target.textview_feedback = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageview_feedback_done, "field 'imageview_feedback_done' and method 'feedBackDone'");
    target.imageview_feedback_done = (ImageView) view;
    view.setOnClickListener(
      new FeedbackDoneClickListener(target)
    );
    // The card container is cast to LinearLayout. The activity uses it as the snackbar anchor and
    // recolours its background on each choice.
    view = finder.findRequiredView(source, R.id.relative_feedback_card, "field 'relative_feedback_card'");
    target.relative_feedback_card = (LinearLayout) view;
  }

  /**
   * Nulls the same eighteen fields that inject sets, dropping the activity's references to the
   * views. Listeners already attached to those views are not removed here.
   */
  public static void reset(com.gardador.yonomy.activities.ActivityFeedbackCard target) {
    target.imageview_selection_one = null;
    target.imageview_selection_two = null;
    target.imageview_selection_three = null;
    target.imageview_selection_four = null;
    target.imageview_selection_five = null;
    target.imageview_emogi_one = null;
    target.imageview_emogi_two = null;
    target.imageview_emogi_three = null;
    target.imageview_emogi_four = null;
    target.imageview_emogi_five = null;
    target.textview_title_top = null;
    target.textview_title_bottom = null;
    target.textview_desc_top = null;
    target.textview_desc_bottom = null;
    target.imageview_feedback_back = null;
    target.textview_feedback = null;
    target.imageview_feedback_done = null;
    target.relative_feedback_card = null;
  }
}
