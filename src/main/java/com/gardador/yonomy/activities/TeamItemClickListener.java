package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.util.NoInternetToast;
import com.gardador.yonomy.utils.MessageLogger;

class TeamItemClickListener implements View.OnClickListener {
  final ActivitySearchResultConnection.SearchResultAdapter adapter;
  final int position;

  TeamItemClickListener(
    ActivitySearchResultConnection.SearchResultAdapter adapter,
    int position
  ) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    MessageLogger.log("okhttp==", "====1");
    if (adapter.connection.appController.isNetworkAvailable()) {
      // Any exception, including a null user id in the session, is logged and swallowed.
      try {
        MessageLogger.log("okhttp==", "====2 try");
        // The length check guards the array index. The profile opens only if the user differs from
        // the session's own user, so tapping oneself does nothing.
        if (
          adapter.connection.getAlternateNames().length > position &&
            !adapter.connection.preferences.getUserId()
              .equals(adapter.connection.getAlternateNames()[position])
        ) {
          adapter.connection.appController.searchUser(
            adapter.connection,
            adapter.connection.getAlternateNames()[position],
            false
          );
        }
      } catch (Exception e) {
        MessageLogger.log(
          "okhttp==",
          "====2 catch==" + e.getMessage()
        );
        e.printStackTrace();
      }
    } else {
      // When offline, a toast is shown instead of opening the profile.
      NoInternetToast.show(adapter.connection);
    }
  }
}
