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
    if (adapter.connection.connectionManager.isConnected()) {
      // Any exception, including a null team id in the session, is logged and swallowed.
      try {
        MessageLogger.log("okhttp==", "====2 try");
        // The length check guards the array index. The team opens only if it differs from the
        // session's current team, so tapping the current team does nothing.
        if (
          adapter.connection.getTeamIds().length > position &&
            !adapter.connection.session.getTeamId()
              .equals(adapter.connection.getTeamIds()[position])
        ) {
          adapter.connection.connectionManager.openTeam(
            adapter.connection,
            adapter.connection.getTeamIds()[position],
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
      // When offline, a toast is shown instead of opening the team.
      NoInternetToast.show(adapter.connection);
    }
  }
}
