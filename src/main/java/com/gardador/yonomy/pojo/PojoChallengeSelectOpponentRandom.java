/*
 * Maps a JSON reply onto plain Gson-annotated objects. The top-level object carries a result flag,
 * a success message, an error message and a list of ChalengeRandom entries; each entry holds a
 * name, image, mode, user id and a PojoCommonQuizQuestions value. ChalengeRandom also nests
 * QuizQuestions, which groups three question lists of identical shape (Quiz1, Quiz2, Quiz3), a
 * challenge id, two YelpLine values and a list of VariableLearning time and earning pairs, and
 * each quiz class nests its own Answer, FourPicOneQuestion, TextMatch and ImageMatch types. Every
 * method only reads or writes one field, so parsing and checking of the string values is left to
 * the callers. Every nested class is non-static, so an instance of one can only be created through
 * an instance of its enclosing class.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the reply and the only type here that can be built without an enclosing instance; its
 * implicit no-argument constructor runs the field initializer, so a fresh object starts with an
 * empty list, not null.
 */
public class PojoChallengeSelectOpponentRandom {
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;
    /**
     * No default is set, so this stays null when the reply has no successMessage key; callers must
     * check for null before using it as text.
     */
    @Expose
    @SerializedName("successMessage")
    private String successMessage;
    /**
     * Not tied to resultFlag by any code here, so a reply may carry both messages, only one, or
     * neither, whatever the flag says.
     */
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("ChalengeRandom")
    private List<ChalengeRandom> chalengeRandom = new ArrayList<>();

    /**
     * Gson reads and writes the fields directly, not through these accessors, so renaming an
     * accessor never changes the JSON. The list itself is returned, not a copy, so adding to or
     * clearing the result changes this object.
     */
    public List<ChalengeRandom> getChalengeRandom() {
        return chalengeRandom;
    }

    /**
     * Keeps the caller's reference as given, null included; later changes the caller makes to that
     * list show through getChalengeRandom.
     */
    public void setChalengeRandom(List<ChalengeRandom> chalengeRandom) {
        this.chalengeRandom = chalengeRandom;
    }

    /**
     * Null when the reply had no errorMessage key and setErrorMessage was never called.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Named in the is-prefix style for a boolean; returns false until a reply or setResultFlag
     * puts true here.
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * One entry of the list. Being a non-static inner class, it is created with outer.new
     * ChalengeRandom() and every instance keeps a reference to the
     * PojoChallengeSelectOpponentRandom it was made through.
     */
    public class ChalengeRandom {

        @Expose
        @SerializedName("Name")
        private String name;
        /**
         * Capitalised key Image, kept as a plain String; nothing here checks its form.
         */
        @Expose
        @SerializedName("Image")
        private String image;
        /**
         * Capitalised key Mode, held as free text; no check of its value is done here.
         */
        @Expose
        @SerializedName("Mode")
        private String mode;
        /**
         * Key UserID; a numeric JSON value such as 42 arrives as the text "42", because Gson's
         * String adapter accepts number tokens.
         */
        @Expose
        @SerializedName("UserID")
        private String userID;
        /**
         * Typed as PojoCommonQuizQuestions, a different type from the QuizQuestions class nested
         * below, so a value of one cannot be stored in the other's place. Null when the key is
         * absent.
         */
        @Expose
        @SerializedName("quizQuestions")
        private PojoCommonQuizQuestions quizQuestions;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns null until a reply carried quizQuestions or setQuizQuestions was called, so
         * callers must check before reading through it.
         */
        public PojoCommonQuizQuestions getQuizQuestions() {
            return quizQuestions;
        }

        public void setQuizQuestions(PojoCommonQuizQuestions quizQuestions) {
            this.quizQuestions = quizQuestions;
        }

        /**
         * Returns the id as text, never a number; compare it with equals, not ==.
         */
        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        /**
         * Nested inside ChalengeRandom, so an instance needs one: chalengeRandom.new
         * QuizQuestions(). Its five list fields start empty when the object is built through its
         * constructor.
         */
        public class QuizQuestions {

