/*
 * Advances the voucher pager one page, with smooth scrolling, and wraps back to the first page
 * after the last.
 */
package com.gardador.yonomy.activities;

class VoucherAutoScrollTask implements Runnable {
    final ActivityRevealOnlineCodeVouchers owner;

    VoucherAutoScrollTask(ActivityRevealOnlineCodeVouchers activity) {
        owner=activity;
    }

    @Override
    public void run() {
        // With 3 pages, indices 0, 1 and 2 are shown, then index 3 resets to 0. With an empty
        // adapter, index 0 matches the count of 0 and stays at 0.
        if (owner.pageIndex == owner.imageAdapter.getCount()) {
            owner.pageIndex = 0;
        }
        // Shows the current index and then increments it, so the next run targets the following
        // page.
        owner.pager.setCurrentItem(owner.pageIndex++, true);
    }
}
