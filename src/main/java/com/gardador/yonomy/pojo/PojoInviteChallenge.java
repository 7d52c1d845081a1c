/*
 * Holds the parsed form of a JSON reply: status text, a result flag and one nested block of quiz
 * data, each filled by Gson through the @SerializedName key on its field. The outer object owns a
 * QuizQuestions block, which holds a challenge id, a VariableLearning list and three quiz lists
 * whose items are Quiz1, Quiz2 and Quiz3. Those three types have identical fields and keys, and
 * each declares its own Answer, ImageMatch, FourPicOneQuestion and TextMatch classes. Data moves
 * only from JSON keys into fields and out through getters and setters. Each accessor reads or
 * writes one field, with no validation, conversion or derived values.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoInviteChallenge {

    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * The key is "InviteResponse" with a capital I. A reply that spells it "inviteResponse" leaves
     * this field null, because Gson does not fold case.
     */
    @Expose
    @SerializedName("InviteResponse")
    private String inviteResponse;
    /**
     * This field has no initializer. It stays null when the reply lacks a quizQuestions key or
     * sends null, so callers must check it before reaching into the nested lists.
     */
    @Expose
    @SerializedName("quizQuestions")
    private QuizQuestions quizQuestions;
    /**
     * This is a primitive boolean, so a reply without resultFlag leaves it false. A missing flag
     * and an explicit false therefore look the same to callers.
     */
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;
    /**
     * This is stored independently of errorMessage. Nothing here keeps only one of the two set, so
     * both may be null or both non-null.
     */
    @Expose
    @SerializedName("successMessage")
    private String successMessage;

    /**
     * Returns whatever Gson or setErrorMessage last stored, which may be null when the reply had
     * no errorMessage key.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public String getInviteResponse() {
        return inviteResponse;
    }

    /**
     * Returns the held QuizQuestions instance itself, not a copy. Changes made through it appear
     * in this response object.
     */
    public QuizQuestions getQuizQuestions() {
        return quizQuestions;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * Uses the is-prefix for a boolean getter and returns false when resultFlag was never set or
     * was absent from the JSON.
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setInviteResponse(String inviteResponse) {
        this.inviteResponse = inviteResponse;
    }

    /**
     * Replaces the whole quiz block. A null argument is accepted, and later getQuizQuestions calls
     * then return null.
     */
    public void setQuizQuestions(QuizQuestions quizQuestions) {
        this.quizQuestions = quizQuestions;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * PojoInviteChallenge. Code that builds one by hand must write outer.new QuizQuestions(). The
     * same applies to every class nested inside it.
     */
    public class QuizQuestions {

        /**
         * Read only from the exact key "ChallengeID". The value is kept as text and is never
         * parsed into a number here.
         */
        @Expose
        @SerializedName("ChallengeID")
        private String challengeID;
        /**
         * Starts as an empty ArrayList, so an instance made through the constructor returns an
         * empty list rather than null before any data is set. A setter call or a parsed quiz1 key
         * replaces the list object.
         */
        @Expose
        @SerializedName("quiz1")
        private List<Quiz1> quiz1 = new ArrayList<>();
        /**
         * Holds Quiz2 items. Quiz2 is a separate type from Quiz1 and Quiz3 even though their
         * fields match, so moving an item between these lists means copying it field by field.
         */
        @Expose
        @SerializedName("quiz2")
        private List<Quiz2> quiz2 = new ArrayList<>();
        /**
         * Holds Quiz3 items, read from the quiz3 key. The list is separate from quiz1 and quiz2,
         * and nothing here relates positions across the three lists.
         */
        @Expose
        @SerializedName("quiz3")
        private List<Quiz3> quiz3 = new ArrayList<>();
        /**
         * Read from the capitalised key "VariableLearning". Each element pairs two raw strings,
         * and the list may be empty.
         */
        @Expose
        @SerializedName("VariableLearning")
        private List<VariableLearning> variableLearning = new ArrayList<>();
        /**
         * This is a primitive boolean, so it is false whenever the YelpLine key is missing. It is
         * not linked in code to yelplineYupees, which can hold text while this is false.
         */
        @Expose
        @SerializedName("YelpLine")
        private boolean yelpLine;
        /**
         * Stored as the raw string from "YelplineYupees". Nothing here parses or checks it, so any
         * conversion is left to the caller.
         */
        @Expose
        @SerializedName("YelplineYupees")
        private String yelplineYupees;

        public String getChallengeID() {
            return challengeID;
        }

        /**
         * Returns the live list, not a copy. Adding or removing items through the result changes
         * this object.
         */
        public List<Quiz1> getQuiz1() {
            return quiz1;
        }

        public List<Quiz2> getQuiz2() {
            return quiz2;
        }

        public List<Quiz3> getQuiz3() {
            return quiz3;
        }

        public List<VariableLearning> getVariableLearning() {
            return variableLearning;
        }

        /**
         * Returns the text exactly as stored, which is null when the key was absent.
         */
        public String getYelplineYupees() {
            return yelplineYupees;
        }

        public boolean isYelpLine() {
            return yelpLine;
        }

        public void setChallengeID(String challengeID) {
            this.challengeID = challengeID;
        }

        /**
         * Stores the given list reference as it is. Passing null makes getQuiz1 return null
         * instead of the initial empty list.
         */
        public void setQuiz1(List<Quiz1> quiz1) {
            this.quiz1 = quiz1;
        }

        public void setQuiz2(List<Quiz2> quiz2) {
            this.quiz2 = quiz2;
        }

        public void setQuiz3(List<Quiz3> quiz3) {
            this.quiz3 = quiz3;
        }

        /**
         * Stores the caller's list directly, so later changes the caller makes to that list are
         * seen here too.
         */
        public void setVariableLearning(List<VariableLearning> variableLearning) {
            this.variableLearning = variableLearning;
        }

        public void setYelpLine(boolean yelpLine) {
            this.yelpLine = yelpLine;
        }

        public void setYelplineYupees(String yelplineYupees) {
            this.yelplineYupees = yelplineYupees;
        }

        /**
         * Pairs an Earning string with a Time string, both kept exactly as received. Nothing here
         * checks, orders or relates the two values.
         */
        public class VariableLearning {
            @Expose
            @SerializedName("Earning")
            private String earning;
            @Expose
            @SerializedName("Time")
            private String time;

            /**
             * Returns the stored text. Any conversion to a number is left to the caller.
             */
            public String getEarning() {
                return earning;
            }

            public String getTime() {
                return time;
            }

            public void setEarning(String earning) {
                this.earning = earning;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Has the same fields and keys as Quiz1 and Quiz3. One item can hold several answer shapes
         * at once: the answer list, imageMatch, textMatch, match1 and match2, and the four-picture
         * data. questionType is only stored, and no code here reads it to choose among those
         * shapes.
         */
        public class Quiz2 {

            /**
             * Each element is a Quiz2.Answer, the Answer class nested below. It is not
             * interchangeable with the Answer types nested in Quiz1 or Quiz3.
             */
            @Expose
            @SerializedName("answer")
            private List<Answer> answer = new ArrayList<>();
            @Expose
            @SerializedName("FourPicOneAnswer")
            private String fourPicOneAnswer;
            /**
             * This field is named FourPicOneQuestion, the same as the nested class below. Java
             * tells them apart by context, so in setFourPicOneQuestion the bare name refers to
             * this field.
             */
            @Expose
            @SerializedName("FourPicOneQuestion")
            private List<FourPicOneQuestion> FourPicOneQuestion = new ArrayList<>();
            @Expose
            @SerializedName("imageMatch")
            private List<ImageMatch> imageMatch = new ArrayList<>();
            /**
             * The JSON key is "IsOpinion". The getter is isOpinion() and the setter is setOpinion,
             * and both work on this one field. Because it is primitive, a missing key means false.
             */
            @Expose
            @SerializedName("IsOpinion")
            private boolean isOpinion;
            /**
             * match1 and match2 are two separate string lists. Nothing here checks that they have
             * equal length or ties an entry in one to an entry in the other.
             */
            @Expose
            @SerializedName("match1")
            private List<String> match1 = new ArrayList<>();
            @Expose
            @SerializedName("match2")
            private List<String> match2 = new ArrayList<>();
            @Expose
            @SerializedName("PackageName")
            private String packageName;
            /**
             * The key is "QueFontSize" with a capital Q. The value stays a string, so nothing
             * checks that it is numeric.
             */
            @Expose
            @SerializedName("QueFontSize")
            private String queFontSize;
            @Expose
            @SerializedName("queImage")
            private String queImage;
            @Expose
            @SerializedName("question")
            private String question;
            @Expose
            @SerializedName("questionID")
            private String questionID;
            /**
             * This is a free-form string. No enum or check limits its values, so an unexpected
             * type arrives here unchanged.
             */
            @Expose
            @SerializedName("questionType")
            private String questionType;
            @Expose
            @SerializedName("QuizID")
            private String quizID;
            /**
             * Stored exactly as received. This class neither generates nor checks the value.
             */
            @Expose
            @SerializedName("randomStr")
            private String randomStr;
            @Expose
            @SerializedName("textMatch")
            private List<TextMatch> textMatch = new ArrayList<>();
            /**
             * The value is kept as text rather than a number. A caller doing arithmetic must parse
             * it and deal with null or malformed values.
             */
            @Expose
            @SerializedName("timeRequired")
            private String timeRequired;
            /**
             * This field is reached through two accessor pairs, getYAgentName/setYAgentName and
             * getyAgentName/setyAgentName. All four work on this one field, so a write through
             * either setter is seen through both getters.
             */
            @Expose
            @SerializedName("yAgentName")
            private String yAgentName;

            /**
             * Returns the live answer list. It starts empty for a constructed instance and becomes
             * null only if setAnswer(null) is called or the parse stores null.
             */
            public List<Answer> getAnswer() {
                return answer;
            }

            public String getFourPicOneAnswer() {
                return fourPicOneAnswer;
            }

            public List<FourPicOneQuestion> getFourPicOneQuestion() {
                return FourPicOneQuestion;
            }

            public List<ImageMatch> getImageMatch() {
                return imageMatch;
            }

            /**
             * Returns the list object itself. Sorting or editing it reorders or changes the data
             * held by this item.
             */
            public List<String> getMatch1() {
                return match1;
            }

            public List<String> getMatch2() {
                return match2;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getQueFontSize() {
                return queFontSize;
            }

            public String getQueImage() {
                return queImage;
            }

            public String getQuestion() {
                return question;
            }

            public String getQuestionID() {
                return questionID;
            }

            public String getQuestionType() {
                return questionType;
            }

            public String getQuizID() {
                return quizID;
            }

            public String getRandomStr() {
                return randomStr;
            }

            public List<TextMatch> getTextMatch() {
                return textMatch;
            }

            public String getTimeRequired() {
                return timeRequired;
            }

            /**
             * Returns the same value as getyAgentName below, since both read yAgentName.
             */
            public String getYAgentName() {
                return yAgentName;
            }

            public boolean isOpinion() {
                return isOpinion;
            }

            public void setAnswer(List<Answer> answer) {
                this.answer = answer;
            }

            public void setFourPicOneAnswer(String fourPicOneAnswer) {
                this.fourPicOneAnswer = fourPicOneAnswer;
            }

            /**
             * The unqualified FourPicOneQuestion on the left is the field, not the nested type, so
             * this line overwrites the list reference.
             */
            public void setFourPicOneQuestion(List<FourPicOneQuestion> fourPicOneQuestion) {
                FourPicOneQuestion = fourPicOneQuestion;
            }

            public void setImageMatch(List<ImageMatch> imageMatch) {
                this.imageMatch = imageMatch;
            }

            public void setMatch1(List<String> match1) {
                this.match1 = match1;
            }

            public void setMatch2(List<String> match2) {
                this.match2 = match2;
            }

            /**
             * The parameter is named opinion, but the assignment goes to isOpinion, the field the
             * getter isOpinion() returns.
             */
            public void setOpinion(boolean opinion) {
                isOpinion = opinion;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setQueFontSize(String queFontSize) {
                this.queFontSize = queFontSize;
            }

            public void setQueImage(String queImage) {
                this.queImage = queImage;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setQuestionID(String questionID) {
                this.questionID = questionID;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public void setQuizID(String quizID) {
                this.quizID = quizID;
            }

            public void setRandomStr(String randomStr) {
                this.randomStr = randomStr;
            }

            public void setTextMatch(List<TextMatch> textMatch) {
                this.textMatch = textMatch;
            }

            public void setTimeRequired(String timeRequired) {
                this.timeRequired = timeRequired;
            }

            /**
             * Writes the same field as setyAgentName below, so whichever of the two is called last
             * sets the value.
             */
            public void setYAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            /**
             * Duplicates getYAgentName, differing only in the case of the y. Both return the
             * identical stored string.
             */
            public String getyAgentName() {
                return yAgentName;
            }

            public void setyAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            /**
             * One image option, holding an ansID, a description and an image path. Quiz1, Quiz2
             * and Quiz3 each declare their own ImageMatch, so Quiz2.ImageMatch is unrelated to the
             * others as a type.
             */
            public class ImageMatch {
                /**
                 * "ansID" is the same JSON key used by TextMatch and Answer, and each maps it to a
                 * Java field named ansId. Nothing here links equal ids across those lists.
                 */
                @Expose
                @SerializedName("ansID")
                private String ansId;
                @Expose
                @SerializedName("Description")
                private String description;
                @Expose
                @SerializedName("imagePath")
                private String imagePath;

                public String getAnsId() {
                    return ansId;
                }

                public String getDescription() {
                    return description;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public void setAnsId(String ansId) {
                    this.ansId = ansId;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
            }

            /**
             * A single picture entry with an id and a path. The one fourPicOneAnswer string is
             * stored on the enclosing quiz item, not on each picture.
             */
            public class FourPicOneQuestion {
                /**
                 * The key is "imageID", mapped to the differently cased Java name imageId, so
                 * renaming the field does not change the JSON it reads.
                 */
                @Expose
                @SerializedName("imageID")
                private String imageId;
                @Expose
                @SerializedName("imagePath")
                private String imagePath;

                public String getImageId() {
                    return imageId;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public void setImageId(String imageId) {
                    this.imageId = imageId;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
            }

            /**
             * Holds two text values and its own yAgentName. That field is separate from the
             * yAgentName of the enclosing quiz item and only has the lower-case-y accessors.
             */
            public class TextMatch {
                @Expose
                @SerializedName("ansID")
                private String ansId;
                @Expose
                @SerializedName("TextDesc1")
                private String textDesc1;
                @Expose
                @SerializedName("TextDesc2")
                private String textDesc2;
                /**
                 * Read from a "yAgentName" key nested inside each textMatch element. Because it
                 * sits at a different level, it does not clash with the quiz-level key of the same
                 * name.
                 */
                @Expose
                @SerializedName("yAgentName")
                private String yAgentName;

                public String getAnsId() {
                    return ansId;
                }

                public String getTextDesc1() {
                    return textDesc1;
                }

                public String getTextDesc2() {
                    return textDesc2;
                }

                public String getyAgentName() {
                    return yAgentName;
                }

                public void setAnsId(String ansId) {
                    this.ansId = ansId;
                }

                public void setTextDesc1(String textDesc1) {
                    this.textDesc1 = textDesc1;
                }

                public void setTextDesc2(String textDesc2) {
                    this.textDesc2 = textDesc2;
                }

                public void setyAgentName(String yAgentName) {
                    this.yAgentName = yAgentName;
                }
            }

            /**
             * All six values, including correct and CorrectAns, are kept as strings. No boolean or
             * number conversion happens, so callers compare the raw text.
             */
            public class Answer {
                @Expose
                @SerializedName("ans")
                private String ans;
                @Expose
                @SerializedName("ansID")
                private String ansId;
                /**
                 * "correct" and "CorrectAns" are distinct keys that map to separate fields. Gson
                 * fills each only from its own key and never copies one into the other.
                 */
                @Expose
                @SerializedName("correct")
                private String correct;
                @Expose
                @SerializedName("CorrectAns")
                private String correctAns;
                /**
                 * The key is "PlayerPoll", and the value is held as raw text, so nothing here
                 * checks its format.
                 */
                @Expose
                @SerializedName("PlayerPoll")
                private String playerPoll;
                @Expose
                @SerializedName("vapourize2")
                private String vapourize2;

                public String getAns() {
                    return ans;
                }

                public String getAnsId() {
                    return ansId;
                }

                public String getCorrect() {
                    return correct;
                }

                public String getCorrectAns() {
                    return correctAns;
                }

                public String getPlayerPoll() {
                    return playerPoll;
                }

                public String getVapourize2() {
                    return vapourize2;
                }

                public void setAns(String ans) {
                    this.ans = ans;
                }

                public void setAnsId(String ansId) {
                    this.ansId = ansId;
                }

                public void setCorrect(String correct) {
                    this.correct = correct;
                }

                public void setCorrectAns(String correctAns) {
                    this.correctAns = correctAns;
                }

                public void setPlayerPoll(String playerPoll) {
                    this.playerPoll = playerPoll;
                }

                public void setVapourize2(String vapourize2) {
                    this.vapourize2 = vapourize2;
                }
            }
        }

        /**
         * Matches Quiz2 and Quiz3 field for field, with the same JSON keys. The three are kept as
         * separate types, each with its own nested answer classes, so any change to one shape has
         * to be made in all three to keep them identical.
         */
        public class Quiz1 {
            @Expose
            @SerializedName("answer")
            private List<Answer> answer = new ArrayList<>();
            @Expose
            @SerializedName("FourPicOneAnswer")
            private String fourPicOneAnswer;
            /**
             * Its element type resolves to Quiz1.FourPicOneQuestion, the class nested in this quiz
             * type, because the nearer declaration hides the others.
             */
            @Expose
            @SerializedName("FourPicOneQuestion")
            private List<FourPicOneQuestion> FourPicOneQuestion = new ArrayList<>();
            @Expose
            @SerializedName("imageMatch")
            private List<ImageMatch> imageMatch = new ArrayList<>();
            /**
             * Gson ignores a JSON null for this primitive field, so it keeps its false default
             * unless the reply sends true or false.
             */
            @Expose
            @SerializedName("IsOpinion")
            private boolean isOpinion;
            @Expose
            @SerializedName("match1")
            private List<String> match1 = new ArrayList<>();
            @Expose
            @SerializedName("match2")
            private List<String> match2 = new ArrayList<>();
            @Expose
            @SerializedName("PackageName")
            private String packageName;
            @Expose
            @SerializedName("QueFontSize")
            private String queFontSize;
            @Expose
            @SerializedName("queImage")
            private String queImage;
            @Expose
            @SerializedName("question")
            private String question;
            @Expose
            @SerializedName("questionID")
            private String questionID;
            @Expose
            @SerializedName("questionType")
            private String questionType;
            @Expose
            @SerializedName("QuizID")
            private String quizID;
            @Expose
            @SerializedName("randomStr")
            private String randomStr;
            /**
             * Starts as an empty list, so an item built by hand can be iterated before any text
             * matches are added.
             */
            @Expose
            @SerializedName("textMatch")
            private List<TextMatch> textMatch = new ArrayList<>();
            @Expose
            @SerializedName("timeRequired")
            private String timeRequired;
            @Expose
            @SerializedName("yAgentName")
            private String yAgentName;

            /**
             * Returns the list reference directly. Callers share it with this item and see any
             * later replacement only by calling the getter again.
             */
            public List<Answer> getAnswer() {
                return answer;
            }

            public String getFourPicOneAnswer() {
                return fourPicOneAnswer;
            }

            public List<FourPicOneQuestion> getFourPicOneQuestion() {
                return FourPicOneQuestion;
            }

            public List<ImageMatch> getImageMatch() {
                return imageMatch;
            }

            public List<String> getMatch1() {
                return match1;
            }

            public List<String> getMatch2() {
                return match2;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getQueFontSize() {
                return queFontSize;
            }

            public String getQueImage() {
                return queImage;
            }

            public String getQuestion() {
                return question;
            }

            public String getQuestionID() {
                return questionID;
            }

            public String getQuestionType() {
                return questionType;
            }

            public String getQuizID() {
                return quizID;
            }

            public String getRandomStr() {
                return randomStr;
            }

            public List<TextMatch> getTextMatch() {
                return textMatch;
            }

            public String getTimeRequired() {
                return timeRequired;
            }

            /**
             * Reads the same field as getyAgentName, so the two never disagree.
             */
            public String getYAgentName() {
                return yAgentName;
            }

            public boolean isOpinion() {
                return isOpinion;
            }

            public void setAnswer(List<Answer> answer) {
                this.answer = answer;
            }

            public void setFourPicOneAnswer(String fourPicOneAnswer) {
                this.fourPicOneAnswer = fourPicOneAnswer;
            }

            public void setFourPicOneQuestion(List<FourPicOneQuestion> fourPicOneQuestion) {
                // Assigns the field that shares its name with the nested type. The parameter's
                // lower-case f is what keeps the two names apart.
                FourPicOneQuestion = fourPicOneQuestion;
            }

            public void setImageMatch(List<ImageMatch> imageMatch) {
                this.imageMatch = imageMatch;
            }

            public void setMatch1(List<String> match1) {
                this.match1 = match1;
            }

            public void setMatch2(List<String> match2) {
                this.match2 = match2;
            }

            /**
             * Stores the flag that isOpinion() returns. Setting it does not touch the answer list
             * or any other field.
             */
            public void setOpinion(boolean opinion) {
                isOpinion = opinion;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setQueFontSize(String queFontSize) {
                this.queFontSize = queFontSize;
            }

            public void setQueImage(String queImage) {
                this.queImage = queImage;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setQuestionID(String questionID) {
                this.questionID = questionID;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public void setQuizID(String quizID) {
                this.quizID = quizID;
            }

            public void setRandomStr(String randomStr) {
                this.randomStr = randomStr;
            }

            public void setTextMatch(List<TextMatch> textMatch) {
                this.textMatch = textMatch;
            }

            public void setTimeRequired(String timeRequired) {
                this.timeRequired = timeRequired;
            }

            public void setYAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            public String getyAgentName() {
                return yAgentName;
            }

            /**
             * Writes yAgentName, the same field setYAgentName writes. Either setter can be used,
             * and the last call wins.
             */
            public void setyAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            /**
             * Quiz1's own image option type. Its ansId is held as text from the key "ansID" and
             * can be null when the key is missing.
             */
            public class ImageMatch {
                @Expose
                @SerializedName("ansID")
                private String ansId;
                @Expose
                @SerializedName("Description")
                private String description;
                @Expose
                @SerializedName("imagePath")
                private String imagePath;

                public String getAnsId() {
                    return ansId;
                }

                public String getDescription() {
                    return description;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public void setAnsId(String ansId) {
                    this.ansId = ansId;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
            }

            /**
             * A picture entry for Quiz1 items. It is separate from the FourPicOneQuestion classes
             * in Quiz2 and Quiz3, though its keys are the same.
             */
            public class FourPicOneQuestion {
                @Expose
                @SerializedName("imageID")
                private String imageId;
                @Expose
                @SerializedName("imagePath")
                private String imagePath;

                public String getImageId() {
                    return imageId;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public void setImageId(String imageId) {
                    this.imageId = imageId;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
            }

            /**
             * Text pair for Quiz1 items. textDesc1 and textDesc2 come from the capitalised keys
             * "TextDesc1" and "TextDesc2".
             */
            public class TextMatch {
                @Expose
                @SerializedName("ansID")
                private String ansId;
                @Expose
                @SerializedName("TextDesc1")
                private String textDesc1;
                @Expose
                @SerializedName("TextDesc2")
                private String textDesc2;
                @Expose
                @SerializedName("yAgentName")
                private String yAgentName;

                public String getAnsId() {
                    return ansId;
                }

                public String getTextDesc1() {
                    return textDesc1;
                }

                public String getTextDesc2() {
                    return textDesc2;
                }

                public String getyAgentName() {
                    return yAgentName;
                }

                public void setAnsId(String ansId) {
                    this.ansId = ansId;
                }

                public void setTextDesc1(String textDesc1) {
                    this.textDesc1 = textDesc1;
                }

                public void setTextDesc2(String textDesc2) {
                    this.textDesc2 = textDesc2;
                }

                public void setyAgentName(String yAgentName) {
                    this.yAgentName = yAgentName;
                }
            }

            /**
             * The answer type for Quiz1 items. Each value is a nullable string read from the key
             * on its own field.
             */
            public class Answer {
                @Expose
                @SerializedName("ans")
                private String ans;
                @Expose
                @SerializedName("ansID")
                private String ansId;
                /**
                 * Raw text from the key "correct". Any meaning given to particular values belongs
                 * to the caller, since nothing here interprets it.
                 */
                @Expose
                @SerializedName("correct")
                private String correct;
                @Expose
                @SerializedName("CorrectAns")
                private String correctAns;
                @Expose
                @SerializedName("PlayerPoll")
                private String playerPoll;
                @Expose
                @SerializedName("vapourize2")
                private String vapourize2;

                public String getAns() {
                    return ans;
                }

                public String getAnsId() {
                    return ansId;
                }

                public String getCorrect() {
                    return correct;
                }

                public String getCorrectAns() {
                    return correctAns;
                }

                public String getPlayerPoll() {
                    return playerPoll;
                }

                public String getVapourize2() {
                    return vapourize2;
                }

                public void setAns(String ans) {
                    this.ans = ans;
                }

                public void setAnsId(String ansId) {
                    this.ansId = ansId;
                }

                public void setCorrect(String correct) {
                    this.correct = correct;
                }

                public void setCorrectAns(String correctAns) {
                    this.correctAns = correctAns;
                }

                public void setPlayerPoll(String playerPoll) {
                    this.playerPoll = playerPoll;
                }

                public void setVapourize2(String vapourize2) {
                    this.vapourize2 = vapourize2;
                }
            }
        }

        /**
         * The third quiz item type, identical in fields and keys to Quiz1 and Quiz2 and filled
         * from elements of the quiz3 list.
         */
        public class Quiz3 {

            @Expose
            @SerializedName("answer")
            private List<Answer> answer = new ArrayList<>();
            @Expose
            @SerializedName("FourPicOneAnswer")
            private String fourPicOneAnswer;
            /**
             * Element type is Quiz3.FourPicOneQuestion, the class declared inside Quiz3, not the
             * ones in Quiz1 or Quiz2.
             */
            @Expose
            @SerializedName("FourPicOneQuestion")
            private List<FourPicOneQuestion> FourPicOneQuestion = new ArrayList<>();
            @Expose
            @SerializedName("imageMatch")
            private List<ImageMatch> imageMatch = new ArrayList<>();
            /**
             * Read from the key "IsOpinion". It defaults to false when the key is absent because
             * the field is primitive.
             */
            @Expose
            @SerializedName("IsOpinion")
            private boolean isOpinion;
            @Expose
            @SerializedName("match1")
            private List<String> match1 = new ArrayList<>();
            @Expose
            @SerializedName("match2")
            private List<String> match2 = new ArrayList<>();
            @Expose
            @SerializedName("PackageName")
            private String packageName;
            @Expose
            @SerializedName("QueFontSize")
            private String queFontSize;
            @Expose
            @SerializedName("queImage")
            private String queImage;
            @Expose
            @SerializedName("question")
            private String question;
            @Expose
            @SerializedName("questionID")
            private String questionID;
            @Expose
            @SerializedName("questionType")
            private String questionType;
            @Expose
            @SerializedName("QuizID")
            private String quizID;
            @Expose
            @SerializedName("randomStr")
            private String randomStr;
            /**
             * Initialised to an empty list so code that iterates it on a hand-built instance does
             * not hit null.
             */
            @Expose
            @SerializedName("textMatch")
            private List<TextMatch> textMatch = new ArrayList<>();
            @Expose
            @SerializedName("timeRequired")
            private String timeRequired;
            /**
             * The quiz-level agent name, reached through two getter and setter pairs that share
             * it.
             */
            @Expose
            @SerializedName("yAgentName")
            private String yAgentName;

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<Answer> getAnswer() {
                return answer;
            }

            public String getFourPicOneAnswer() {
                return fourPicOneAnswer;
            }

            public List<FourPicOneQuestion> getFourPicOneQuestion() {
                return FourPicOneQuestion;
            }

            public List<ImageMatch> getImageMatch() {
                return imageMatch;
            }

            public List<String> getMatch1() {
                return match1;
            }

            public List<String> getMatch2() {
                return match2;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getQueFontSize() {
                return queFontSize;
            }

            public String getQueImage() {
                return queImage;
            }

            public String getQuestion() {
                return question;
            }

            public String getQuestionID() {
                return questionID;
            }

            public String getQuestionType() {
                return questionType;
            }

            public String getQuizID() {
                return quizID;
            }

            public String getRandomStr() {
                return randomStr;
            }

            public List<TextMatch> getTextMatch() {
                return textMatch;
            }

            public String getTimeRequired() {
                return timeRequired;
            }

            /**
             * Same value as getyAgentName, since both getters read the one yAgentName field.
             */
            public String getYAgentName() {
                return yAgentName;
            }

            public boolean isOpinion() {
                return isOpinion;
            }

            public void setAnswer(List<Answer> answer) {
                this.answer = answer;
            }

            public void setFourPicOneAnswer(String fourPicOneAnswer) {
                this.fourPicOneAnswer = fourPicOneAnswer;
            }

            /**
             * The left-hand FourPicOneQuestion is the list field, so this replaces the stored list
             * reference with the argument.
             */
            public void setFourPicOneQuestion(List<FourPicOneQuestion> fourPicOneQuestion) {
                FourPicOneQuestion = fourPicOneQuestion;
            }

            public void setImageMatch(List<ImageMatch> imageMatch) {
                this.imageMatch = imageMatch;
            }

            public void setMatch1(List<String> match1) {
                this.match1 = match1;
            }

            public void setMatch2(List<String> match2) {
                this.match2 = match2;
            }

            /**
             * Sets the field read by isOpinion(). The parameter name differs from the field name,
             * so no this. prefix is needed.
             */
            public void setOpinion(boolean opinion) {
                isOpinion = opinion;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setQueFontSize(String queFontSize) {
                this.queFontSize = queFontSize;
            }

            public void setQueImage(String queImage) {
                this.queImage = queImage;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setQuestionID(String questionID) {
                this.questionID = questionID;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public void setQuizID(String quizID) {
                this.quizID = quizID;
            }

            public void setRandomStr(String randomStr) {
                this.randomStr = randomStr;
            }

            public void setTextMatch(List<TextMatch> textMatch) {
                this.textMatch = textMatch;
            }

            public void setTimeRequired(String timeRequired) {
                this.timeRequired = timeRequired;
            }

            public void setYAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            /**
             * An alternate-case getter for yAgentName that returns the same value as
             * getYAgentName.
             */
            public String getyAgentName() {
                return yAgentName;
            }

            /**
             * Writes the same field as setYAgentName, so mixing the two setters leaves whichever
             * value was written last.
             */
            public void setyAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            /**
             * Quiz3's own image option type, holding the ansID, Description and imagePath keys as
             * three strings.
             */
            public class ImageMatch {
                @Expose
                @SerializedName("ansID")
                private String ansId;
                @Expose
                @SerializedName("Description")
                private String description;
                @Expose
                @SerializedName("imagePath")
                private String imagePath;

                public String getAnsId() {
                    return ansId;
                }

                public String getDescription() {
                    return description;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public void setAnsId(String ansId) {
                    this.ansId = ansId;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
            }

            /**
             * Picture entry type for Quiz3. The imageID key maps to the field imageId.
             */
            public class FourPicOneQuestion {
                @Expose
                @SerializedName("imageID")
                private String imageId;
                @Expose
                @SerializedName("imagePath")
                private String imagePath;

                public String getImageId() {
                    return imageId;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public void setImageId(String imageId) {
                    this.imageId = imageId;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
            }

            /**
             * Text pair type for Quiz3. It also carries a yAgentName read from the key inside each
             * textMatch element.
             */
            public class TextMatch {
                @Expose
                @SerializedName("ansID")
                private String ansId;
                @Expose
                @SerializedName("TextDesc1")
                private String textDesc1;
                @Expose
                @SerializedName("TextDesc2")
                private String textDesc2;
                /**
                 * Independent of the enclosing Quiz3 item's yAgentName. Each holds its own string
                 * from its own level of the JSON.
                 */
                @Expose
                @SerializedName("yAgentName")
                private String yAgentName;

                public String getAnsId() {
                    return ansId;
                }

                public String getTextDesc1() {
                    return textDesc1;
                }

                public String getTextDesc2() {
                    return textDesc2;
                }

                public String getyAgentName() {
                    return yAgentName;
                }

                public void setAnsId(String ansId) {
                    this.ansId = ansId;
                }

                public void setTextDesc1(String textDesc1) {
                    this.textDesc1 = textDesc1;
                }

                public void setTextDesc2(String textDesc2) {
                    this.textDesc2 = textDesc2;
                }

                public void setyAgentName(String yAgentName) {
                    this.yAgentName = yAgentName;
                }
            }

            /**
             * The answer type for Quiz3 items, with the same six string fields as the Answer
             * classes in Quiz1 and Quiz2.
             */
            public class Answer {
                @Expose
                @SerializedName("ans")
                private String ans;
                @Expose
                @SerializedName("ansID")
                private String ansId;
                @Expose
                @SerializedName("correct")
                private String correct;
                /**
                 * Read from "CorrectAns" with its capital letters, and kept apart from the field
                 * filled from "correct".
                 */
                @Expose
                @SerializedName("CorrectAns")
                private String correctAns;
                @Expose
                @SerializedName("PlayerPoll")
                private String playerPoll;
                @Expose
                @SerializedName("vapourize2")
                private String vapourize2;

                public String getAns() {
                    return ans;
                }

                public String getAnsId() {
                    return ansId;
                }

                public String getCorrect() {
                    return correct;
                }

                public String getCorrectAns() {
                    return correctAns;
                }

                public String getPlayerPoll() {
                    return playerPoll;
                }

                /**
                 * Returns the raw text from the key "vapourize2", or null when the reply did not
                 * include it.
                 */
                public String getVapourize2() {
                    return vapourize2;
                }

                public void setAns(String ans) {
                    this.ans = ans;
                }

                public void setAnsId(String ansId) {
                    this.ansId = ansId;
                }

                public void setCorrect(String correct) {
                    this.correct = correct;
                }

                public void setCorrectAns(String correctAns) {
                    this.correctAns = correctAns;
                }

                public void setPlayerPoll(String playerPoll) {
                    this.playerPoll = playerPoll;
                }

                public void setVapourize2(String vapourize2) {
                    this.vapourize2 = vapourize2;
                }
            }
        }
    }
}
