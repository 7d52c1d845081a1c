/*
 * Receives the Facebook Graph JSON result and passes the object, through two levels of owner, to
 * the activity that parses friend ids. It logs a marker before and after, so the log shows whether
 * parsing returned.
 */
package com.gardador.yonomy.activities;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.gardador.yonomy.utils.MessageLogger;

import org.json.JSONObject;

class FriendsGraphCallback
  implements GraphRequest.GraphJSONObjectCallback {
  final FacebookProfileTracker3 owner;

  FriendsGraphCallback(FacebookProfileTracker3 owner) {
    this.owner = owner;
  }

  @Override
  public void onCompleted(JSONObject objects, GraphResponse response) {
    MessageLogger.log("okhttp===", "====parse friends 12");
    owner.owner.activity.parseFriendIds(objects);
    MessageLogger.log("okhttp===", "====parse friends 13");
  }
}
