package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoBonusLearningModule;

/**
 * A tap on the Ytip / Yupdate image opens its redirection link in the in-app web view.
 */
class YtipClickListener implements View.OnClickListener {
    final ActivityLearningAd activity;
    final PojoBonusLearningModule.QuizQuestions questions;

    YtipClickListener(ActivityLearningAd activity, PojoBonusLearningModule.QuizQuestions questions) {
        this.activity = activity;
        this.questions = questions;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(questions.getRedirectionUrl())) {
            activity.startActivity(new Intent(activity, ActivityWebView.class).putExtra("link", questions.getRedirectionUrl()));
        }
    }
}
