/*
 * Parses the Express-and-earn home response and routes it to the presenter: a non-empty data list
 * is shown as cards, an empty one as the empty view. Malformed JSON and ordinary failures show an
 * error. An unauthorized code revalidates and registers a retry listener. requestName is kept on
 * this callback, which is handed to that listener.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoExpressAndEarnYupeeHome;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ExpressYupeeHomeCallback implements PostApiRequest.ResponseCallback{

    final EarnHomePresenter parent;
    final String requestName;

    ExpressYupeeHomeCallback(EarnHomePresenter parent, String requestName){

        this.parent = parent;
        this.requestName = requestName;
    }

    @Override
    public void onResult(boolean exec, String result) {

     if (exec) {

         // The loader is hidden as soon as a successful response arrives, before parsing, so each
         // success path clears it.
         parent.appController.hideLoader();

         try {

             PojoExpressAndEarnYupeeHome earnHome = new Gson().fromJson(result, PojoExpressAndEarnYupeeHome.class);

             // A null parse result is ignored, so no cards, empty view or error is shown.
             if (earnHome == null) {

             } else {
                 // A false result flag also returns without an error message.
                 if (!earnHome.isResultFlag())
                     return;

                 try {

                     // A null data list throws here and is caught below, which only prints the
                     // trace.
                     if (earnHome.getData().size() > 0)
                         parent.showExpressCards(earnHome.getData());
                     else
                         parent.view.showExpressEmpty();

                 } catch (Exception e) {
                     e.printStackTrace();
                 }

             }

         } catch (JsonSyntaxException e) {
             e.printStackTrace();
             // Malformed JSON prints the trace and then shows the presenter's error message.
             parent.showErrorMessage();
         }

     } else {
         // On an unauthorized code, revalidate the security hash and register
         // ExpressYupeeRetryListener with the controller.
         if (result.equals(ContestConstants.unauthorizedCode)) {
             parent.appController.hideLoader();
             parent.appController.validateSecurityHash();
             parent.appController.setListener(new ExpressYupeeRetryListener(this));

         } else {

             parent.showErrorMessage();
         }
     }

    }
}
