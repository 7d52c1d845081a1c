/*
 * Response callback for BannerPagerAdapter2 that ignores every result, success or failure, so the
 * request's outcome changes nothing on screen.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

class NoOpResponseCallback implements PostApiRequest.ResponseCallback {
  final BannerPagerAdapter2 owner;

  NoOpResponseCallback(BannerPagerAdapter2 owner) {
    this.owner = owner;
  }

  @Override public void onResult(boolean success, String response) {

  }
}