            /**
             * Primitive boolean keyed YelpLine, so an absent key reads as false.
             */
            @Expose
            @SerializedName("YelpLine")
            private boolean yelpLine;
            /**
             * The key spells YelplineYupees with a lower-case l, unlike YelpLine above; the two
             * keys are matched separately and exactly. Kept as a String, so a value such as "50"
             * must be parsed by the caller.
             */
            @Expose
            @SerializedName("YelplineYupees")
            private String yelplineYupees;
            /**
             * Holds Quiz1 items only; Quiz2 and Quiz3 go in their own lists, since the three
             * classes are distinct types.
             */
            @Expose
            @SerializedName("quiz1")
            private List<Quiz1> quiz1 = new ArrayList<>();
            @Expose
            @SerializedName("quiz2")
            private List<Quiz2> quiz2 = new ArrayList<>();
            @Expose
            @SerializedName("quiz3")
            private List<Quiz3> quiz3 = new ArrayList<>();
            /**
             * Key ChallengeID with a capital C; stays null when the key is absent.
             */
            @Expose
            @SerializedName("ChallengeID")
            private String challengeID;
            /**
             * Each item pairs a Time string with an Earning string; no order or sorting of the
             * items is kept beyond what the reply supplied.
             */
            @Expose
            @SerializedName("VariableLearning")
            private List<VariableLearning> variableLearning = new ArrayList<>();

            /**
             * Plain read of challengeID with no fallback; null is possible.
             */
            public String getChallengeID() {
                return challengeID;
            }

            public void setChallengeID(String challengeID) {
                this.challengeID = challengeID;
            }

            /**
             * Returns the live list, so changes made by the caller go straight into this object.
             */
            public List<Quiz1> getQuiz1() {
                return quiz1;
            }

            /**
             * Replaces the whole list reference; passing null makes later getQuiz1 calls return
             * null instead of an empty list.
             */
            public void setQuiz1(List<Quiz1> quiz1) {
                this.quiz1 = quiz1;
            }

            public List<Quiz2> getQuiz2() {
                return quiz2;
            }

            public void setQuiz2(List<Quiz2> quiz2) {
                this.quiz2 = quiz2;
            }

            public List<Quiz3> getQuiz3() {
                return quiz3;
            }

            public void setQuiz3(List<Quiz3> quiz3) {
                this.quiz3 = quiz3;
            }

            /**
             * Returns the stored list itself; empty, not null, when the object came from its
             * constructor and the reply had no VariableLearning key.
             */
            public List<VariableLearning> getVariableLearning() {
                return variableLearning;
            }

            public void setVariableLearning(List<VariableLearning> variableLearning) {
                this.variableLearning = variableLearning;
            }

            /**
             * Returns the raw text; no conversion to a number is done here.
             */
            public String getYelplineYupees() {
                return yelplineYupees;
            }

            public void setYelplineYupees(String yelplineYupees) {
                this.yelplineYupees = yelplineYupees;
            }

            /**
             * Reads YelpLine; false both when the reply said false and when it left the key out.
             */
            public boolean isYelpLine() {
                return yelpLine;
            }

            public void setYelpLine(boolean yelpLine) {
                this.yelpLine = yelpLine;
            }

            /**
             * One question record. Its nested Answer, FourPicOneQuestion, TextMatch and ImageMatch
             * are types of its own, so Quiz1.Answer and Quiz2.Answer share fields but cannot stand
             * in for each other without copying.
             */
            public class Quiz1 {

                /**
                 * Key IsOpinion with a capital I; primitive, so it is false unless the reply sets
                 * it true.
                 */
                @Expose
                @SerializedName("IsOpinion")
                private boolean isOpinion;
                @Expose
                @SerializedName("QuizID")
                private String quizID;
                /**
                 * A single String, while the matching FourPicOneQuestion key below holds a list of
                 * image entries.
                 */
                @Expose
                @SerializedName("FourPicOneAnswer")
                private String fourPicOneAnswer;
                @Expose
                @SerializedName("question")
                private String question;
                @Expose
                @SerializedName("questionID")
                private String questionID;
                /**
                 * Free text kept as a String; no code here decides behaviour from its value.
                 */
                @Expose
                @SerializedName("questionType")
                private String questionType;
                /**
                 * Kept as text, so "30" stays the string "30"; a caller needing a number must
                 * parse it and handle text that does not parse.
                 */
                @Expose
                @SerializedName("timeRequired")
                private String timeRequired;
                /**
                 * Passed through untouched; nothing here reads or changes its content.
                 */
                @Expose
                @SerializedName("randomStr")
                private String randomStr;
                @Expose
                @SerializedName("queImage")
                private String queImage;
                /**
                 * Plain strings with no link to match2 in this class; any pairing of item i in
                 * match1 with item i in match2 is up to callers.
                 */
                @Expose
                @SerializedName("match1")
                private List<String> match1 = new ArrayList<>();
                @Expose
                @SerializedName("match2")
                private List<String> match2 = new ArrayList<>();
                /**
                 * List of this class's own Answer type; empty when the key is absent and the
                 * object was built through its constructor.
                 */
                @Expose
                @SerializedName("answer")
                private List<Answer> answer = new ArrayList<>();
                /**
                 * The field carries the same name as the nested type; Java keeps field and type
                 * names apart, so List<FourPicOneQuestion> still means the class below.
                 */
                @Expose
                @SerializedName("FourPicOneQuestion")
                private List<FourPicOneQuestion> FourPicOneQuestion = new ArrayList<>();
                @Expose
                @SerializedName("textMatch")
                private List<TextMatch> textMatch = new ArrayList<>();
                /**
                 * Reached through two accessor pairs, getYAgentName/setYAgentName and
                 * getyAgentName/setyAgentName; both pairs read and write this one field, so a
                 * write through either is seen by both.
                 */
                @Expose
                @SerializedName("yAgentName")
                private String yAgentName;
                @Expose
                @SerializedName("imageMatch")
                private List<ImageMatch> imageMatch = new ArrayList<>();

