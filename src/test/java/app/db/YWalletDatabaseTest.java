/*
 * Stores one question and one answer of quiz 7 under quiz number 3. It then reads them back by
 * quiz number and by question and quiz id, and maps the number back to the quiz id.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import com.gardador.yonomy.pojo.PojoDatabaseAnswers;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YWalletDatabaseTest {

    /** The quiz content of a solo game is stored by quiz number and read back for its rounds. */
    @Test
    public void storesQuestionsAndAnswersOfAQuiz() {
        YWalletDatabase db = new YWalletDatabase(RuntimeEnvironment.getApplication());
        db.open();
        PojoDatabaseQuestion q = new PojoDatabaseQuestion();
        q.setQuizId("7");
        q.setQuestionId("70");
        q.setQuizNumber("3");
        q.setQuestion("2 + 2?");
        db.insertQuestion(q);
        PojoDatabaseAnswers a = new PojoDatabaseAnswers();
        a.setQuestionId("70");
        a.setQuizId("7");
        a.setAnswer("4");
        a.setCorrectness("1");
        db.insertAnswer(a);

        ArrayList<PojoDatabaseQuestion> questions = db.getQuestions("3");
        assertEquals(1, questions.size());
        assertEquals("70", questions.get(0).getQuestionId());
        assertEquals("2 + 2?", questions.get(0).getQuestion());
        // No font size was set, so the expected "14" is a value the database layer supplies
        // itself.
        assertEquals("14", questions.get(0).getFontSize());
        // Another quiz number finds nothing, which shows questions are filtered by number.
        assertEquals(0, db.getQuestions("4").size());
        // The arguments are the question id first, then the quiz id.
        ArrayList<PojoDatabaseAnswers> answers = db.getAnswers("70", "7");
        assertEquals(1, answers.size());
        assertEquals("4", answers.get(0).getAnswer());
        assertEquals("7", db.getQuizIdByQuizNumber("3"));
        db.close();
    }
}
