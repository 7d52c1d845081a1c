/*
 * Debounced click listener that calls toggleWallet on the home page.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WalletToggleClickListener extends DebouncingOnClickListener {
   final ActivityHomePage page;

   WalletToggleClickListener(ActivityHomePage page) {
      this.page = page;
   }

   @Override
   public void doClick(View view) {
      this.page.toggleWallet();
   }
}