                /**
                 * Returns the list Gson filled, not a copy.
                 */
                public List<Answer> getAnswer() {
                    return answer;
                }

                public void setAnswer(List<Answer> answer) {
                    this.answer = answer;
                }

                public String getFourPicOneAnswer() {
                    return fourPicOneAnswer;
                }

                public void setFourPicOneAnswer(String fourPicOneAnswer) {
                    this.fourPicOneAnswer = fourPicOneAnswer;
                }

                public List<FourPicOneQuestion> getFourPicOneQuestion() {
                    return FourPicOneQuestion;
                }

                /**
                 * The parameter has the same name as the field, so this. is what makes the
                 * assignment reach the field rather than the parameter.
                 */
                public void setFourPicOneQuestion(List<FourPicOneQuestion> FourPicOneQuestion) {
                    this.FourPicOneQuestion = FourPicOneQuestion;
                }

                public List<ImageMatch> getImageMatch() {
                    return imageMatch;
                }

                public void setImageMatch(List<ImageMatch> imageMatch) {
                    this.imageMatch = imageMatch;
                }

                public List<String> getMatch1() {
                    return match1;
                }

                public void setMatch1(List<String> match1) {
                    this.match1 = match1;
                }

                public List<String> getMatch2() {
                    return match2;
                }

                public void setMatch2(List<String> match2) {
                    this.match2 = match2;
                }

                /**
                 * The field is named isOpinion and so is this getter; the setter is setOpinion,
                 * without the is.
                 */
                public boolean isOpinion() {
                    return isOpinion;
                }

                /**
                 * The parameter is named opinion, not isOpinion, so the bare field name on the
                 * left already means the field.
                 */
                public void setOpinion(boolean opinion) {
                    isOpinion = opinion;
                }

                public String getQueImage() {
                    return queImage;
                }

                public void setQueImage(String queImage) {
                    this.queImage = queImage;
                }

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public String getQuestionID() {
                    return questionID;
                }

                public void setQuestionID(String questionID) {
                    this.questionID = questionID;
                }

                public String getQuestionType() {
                    return questionType;
                }

                public void setQuestionType(String questionType) {
                    this.questionType = questionType;
                }

                public String getQuizID() {
                    return quizID;
                }

                public void setQuizID(String quizID) {
                    this.quizID = quizID;
                }

                public String getRandomStr() {
                    return randomStr;
                }

                public void setRandomStr(String randomStr) {
                    this.randomStr = randomStr;
                }

                public List<TextMatch> getTextMatch() {
                    return textMatch;
                }

                public void setTextMatch(List<TextMatch> textMatch) {
                    this.textMatch = textMatch;
                }

                public String getTimeRequired() {
                    return timeRequired;
                }

                public void setTimeRequired(String timeRequired) {
                    this.timeRequired = timeRequired;
                }

                /**
                 * Reads the same field as getyAgentName below; the two differ only in the case of
                 * the y.
                 */
                public String getYAgentName() {
                    return yAgentName;
                }

                public void setYAgentName(String yAgentName) {
                    this.yAgentName = yAgentName;
                }

                /**
                 * Second getter for yAgentName; returns exactly what getYAgentName returns.
                 */
                public String getyAgentName() {
                    return yAgentName;
                }

                public void setyAgentName(String yAgentName) {
                    this.yAgentName = yAgentName;
                }

                /**
                 * One answer option inside Quiz1. Every value is a String, so whatever JSON scalar
                 * the reply sends arrives as text.
                 */
                public class Answer {

