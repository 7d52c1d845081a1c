/*
 * On the controller's result event, asks the owning callback's hall of fame screen to fetch its
 * data.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ResumeCallback implements AppController.ResultListener {

  final HallOfFameCallback owner;

  ResumeCallback(HallOfFameCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.hallOfFame.fetchHallOfFame();
  }
}
