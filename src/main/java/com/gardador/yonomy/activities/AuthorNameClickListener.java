/*
 * Each click starts a new download task of the author activity, passing that activity's APK_URL
 * constant as its only argument.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class AuthorNameClickListener implements View.OnClickListener {
  final ActivityAuthorName name;

  AuthorNameClickListener(ActivityAuthorName name) {
    this.name = name;
  }

  @Override
  public void onClick(View v) {
    name.new ApkDownloadTask().execute(ActivityAuthorName.APK_URL);
  }
}