                    @Expose
                    @SerializedName("ans")
                    private String ans;
                    /**
                     * Key ansID maps to field ansId; a reply {"ansID":"7"} leaves getAnsId()
                     * returning "7". TextMatch and ImageMatch below use the same ansID key for
                     * their own ansId fields.
                     */
                    @Expose
                    @SerializedName("ansID")
                    private String ansId;
                    /**
                     * A String rather than a boolean: a JSON true arrives as "true" and a JSON 1
                     * as "1", so callers compare text.
                     */
                    @Expose
                    @SerializedName("correct")
                    private String correct;
                    @Expose
                    @SerializedName("PlayerPoll")
                    private String playerPoll;
                    /**
                     * Separate from correct, with its own CorrectAns key; no code here derives one
                     * from the other.
                     */
                    @Expose
                    @SerializedName("CorrectAns")
                    private String correctAns;
                    /**
                     * Key vapourize2, matched exactly as written; null when absent.
                     */
                    @Expose
                    @SerializedName("vapourize2")
                    private String vapourize2;

                    public String getAns() {
                        return ans;
                    }

                    public void setAns(String ans) {
                        this.ans = ans;
                    }

                    public String getAnsId() {
                        return ansId;
                    }

                    public void setAnsId(String ansId) {
                        this.ansId = ansId;
                    }

                    /**
                     * Returns the raw text of correct; no conversion to boolean is made.
                     */
                    public String getCorrect() {
                        return correct;
                    }

                    public void setCorrect(String correct) {
                        this.correct = correct;
                    }

                    public String getCorrectAns() {
                        return correctAns;
                    }

                    public void setCorrectAns(String correctAns) {
                        this.correctAns = correctAns;
                    }

                    public String getPlayerPoll() {
                        return playerPoll;
                    }

                    public void setPlayerPoll(String playerPoll) {
                        this.playerPoll = playerPoll;
                    }

                    public String getVapourize2() {
                        return vapourize2;
                    }

                    public void setVapourize2(String vapourize2) {
                        this.vapourize2 = vapourize2;
                    }

                }

                /**
                 * An image entry within the FourPicOneQuestion list of Quiz1; both values are
                 * Strings.
                 */
                public class FourPicOneQuestion {
                    @Expose
                    @SerializedName("imagePath")
                    private String imagePath;
                    /**
                     * Key imageID maps to field imageId; the accessors use the imageId spelling.
                     */
                    @Expose
                    @SerializedName("imageID")
                    private String imageId;

                    public String getImagePath() {
                        return imagePath;
                    }

                    public void setImagePath(String imagePath) {
                        this.imagePath = imagePath;
                    }

                    public String getImageId() {
                        return imageId;
                    }

                    public void setImageId(String imageId) {
                        this.imageId = imageId;
                    }

                }

                /**
                 * Declares TextDesc2 before TextDesc1, but Gson matches keys by name when reading,
                 * so field order does not affect which value lands where.
                 */
                public class TextMatch {
                    @Expose
                    @SerializedName("TextDesc2")
                    private String textDesc2;
                    @Expose
                    @SerializedName("TextDesc1")
                    private String textDesc1;
                    @Expose
                    @SerializedName("ansID")
                    private String ansId;
                    /**
                     * This class has only the getyAgentName/setyAgentName pair, unlike Quiz1,
                     * which also offers the capital-Y pair.
                     */
                    @Expose
                    @SerializedName("yAgentName")
                    private String yAgentName;

                    public String getAnsId() {
                        return ansId;
                    }

                    public void setAnsId(String ansId) {
                        this.ansId = ansId;
                    }

                    /**
                     * Returns the TextDesc1 value; the getter order here follows the field names,
                     * not their declaration order.
                     */
                    public String getTextDesc1() {
                        return textDesc1;
                    }

                    public void setTextDesc1(String textDesc1) {
                        this.textDesc1 = textDesc1;
                    }

                    public String getTextDesc2() {
                        return textDesc2;
                    }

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
                 * An image entry for matching, carrying a path, a description and an answer id.
                 */
                public class ImageMatch {
                    @Expose
                    @SerializedName("imagePath")
                    private String imagePath;
                    /**
                     * Key Description with a capital D; the field and accessors use lower case.
                     */
                    @Expose
                    @SerializedName("Description")
                    private String description;
                    /**
                     * Same ansID key as in Answer and TextMatch; nothing here checks that the
                     * value names an existing answer.
                     */
                    @Expose
                    @SerializedName("ansID")
                    private String ansId;

                    public String getImagePath() {
                        return imagePath;
                    }

                    public void setImagePath(String imagePath) {
                        this.imagePath = imagePath;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public String getAnsId() {
                        return ansId;
                    }

                    public void setAnsId(String ansId) {
                        this.ansId = ansId;
                    }

                }
            }


