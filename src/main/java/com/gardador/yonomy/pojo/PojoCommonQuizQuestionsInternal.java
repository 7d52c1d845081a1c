/*
 * Holds one quiz question parsed from a JSON response by Gson, with nested types for answer
 * options, image matches, text matches and four-picture images. Each annotated field is tied to
 * one JSON key by @SerializedName, and key case matters: "FourPicOneAnswer", "FourPicOneQuestion",
 * "QuizID" and "IsOpinion" start with capitals while the other keys do not. The getters and
 * setters only read and replace fields, with no checks and no copies. Two fields, quizNumber and
 * imageInternal, carry no Gson annotations and start as empty strings.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoCommonQuizQuestionsInternal{

    /**
     * The list initializers run because Gson builds this top-level class through its implicit
     * no-argument constructor. So a response that omits "answer", "imageMatch", "textMatch",
     * "match1", "match2" or "FourPicOneQuestion" leaves an empty list, and iterating over it needs
     * no null check.
     */
    @SerializedName("answer")
    @Expose
    private List<Answer> answer = new ArrayList<Answer>();
    /**
     * A single text answer, stored apart from the list of four-picture images held in
     * FourPicOneQuestion below.
     */
    @SerializedName("FourPicOneAnswer")
    @Expose
    private String fourPicOneAnswer;
    @SerializedName("imageMatch")
    @Expose
    private List<ImageMatch> imageMatch = new ArrayList<ImageMatch>();
    @SerializedName("textMatch")
    @Expose
    private List<TextMatch> textMatch = new ArrayList<TextMatch>();
    /**
     * match1 and match2 are two independent string lists, and nothing in this class ties their
     * lengths or order together.
     */
    @SerializedName("match1")
    @Expose
    private List<String> match1 = new ArrayList<String>();
    @SerializedName("match2")
    @Expose
    private List<String> match2 = new ArrayList<String>();
    @SerializedName("FourPicOneQuestion")
    @Expose
    private List<FourPicOneQuestion> FourPicOneQuestion = new ArrayList<FourPicOneQuestion>();
    @SerializedName("queImage")
    @Expose
    private String queImage;
    @SerializedName("question")
    @Expose
    private String question;
    /**
     * IDs, question type and timeRequired are all kept as strings, so a missing key leaves null.
     * Any numeric use of timeRequired needs parsing by the caller.
     */
    @SerializedName("questionID")
    @Expose
    private String questionID;
    @SerializedName("questionType")
    @Expose
    private String questionType;
    @SerializedName("QuizID")
    @Expose
    private String quizID;
    @SerializedName("randomStr")
    @Expose
    private String randomStr;
    @SerializedName("timeRequired")
    @Expose
    private String timeRequired;
    @SerializedName("yAgentName")
    @Expose
    private String yAgentName;
    /**
     * A primitive boolean, so a response without "IsOpinion" leaves it false, the same value as an
     * explicit false.
     */
    @SerializedName("IsOpinion")
    @Expose
    private boolean isOpinion;

    private String quizNumber = "";
    private String imageInternal = "";


    /**
     * @return The answer
     */
    public List<Answer> getAnswer() {
        // Returns the stored list itself, so items a caller adds or removes show up in this
        // object.
        return answer;
    }

    /**
     * @param answer The answer
     */
    public void setAnswer(List<Answer> answer) {
        // Stores the given reference as is, so passing null replaces the empty default and later
        // getAnswer() returns null.
        this.answer = answer;
    }


    /**
     * @return The imageMatch
     */
    public List<ImageMatch> getImageMatch() {
        return imageMatch;
    }

    /**
     * @param imageMatch The imageMatch
     */
    public void setImageMatch(List<ImageMatch> imageMatch) {
        this.imageMatch = imageMatch;
    }

    /**
     * @return The textMatch
     */
    public List<TextMatch> getTextMatch() {
        return textMatch;
    }

    /**
     * @param textMatch The textMatch
     */
    public void setTextMatch(List<TextMatch> textMatch) {
        this.textMatch = textMatch;
    }

    /**
     * @return The queImage
     */
    public String getQueImage() {
        return queImage;
    }

    /**
     * @param queImage The queImage
     */
    public void setQueImage(String queImage) {
        this.queImage = queImage;
    }

    /**
     * @return The match1
     */
    public List<String> getMatch1() {
        return match1;
    }

    /**
     * @param match1 The match1
     */
    public void setMatch1(List<String> match1) {
        this.match1 = match1;
    }

    /**
     * @return The match2
     */
    public List<String> getMatch2() {
        return match2;
    }

    /**
     * @param match2 The match2
     */
    public void setMatch2(List<String> match2) {
        this.match2 = match2;
    }

    /**
     * @return The question
     */
    public String getQuestion() {
        return question;
    }

    /**
     * @param question The question
     */
    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * @return The questionID
     */
    public String getQuestionID() {
        return questionID;
    }

    /**
     * @param questionID The questionID
     */
    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    /**
     * @return The questionType
     */
    public String getQuestionType() {
        return questionType;
    }

    /**
     * @param questionType The questionType
     */
    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * @return The quizID
     */
    public String getQuizID() {
        return quizID;
    }

    /**
     * @param quizID The QuizID
     */
    public void setQuizID(String quizID) {
        this.quizID = quizID;
    }

    /**
     * @return The randomStr
     */
    public String getRandomStr() {
        return randomStr;
    }

    /**
     * @param randomStr The randomStr
     */
    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    /**
     * @return The timeRequired
     */
    public String getTimeRequired() {
        return timeRequired;
    }

    /**
     * @param timeRequired The timeRequired
     */
    public void setTimeRequired(String timeRequired) {
        this.timeRequired = timeRequired;
    }

    /**
     * @return The yAgentName
     */
    public String getYAgentName() {
        return yAgentName;
    }

    /**
     * @param yAgentName The yAgentName
     */
    public void setYAgentName(String yAgentName) {
        this.yAgentName = yAgentName;
    }

    /**
     * Reads the same yAgentName field as getYAgentName, so both getter names return the same value
     * and both setters overwrite it.
     */
    public String getyAgentName() {
        return yAgentName;
    }

    public void setyAgentName(String yAgentName) {
        this.yAgentName = yAgentName;
    }

    public boolean isOpinion() {
        return isOpinion;
    }

    /**
     * Pairs with isOpinion(), which returns whatever this last stored or what Gson parsed.
     */
    public void setOpinion(boolean isOpinion) {
        this.isOpinion = isOpinion;
    }

    public String getQuizNumber() {
        return quizNumber;
    }

    public void setQuizNumber(String quizNumber) {
        this.quizNumber = quizNumber;
    }

    public List<FourPicOneQuestion> getFourPicOneQuestion() {
        return FourPicOneQuestion;
    }

    public void setFourPicOneQuestion(List<FourPicOneQuestion> fourPicOneQuestion) {
        // No "this." is needed because the parameter name starts lowercase while the field name
        // starts uppercase.
        FourPicOneQuestion = fourPicOneQuestion;
    }

    public String getFourPicOneAnswer() {
        return fourPicOneAnswer;
    }

    public void setFourPicOneAnswer(String fourPicOneAnswer) {
        this.fourPicOneAnswer = fourPicOneAnswer;
    }

    /**
     * Returns "" until setImageInternal is called, because no JSON key is bound to this field.
     */
    public String getImageInternal() {
        return imageInternal;
    }

    public void setImageInternal(String imageInternal) {
        this.imageInternal = imageInternal;
    }

    /**
     * One answer option. Every field here is a String, including "correct", "CorrectAns" and
     * "PlayerPoll", so any comparison is a string comparison, and this class does not relate the
     * two correctness keys to each other.
     */
    public class Answer{

        @SerializedName("ans")
        @Expose
        private String ans;
        @SerializedName("ansID")
        @Expose
        private String ansID;
        @SerializedName("correct")
        @Expose
        private String correct;
        @SerializedName("CorrectAns")
        @Expose
        private String correctAns;
        @SerializedName("vapourize2")
        @Expose
        private String vapourize2;
        @SerializedName("PlayerPoll")
        @Expose
        private String playerPoll;



        /**
         * @return The ans
         */
        public String getAns() {
            return ans;
        }

        /**
         * @param ans The ans
         */
        public void setAns(String ans) {
            this.ans = ans;
        }

        /**
         * @return The ansID
         */
        public String getAnsId() {
            // The accessor says "Id" while the JSON key is "ansID". Gson maps through the field
            // and its annotation, so accessor names have no effect on parsing.
            return ansID;
        }

        /**
         * @param ansID The ansID
         */
        public void setAnsId(String ansID) {
            this.ansID = ansID;
        }

        /**
         * @return The correct
         */
        public String getCorrect() {
            return correct;
        }

        /**
         * @param correct The correct
         */
        public void setCorrect(String correct) {
            this.correct = correct;
        }

        /**
         * @return The vapourize2
         */
        public String getVapourize2() {
            return vapourize2;
        }

        /**
         * @param vapourize2 The vapourize2
         */
        public void setVapourize2(String vapourize2) {
            this.vapourize2 = vapourize2;
        }

        public String getPlayerPoll() {
            return playerPoll;
        }

        public void setPlayerPoll(String playerPoll) {
            this.playerPoll = playerPoll;
        }

        public String getCorrectAns() {
            return correctAns;
        }

        public void setCorrectAns(String correctAns) {
            this.correctAns = correctAns;
        }
    }

    /**
     * One entry of imageMatch, an answer ID paired with a description and an image path, all kept
     * as strings.
     */
    public class ImageMatch {

        @SerializedName("ansID")
        @Expose
        private String ansID;
        @SerializedName("Description")
        @Expose
        private String description;
        @SerializedName("imagePath")
        @Expose
        private String imagePath;

        /**
         * @return The ansID
         */
        public String getAnsId() {
            return ansID;
        }

        /**
         * @param ansID The ansID
         */
        public void setAnsId(String ansID) {
            this.ansID = ansID;
        }

        /**
         * @return The description
         */
        public String getDescription() {
            return description;
        }

        /**
         * @param description The Description
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * @return The imagePath
         */
        public String getImagePath() {
            return imagePath;
        }

        /**
         * @param imagePath The imagePath
         */
        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }

    /**
     * One entry of textMatch with two text descriptions. It carries its own yAgentName, separate
     * from the question-level field of the same key.
     */
    public class TextMatch {

        @SerializedName("ansID")
        @Expose
        private String ansID;
        @SerializedName("TextDesc1")
        @Expose
        private String textDesc1;
        @SerializedName("TextDesc2")
        @Expose
        private String textDesc2;
        @SerializedName("yAgentName")
        @Expose
        private String yAgentName;

        /**
         * @return The ansID
         */
        public String getAnsId() {
            return ansID;
        }

        /**
         * @param ansID The ansID
         */
        public void setAnsId(String ansID) {
            this.ansID = ansID;
        }

        /**
         * @return The textDesc1
         */
        public String getTextDesc1() {
            return textDesc1;
        }

        /**
         * @param textDesc1 The TextDesc1
         */
        public void setTextDesc1(String textDesc1) {
            this.textDesc1 = textDesc1;
        }

        /**
         * @return The textDesc2
         */
        public String getTextDesc2() {
            return textDesc2;
        }

        /**
         * @param textDesc2 The TextDesc2
         */
        public void setTextDesc2(String textDesc2) {
            this.textDesc2 = textDesc2;
        }

        public String getyAgentName() {
            return yAgentName;
        }

        public void setyAgentName(String yAgentName) {
            this.yAgentName = yAgentName;
        }
    }

    /**
     * One image of a four-picture question, an image ID and a path. The outer question holds these
     * as a list next to the single fourPicOneAnswer string.
     */
    public class FourPicOneQuestion {

        @SerializedName("imageID")
        @Expose
        private String imageId;
        @SerializedName("imagePath")
        @Expose
        private String imagePath;

        /**
         * @return The imageID
         */
        public String getImageId() {
            return imageId;
        }

        /**
         * @param imageId The imageID
         */
        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        /**
         * @return The imagePath
         */
        public String getImagePath() {
            return imagePath;
        }

        /**
         * @param imagePath The imagePath
         */
        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
