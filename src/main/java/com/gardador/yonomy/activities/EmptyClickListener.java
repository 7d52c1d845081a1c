/*
 * Its onClick has an empty body, so attaching it makes a view clickable without any action.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
  final PastContestAdapter owner;

  EmptyClickListener(PastContestAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {

  }
}
