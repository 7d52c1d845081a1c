/*
 * Post request response callback bound to a challenge-result activity; onResult receives the
 * success flag and body and changes no state.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeResultCallback7 implements PostApiRequest.ResponseCallback {
  final ActivityGameModeChallengeResult owner;

  ChallengeResultCallback7(ActivityGameModeChallengeResult owner) {
    this.owner = owner;
  }

  @Override
  public void onResult(boolean isSuccess, String data) {
  }
}