            /**
             * Same fields, keys and accessors as Quiz1, one for one; a change to any JSON key has
             * to be repeated in Quiz1 and Quiz3 for the three to keep reading the same shape.
             */
            public class Quiz2 {

                /**
                 * IsOpinion again; a primitive, so an absent key gives false.
                 */
                @Expose
                @SerializedName("IsOpinion")
                private boolean isOpinion;
                @Expose
                @SerializedName("QuizID")
                private String quizID;
                @Expose
                @SerializedName("FourPicOneAnswer")
                private String fourPicOneAnswer;
                @Expose
                @SerializedName("question")
                private String question;
                @Expose
                @SerializedName("questionID")
                private String questionID;
                @Expose
                @SerializedName("questionType")
                private String questionType;
                /**
                 * Text, as in Quiz1; for example "45" must be parsed by the caller.
                 */
                @Expose
                @SerializedName("timeRequired")
                private String timeRequired;
                @Expose
                @SerializedName("randomStr")
                private String randomStr;
                @Expose
                @SerializedName("queImage")
                private String queImage;
                /**
                 * Starts as an empty list of strings; an explicit JSON null would replace it with
                 * null.
                 */
                @Expose
                @SerializedName("match1")
                private List<String> match1 = new ArrayList<>();
                @Expose
                @SerializedName("match2")
                private List<String> match2 = new ArrayList<>();
                /**
                 * Holds Quiz2.Answer items, which are not the same type as Quiz1.Answer.
                 */
                @Expose
                @SerializedName("answer")
                private List<Answer> answer = new ArrayList<>();
                /**
                 * Field and type share one name, which Java keeps apart, as in Quiz1.
                 */
                @Expose
                @SerializedName("FourPicOneQuestion")
                private List<FourPicOneQuestion> FourPicOneQuestion = new ArrayList<>();
                @Expose
                @SerializedName("textMatch")
                private List<TextMatch> textMatch = new ArrayList<>();
                /**
                 * Shared by the two accessor pairs, getYAgentName and getyAgentName with their
                 * setters.
                 */
                @Expose
                @SerializedName("yAgentName")
                private String yAgentName;
                @Expose
                @SerializedName("imageMatch")
                private List<ImageMatch> imageMatch = new ArrayList<>();

                /**
                 * Returns the stored list itself, so edits by the caller change this object.
                 */
                public List<Answer> getAnswer() {
                    return answer;
                }

                public void setAnswer(List<Answer> answer) {
                    this.answer = answer;
                }

                public String getFourPicOneAnswer() {
                    return fourPicOneAnswer;
                }

                public void setFourPicOneAnswer(String fourPicOneAnswer) {
                    this.fourPicOneAnswer = fourPicOneAnswer;
                }

                public List<FourPicOneQuestion> getFourPicOneQuestion() {
                    return FourPicOneQuestion;
                }

                public void setFourPicOneQuestion(List<FourPicOneQuestion> FourPicOneQuestion) {
                    this.FourPicOneQuestion = FourPicOneQuestion;
                }

                public List<ImageMatch> getImageMatch() {
                    return imageMatch;
                }

                public void setImageMatch(List<ImageMatch> imageMatch) {
                    this.imageMatch = imageMatch;
                }

                public List<String> getMatch1() {
                    return match1;
                }

                public void setMatch1(List<String> match1) {
                    this.match1 = match1;
                }

                public List<String> getMatch2() {
                    return match2;
                }

                public void setMatch2(List<String> match2) {
                    this.match2 = match2;
                }

                /**
                 * Returns false for both an explicit false and a missing IsOpinion key.
                 */
                public boolean isOpinion() {
                    return isOpinion;
                }

                public void setOpinion(boolean opinion) {
                    isOpinion = opinion;
                }

                public String getQueImage() {
                    return queImage;
                }

                public void setQueImage(String queImage) {
                    this.queImage = queImage;
                }

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public String getQuestionID() {
                    return questionID;
                }

                public void setQuestionID(String questionID) {
                    this.questionID = questionID;
                }

                public String getQuestionType() {
                    return questionType;
                }

                public void setQuestionType(String questionType) {
                    this.questionType = questionType;
                }

                public String getQuizID() {
                    return quizID;
                }

                public void setQuizID(String quizID) {
                    this.quizID = quizID;
                }

                public String getRandomStr() {
                    return randomStr;
                }

                public void setRandomStr(String randomStr) {
                    this.randomStr = randomStr;
                }

                public List<TextMatch> getTextMatch() {
                    return textMatch;
                }

                public void setTextMatch(List<TextMatch> textMatch) {
                    this.textMatch = textMatch;
                }

                public String getTimeRequired() {
                    return timeRequired;
                }

