/*
 * Loads quiz cards for the earn home presenter from the server reply. A parsed body with a true
 * result flag goes to showQuizCards. A null parse or a false flag replaces the presenter's card
 * list with an empty one and binds a fresh CategoryAdapter, so the view shows no cards. An
 * unauthorized code revalidates the security hash and registers a LearnerInfoCallback built from
 * this callback. Other failures call showErrorMessage.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoQuizAEarnYupeeHomePage;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ErrorCodes;
import app.ui.CategoryAdapter;

import java.util.ArrayList;

class QuizHomePageCallback implements PostApiRequest.ResponseCallback {
    final EarnHomePresenter presenter;

    QuizHomePageCallback(EarnHomePresenter presenter, String tag) {
        this.presenter = presenter;
        this.tag = tag;
    }

    final String tag;

    @Override
    public void onResult(boolean isSuccess, String responseBody) {
        if(isSuccess) {

            presenter.appController.hideLoader();
            try {
                PojoQuizAEarnYupeeHomePage homePageData = new Gson().fromJson(responseBody, PojoQuizAEarnYupeeHomePage.class);

                if (homePageData != null && homePageData.isResultFlag()) {
                    // An exception from showQuizCards is only logged; the loader is already hidden
                    // and no error message is shown.
                    try {
                        presenter.showQuizCards(homePageData.getData());
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }else {

                    // A new list and a new adapter are built instead of clearing the old ones, and
                    // the view receives the new adapter before it is notified.
                    presenter.quizCards = new ArrayList<>();
                    presenter.quizCardAdapter = new CategoryAdapter(presenter.activity, presenter.quizCards);
                    presenter.view.setCategoryCardAdapter(presenter.quizCardAdapter);
                    presenter.quizCardAdapter.notifyDataSetChanged();
                }
            } catch (JsonSyntaxException e) {
                // A malformed body is only logged, and the card list is left unchanged.
                e.printStackTrace();
            }
        } else {
            if(responseBody.equals(ErrorCodes.unauthorizedCode)){
                presenter.appController.hideLoader();
                presenter.appController.validateSecurityHash();
                presenter.appController.setListener(new LearnerInfoCallback(this));
            }else {
                presenter.showErrorMessage();
            }
        }
    }
}
