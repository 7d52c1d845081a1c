/*
 * Checks two deletions on the app database under Robolectric: removing one question's stored
 * result by quiz and question id, and clearing stored questions and results for a new session.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.pojo.PojoDatabaseTriviaData;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YWalletDatabaseResultsTest {

    /**
     * Builds a result row with only the quiz id, question id and answer status set.
     */
    private static PojoDatabaseTriviaData answered(String quizId, String questionId, String status) {
        PojoDatabaseTriviaData data = new PojoDatabaseTriviaData();
        data.setQuizId(quizId);
        data.setQuestionId(questionId);
        data.setAnswerStatus(status);
        return data;
    }

    /** A replayed question drops only its own stored result; the game's other results stay. */
    @Test
    public void removesTheResultOfOneQuestionOnly() {
        YWalletDatabase db = new YWalletDatabase(RuntimeEnvironment.getApplication());
        db.open();
        // Each pair of rows shares either quiz 7 or question 70, so the delete must match both
        // ids. Only (7, 70) goes, which leaves (7, 71) and (8, 70).
        db.insertTriviaData(answered("7", "70", "1"));
        db.insertTriviaData(answered("7", "71", "0"));
        db.insertTriviaData(answered("8", "70", "1"));

        db.deleteTriviaDataForQuestion("7", "70");

        ArrayList<PojoDatabaseTriviaData> left = db.getTriviaData();
        assertEquals(2, left.size());
        for (PojoDatabaseTriviaData data : left) {
            // Fails if any remaining row has both quiz 7 and question 70.
            assertEquals(false, "7".equals(data.getQuizId()) && "70".equals(data.getQuestionId()));
        }
        db.close();
    }

    /** A new login starts without the quiz content and results of the session before it. */
    @Test
    public void deleteAllEmptiesEveryTable() {
        YWalletDatabase db = new YWalletDatabase(RuntimeEnvironment.getApplication());
        db.open();
        PojoDatabaseQuestion q = new PojoDatabaseQuestion();
        q.setQuizId("7");
        q.setQuizNumber("1");
        db.insertQuestion(q);
        db.insertTriviaData(answered("7", "70", "1"));

        db.deleteAll();

        // getQuestions reads by quiz number, so 0 rows for "1" shows that the inserted question is
        // gone.
        assertEquals(0, db.getQuestions("1").size());
        assertEquals(0, db.getTriviaData().size());
        db.close();
    }
}