                public void setTimeRequired(String timeRequired) {
                    this.timeRequired = timeRequired;
                }

                public String getYAgentName() {
                    return yAgentName;
                }

                public void setYAgentName(String yAgentName) {
                    this.yAgentName = yAgentName;
                }

                /**
                 * Same field as getYAgentName above.
                 */
                public String getyAgentName() {
                    return yAgentName;
                }

                public void setyAgentName(String yAgentName) {
                    this.yAgentName = yAgentName;
                }

                /**
                 * Answer options for Quiz2; only its own class's lists take these.
                 */
                public class Answer {

                    @Expose
                    @SerializedName("ans")
                    private String ans;
                    /**
                     * ansID in JSON, ansId in Java.
                     */
                    @Expose
                    @SerializedName("ansID")
                    private String ansId;
                    /**
                     * String; a JSON 0 arrives as "0".
                     */
                    @Expose
                    @SerializedName("correct")
                    private String correct;
                    @Expose
                    @SerializedName("PlayerPoll")
                    private String playerPoll;
                    /**
                     * Kept apart from correct; nothing ties the two.
                     */
                    @Expose
                    @SerializedName("CorrectAns")
                    private String correctAns;
                    @Expose
                    @SerializedName("vapourize2")
                    private String vapourize2;

                    public String getAns() {
                        return ans;
                    }

                    public void setAns(String ans) {
                        this.ans = ans;
                    }

                    public String getAnsId() {
                        return ansId;
                    }

                    public void setAnsId(String ansId) {
                        this.ansId = ansId;
                    }

                    public String getCorrect() {
                        return correct;
                    }

                    public void setCorrect(String correct) {
                        this.correct = correct;
                    }

                    public String getCorrectAns() {
                        return correctAns;
                    }

                    public void setCorrectAns(String correctAns) {
                        this.correctAns = correctAns;
                    }

                    public String getPlayerPoll() {
                        return playerPoll;
                    }

                    public void setPlayerPoll(String playerPoll) {
                        this.playerPoll = playerPoll;
                    }

                    public String getVapourize2() {
                        return vapourize2;
                    }

                    public void setVapourize2(String vapourize2) {
                        this.vapourize2 = vapourize2;
                    }

                }

                /**
                 * Image entry for Quiz2's FourPicOneQuestion list.
                 */
                public class FourPicOneQuestion {
                    @Expose
                    @SerializedName("imagePath")
                    private String imagePath;
                    @Expose
                    @SerializedName("imageID")
                    private String imageId;

                    public String getImagePath() {
                        return imagePath;
                    }

                    public void setImagePath(String imagePath) {
                        this.imagePath = imagePath;
                    }

                    public String getImageId() {
                        return imageId;
                    }

                    public void setImageId(String imageId) {
                        this.imageId = imageId;
                    }

                }

                /**
                 * TextMatch for Quiz2; as in Quiz1, TextDesc2 is declared first without changing
                 * how keys are read.
                 */
                public class TextMatch {
                    @Expose
                    @SerializedName("TextDesc2")
                    private String textDesc2;
                    @Expose
                    @SerializedName("TextDesc1")
                    private String textDesc1;
                    @Expose
                    @SerializedName("ansID")
                    private String ansId;
                    /**
                     * Only the lower-case-y accessor pair reaches this field.
                     */
                    @Expose
                    @SerializedName("yAgentName")
                    private String yAgentName;

                    public String getAnsId() {
                        return ansId;
                    }

                    public void setAnsId(String ansId) {
                        this.ansId = ansId;
                    }

                    public String getTextDesc1() {
                        return textDesc1;
                    }

                    public void setTextDesc1(String textDesc1) {
                        this.textDesc1 = textDesc1;
                    }

                    public String getTextDesc2() {
                        return textDesc2;
                    }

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
                 * ImageMatch for Quiz2, with the same three keys as in Quiz1.
                 */
                public class ImageMatch {
                    @Expose
                    @SerializedName("imagePath")
                    private String imagePath;
                    @Expose
                    @SerializedName("Description")
                    private String description;
                    @Expose
                    @SerializedName("ansID")
                    private String ansId;

                    public String getImagePath() {
                        return imagePath;
                    }

                    public void setImagePath(String imagePath) {
                        this.imagePath = imagePath;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public String getAnsId() {
                        return ansId;
                    }

                    public void setAnsId(String ansId) {
                        this.ansId = ansId;
                    }

                }
            }


            /**
             * Third copy of the quiz question shape, with the same keys as Quiz1 and Quiz2; it
             * lives in the quiz3 list of QuizQuestions.
             */
            public class Quiz3 {

