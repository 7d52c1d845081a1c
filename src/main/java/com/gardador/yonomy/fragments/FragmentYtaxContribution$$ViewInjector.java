/*
 * Binds seven views of FragmentYtaxContribution by id, with no click handlers: the no-records
 * label, the main layout, the recycler list, the view-more label and three summary labels. inject
 * casts each found view into its field, and the finder throws if any id is absent. reset sets the
 * same seven fields to null.
 */
package com.gardador.yonomy.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardador.yonomy.R;

public class FragmentYtaxContribution$$ViewInjector {
  /**
   * The target is not final here because no listener captures it.
   */
  public static void inject(ButterKnife.Finder finder, FragmentYtaxContribution target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_fragment_ytax_contribution_norecord, "field 'mTextViewNoRecords'");
    target.mTextViewNoRecords = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_ytax_contribution, "field 'mLinearMain'");
    target.mLinearMain = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rv_my_ytax, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_view_more, "field 'mTextViewMote'");
    target.mTextViewMote = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ytax_contributed, "field 'mTextViewContribution'");
    target.mTextViewContribution = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_ytax_contributed, "field 'mTextViewTotalContribution'");
    target.mTextViewTotalContribution = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_overall_rank, "field 'mTextrViewRank'");
    target.mTextrViewRank = (TextView) view;
  }

  public static void reset(FragmentYtaxContribution target) {
    target.mTextViewNoRecords = null;
    target.mLinearMain = null;
    target.mRecyclerView = null;
    target.mTextViewMote = null;
    target.mTextViewContribution = null;
    target.mTextViewTotalContribution = null;
    target.mTextrViewRank = null;
  }
}
