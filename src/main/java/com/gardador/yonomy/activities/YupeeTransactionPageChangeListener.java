/*
 * Pager listener for the transaction screen that finds the selected tab's fragment and resets it.
 * The rupee tab at 0 shows its history label and scrolls to the top, while the silver tab at 1 and
 * the bronze tab at 2 only scroll to the top. Scroll and state callbacks do nothing, and other
 * positions are ignored.
 */
package com.gardador.yonomy.activities;

import android.support.v4.view.ViewPager;

import com.gardador.yonomy.R;
import com.gardador.yonomy.fragments.BronzeYupeeTransactionFragment;
import com.gardador.yonomy.fragments.RupeeDetailsFragment;
import com.gardador.yonomy.fragments.SilverYupeeTransactionFragment;

class YupeeTransactionPageChangeListener implements ViewPager.OnPageChangeListener {
  final ActivityYupeeTransaction activity;

  YupeeTransactionPageChangeListener(ActivityYupeeTransaction activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int position) {
    // do nothing
  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {
    // do nothing
  }

  @Override
  public void onPageSelected(int position) {
    if (position == 0) {
      // refresh the selected tab's fragment, found by its pager tag
      final RupeeDetailsFragment rupeeDetailsFragment =
        (RupeeDetailsFragment) activity.getSupportFragmentManager()
          .findFragmentByTag("android:switcher:" + R.id.vp_yupee_transaction + ":" + activity.viewPager.getCurrentItem());
      // The tag follows the "android:switcher:<pager id>:<item>" scheme and uses the current item,
      // so item 0 finds the fragment tagged with index 0; if no fragment exists yet, the call on
      // null throws and is caught here.
      try {
        rupeeDetailsFragment.showTransactionHistoryLabel();
        rupeeDetailsFragment.scrollToTop();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (position == 1) {
      // Each branch casts to the fragment class expected at that index, so the pager's tab order
      // must stay 0 rupee, 1 silver, 2 bronze.
      final SilverYupeeTransactionFragment silverTransactionFragment =
        (SilverYupeeTransactionFragment) activity.getSupportFragmentManager()
          .findFragmentByTag("android:switcher:" + R.id.vp_yupee_transaction + ":" + activity.viewPager.getCurrentItem());
      try {
        silverTransactionFragment.scrollToTop();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (position == 2) {
      final BronzeYupeeTransactionFragment bronzeYupeeTransaction =
        (BronzeYupeeTransactionFragment) activity.getSupportFragmentManager()
          .findFragmentByTag("android:switcher:" + R.id.vp_yupee_transaction + ":" + activity.viewPager.getCurrentItem());
      // Bronze uses scrollTransactionsToTop rather than scrollToTop; a missing fragment is caught
      // the same way.
      try {
        bronzeYupeeTransaction.scrollTransactionsToTop();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