                /**
                 * False unless the reply sends IsOpinion true.
                 */
                @Expose
                @SerializedName("IsOpinion")
                private boolean isOpinion;
                @Expose
                @SerializedName("QuizID")
                private String quizID;
                @Expose
                @SerializedName("FourPicOneAnswer")
                private String fourPicOneAnswer;
                @Expose
                @SerializedName("question")
                private String question;
                @Expose
                @SerializedName("questionID")
                private String questionID;
                @Expose
                @SerializedName("questionType")
                private String questionType;
                /**
                 * Duration kept as text; parse it before any arithmetic.
                 */
                @Expose
                @SerializedName("timeRequired")
                private String timeRequired;
                @Expose
                @SerializedName("randomStr")
                private String randomStr;
                @Expose
                @SerializedName("queImage")
                private String queImage;
                /**
                 * Independent of match2; no length check ties the two lists.
                 */
                @Expose
                @SerializedName("match1")
                private List<String> match1 = new ArrayList<>();
                @Expose
                @SerializedName("match2")
                private List<String> match2 = new ArrayList<>();
                /**
                 * Holds Quiz3.Answer only.
                 */
                @Expose
                @SerializedName("answer")
                private List<Answer> answer = new ArrayList<>();
                @Expose
                @SerializedName("FourPicOneQuestion")
                private List<FourPicOneQuestion> FourPicOneQuestion = new ArrayList<>();
                @Expose
                @SerializedName("textMatch")
                private List<TextMatch> textMatch = new ArrayList<>();
                /**
                 * Both accessor pairs below lead to this single field.
                 */
                @Expose
                @SerializedName("yAgentName")
                private String yAgentName;
                @Expose
                @SerializedName("imageMatch")
                private List<ImageMatch> imageMatch = new ArrayList<>();

                /**
                 * Returns the live list.
                 */
                public List<Answer> getAnswer() {
                    return answer;
                }

                public void setAnswer(List<Answer> answer) {
                    this.answer = answer;
                }

                public String getFourPicOneAnswer() {
                    return fourPicOneAnswer;
                }

                public void setFourPicOneAnswer(String fourPicOneAnswer) {
                    this.fourPicOneAnswer = fourPicOneAnswer;
                }

                public List<FourPicOneQuestion> getFourPicOneQuestion() {
                    return FourPicOneQuestion;
                }

                /**
                 * Stores the reference given; null is accepted and later returned as is.
                 */
                public void setFourPicOneQuestion(List<FourPicOneQuestion> FourPicOneQuestion) {
                    this.FourPicOneQuestion = FourPicOneQuestion;
                }

                public List<ImageMatch> getImageMatch() {
                    return imageMatch;
                }

                public void setImageMatch(List<ImageMatch> imageMatch) {
                    this.imageMatch = imageMatch;
                }

                public List<String> getMatch1() {
                    return match1;
                }

                public void setMatch1(List<String> match1) {
                    this.match1 = match1;
                }

                public List<String> getMatch2() {
                    return match2;
                }

                public void setMatch2(List<String> match2) {
                    this.match2 = match2;
                }

                /**
                 * Primitive read; never null.
                 */
                public boolean isOpinion() {
                    return isOpinion;
                }

                public void setOpinion(boolean opinion) {
                    isOpinion = opinion;
                }

                public String getQueImage() {
                    return queImage;
                }

                public void setQueImage(String queImage) {
                    this.queImage = queImage;
                }

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public String getQuestionID() {
                    return questionID;
                }

                public void setQuestionID(String questionID) {
                    this.questionID = questionID;
                }

                public String getQuestionType() {
                    return questionType;
                }

                public void setQuestionType(String questionType) {
                    this.questionType = questionType;
                }

                public String getQuizID() {
                    return quizID;
                }

                public void setQuizID(String quizID) {
                    this.quizID = quizID;
                }

                public String getRandomStr() {
                    return randomStr;
                }

                public void setRandomStr(String randomStr) {
                    this.randomStr = randomStr;
                }

                public List<TextMatch> getTextMatch() {
                    return textMatch;
                }

                public void setTextMatch(List<TextMatch> textMatch) {
                    this.textMatch = textMatch;
                }

                public String getTimeRequired() {
                    return timeRequired;
                }

                public void setTimeRequired(String timeRequired) {
                    this.timeRequired = timeRequired;
                }

                /**
                 * Same value as getyAgentName.
                 */
                public String getYAgentName() {
                    return yAgentName;
                }

                public void setYAgentName(String yAgentName) {
                    this.yAgentName = yAgentName;
                }

                public String getyAgentName() {
                    return yAgentName;
                }

