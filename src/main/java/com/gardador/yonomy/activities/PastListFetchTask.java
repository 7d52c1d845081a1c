package com.gardador.yonomy.activities;

import android.util.Log;

import com.gardador.yonomy.utils.NetworkUtils;

/**
 * Fetches the next page of past deals.
 */
class PastListFetchTask implements Runnable {
   final ActivityMyDealPastList list;

   PastListFetchTask(ActivityMyDealPastList list) {
      this.list = list;
   }

   @Override
   public void run() {
      // The counter advances before the fetch, so each run requests one page past the last value.
      ++this.list.currentPage;
      Log.d("LIST-DATA::", "Fetch Page-" + this.list.currentPage);

      try {
         // Only the first page checks connectivity before fetching
         if(this.list.currentPage == 1) {
            // When offline on page 1, the internet dialog is shown and the counter is stepped back.
            if(NetworkUtils.isNetworkAvailable(this.list)) {
               this.list.loadPastDeals(this.list.currentPage);
            } else {
               this.list.appController.showInternetDialog(this.list);
               --this.list.currentPage;
            }
         } else {
            this.list.loadPastDeals(this.list.currentPage);
         }
      } catch (Exception e) {
         this.list.appController.hideLoader();
         e.printStackTrace();
      }

      // Cleared on every path, including errors, so a later fetch can start.
      this.list.isLoading = false;
   }
}
