package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gardador.yonomy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feedback job from its entry screen against the server stand-in: a feedback card's rating. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest extends JobTest {

    @Before
    public void logInLearner() {
        logIn();
    }

    /** The feedback card shows the first question; a rating goes to the server and the next question shows. */
    @Test
    public void feedbackRatingMovesToTheNextQuestion() throws Exception {
        ActivityFeedbackCard card = Robolectric.buildActivity(ActivityFeedbackCard.class).setup().get();
        settle();
        assertTrue(requested("/User_setting/feedbackquestions"));
        assertEquals("Fbquestion 1", card.textview_feedback.getText().toString());
        card.findViewById(R.id.imageview_selection_one).performClick();
        settle();
        card.findViewById(R.id.imageview_feedback_done).performClick();
        settle();
        assertTrue(requested("/User_setting/userrating"));
        assertEquals("Fbquestion 2", card.textview_feedback.getText().toString());
    }
}
