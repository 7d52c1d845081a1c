/*
 * Reads the resultFlag field of an invite-code reply as JSON, and a false flag makes the activity
 * show that the id is taken.
 */
package com.gardador.yonomy.activities;

import org.json.JSONObject;

import com.gardador.yonomy.utils.PostApiRequest;

class InviteCodeResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityPostInviteCode activity;

    InviteCodeResultCallback(ActivityPostInviteCode activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String results) {
        // isSuccess is not consulted; any reply text is parsed, and text that cannot be parsed, or
        // a missing flag, is only logged.
        try {
            JSONObject jsonObject= new JSONObject(results);
            if(!jsonObject.getBoolean("resultFlag")){
                activity.showYidTaken();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