                public void setyAgentName(String yAgentName) {
                    this.yAgentName = yAgentName;
                }

                /**
                 * Answer options for Quiz3, all text.
                 */
                public class Answer {

                    @Expose
                    @SerializedName("ans")
                    private String ans;
                    /**
                     * Reply key ansID lands here as ansId.
                     */
                    @Expose
                    @SerializedName("ansID")
                    private String ansId;
                    /**
                     * Text form of the correctness value, for example "true" when the reply sent
                     * the boolean true.
                     */
                    @Expose
                    @SerializedName("correct")
                    private String correct;
                    @Expose
                    @SerializedName("PlayerPoll")
                    private String playerPoll;
                    @Expose
                    @SerializedName("CorrectAns")
                    private String correctAns;
                    @Expose
                    @SerializedName("vapourize2")
                    private String vapourize2;

                    public String getAns() {
                        return ans;
                    }

                    public void setAns(String ans) {
                        this.ans = ans;
                    }

                    public String getAnsId() {
                        return ansId;
                    }

                    public void setAnsId(String ansId) {
                        this.ansId = ansId;
                    }

                    public String getCorrect() {
                        return correct;
                    }

                    public void setCorrect(String correct) {
                        this.correct = correct;
                    }

                    public String getCorrectAns() {
                        return correctAns;
                    }

                    public void setCorrectAns(String correctAns) {
                        this.correctAns = correctAns;
                    }

                    public String getPlayerPoll() {
                        return playerPoll;
                    }

                    public void setPlayerPoll(String playerPoll) {
                        this.playerPoll = playerPoll;
                    }

                    public String getVapourize2() {
                        return vapourize2;
                    }

                    public void setVapourize2(String vapourize2) {
                        this.vapourize2 = vapourize2;
                    }

                }

                /**
                 * Image entry for Quiz3's FourPicOneQuestion list.
                 */
                public class FourPicOneQuestion {
                    @Expose
                    @SerializedName("imagePath")
                    private String imagePath;
                    @Expose
                    @SerializedName("imageID")
                    private String imageId;

                    public String getImagePath() {
                        return imagePath;
                    }

                    public void setImagePath(String imagePath) {
                        this.imagePath = imagePath;
                    }

                    public String getImageId() {
                        return imageId;
                    }

                    public void setImageId(String imageId) {
                        this.imageId = imageId;
                    }

                }

                /**
                 * TextMatch for Quiz3; key order in the class does not change how reading matches
                 * keys.
                 */
                public class TextMatch {
                    @Expose
                    @SerializedName("TextDesc2")
                    private String textDesc2;
                    @Expose
                    @SerializedName("TextDesc1")
                    private String textDesc1;
                    @Expose
                    @SerializedName("ansID")
                    private String ansId;
                    @Expose
                    @SerializedName("yAgentName")
                    private String yAgentName;

                    public String getAnsId() {
                        return ansId;
                    }

                    public void setAnsId(String ansId) {
                        this.ansId = ansId;
                    }

                    public String getTextDesc1() {
                        return textDesc1;
                    }

                    public void setTextDesc1(String textDesc1) {
                        this.textDesc1 = textDesc1;
                    }

                    public String getTextDesc2() {
                        return textDesc2;
                    }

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
                 * ImageMatch for Quiz3; the Description key keeps its capital D.
                 */
                public class ImageMatch {
                    @Expose
                    @SerializedName("imagePath")
                    private String imagePath;
                    @Expose
                    @SerializedName("Description")
                    private String description;
                    @Expose
                    @SerializedName("ansID")
                    private String ansId;

                    public String getImagePath() {
                        return imagePath;
                    }

                    public void setImagePath(String imagePath) {
                        this.imagePath = imagePath;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public String getAnsId() {
                        return ansId;
                    }

                    public void setAnsId(String ansId) {
                        this.ansId = ansId;
                    }

                }
            }

            /**
             * One time and earning pair; both are Strings, so values such as "10" and "5" stay
             * text until a caller parses them.
             */
            public class VariableLearning {
                /**
                 * Key Time with a capital T; null when absent.
                 */
                @Expose
                @SerializedName("Time")
                private String time;
                /**
                 * Key Earning with a capital E; no numeric check is made here.
                 */
                @Expose
                @SerializedName("Earning")
                private String earning;

                /**
                 * Returns the earning as raw text.
                 */
                public String getEarning() {
                    return earning;
                }

                public void setEarning(String earning) {
                    this.earning = earning;
                }

                /**
                 * Returns the time as raw text; no unit or format is applied here.
                 */
                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

            }

        }

    }
}
