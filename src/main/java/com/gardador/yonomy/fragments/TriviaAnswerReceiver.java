/*
 * Reacts to a broadcast carrying both players' answer ids and correctness statuses for the current
 * trivia question. It disables the options, swaps to the online options layout and finds each
 * answer's index in owner.answers. It then paints the right option and up to two wrong options,
 * and shows each player's avatar on the option they chose: player one on the left image, player
 * two on the right. When the intent flag is set, it schedules DelayedCounterTask five seconds
 * later.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoChallengeUserData;
import com.gardador.yonomy.pojo.PojoDatabaseAnswers;

import java.util.List;

class TriviaAnswerReceiver extends BroadcastReceiver {

    final TriviaFragment owner;

    TriviaAnswerReceiver(TriviaFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int ans1Position = 0;
        int ans2Position = 0;

        boolean ansFound = false;
        boolean ans2Found = false;
        // Options are disabled first so that no further answer can be tapped while the results are
        // drawn.
        owner.setOptionsClickable(false);
        String ansOneId = intent.getStringExtra(TriviaAnswerReceiver.this.owner.getActivity().getResources().getString(R.string.bundleTriviaUserOneAnsId));
        String ansTwoId = intent.getStringExtra(TriviaAnswerReceiver.this.owner.getActivity().getResources().getString(R.string.bundleTriviaUserTwoAnsId));
        String status1 = intent.getStringExtra(TriviaAnswerReceiver.this.owner.getActivity().getResources().getString(R.string.bundleTriviaUserOneStatus));
        String status2 = intent.getStringExtra(TriviaAnswerReceiver.this.owner.getActivity().getResources().getString(R.string.bundleTriviaUserTwoStatus));

        owner.onlineOptionsLayout.setVisibility(View.VISIBLE);
        owner.optionsLayout.setVisibility(View.GONE);
        // Index 0 is treated as player one and index 1 as player two. The list must hold at least
        // two entries, or get throws.
        List<PojoChallengeUserData> users = owner.appController.challengeUsers;
        String player1URL;
        String player2URL;

        // A missing avatar URL is replaced by an empty string, so the Glide loads below are never
        // given null.
        if (!TextUtils.isEmpty(users.get(0).getUrl())) {
            player1URL = users.get(0).getUrl();
        } else {
            player1URL = "";
        }

        if (!TextUtils.isEmpty(users.get(1).getUrl())) {
            player2URL = users.get(1).getUrl();
        } else {
            player2URL = "";
        }

        // Both ids are found in one pass, which stops as soon as both are matched. An id that
        // matches nothing leaves its position at 0. Example: answer ids a, b, c, d with player one
        // c and player two a give positions 2 and 0, and the loop ends at index 2.
        for (int i = 0; i < TriviaAnswerReceiver.this.owner.answers.size(); i++) {

            if (!ansFound && ((PojoDatabaseAnswers) TriviaAnswerReceiver.this.owner.answers.get(i)).getAnsId().equalsIgnoreCase(ansOneId)) {
                ansFound = true;
                ans1Position = i;
            }
            if (!ans2Found && ((PojoDatabaseAnswers) TriviaAnswerReceiver.this.owner.answers.get(i)).getAnsId().equalsIgnoreCase(ansTwoId)) {
                ans2Found = true;
                ans2Position = i;
            }
            if (ansFound && ans2Found) {
                break;
            }
        }

        // These defaults are used when a player's position falls outside 0 to 3.
        RoundedImageView leftImageViewToShow = TriviaAnswerReceiver.this.owner.optionOneLeftImage;
        RoundedImageView rightImageViewToShow = TriviaAnswerReceiver.this.owner.optionOneRightImage;

        // option to mark as right and up to two options to mark as wrong (-1 = none)
        int rightPosition;
        // Positions are 0 to 3. The value -1 matches no case in the switches below, so nothing is
        // painted for it.
        int wrongPosition1 = -1;
        int wrongPosition2;

        // Status "1" is treated as correct. If both are correct, the shared choice is painted
        // right. If both are wrong, the correct index is right and each distinct choice is wrong.
        if (status1.equalsIgnoreCase(status2)) {
            if (status1.equalsIgnoreCase("1")) {
                rightPosition = ans1Position;
                wrongPosition2 = -1;
            } else {
                rightPosition = TriviaAnswerReceiver.this.owner.correctIndex;
                wrongPosition1 = ans1Position;
                if (ans1Position != ans2Position) {
                    wrongPosition2 = ans2Position;
                } else {
                    wrongPosition2 = -1;
                }
            }
        } else {
            // Example: status1 "0", status2 "1", ans1Position 2 and ans2Position 0 give
            // wrongPosition1 2, rightPosition 0 and wrongPosition2 -1.
            rightPosition = -1;
            if (status1.equalsIgnoreCase("1")) {
                rightPosition = ans1Position;
            } else {
                wrongPosition1 = ans1Position;
            }
            if (status2.equalsIgnoreCase("1")) {
                rightPosition = ans2Position;
                wrongPosition2 = -1;
            } else if (wrongPosition1 != -1) {
                wrongPosition2 = ans2Position;
            } else {
                wrongPosition1 = ans2Position;
                wrongPosition2 = -1;
            }
            // Reached only if neither player was correct, and it falls back to the question's
            // correct index.
            if (rightPosition == -1) {
                rightPosition = TriviaAnswerReceiver.this.owner.correctIndex;
            }
        }

        switch (rightPosition) {
            case 0:
                TriviaAnswerReceiver.this.owner.optionOneOnlineLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);
                break;
            case 1:
                TriviaAnswerReceiver.this.owner.optionTwoOnlineLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);
                break;
            case 2:
                TriviaAnswerReceiver.this.owner.optionThreeOnlineLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);
                break;
            case 3:
                TriviaAnswerReceiver.this.owner.optionFourOnlineLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);
                break;
        }

        // Wrong backgrounds are applied after the right one, so a position in both would end up
        // painted wrong.
        switch (wrongPosition1) {
            case 0:
                TriviaAnswerReceiver.this.owner.optionOneOnlineLayout.setBackgroundResource(R.drawable.drawable_bordered_wrong_ans);
                break;
            case 1:
                TriviaAnswerReceiver.this.owner.optionTwoOnlineLayout.setBackgroundResource(R.drawable.drawable_bordered_wrong_ans);
                break;
            case 2:
                TriviaAnswerReceiver.this.owner.optionThreeOnlineLayout.setBackgroundResource(R.drawable.drawable_bordered_wrong_ans);
                break;
            case 3:
                TriviaAnswerReceiver.this.owner.optionFourOnlineLayout.setBackgroundResource(R.drawable.drawable_bordered_wrong_ans);
                break;
        }

        switch (wrongPosition2) {
            case 0:
                TriviaAnswerReceiver.this.owner.optionOneOnlineLayout.setBackgroundResource(R.drawable.drawable_bordered_wrong_ans);
                break;
            case 1:
                TriviaAnswerReceiver.this.owner.optionTwoOnlineLayout.setBackgroundResource(R.drawable.drawable_bordered_wrong_ans);
                break;
            case 2:
                TriviaAnswerReceiver.this.owner.optionThreeOnlineLayout.setBackgroundResource(R.drawable.drawable_bordered_wrong_ans);
                break;
            case 3:
                TriviaAnswerReceiver.this.owner.optionFourOnlineLayout.setBackgroundResource(R.drawable.drawable_bordered_wrong_ans);
                break;
        }


        // Picks the left-image view for player one's chosen option. hideLeftImagesExcept then
        // hides the other left images.
        switch (ans1Position) {
            case 0:
                leftImageViewToShow = TriviaAnswerReceiver.this.owner.optionOneLeftImage;
                break;
            case 1:
                leftImageViewToShow = TriviaAnswerReceiver.this.owner.optionTwoLeftImage;
                break;
            case 2:
                leftImageViewToShow = TriviaAnswerReceiver.this.owner.optionThreeLeftImage;
                break;
            case 3:
                leftImageViewToShow = TriviaAnswerReceiver.this.owner.optionFourLeftImage;
                break;
        }

        TriviaAnswerReceiver.this.owner.hideLeftImagesExcept(leftImageViewToShow);

        switch (ans2Position) {
            case 0:
                rightImageViewToShow = TriviaAnswerReceiver.this.owner.optionOneRightImage;
                break;
            case 1:
                rightImageViewToShow = TriviaAnswerReceiver.this.owner.optionTwoRightImage;
                break;
            case 2:
                rightImageViewToShow = TriviaAnswerReceiver.this.owner.optionThreeRightImage;
                break;
            case 3:
                rightImageViewToShow = TriviaAnswerReceiver.this.owner.optionFourRightImage;
                break;
        }
        TriviaAnswerReceiver.this.owner.hideRightImagesExcept(rightImageViewToShow);

        // Both avatars load with source disk caching, centre cropping and no animation. The
        // no_image drawable serves as both the placeholder and the error image.
        DrawableTypeRequest imageRequest = Glide.with(owner.getActivity()).load(player1URL);
        imageRequest.dontAnimate();
        imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.centerCrop();
        imageRequest.into(leftImageViewToShow);

        DrawableTypeRequest imageRequest2 = Glide.with(owner.getActivity()).load(player2URL);
        imageRequest2.dontAnimate();
        imageRequest2.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        imageRequest2.error(R.drawable.no_image);
        imageRequest2.placeholder(R.drawable.no_image);
        imageRequest2.centerCrop();
        imageRequest2.into(rightImageViewToShow);

        // The extra defaults to false. The handler is created in onReceive, so the task runs on
        // that thread's looper after 5000 ms.
        if (intent.getBooleanExtra(owner.context.getResources().getString(R.string.bundleTriviaShowHadler), false)) {
            new Handler().postDelayed(new DelayedCounterTask(this), 5000);
        }
    }
}
