/*
 * Stores quiz content and play results in a local SQLite file through one shared writable
 * connection. The helper builds seven tables when the file is created or upgraded. open() must run
 * before any other method so the connection field is set, and close() releases that connection.
 * Insert methods turn a pojo into a compiled INSERT with positional bindings, get methods run a
 * filtered SELECT and rebuild pojos row by row, and delete methods clear a whole table or a slice
 * of one. Read and delete methods catch and log their exceptions, while insert methods let
 * exceptions reach the caller.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.gardador.yonomy.pojo.PojoDatabaseAnswers;
import com.gardador.yonomy.pojo.PojoDatabaseFPIO;
import com.gardador.yonomy.pojo.PojoDatabaseImageMatch;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.pojo.PojoDatabaseTextMatch;
import com.gardador.yonomy.pojo.PojoDatabaseTriviaData;
import com.gardador.yonomy.utils.MessageLogger;

import java.util.ArrayList;

public class YWalletDatabase extends SQLiteOpenHelper {
    /**
     * The single connection every query, insert and delete goes through. It stays null until
     * open() runs, so calling any other method first, close() included, ends in a
     * NullPointerException.
     */
    private SQLiteDatabase database;

    /**
     * CONSTRUCTOR
     *
     * @param context
     */
    public YWalletDatabase(Context context) {
        // Version 2 is the schema version SQLiteOpenHelper compares against the file on disk. A
        // missing file leads to onCreate, and a file still at version 1 leads to onUpgrade(db, 1,
        // 2) the first time a connection is opened.
        super(context, "yWalletNew.sqlite", null, 2);
    }

    /**
     * Close connection
     */
    @Override
    public void close() {
        // Closes only the connection that open() stored. Call open() again before using any other
        // method afterward, because every query and insert reuses the same field.
        database.close();
    }

    /**
     * Open connection
     */
    public void open() {
        // getWritableDatabase creates or upgrades the file on its first call, so onCreate or
        // onUpgrade run inside this call. It touches storage and can throw if the file cannot be
        // opened, so the field stays null in that case.
        database = this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Routes creation through the upgrade path with versions 1 and 2. A fresh file therefore
        // takes the newVersion > oldVersion branch and gets the question table plus its fontSize
        // column, the same schema an upgraded file ends up with.
        onUpgrade(database, 1, 2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        // Worked case: a fresh install arrives here with 1 and 2, so 2 > 1 picks this branch and
        // both statements take effect. A device already on version 1 also arrives with 1 and 2,
        // but there the CREATE IF NOT EXISTS is skipped and only the ALTER changes the table.
        if (newVersion > oldVersion) {
            String query = "CREATE TABLE IF NOT EXISTS question(quizId TEXT, questionId TEXT, questionTye TEXT, timeRequired TEXT, " +
                    "question TEXT, agentName TEXT, quizNumber TEXT, questionImage TEXT, random TEXT, " +
                    "fpioAnswer TEXT, challengeId TEXT, questionImageInternal TEXT, " +
                    "packageName TEXT)";
            database.execSQL(query);
            // fontSize is added with ALTER instead of being part of the CREATE text, so the same
            // two statements serve both a new file and an existing version 1 table. Rows already
            // present before the ALTER hold null in this column.
            database.execSQL("ALTER TABLE question ADD COLUMN fontSize TEXT;");
        } else {
            // This branch creates the question table without the fontSize column that
            // insertQuestion binds and getQuestions reads.
            String query = "CREATE TABLE IF NOT EXISTS question(quizId TEXT, questionId TEXT, questionTye TEXT, timeRequired TEXT, " +
                    "question TEXT, agentName TEXT, quizNumber TEXT, questionImage TEXT, random TEXT, " +
                    "fpioAnswer TEXT, challengeId TEXT, questionImageInternal TEXT, " +
                    "packageName TEXT)";
            database.execSQL(query);
        }

        // The remaining tables use CREATE TABLE IF NOT EXISTS and run on every call, so running
        // this method again on an existing file keeps their rows. Every column is TEXT, so ids,
        // numbers and flags are stored and compared as strings.
        String query = "CREATE TABLE IF NOT EXISTS answer(questionId TEXT, ansId TEXT, answer TEXT, correctness TEXT, " +
                "correctAns TEXT, vaporize TEXT, playerPoll TEXT, quizId TEXT)";
        database.execSQL(query);

        // Each insertTriviaData call adds one row here. deleteTriviaDataForQuestion removes rows
        // by the quizId and questionId pair, and deleteTriviaData clears the table.
        query = "CREATE TABLE IF NOT EXISTS triviaData(quizId TEXT, questionId TEXT, questionTye TEXT, ansId TEXT, " +
                "correctness TEXT, answerTimeTaken TEXT, answerPowerUpUsed TEXT, " +
                "answerPowerUpQuantity TEXT, answerYupeesType TEXT, answerYupeesEarned TEXT, challengeId TEXT)";
        database.execSQL(query);

        // Rows here are looked up by the pair of quiz number and question number in
        // getTextMatches.
        query = "CREATE TABLE IF NOT EXISTS textMatch(textmatchOne TEXT, textmatchTwo TEXT, textmatchQuesionNo TEXT, " +
                "textmatchQuizNo TEXT, textmatchQuestionOrder TEXT, textmatchAnswerOrder TEXT," +
                " textmatchAnswerId TEXT, textmatchAgent TEXT)";
        database.execSQL(query);

        query = "CREATE TABLE IF NOT EXISTS imageMatch(imagematchOne TEXT, imagematchTwo TEXT, imagematchQuesionNo TEXT, " +
                "imagematchQuizNo TEXT, imagematchQuestionOrder TEXT, imagematchAnswerOrder TEXT, " +
                "imagematchInternalPath TEXT, imagematchTwoQuestion TEXT, imagematchTwoQuestionInt TEXT)";
        database.execSQL(query);

        // Rows are keyed by quiz number and question number, matching the filter getFpios uses.
        query = "CREATE TABLE IF NOT EXISTS fourPicInOne(fpioQuizNo TEXT, fpioQuesionNo TEXT, " +
                "fpioImages TEXT, fpioInternalPath TEXT)";
        database.execSQL(query);

        // This class only deletes from inviteCode, through deleteInviteCodes, which deleteAll
        // calls last.
        query = "CREATE TABLE IF NOT EXISTS inviteCode(inviteCodeId TEXT, uiid TEXT, " +
                "isSent TEXT, registeredUserId TEXT, registrationDate TEXT, isRegistered TEXT, " +
                "expiredOn TEXT)";
        database.execSQL(query);

        query = "CREATE TABLE IF NOT EXISTS inviteCode(panelId TEXT, notificationId TEXT, " +
                "notificationType TEXT)";
        database.execSQL(query);
    }

    /**
     * Insert question
     *
     * @param pojoDatabaseQuestion
     */
    public void insertQuestion(PojoDatabaseQuestion pojoDatabaseQuestion) {
        // The column list fixes the binding order, and it differs from the table order. Index 2 is
        // questionTye and index 4 is questionId, so each bindString index below must match its
        // position in this list, not in the CREATE statement.
        SQLiteStatement statement = database.compileStatement("insert into question (quizId, questionTye, timeRequired, questionId, question, agentName,quizNumber, questionImage, questionImageInternal, random, fpioAnswer, challengeId, packageName, fontSize) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // TextUtils.isEmpty is true for both null and an empty string, so a missing value is
        // stored as an empty string. This fallback is needed because bindString throws
        // IllegalArgumentException on null.
        statement.bindString(1, TextUtils.isEmpty(pojoDatabaseQuestion.getQuizId()) ?
                "" : pojoDatabaseQuestion.getQuizId());
        statement.bindString(2, TextUtils.isEmpty(pojoDatabaseQuestion.getQuestionType()) ?
                "" : pojoDatabaseQuestion.getQuestionType());
        statement.bindString(3, TextUtils.isEmpty(pojoDatabaseQuestion.getTimeRequired()) ?
                "" : pojoDatabaseQuestion.getTimeRequired());
        statement.bindString(4, TextUtils.isEmpty(pojoDatabaseQuestion.getQuestionId()) ?
                "" : pojoDatabaseQuestion.getQuestionId());
        statement.bindString(5, TextUtils.isEmpty(pojoDatabaseQuestion.getQuestion()) ?
                "" : pojoDatabaseQuestion.getQuestion());
        statement.bindString(6, TextUtils.isEmpty(pojoDatabaseQuestion.getAgentName()) ?
                "" : pojoDatabaseQuestion.getAgentName());
        statement.bindString(7, TextUtils.isEmpty(pojoDatabaseQuestion.getQuizNumber()) ?
                "" : pojoDatabaseQuestion.getQuizNumber());
        statement.bindString(8, TextUtils.isEmpty(pojoDatabaseQuestion.getQueImage()) ?
                "" : pojoDatabaseQuestion.getQueImage());
        statement.bindString(9, TextUtils.isEmpty(pojoDatabaseQuestion.getQueImageInternal()) ?
                "" : pojoDatabaseQuestion.getQueImageInternal());
        statement.bindString(10, TextUtils.isEmpty(pojoDatabaseQuestion.getRandomStr()) ?
                "" : pojoDatabaseQuestion.getRandomStr());
        statement.bindString(11, TextUtils.isEmpty(pojoDatabaseQuestion.getFpio()) ?
                "" : pojoDatabaseQuestion.getFpio());
        statement.bindString(12, TextUtils.isEmpty(pojoDatabaseQuestion.getChallengeId()) ?
                "" : pojoDatabaseQuestion.getChallengeId());
        statement.bindString(13, TextUtils.isEmpty(pojoDatabaseQuestion.getPackageName()) ?
                "" : pojoDatabaseQuestion.getPackageName());
        // fontSize is the only field with a non-empty fallback. A null or empty size is stored as
        // "14", so rows written here always read back a size in getQuestions.
        statement.bindString(14, TextUtils.isEmpty(pojoDatabaseQuestion.getFontSize()) ?
                "14" : pojoDatabaseQuestion.getFontSize());

        // The finally closes the compiled statement even when the insert throws, for example when
        // the table lacks a listed column. The exception still reaches the caller.
        try {
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    /**
     * Get questions
     *
     * @param quizNumber
     * @return
     */
    public ArrayList<PojoDatabaseQuestion> getQuestions(String quizNumber) {
        // Builds one pojo per question row whose quizNumber equals the argument, in the order the
        // query returns them. The list is empty when nothing matches or the query fails, and it
        // holds only the rows read so far if mapping fails partway through.
        ArrayList<PojoDatabaseQuestion> pojoDatabaseQuestions = new ArrayList<>();
        Cursor cursor = null;
        try {
            // quizNumber is passed as a selection argument, not pasted into the SQL text. Because
            // the column is TEXT, the match is an exact string comparison.
            cursor = database.rawQuery("SELECT * from question WHERE quizNumber=?", new String[]{quizNumber});

            if (cursor != null && cursor.getCount() > 0) {
                // The loop runs getCount() times from the first row and advances once per pass.
                // With 3 matches it reads rows 0, 1 and 2, and the last moveToNext leaves the
                // cursor past the end without reading it.
                cursor.moveToFirst();
                for (int j = 0; j < cursor.getCount(); j++) {
                    PojoDatabaseQuestion pojoDatabaseQuestion = new PojoDatabaseQuestion();
                    // getColumnIndex looks up each name on every row. A name absent from the
                    // result gives -1, and getString then throws, which the catch below turns into
                    // a logged message and a partial list.
                    pojoDatabaseQuestion.setQuizId(cursor.getString(cursor.getColumnIndex(
                            "quizId")));
                    pojoDatabaseQuestion.setQuestionType(cursor.getString(cursor.getColumnIndex(
                            "questionTye")));
                    pojoDatabaseQuestion.setTimeRequired(cursor.getString(cursor.getColumnIndex(
                            "timeRequired")));
                    pojoDatabaseQuestion.setQuestionId(cursor.getString(cursor.getColumnIndex(
                            "questionId")));
                    pojoDatabaseQuestion.setQuestion(cursor.getString(cursor.getColumnIndex(
                            "question")));
                    pojoDatabaseQuestion.setAgentName(cursor.getString(cursor.getColumnIndex(
                            "agentName")));
                    pojoDatabaseQuestion.setQuizNumber(cursor.getString(cursor.getColumnIndex(
                            "quizNumber")));
                    pojoDatabaseQuestion.setQueImage(cursor.getString(cursor.getColumnIndex(
                            "questionImage")));
                    pojoDatabaseQuestion.setQueImageInternal(cursor.getString(cursor.getColumnIndex(
                            "questionImageInternal")));
                    pojoDatabaseQuestion.setRandomStr(cursor.getString(cursor.getColumnIndex(
                            "random")));
                    pojoDatabaseQuestion.setFpio(cursor.getString(cursor.getColumnIndex(
                            "fpioAnswer")));
                    pojoDatabaseQuestion.setChallengeId(cursor.getString(cursor.getColumnIndex(
                            "challengeId")));
                    pojoDatabaseQuestion.setPackageName(cursor.getString(cursor.getColumnIndex(
                            "packageName")));
                    // Rows stored before the ALTER in onUpgrade read back null here, while rows
                    // from insertQuestion hold at least "14".
                    pojoDatabaseQuestion.setFontSize(cursor.getString(cursor.getColumnIndex(
                            "fontSize")));
                    pojoDatabaseQuestions.add(pojoDatabaseQuestion);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so a caller sees the same empty list for a failed
            // query as for a quiz number with no questions.
            MessageLogger.log(getClass().getSimpleName() + " getQuestions", e.toString());
        } finally {
            // Closing in finally frees the cursor on both the success path and the error path. A
            // failure while closing is logged as well, so close errors do not escape this method.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    MessageLogger.log(YWalletDatabase.class.getSimpleName() + " getQuestions", e.toString());
                }
            }
        }
        return pojoDatabaseQuestions;
    }

    /**
     * Insert answer
     *
     * @param pojoDatabaseAnswers
     */
    public void insertAnswer(PojoDatabaseAnswers pojoDatabaseAnswers) {
        // Uses the same binding pattern as insertQuestion: null or empty fields become empty
        // strings, and the indexes follow this column list, with quizId last at index 8.
        SQLiteStatement statement = database.compileStatement("insert into answer (questionId, ansId, answer, correctness, correctAns, vaporize,  playerPoll, quizId) values (?,?,?,?,?,?,?,?)");

        statement.bindString(1, TextUtils.isEmpty(pojoDatabaseAnswers.getQuestionId()) ?
                "" : pojoDatabaseAnswers.getQuestionId());
        statement.bindString(2, TextUtils.isEmpty(pojoDatabaseAnswers.getAnsId()) ?
                "" : pojoDatabaseAnswers.getAnsId());
        statement.bindString(3, TextUtils.isEmpty(pojoDatabaseAnswers.getAnswer()) ?
                "" : pojoDatabaseAnswers.getAnswer());
        statement.bindString(4, TextUtils.isEmpty(pojoDatabaseAnswers.getCorrectness()) ?
                "" : pojoDatabaseAnswers.getCorrectness());
        statement.bindString(5, TextUtils.isEmpty(pojoDatabaseAnswers.getCorrectAns()) ?
                "" : pojoDatabaseAnswers.getCorrectAns());
        statement.bindString(6, TextUtils.isEmpty(pojoDatabaseAnswers.getVaporize()) ?
                "" : pojoDatabaseAnswers.getVaporize());
        statement.bindString(7, TextUtils.isEmpty(pojoDatabaseAnswers.getPlayerPoll()) ?
                "" : pojoDatabaseAnswers.getPlayerPoll());
        statement.bindString(8, TextUtils.isEmpty(pojoDatabaseAnswers.getQuizId()) ?
                "" : pojoDatabaseAnswers.getQuizId());
        // executeInsert returns the new row id, which this method discards. Any SQL error
        // propagates to the caller because there is no catch.
        statement.executeInsert();
    }

    /**
     * Get answers
     *
     * @return
     */
    public ArrayList<PojoDatabaseAnswers> getAnswers(String questionId, String quizId) {
        // Only rows matching both questionId and quizId are returned, so one question id used
        // under two quizzes yields two separate answer sets.
        ArrayList<PojoDatabaseAnswers> pojoDatabaseAnswerses = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * from answer WHERE questionId=? AND quizId=?",
                    new String[]{questionId, quizId});

            // The cursor checks, counted loop and error handling match getQuestions. Here the
            // result is empty when the pair has no stored answers.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int j = 0; j < cursor.getCount(); j++) {
                    PojoDatabaseAnswers pojoDatabaseAnswers = new PojoDatabaseAnswers();
                    pojoDatabaseAnswers.setQuestionId(cursor.getString(cursor.getColumnIndex(
                            "questionId")));
                    pojoDatabaseAnswers.setAnsId(cursor.getString(cursor.getColumnIndex(
                            "ansId")));
                    pojoDatabaseAnswers.setAnswer(cursor.getString(cursor.getColumnIndex(
                            "answer")));
                    pojoDatabaseAnswers.setCorrectness(cursor.getString(cursor.getColumnIndex(
                            "correctness")));
                    pojoDatabaseAnswers.setCorrectAns(cursor.getString(cursor.getColumnIndex(
                            "correctAns")));
                    pojoDatabaseAnswers.setVaporize(cursor.getString(cursor.getColumnIndex(
                            "vaporize")));
                    pojoDatabaseAnswers.setPlayerPoll(cursor.getString(cursor.getColumnIndex(
                            "playerPoll")));
                    pojoDatabaseAnswers.setQuizId(cursor.getString(cursor.getColumnIndex(
                            "quizId")));
                    pojoDatabaseAnswerses.add(pojoDatabaseAnswers);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            MessageLogger.log(getClass().getSimpleName() + " getAnswers", e.toString());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    MessageLogger.log(YWalletDatabase.class.getSimpleName() + " getAnswers", e.toString());
                }
            }
        }
        return pojoDatabaseAnswerses;
    }

    /**
     * Get trivia data
     *
     * @return
     */
    public ArrayList<PojoDatabaseTriviaData> getTriviaData() {
        // Reads every triviaData row with no filter, so the list covers all quizzes and questions
        // stored since the last deleteTriviaData or deleteAll.
        ArrayList<PojoDatabaseTriviaData> pojoDatabaseTriviaDataList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Passing null as the selection arguments works because the query has no placeholders.
            cursor = database.rawQuery("SELECT * from triviaData", null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int j = 0; j < cursor.getCount(); j++) {
                    PojoDatabaseTriviaData pojoDatabaseTriviaData = new PojoDatabaseTriviaData();
                    pojoDatabaseTriviaData.setQuizId(cursor.getString(cursor.getColumnIndex(
                            "quizId")));
                    pojoDatabaseTriviaData.setQuestionId(cursor.getString(cursor.getColumnIndex(
                            "questionId")));
                    pojoDatabaseTriviaData.setQuestionType(cursor.getString(cursor.getColumnIndex(
                            "questionTye")));
                    // Column and pojo names differ here: ansId fills the given answer id and
                    // correctness fills the answer status. These are the same pairs
                    // insertTriviaData binds, so a round trip returns the values that were stored.
                    pojoDatabaseTriviaData.setGivenAnswerId(cursor.getString(cursor.getColumnIndex(
                            "ansId")));
                    pojoDatabaseTriviaData.setAnswerStatus(cursor.getString(cursor.getColumnIndex(
                            "correctness")));
                    pojoDatabaseTriviaData.setGivenAnswerTime(cursor.getString(cursor.getColumnIndex(
                            "answerTimeTaken")));
                    pojoDatabaseTriviaData.setPowerUpUsed(cursor.getString(cursor.getColumnIndex(
                            "answerPowerUpUsed")));
                    pojoDatabaseTriviaData.setPowerUpQuantity(cursor.getString(cursor.getColumnIndex(
                            "answerPowerUpQuantity")));
                    pojoDatabaseTriviaData.setYupeesType(cursor.getString(cursor.getColumnIndex(
                            "answerYupeesType")));
                    pojoDatabaseTriviaData.setYupeesEarn(cursor.getString(cursor.getColumnIndex(
                            "answerYupeesEarned")));
                    pojoDatabaseTriviaData.setChallengeId(cursor.getString(cursor.getColumnIndex(
                            "challengeId")));
                    pojoDatabaseTriviaDataList.add(pojoDatabaseTriviaData);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            MessageLogger.log(getClass().getSimpleName() + " getTrivia", e.toString());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    MessageLogger.log(YWalletDatabase.class.getSimpleName() + " getTrivia", e.toString());
                }
            }
        }
        return pojoDatabaseTriviaDataList;
    }

    /**
     * Get quiz id by quiz number
     *
     * @param quizNumber
     * @return
     */
    public String getQuizIdByQuizNumber(String quizNumber) {
        // Starts as an empty string, which is what the caller gets when no question has this quiz
        // number or the query fails.
        String quizId = "";
        Cursor cursor = null;
        try {
            // Only the first row the query returns is read, and there is no ORDER BY. This relies
            // on all question rows of one quiz number sharing one quizId.
            cursor = database.rawQuery("SELECT * from question WHERE quizNumber=?", new String[]{quizNumber});

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                quizId = cursor.getString(cursor.getColumnIndex(
                        "quizId"));
            }
        } catch (Exception e) {
            MessageLogger.log(getClass().getSimpleName() + " getQuestions", e.toString());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    MessageLogger.log(YWalletDatabase.class.getSimpleName() + " getQuestions", e.toString());
                }
            }
        }
        return quizId;
    }

    /**
     * Insert trivia data of a question
     *
     * @param pojoDatabaseTriviaData
     */
    public void insertTriviaData(PojoDatabaseTriviaData pojoDatabaseTriviaData) {
        // Binding follows this column list. The given answer id goes to ansId and the answer
        // status to correctness, and getTriviaData reads those pairs back.
        SQLiteStatement statement = database.compileStatement("insert into triviaData (quizId, questionId, questionTye, ansId, correctness, answerTimeTaken, answerPowerUpUsed, answerPowerUpQuantity, answerYupeesType, answerYupeesEarned, challengeId) values (?,?,?,?,?,?,?,?,?,?,?)");

        statement.bindString(1, TextUtils.isEmpty(pojoDatabaseTriviaData.getQuizId()) ?
                "" : pojoDatabaseTriviaData.getQuizId());
        statement.bindString(2, TextUtils.isEmpty(pojoDatabaseTriviaData.getQuestionId()) ?
                "" : pojoDatabaseTriviaData.getQuestionId());
        statement.bindString(3, TextUtils.isEmpty(pojoDatabaseTriviaData.getQuestionType()) ?
                "" : pojoDatabaseTriviaData.getQuestionType());
        statement.bindString(4, TextUtils.isEmpty(pojoDatabaseTriviaData.getGivenAnswerId()) ?
                "" : pojoDatabaseTriviaData.getGivenAnswerId());
        statement.bindString(5, TextUtils.isEmpty(pojoDatabaseTriviaData.getAnswerStatus()) ?
                "" : pojoDatabaseTriviaData.getAnswerStatus());
        statement.bindString(6, TextUtils.isEmpty(pojoDatabaseTriviaData.getGivenAnswerTime()) ?
                "" : pojoDatabaseTriviaData.getGivenAnswerTime());
        statement.bindString(7, TextUtils.isEmpty(pojoDatabaseTriviaData.getPowerUpUsed()) ?
                "" : pojoDatabaseTriviaData.getPowerUpUsed());
        statement.bindString(8, TextUtils.isEmpty(pojoDatabaseTriviaData.getPowerUpQuantity()) ?
                "" : pojoDatabaseTriviaData.getPowerUpQuantity());
        statement.bindString(9, TextUtils.isEmpty(pojoDatabaseTriviaData.getYupeesType()) ?
                "" : pojoDatabaseTriviaData.getYupeesType());
        statement.bindString(10, TextUtils.isEmpty(pojoDatabaseTriviaData.getYupeesEarn()) ?
                "" : pojoDatabaseTriviaData.getYupeesEarn());
        statement.bindString(11, TextUtils.isEmpty(pojoDatabaseTriviaData.getChallengeId()) ?
                "" : pojoDatabaseTriviaData.getChallengeId());

        // Each call adds a new row, and nothing here replaces an earlier row for the same quiz and
        // question. deleteTriviaDataForQuestion removes such rows by their quizId and questionId.
        statement.executeInsert();
    }

    /**
     * Insert text match
     *
     * @param pojoDatabaseTextMatch
     */
    public void insertTextMatch(PojoDatabaseTextMatch pojoDatabaseTextMatch) {
        // Null or empty fields become empty strings, as in the other guarded inserts. A row stored
        // with an empty quiz or question number is found by getTextMatches only when empty strings
        // are passed for those arguments.
        SQLiteStatement statement = database.compileStatement("insert into textMatch (textmatchOne, textmatchTwo, textmatchQuesionNo, textmatchQuizNo, textmatchQuestionOrder, textmatchAnswerOrder, textmatchAnswerId, textmatchAgent) values (?,?,?,?,?,?,?,?)");

        statement.bindString(1, TextUtils.isEmpty(pojoDatabaseTextMatch.getTextmatchOne()) ?
                "" : pojoDatabaseTextMatch.getTextmatchOne());
        statement.bindString(2, TextUtils.isEmpty(pojoDatabaseTextMatch.getTextmatchTwo()) ?
                "" : pojoDatabaseTextMatch.getTextmatchTwo());
        statement.bindString(3, TextUtils.isEmpty(pojoDatabaseTextMatch.getTextmatchQuesionNo()) ?
                "" : pojoDatabaseTextMatch.getTextmatchQuesionNo());
        statement.bindString(4, TextUtils.isEmpty(pojoDatabaseTextMatch.getTextmatchQuizNo()) ?
                "" : pojoDatabaseTextMatch.getTextmatchQuizNo());
        statement.bindString(5, TextUtils.isEmpty(pojoDatabaseTextMatch.getTextmatchQuestionOrder()) ?
                "" : pojoDatabaseTextMatch.getTextmatchQuestionOrder());
        statement.bindString(6, TextUtils.isEmpty(pojoDatabaseTextMatch.getTextmatchAnswerOrder()) ?
                "" : pojoDatabaseTextMatch.getTextmatchAnswerOrder());
        statement.bindString(7, TextUtils.isEmpty(pojoDatabaseTextMatch.getTextmatchAnswerId()) ?
                "" : pojoDatabaseTextMatch.getTextmatchAnswerId());
        statement.bindString(8, TextUtils.isEmpty(pojoDatabaseTextMatch.getTextmatchAgent()) ?
                "" : pojoDatabaseTextMatch.getTextmatchAgent());
        // execute() runs the insert without returning the new row id. The row written is the same
        // one executeInsert would produce.
        statement.execute();
    }

    /**
     * Insert image match
     *
     * @param pojoDatabaseImageMatch
     */
    public void insertImageMatch(PojoDatabaseImageMatch pojoDatabaseImageMatch) {
        // Unlike the guarded inserts, values are bound directly with no empty-string fallback, so
        // every getter must return non-null. bindString throws IllegalArgumentException on null,
        // and the row is then not written.
        SQLiteStatement statement = database.compileStatement("insert into imageMatch (imagematchOne, imagematchTwo, imagematchQuesionNo, imagematchQuizNo, imagematchQuestionOrder, imagematchAnswerOrder, imagematchInternalPath, imagematchTwoQuestion, imagematchTwoQuestionInt) values (?,?,?,?,?,?,?,?,?)");

        statement.bindString(1, pojoDatabaseImageMatch.getImagematchOne());
        statement.bindString(2, pojoDatabaseImageMatch.getImagematchTwo());
        statement.bindString(3, pojoDatabaseImageMatch.getImagematchQuesionNo());
        statement.bindString(4, pojoDatabaseImageMatch.getImagematchQuizNo());
        statement.bindString(5, pojoDatabaseImageMatch.getImageMatchQuestionOrder());
        statement.bindString(6, pojoDatabaseImageMatch.getImageMatchAnswerOrder());
        statement.bindString(7, pojoDatabaseImageMatch.getImageInternalPath());
        statement.bindString(8, pojoDatabaseImageMatch.getImagematchTwoQuestion());
        statement.bindString(9, pojoDatabaseImageMatch.getImagematchTwoQuestionInt());

        // A failure here propagates to the caller, since this method has no catch.
        statement.executeInsert();
    }

    /**
     * Insert fpio
     *
     * @param pojoDatabaseFPIO
     */
    public void insertFpio(PojoDatabaseFPIO pojoDatabaseFPIO) {
        // The question number comes first in this list, although the table defines the quiz number
        // first. Index 1 takes the question number and index 2 the quiz number, and as in
        // insertImageMatch every getter must return non-null.
        SQLiteStatement statement = database.compileStatement("insert into fourPicInOne (fpioQuesionNo, fpioQuizNo, fpioImages, fpioInternalPath) values (?,?,?,?)");

        statement.bindString(1, pojoDatabaseFPIO.getFpioQustionNo());
        statement.bindString(2, pojoDatabaseFPIO.getFpioQuizNo());
        statement.bindString(3, pojoDatabaseFPIO.getFpioImages());
        statement.bindString(4, pojoDatabaseFPIO.getFpioInternalPath());

        statement.executeInsert();
    }

    /**
     * Get text matches
     *
     * @param questionNo
     * @param quizNo
     * @return
     */
    public ArrayList<PojoDatabaseTextMatch> getTextMatches(String questionNo, String quizNo) {
        // The parameters arrive as question then quiz, but the array binds quiz first to match the
        // WHERE clause. Swapping the array entries would compare each value against the other
        // column.
        ArrayList<PojoDatabaseTextMatch> pojoDatabaseTextMatches = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * from textMatch WHERE textmatchQuizNo = ? AND textmatchQuesionNo = ?", new String[]{quizNo, questionNo});

            if (cursor != null && cursor.getCount() > 0) {
                // Uses a do/while on moveToNext instead of a counted loop. If moveToFirst returns
                // false the body is skipped, and the loop stops when moveToNext reports no further
                // row, giving the same rows as the counted loops elsewhere.
                if (cursor.moveToFirst()) {
                    do {
                        PojoDatabaseTextMatch pojoDatabaseTextMatch = new PojoDatabaseTextMatch();

                        pojoDatabaseTextMatch.setTextmatchOne(cursor.getString(cursor.getColumnIndex(
                                "textmatchOne")));
                        pojoDatabaseTextMatch.setTextmatchTwo(cursor.getString(cursor.getColumnIndex(
                                "textmatchTwo")));
                        pojoDatabaseTextMatch.setTextmatchAnswerId(cursor.getString(cursor.getColumnIndex(
                                "textmatchAnswerId")));
                        pojoDatabaseTextMatch.setTextmatchQuesionNo(cursor.getString(cursor.getColumnIndex(
                                "textmatchQuesionNo")));
                        pojoDatabaseTextMatch.setTextmatchQuizNo(cursor.getString(cursor.getColumnIndex(
                                "textmatchQuizNo")));
                        pojoDatabaseTextMatch.setTextmatchQuestionOrder(cursor.getString(cursor.getColumnIndex(
                                "textmatchQuestionOrder")));
                        pojoDatabaseTextMatch.setTextmatchAnswerOrder(cursor.getString(cursor.getColumnIndex(
                                "textmatchAnswerOrder")));
                        pojoDatabaseTextMatch.setTextmatchAgent(cursor.getString(cursor.getColumnIndex(
                                "textmatchAgent")));
                        pojoDatabaseTextMatches.add(pojoDatabaseTextMatch);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            MessageLogger.log(getClass().getSimpleName() + " getTextMatch", e.toString());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    MessageLogger.log(YWalletDatabase.class.getSimpleName() + " getTextMatch", e.toString());
                }
            }
        }
        return pojoDatabaseTextMatches;
    }

    /**
     * Get image matches
     *
     * @param questionNo
     * @param quizNo
     * @return
     */
    public ArrayList<PojoDatabaseImageMatch> getImageMatches(String questionNo, String quizNo) {
        ArrayList<PojoDatabaseImageMatch> pojoDatabaseImageMatches = new ArrayList<>();
        Cursor cursor = null;
        try {
            // As in getTextMatches, the quiz number is bound first to match the WHERE clause. All
            // nine stored columns are mapped back into each pojo, and an empty list is returned
            // for no match or a failed query.
            cursor = database.rawQuery("SELECT * from imageMatch WHERE imagematchQuizNo = ? AND imagematchQuesionNo = ?", new String[]{quizNo, questionNo});

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int j = 0; j < cursor.getCount(); j++) {
                    PojoDatabaseImageMatch pojoDatabaseImageMatch = new PojoDatabaseImageMatch();

                    pojoDatabaseImageMatch.setImagematchOne(cursor.getString(cursor.getColumnIndex(
                            "imagematchOne")));
                    pojoDatabaseImageMatch.setImagematchTwo(cursor.getString(cursor.getColumnIndex(
                            "imagematchTwo")));
                    pojoDatabaseImageMatch.setImagematchTwoQuestion(cursor.getString(cursor.getColumnIndex(
                            "imagematchTwoQuestion")));
                    pojoDatabaseImageMatch.setImagematchTwoQuestionInt(cursor.getString(cursor.getColumnIndex(
                            "imagematchTwoQuestionInt")));
                    pojoDatabaseImageMatch.setImagematchQuesionNo(cursor.getString(cursor.getColumnIndex(
                            "imagematchQuesionNo")));
                    pojoDatabaseImageMatch.setImagematchQuizNo(cursor.getString(cursor.getColumnIndex(
                            "imagematchQuizNo")));
                    pojoDatabaseImageMatch.setImageMatchQuestionOrder(cursor.getString(cursor.getColumnIndex(
                            "imagematchQuestionOrder")));
                    pojoDatabaseImageMatch.setImageMatchAnswerOrder(cursor.getString(cursor.getColumnIndex(
                            "imagematchAnswerOrder")));
                    pojoDatabaseImageMatch.setImageInternalPath(cursor.getString(cursor.getColumnIndex(
                            "imagematchInternalPath")));
                    pojoDatabaseImageMatches.add(pojoDatabaseImageMatch);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            MessageLogger.log(getClass().getSimpleName() + " getImageMatch", e.toString());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    MessageLogger.log(YWalletDatabase.class.getSimpleName() + " getImageMatch", e.toString());
                }
            }
        }
        return pojoDatabaseImageMatches;
    }

    /**
     * Get fpios
     *
     * @param questionNo
     * @param quizNo
     * @return
     */
    public ArrayList<PojoDatabaseFPIO> getFpios(String questionNo, String quizNo) {
        ArrayList<PojoDatabaseFPIO> pojoDatabaseFPIOs = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Filters by quiz and question number in that binding order, then maps the four stored
            // columns per row. An empty list means no match or a logged failure.
            cursor = database.rawQuery("SELECT * from fourPicInOne WHERE fpioQuizNo = ? AND fpioQuesionNo = ?", new String[]{quizNo, questionNo});

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int j = 0; j < cursor.getCount(); j++) {
                    PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                    pojoDatabaseFPIO.setFpioQuizNo(cursor.getString(cursor.getColumnIndex(
                            "fpioQuizNo")));
                    pojoDatabaseFPIO.setFpioQustionNo(cursor.getString(cursor.getColumnIndex(
                            "fpioQuesionNo")));
                    pojoDatabaseFPIO.setFpioImages(cursor.getString(cursor.getColumnIndex(
                            "fpioImages")));
                    pojoDatabaseFPIO.setFpioInternalPath(cursor.getString(cursor.getColumnIndex(
                            "fpioInternalPath")));
                    pojoDatabaseFPIOs.add(pojoDatabaseFPIO);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            MessageLogger.log(getClass().getSimpleName() + " getFPIO", e.toString());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    MessageLogger.log(YWalletDatabase.class.getSimpleName() + " getFPIO", e.toString());
                }
            }
        }
        return pojoDatabaseFPIOs;
    }

    /**
     * Delete questions
     */
    public void deleteQuestions() {
        try {
            // A null where clause with null arguments makes delete remove every row. The table and
            // its columns stay in place, so later inserts keep working.
            database.delete("question", null, null);
        } catch (Exception e) {
            MessageLogger.log(YWalletDatabase.class.getSimpleName() + " deleteQuestions", e.toString());
        }
    }

    /**
     * Delete answers
     */
    public void deleteAnswers() {
        try {
            // Clears every answer row for all quizzes. Errors are logged, not thrown.
            database.delete("answer", null, null);
        } catch (Exception e) {
            MessageLogger.log(YWalletDatabase.class.getSimpleName() + " deleteAnswers", e.toString());
        }
    }

    /**
     * Delete trivia data
     */
    public void deleteTriviaData() {
        try {
            // Clears all trivia rows for every quiz. Use deleteTriviaDataForQuestion to drop a
            // single question's rows instead.
            database.delete("triviaData", null, null);
        } catch (Exception e) {
            MessageLogger.log(YWalletDatabase.class.getSimpleName() + " deleteTriviaData", e.toString());
        }
    }

    /**
     * Delete a particular trivia data
     *
     * @param quizId
     * @param questionId
     */
    public void deleteTriviaDataForQuestion(String quizId, String questionId) {
        try {
            // Removes only the rows matching both ids by exact text comparison. Rows for the same
            // question id under another quizId remain.
            database.delete("triviaData",
                    "quizId = ? AND questionId = ?",
                    new String[]{quizId, questionId});
        } catch (Exception e) {
            MessageLogger.log(YWalletDatabase.class.getSimpleName() + " deleteTriviaDataParticular", e.toString());
        }
    }

    /**
     * Delete text matches
     */
    public void deleteTextMatches() {
        try {
            // Clears all text match rows for every quiz and question.
            database.delete("textMatch", null, null);
        } catch (Exception e) {
            MessageLogger.log(YWalletDatabase.class.getSimpleName() + " deleteTextMatch", e.toString());
        }
    }

    /**
     * Delete image matches
     */
    public void deleteImageMatches() {
        try {
            // Clears all image match rows for every quiz and question.
            database.delete("imageMatch", null, null);
        } catch (Exception e) {
            MessageLogger.log(YWalletDatabase.class.getSimpleName() + " deleteTextMatch", e.toString());
        }
    }

    /**
     * Delete fpios
     */
    public void deleteFpios() {
        try {
            // Clears all fourPicInOne rows for every quiz and question.
            database.delete("fourPicInOne", null, null);
        } catch (Exception e) {
            MessageLogger.log(YWalletDatabase.class.getSimpleName() + " deleteFPIO", e.toString());
        }
    }

    /**
     * Delete every stored row: quiz content, played results and invite codes
     */
    public void deleteAll() {
        // Each delete catches and logs its own error, so a failure on one table does not stop the
        // others. The calls do not share a transaction, so a failure can leave some tables cleared
        // and others not.
        deleteQuestions();
        deleteAnswers();
        deleteTriviaData();
        deleteTextMatches();
        deleteImageMatches();
        deleteFpios();
        deleteInviteCodes();
    }

    /**
     * Delete invite codes
     */
    public void deleteInviteCodes() {
        try {
            // Clears every inviteCode row, and deleteAll calls this last. Errors are logged like
            // the other deletes.
            database.delete("inviteCode", null, null);
        } catch (Exception e) {
            MessageLogger.log(YWalletDatabase.class.getSimpleName() + " deleteInviteCode", e.toString());
        }
    }
}
