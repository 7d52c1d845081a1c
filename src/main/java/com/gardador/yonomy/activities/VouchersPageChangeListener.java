/*
 * Tracks the voucher pager's selected page in ActivityRevealOnlineCodeVouchers; the scroll
 * callbacks are left empty.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.MessageLogger;

class VouchersPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    final ActivityRevealOnlineCodeVouchers activity;

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        // The index is stored one-based: selecting the first page (index 0) sets pageIndex to 1,
        // and the third (index 2) sets 3.
        activity.pageIndex = i + 1;
        MessageLogger.log("Position", (new StringBuilder()).append("==").append(i).toString());
    }

    VouchersPageChangeListener(ActivityRevealOnlineCodeVouchers vouchers)
    {
        super();
        activity = vouchers;
    }
}
