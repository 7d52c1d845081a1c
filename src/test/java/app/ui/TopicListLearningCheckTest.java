/*
 * Drives TopicListAdapter's unlock callback with a canned server reply and checks what it stores
 * in AppPreferences for the chosen topic.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityEarnYupeeHomePage;
import com.gardador.yonomy.pojo.PojoNewSelectedCards;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class TopicListLearningCheckTest {

    /** A topic tap on a learn card asks whether learning is enabled; an "enabled" reply stores it and opens that topic. */
    @Test
    public void learningEnabledReplyOpensTheTappedTopic() {
        // get() without create() returns the activity instance without running onCreate; here it
        // serves as the adapter's context and as the source of strings.
        ActivityEarnYupeeHomePage home = Robolectric.buildActivity(ActivityEarnYupeeHomePage.class).get();
        PojoNewSelectedCards.Category card = new Gson().fromJson(
                "{\"Topics\":[{\"TopicID\":\"7\",\"TopicTitle\":\"Saving\",\"TopicImage\":\"\"},"
                        + "{\"TopicID\":\"8\",\"TopicTitle\":\"Spending\",\"TopicImage\":\"\"}]}",
                PojoNewSelectedCards.Category.class);
        TopicListAdapter adapter = new TopicListAdapter(home, card);
        // Index 1 picks the second topic, so the stored id and name must be "8" and "Spending".
        adapter.currentTopicIndex = 1;

        // The message comes from the app's own string resource, so the reply matches the enabled
        // text whatever its wording.
        new UnlockResultCallback(adapter).onResult(true,
                "{\"resultFlag\":true,\"successMessage\":\"" + home.getString(R.string.text_learning_enabled) + "\"}");

        AppPreferences prefs = new AppPreferences(home);
        assertEquals(home.getString(R.string.yes), prefs.getLearningEnabled());
        assertEquals("8", prefs.getTopicId());
        assertEquals("Spending", prefs.getTopicName());
    }
}
