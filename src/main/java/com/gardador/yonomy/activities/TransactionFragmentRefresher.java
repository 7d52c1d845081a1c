package com.gardador.yonomy.activities;

import com.gardador.yonomy.fragments.RupeeDetailsFragment;

/**
 * Refreshes the transaction data of the fragment currently shown in the pager.
 */
class TransactionFragmentRefresher implements Runnable {

    final ActivityYupeeTransaction transaction;

    TransactionFragmentRefresher(ActivityYupeeTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void run() {
        try {
            // getting the instance of currently showing fragment.
            RupeeDetailsFragment fragment = (RupeeDetailsFragment) transaction.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:2131299822:"
                            + transaction.viewPager.getCurrentItem());
            try {
                fragment.loadRupeeDetails();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
