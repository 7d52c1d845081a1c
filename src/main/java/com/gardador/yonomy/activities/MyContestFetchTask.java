/*
 * Paging task that advances the current page and loads contests for whichever tab indicator is
 * visible. It checks PAST, LIVE and UPCOMING in that order; if none is visible, nothing is loaded.
 */
package com.gardador.yonomy.activities;

import android.util.Log;
import android.view.View;

import com.gardador.yonomy.utils.NetworkUtils;

class MyContestFetchTask implements Runnable {
	final ActivityMyContestGeneric generic;

	MyContestFetchTask(ActivityMyContestGeneric generic) {
		this.generic = generic;
	}

	@Override
	public void run() {
		// The page number is raised before loading, so a first run starting from 0 requests page
		// 1.
		generic.currentPage++;
		Log.d("LIST-DATA::", "Fetch Page-" + generic.currentPage);
		try {
			// Only the first page checks for a network; later pages load without that check.
			if (generic.currentPage == 1) {
				if (NetworkUtils.isNetworkAvailable(generic)) {
					if (generic.pastTabIndicator.getVisibility() == View.VISIBLE) {
						generic.loadContests("PAST");
					} else if (generic.activeTabIndicator.getVisibility() == View.VISIBLE) {
						generic.loadContests("LIVE");
					} else if (generic.upcomingTabIndicator.getVisibility() == View.VISIBLE) {
						generic.loadContests("UPCOMING");
					}
				} else {
					generic.app.showInternetDialog(generic);
				}
			} else {
				if (generic.pastTabIndicator.getVisibility() == View.VISIBLE) {
					generic.loadContests("PAST");
				} else if (generic.activeTabIndicator.getVisibility() == View.VISIBLE) {
					generic.loadContests("LIVE");
				} else if (generic.upcomingTabIndicator.getVisibility() == View.VISIBLE) {
					generic.loadContests("UPCOMING");
				}
			}
		} catch (Exception e) {
			generic.app.hideLoader();
			e.printStackTrace();
		}
		// loading is cleared after every run, including runs where an exception was caught and the
		// loader was hidden.
		generic.loading = false;
	}
}
