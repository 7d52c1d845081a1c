/*
 * Models one game-mode JSON response as plain objects: a result flag, success and error text, and
 * a QuizQuestions payload that carries three quiz lists, opponent data and summary,
 * variable-learning entries and tips. Each field takes its JSON key from @SerializedName, so Java
 * names may differ from the keys; quizQuestions, for example, is reached through getQuizResponse
 * and setQuizResponse. No method computes or checks anything: each getter returns the stored
 * reference and each setter replaces it, so a list handed out is the live one. Every nested class
 * is a non-static inner class, so building one by hand needs an instance of the class around it.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoGameMode {

    /**
     * Stays null unless the JSON supplies "errorMessage" or setErrorMessage is called; nothing
     * here ties it to resultFlag, so both messages may be set, or neither.
     */
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * The whole question payload. It stays null when the response has no "quizQuestions" key, so
     * code that walks into the quiz lists must check it first.
     */
    @Expose
    @SerializedName("quizQuestions")
    private QuizQuestions quizQuestions;
    /**
     * A primitive, so a missing "resultFlag" key leaves it false rather than null; a response with
     * no flag reads the same as one with an explicit false.
     */
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;
    /**
     * Independent of errorMessage and resultFlag; nothing in this class keeps the three
     * consistent.
     */
    @Expose
    @SerializedName("successMessage")
    private String successMessage;

    /**
     * Returns the stored reference as is; may be null.
     */
    public String getErrorMessage() {
        return errorMessage;
    }


    /**
     * Accessor name differs from both the field and the JSON key "quizQuestions"; renaming this
     * method has no effect on parsing, but renaming the key string on the field does.
     */
    public QuizQuestions getQuizResponse() {
        return quizQuestions;
    }

    /**
     * Replaces the payload reference without copying; later changes to the passed object show
     * through getQuizResponse.
     */
    public void setQuizResponse(QuizQuestions quizQuestions) {
        this.quizQuestions = quizQuestions;
    }

    public String getSuccessMessage() {
        return successMessage;
    }


    /**
     * Read as a plain boolean; see the field for what a missing key yields.
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Holds the quiz content of one response. Being an inner class of PojoGameMode, a hand-built
     * instance needs an enclosing one, as in gameMode.new QuizQuestions(). Its own nested classes
     * likewise need a QuizQuestions instance.
     */
    public class QuizQuestions {

        /**
         * Key "YupeesType" maps to a field named yupeeType; the key string, not the field name,
         * must match the JSON, and the match is case-sensitive.
         */
        @Expose
        @SerializedName("YupeesType")
        private String yupeeType;
        /**
         * Primitive flag, false when "YelpLine" is absent; note the key spelling differs in case
         * from "YelplineYupees" below.
         */
        @Expose
        @SerializedName("YelpLine")
        private boolean yelpLine;
        /**
         * Kept as text, not a number; any arithmetic on it needs the caller to parse it, and
         * parsing can fail on text that is not in number form.
         */
        @Expose
        @SerializedName("YelplineYupees")
        private String yelplineYupees;
        /**
         * Starts as an empty list for an instance built through its constructor.
         * setOpponentSummary accepts any list, null included, so readers should not assume a
         * non-null value.
         */
        @Expose
        @SerializedName("OpponentSummary")
        private List<OpponentSummary> opponentSummary = new ArrayList<>();

        /**
         * Single object, not a list; reached through getOpponentData, then getOpponentRound, then
         * one of three round getters.
         */
        @Expose
        @SerializedName("OpponentData")
        private OpponentData opponentData;


        /**
         * Questions for the first quiz list. Quiz1, Quiz2 and Quiz3 declare the same fields, but
         * they are distinct types, so elements cannot be moved between these lists without copying
         * field by field.
         */
        @Expose
        @SerializedName("quiz1")
        private List<Quiz1> quiz1 = new ArrayList<>();

        /**
         * Same shape as quiz1 with Quiz2 elements; the setter accepts only a List of Quiz2.
         */
        @Expose
        @SerializedName("quiz2")
        private List<Quiz2> quiz2 = new ArrayList<>();

        /**
         * Same shape again with Quiz3 elements; each of the three lists is parsed on its own from
         * its own key.
         */
        @Expose
        @SerializedName("quiz3")
        private List<Quiz3> quiz3 = new ArrayList<>();
        /**
         * List of time and earning pairs, both kept as text; empty for a constructed instance when
         * nothing is set.
         */
        @Expose
        @SerializedName("VariableLearning")
        private List<VariableLearning> variableLearning = new ArrayList<>();
        /**
         * Identifier kept as text; the JSON key "ChallengeID" is case-sensitive.
         */
        @Expose
        @SerializedName("ChallengeID")
        private String challengeID;
        /**
         * Identifier kept as text from key "TopicID"; nothing links it to challengeID here.
         */
        @Expose
        @SerializedName("TopicID")
        private String topicID;
        /**
         * Type is declared on PojoGameMode rather than inside QuizQuestions, so building one by
         * hand needs a PojoGameMode instance, not this one. The key "tipsupdates" is all lower
         * case, unlike most keys at this level.
         */
        @Expose
        @SerializedName("tipsupdates")
        private TipsUpdates tipsUpdates;


        public String getChallengeID() {
            return challengeID;
        }

        public void setChallengeID(String challengeID) {
            this.challengeID = challengeID;
        }

        public OpponentData getOpponentData() {
            return opponentData;
        }

        public void setOpponentData(OpponentData opponentData) {
            this.opponentData = opponentData;
        }

        /**
         * Returns the live list; adding or removing entries changes this object's state directly.
         */
        public List<OpponentSummary> getOpponentSummary() {
            return opponentSummary;
        }

        /**
         * Stores the caller's list itself, so the caller and this object share it from then on.
         */
        public void setOpponentSummary(List<OpponentSummary> opponentSummary) {
            this.opponentSummary = opponentSummary;
        }

        /**
         * Live list, not a copy; sorting or filtering it in place alters what every other holder
         * of this object sees.
         */
        public List<Quiz1> getQuiz1() {
            return quiz1;
        }

        /**
         * Replaces the reference without copying; passing null leaves getQuiz1 returning null.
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

        public TipsUpdates getTipsUpdates() {
            return tipsUpdates;
        }

        public void setTipsUpdates(TipsUpdates tipsUpdates) {
            this.tipsUpdates = tipsUpdates;
        }

        public String getTopicID() {
            return topicID;
        }

        public void setTopicID(String topicID) {
            this.topicID = topicID;
        }

        public List<VariableLearning> getVariableLearning() {
            return variableLearning;
        }

        public void setVariableLearning(List<VariableLearning> variableLearning) {
            this.variableLearning = variableLearning;
        }

        /**
         * Primitive getter; cannot return null.
         */
        public boolean isYelpLine() {
            return yelpLine;
        }

        public void setYelpLine(boolean yelpLine) {
            this.yelpLine = yelpLine;
        }

        /**
         * Returns the raw text; see the field about parsing.
         */
        public String getYelplineYupees() {
            return yelplineYupees;
        }

        public void setYelplineYupees(String yelplineYupees) {
            this.yelplineYupees = yelplineYupees;
        }

        public String getYupeeType() {
            return yupeeType;
        }

        public void setYupeeType(String yupeeType) {
            this.yupeeType = yupeeType;
        }

        /**
         * Inner class of QuizQuestions; a hand-built instance needs one, as in questions.new
         * VariableLearning().
         */
        public class VariableLearning {

            /**
             * Kept as text from key "Time"; no format is enforced here.
             */
            @Expose
            @SerializedName("Time")
            private String time;
            /**
             * Kept as text from key "Earning"; any sum over entries requires parsing each value
             * first.
             */
            @Expose
            @SerializedName("Earning")
            private String earning;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getEarning() {
                return earning;
            }

            public void setEarning(String earning) {
                this.earning = earning;
            }

        }

        /**
         * Third quiz question type. It shares every field and accessor with Quiz1 and Quiz2 but is
         * a separate type, and so are its nested Answer, FourPicOneQuestion, ImageMatch and
         * TextMatch.
         */
        public class Quiz3 {

            /**
             * Key "QuizID" starts upper case while "questionID" below starts lower case; both must
             * match the JSON exactly.
             */
            @Expose
            @SerializedName("QuizID")
            private String quizID;
            /**
             * Lower-case "questionID" here; OpponentSummary reads the capitalised "QuestionID"
             * instead, so the two classes do not share key spellings.
             */
            @Expose
            @SerializedName("questionID")
            private String questionID;
            @Expose
            @SerializedName("question")
            private String question;
            @Expose
            @SerializedName("queImage")
            private String queImage;
            /**
             * Held as free text; nothing in this class limits its values or chooses between the
             * answer, match and four-picture lists based on it.
             */
            @Expose
            @SerializedName("questionType")
            private String questionType;
            @Expose
            @SerializedName("PackageName")
            private String packageName;
            @Expose
            @SerializedName("yAgentName")
            private String yAgentName;
            /**
             * Field is named isOpinion, so its accessors are isOpinion() and setOpinion(); the
             * JSON key is "IsOpinion" with a capital I. False when the key is absent.
             */
            @Expose
            @SerializedName("IsOpinion")
            private boolean isOpinion;
            /**
             * Kept as text rather than a number; a caller timing the question must parse it.
             */
            @Expose
            @SerializedName("timeRequired")
            private String timeRequired;
            /**
             * Kept as text; any sizing use needs parsing, which can fail on text that is not in
             * number form.
             */
            @Expose
            @SerializedName("QueFontSize")
            private String queFontSize;
            /**
             * Stored as received from key "randomStr"; nothing here reads or changes it.
             */
            @Expose
            @SerializedName("randomStr")
            private String randomStr;
            /**
             * Primitive, so a missing "showPlayerPoll" key reads as false; Answer carries a
             * separate PlayerPoll text per answer.
             */
            @Expose
            @SerializedName("showPlayerPoll")
            private boolean showPlayerPoll;
            /**
             * Element type is Quiz3.Answer, resolved by the simple name inside this class.
             */
            @Expose
            @SerializedName("answer")
            private List<Answer> answer = new ArrayList<>();
            /**
             * Element type is Quiz3.ImageMatch; empty for a constructed instance until set or
             * parsed.
             */
            @Expose
            @SerializedName("imageMatch")
            private List<ImageMatch> imageMatch = new ArrayList<>();
            /**
             * Element type is Quiz3.TextMatch, the same type the setter names in its fully
             * qualified form.
             */
            @Expose
            @SerializedName("textMatch")
            private List<TextMatch> textMatch = new ArrayList<>();
            /**
             * Field shares its name with the nested type; Java keeps fields and types in separate
             * namespaces, so List<FourPicOneQuestion> still names the class.
             */
            @Expose
            @SerializedName("FourPicOneQuestion")
            private List<FourPicOneQuestion> FourPicOneQuestion = new ArrayList<>();
            /**
             * One text value, paired by name with the FourPicOneQuestion image list; nothing here
             * checks the two against each other.
             */
            @Expose
            @SerializedName("FourPicOneAnswer")
            private String fourPicOneAnswer;
            /**
             * Plain strings, not objects; its pairing with match2 by index or otherwise is not
             * enforced here.
             */
            @Expose
            @SerializedName("match1")
            private List<String> match1 = new ArrayList<>();
            /**
             * Independent of match1 in this class; the two lists may differ in length.
             */
            @Expose
            @SerializedName("match2")
            private List<String> match2 = new ArrayList<>();

            public String getQuizID() {
                return quizID;
            }

            public void setQuizID(String quizID) {
                this.quizID = quizID;
            }

            public String getQuestionID() {
                return questionID;
            }

            public void setQuestionID(String questionID) {
                this.questionID = questionID;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getQueImage() {
                return queImage;
            }

            public void setQueImage(String queImage) {
                this.queImage = queImage;
            }

            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            /**
             * Reads the same field as getyAgentName; both getter pairs read and write one value.
             */
            public String getYAgentName() {
                return yAgentName;
            }

            public void setYAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            /**
             * Method name matches the field name isOpinion; Java allows a method and a field to
             * share a name.
             */
            public boolean isOpinion() {
                return isOpinion;
            }

            /**
             * Unqualified assignment works because the parameter is named opinion, not isOpinion;
             * renaming the parameter to isOpinion would make the line assign the parameter to
             * itself.
             */
            public void setOpinion(boolean opinion) {
                isOpinion = opinion;
            }

            public String getTimeRequired() {
                return timeRequired;
            }

            public void setTimeRequired(String timeRequired) {
                this.timeRequired = timeRequired;
            }

            public String getQueFontSize() {
                return queFontSize;
            }

            public void setQueFontSize(String queFontSize) {
                this.queFontSize = queFontSize;
            }

            /**
             * Second accessor pair for yAgentName alongside getYAgentName; either may be called
             * with the same result.
             */
            public String getyAgentName() {
                return yAgentName;
            }

            public void setyAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            public String getRandomStr() {
                return randomStr;
            }

            public void setRandomStr(String randomStr) {
                this.randomStr = randomStr;
            }

            public boolean isShowPlayerPoll() {
                return showPlayerPoll;
            }

            public void setShowPlayerPoll(boolean showPlayerPoll) {
                this.showPlayerPoll = showPlayerPoll;
            }

            /**
             * Returns the live list of Quiz3.Answer; no defensive copy.
             */
            public List<Answer> getAnswer() {
                return answer;
            }

            public void setAnswer(List<Answer> answer) {
                this.answer = answer;
            }

            public List<ImageMatch> getImageMatch() {
                return imageMatch;
            }

            public void setImageMatch(List<ImageMatch> imageMatch) {
                this.imageMatch = imageMatch;
            }

            public List<TextMatch> getTextMatch() {
                return textMatch;
            }

            /**
             * The qualified QuizQuestions.Quiz3.TextMatch is the same type as the simple name in
             * the field, so any list from getTextMatch can be passed back.
             */
            public void setTextMatch(List<QuizQuestions.Quiz3.TextMatch> textMatch) {
                this.textMatch = textMatch;
            }

            public List<FourPicOneQuestion> getFourPicOneQuestion() {
                return FourPicOneQuestion;
            }

            /**
             * Assigns through this because the field name differs from the parameter name only by
             * case.
             */
            public void setFourPicOneQuestion(List<QuizQuestions.Quiz3.FourPicOneQuestion> fourPicOneQuestion) {
                this.FourPicOneQuestion = fourPicOneQuestion;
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

            public String getFourPicOneAnswer() {
                return fourPicOneAnswer;
            }

            public void setFourPicOneAnswer(String fourPicOneAnswer) {
                this.fourPicOneAnswer = fourPicOneAnswer;
            }

            /**
             * Answer option for a Quiz3 question; needs a Quiz3 instance to build by hand, as in
             * quiz.new Answer(). All six values are kept as text.
             */
            public class Answer {

                @Expose
                @SerializedName("ansID")
                private String ansID;
                @Expose
                @SerializedName("ans")
                private String ans;
                /**
                 * Text, not a boolean; comparing it needs string equality, and == on strings
                 * compares references, not contents.
                 */
                @Expose
                @SerializedName("correct")
                private String correct;
                /**
                 * Stored from key "vapourize2" as text; nothing here reads it.
                 */
                @Expose
                @SerializedName("vapourize2")
                private String vapourize2;
                /**
                 * Separate from "correct" above; both come from the JSON and nothing here derives
                 * one from the other.
                 */
                @Expose
                @SerializedName("CorrectAns")
                private String correctAns;
                /**
                 * Field name starts upper case; its setter assigns it unqualified because the
                 * parameter is lower-case playerPoll.
                 */
                @Expose
                @SerializedName("PlayerPoll")
                private String PlayerPoll;

                /**
                 * Accessor is getAnsId while field and key are ansID; JSON mapping follows the key
                 * on the field, not this name.
                 */
                public String getAnsId() {
                    return ansID;
                }

                public void setAnsId(String ansID) {
                    this.ansID = ansID;
                }

                public String getAns() {
                    return ans;
                }

                public void setAns(String ans) {
                    this.ans = ans;
                }

                public String getCorrect() {
                    return correct;
                }

                public void setCorrect(String correct) {
                    this.correct = correct;
                }

                public String getVapourize2() {
                    return vapourize2;
                }

                public void setVapourize2(String vapourize2) {
                    this.vapourize2 = vapourize2;
                }

                public String getCorrectAns() {
                    return correctAns;
                }

                public void setCorrectAns(String correctAns) {
                    this.correctAns = correctAns;
                }

                public String getPlayerPoll() {
                    return PlayerPoll;
                }

                /**
                 * Without this, no code path sets PlayerPoll other than Gson; the assignment hits
                 * the field since the parameter name differs in case.
                 */
                public void setPlayerPoll(String playerPoll) {
                    PlayerPoll = playerPoll;
                }
            }

            /**
             * One image of the four-picture set for a Quiz3 question, with an identifier and a
             * path kept as text.
             */
            public class FourPicOneQuestion {

                @Expose
                @SerializedName("imageID")
                private String imageID;
                @Expose
                @SerializedName("imagePath")
                private String imagePath;

                public String getImageId() {
                    return imageID;
                }

                public void setImageId(String imageID) {
                    this.imageID = imageID;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
            }

            /**
             * One image in the image-match list; ansID uses the same key spelling as in Answer,
             * but nothing here links the two lists.
             */
            public class ImageMatch {

                @Expose
                @SerializedName("ansID")
                private String ansID;
                @Expose
                @SerializedName("imagePath")
                private String imagePath;
                /**
                 * Key "Description" is capitalised, unlike ansID and imagePath in the same class.
                 */
                @Expose
                @SerializedName("Description")
                private String description;

                public String getAnsId() {
                    return ansID;
                }

                public void setAnsId(String ansID) {
                    this.ansID = ansID;
                }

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
            }

            /**
             * One entry of the text-match list with two text sides and its own yAgentName.
             */
            public class TextMatch {

                @Expose
                @SerializedName("ansID")
                private String ansID;
                @Expose
                @SerializedName("TextDesc1")
                private String textDesc1;
                @Expose
                @SerializedName("TextDesc2")
                private String textDesc2;
                /**
                 * Separate from the question's yAgentName; the two may hold different values.
                 */
                @Expose
                @SerializedName("yAgentName")
                private String yAgentName;

                public String getAnsId() {
                    return ansID;
                }

                public void setAnsId(String ansID) {
                    this.ansID = ansID;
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

                /**
                 * This class has only the lower-y accessor pair, unlike the question classes that
                 * also offer getYAgentName.
                 */
                public String getyAgentName() {
                    return yAgentName;
                }

                public void setyAgentName(String yAgentName) {
                    this.yAgentName = yAgentName;
                }

            }

        }

        /**
         * Second quiz question type, field for field the same as Quiz3 and Quiz1, with its own
         * nested Answer, FourPicOneQuestion, ImageMatch and TextMatch types.
         */
        public class Quiz2 {

            /**
             * Key strings repeat those in Quiz1 and Quiz3; a change in the JSON key must be made
             * in all three classes.
             */
            @Expose
            @SerializedName("QuizID")
            private String quizID;
            @Expose
            @SerializedName("questionID")
            private String questionID;
            @Expose
            @SerializedName("question")
            private String question;
            @Expose
            @SerializedName("queImage")
            private String queImage;
            @Expose
            @SerializedName("questionType")
            private String questionType;
            @Expose
            @SerializedName("PackageName")
            private String packageName;
            @Expose
            @SerializedName("yAgentName")
            private String yAgentName;
            @Expose
            @SerializedName("IsOpinion")
            private boolean isOpinion;
            @Expose
            @SerializedName("timeRequired")
            private String timeRequired;
            @Expose
            @SerializedName("QueFontSize")
            private String queFontSize;
            @Expose
            @SerializedName("randomStr")
            private String randomStr;
            @Expose
            @SerializedName("showPlayerPoll")
            private boolean showPlayerPoll;
            /**
             * Element type is Quiz2.Answer; a Quiz3.Answer list will not compile here.
             */
            @Expose
            @SerializedName("answer")
            private List<Answer> answer = new ArrayList<>();
            @Expose
            @SerializedName("imageMatch")
            private List<ImageMatch> imageMatch = new ArrayList<>();
            @Expose
            @SerializedName("textMatch")
            private List<TextMatch> textMatch = new ArrayList<>();
            @Expose
            @SerializedName("FourPicOneQuestion")
            private List<FourPicOneQuestion> FourPicOneQuestion = new ArrayList<>();
            @Expose
            @SerializedName("FourPicOneAnswer")
            private String fourPicOneAnswer;
            @Expose
            @SerializedName("match1")
            private List<String> match1 = new ArrayList<>();
            @Expose
            @SerializedName("match2")
            private List<String> match2 = new ArrayList<>();

            public String getQuizID() {
                return quizID;
            }

            public void setQuizID(String quizID) {
                this.quizID = quizID;
            }

            public String getQuestionID() {
                return questionID;
            }

            public void setQuestionID(String questionID) {
                this.questionID = questionID;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getQueImage() {
                return queImage;
            }

            public void setQueImage(String queImage) {
                this.queImage = queImage;
            }

            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            /**
             * Shares its field with getyAgentName below.
             */
            public String getYAgentName() {
                return yAgentName;
            }

            public void setYAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            public boolean isOpinion() {
                return isOpinion;
            }

            public void setOpinion(boolean opinion) {
                isOpinion = opinion;
            }

            public String getTimeRequired() {
                return timeRequired;
            }

            public void setTimeRequired(String timeRequired) {
                this.timeRequired = timeRequired;
            }

            public String getQueFontSize() {
                return queFontSize;
            }

            public void setQueFontSize(String queFontSize) {
                this.queFontSize = queFontSize;
            }

            /**
             * Alternate spelling of getYAgentName; same field.
             */
            public String getyAgentName() {
                return yAgentName;
            }

            public void setyAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            public String getRandomStr() {
                return randomStr;
            }

            public void setRandomStr(String randomStr) {
                this.randomStr = randomStr;
            }

            public boolean isShowPlayerPoll() {
                return showPlayerPoll;
            }

            public void setShowPlayerPoll(boolean showPlayerPoll) {
                this.showPlayerPoll = showPlayerPoll;
            }

            public List<Answer> getAnswer() {
                return answer;
            }

            public void setAnswer(List<Answer> answer) {
                this.answer = answer;
            }

            public List<ImageMatch> getImageMatch() {
                return imageMatch;
            }

            public void setImageMatch(List<ImageMatch> imageMatch) {
                this.imageMatch = imageMatch;
            }

            public List<TextMatch> getTextMatch() {
                return textMatch;
            }

            /**
             * Qualified type equals the simple TextMatch used in the field.
             */
            public void setTextMatch(List<QuizQuestions.Quiz2.TextMatch> textMatch) {
                this.textMatch = textMatch;
            }

            public List<FourPicOneQuestion> getFourPicOneQuestion() {
                return FourPicOneQuestion;
            }

            public void setFourPicOneQuestion(List<QuizQuestions.Quiz2.FourPicOneQuestion> fourPicOneQuestion) {
                this.FourPicOneQuestion = fourPicOneQuestion;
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

            public String getFourPicOneAnswer() {
                return fourPicOneAnswer;
            }

            public void setFourPicOneAnswer(String fourPicOneAnswer) {
                this.fourPicOneAnswer = fourPicOneAnswer;
            }

            /**
             * Answer option for a Quiz2 question, built by hand through a Quiz2 instance; same
             * keys as the other two Answer types.
             */
            public class Answer {

                @Expose
                @SerializedName("ansID")
                private String ansID;
                @Expose
                @SerializedName("ans")
                private String ans;
                @Expose
                @SerializedName("correct")
                private String correct;
                @Expose
                @SerializedName("vapourize2")
                private String vapourize2;
                @Expose
                @SerializedName("CorrectAns")
                private String correctAns;
                @Expose
                @SerializedName("PlayerPoll")
                private String PlayerPoll;

                public String getAnsId() {
                    return ansID;
                }

                public void setAnsId(String ansID) {
                    this.ansID = ansID;
                }

                public String getAns() {
                    return ans;
                }

                public void setAns(String ans) {
                    this.ans = ans;
                }

                public String getCorrect() {
                    return correct;
                }

                public void setCorrect(String correct) {
                    this.correct = correct;
                }

                public String getVapourize2() {
                    return vapourize2;
                }

                public void setVapourize2(String vapourize2) {
                    this.vapourize2 = vapourize2;
                }

                public String getCorrectAns() {
                    return correctAns;
                }

                public void setCorrectAns(String correctAns) {
                    this.correctAns = correctAns;
                }

                public String getPlayerPoll() {
                    return PlayerPoll;
                }

                public void setPlayerPoll(String playerPoll) {
                    PlayerPoll = playerPoll;
                }
            }

            /**
             * Quiz2's own four-picture image entry; not interchangeable with the Quiz1 or Quiz3
             * types of the same name.
             */
            public class FourPicOneQuestion {

                @Expose
                @SerializedName("imageID")
                private String imageID;
                @Expose
                @SerializedName("imagePath")
                private String imagePath;

                public String getImageId() {
                    return imageID;
                }

                public void setImageId(String imageID) {
                    this.imageID = imageID;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
            }

            /**
             * Quiz2's image-match entry; its "Description" key is capitalised as in the other
             * copies.
             */
            public class ImageMatch {

                @Expose
                @SerializedName("ansID")
                private String ansID;
                @Expose
                @SerializedName("imagePath")
                private String imagePath;
                @Expose
                @SerializedName("Description")
                private String description;

                public String getAnsId() {
                    return ansID;
                }

                public void setAnsId(String ansID) {
                    this.ansID = ansID;
                }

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
            }

            /**
             * Quiz2's text-match entry, with only the lower-y accessor pair for yAgentName.
             */
            public class TextMatch {

                @Expose
                @SerializedName("ansID")
                private String ansID;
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
                    return ansID;
                }

                public void setAnsId(String ansID) {
                    this.ansID = ansID;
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

        }

        /**
         * First quiz question type, again the same fields and nested types as Quiz2 and Quiz3, but
         * its own separate classes.
         */
        public class Quiz1 {

            @Expose
            @SerializedName("QuizID")
            private String quizID;
            @Expose
            @SerializedName("questionID")
            private String questionID;
            @Expose
            @SerializedName("question")
            private String question;
            @Expose
            @SerializedName("queImage")
            private String queImage;
            @Expose
            @SerializedName("questionType")
            private String questionType;
            @Expose
            @SerializedName("PackageName")
            private String packageName;
            @Expose
            @SerializedName("yAgentName")
            private String yAgentName;
            @Expose
            @SerializedName("IsOpinion")
            private boolean isOpinion;
            @Expose
            @SerializedName("timeRequired")
            private String timeRequired;
            @Expose
            @SerializedName("QueFontSize")
            private String queFontSize;
            @Expose
            @SerializedName("randomStr")
            private String randomStr;
            @Expose
            @SerializedName("showPlayerPoll")
            private boolean showPlayerPoll;
            /**
             * Element type is Quiz1.Answer; lists from the other quiz types cannot be assigned
             * here.
             */
            @Expose
            @SerializedName("answer")
            private List<Answer> answer = new ArrayList<>();
            @Expose
            @SerializedName("imageMatch")
            private List<ImageMatch> imageMatch = new ArrayList<>();
            @Expose
            @SerializedName("textMatch")
            private List<TextMatch> textMatch = new ArrayList<>();
            @Expose
            @SerializedName("FourPicOneQuestion")
            private List<FourPicOneQuestion> FourPicOneQuestion = new ArrayList<>();
            @Expose
            @SerializedName("FourPicOneAnswer")
            private String fourPicOneAnswer;
            @Expose
            @SerializedName("match1")
            private List<String> match1 = new ArrayList<>();
            @Expose
            @SerializedName("match2")
            private List<String> match2 = new ArrayList<>();

            public String getQuizID() {
                return quizID;
            }

            public void setQuizID(String quizID) {
                this.quizID = quizID;
            }

            public String getQuestionID() {
                return questionID;
            }

            public void setQuestionID(String questionID) {
                this.questionID = questionID;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getQueImage() {
                return queImage;
            }

            public void setQueImage(String queImage) {
                this.queImage = queImage;
            }

            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            /**
             * Reads the same yAgentName field that getyAgentName reads.
             */
            public String getYAgentName() {
                return yAgentName;
            }

            public void setYAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            public boolean isOpinion() {
                return isOpinion;
            }

            public void setOpinion(boolean opinion) {
                isOpinion = opinion;
            }

            public String getTimeRequired() {
                return timeRequired;
            }

            public void setTimeRequired(String timeRequired) {
                this.timeRequired = timeRequired;
            }

            public String getQueFontSize() {
                return queFontSize;
            }

            public void setQueFontSize(String queFontSize) {
                this.queFontSize = queFontSize;
            }

            /**
             * Same field as getYAgentName; setting through one accessor shows through the other.
             */
            public String getyAgentName() {
                return yAgentName;
            }

            public void setyAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            public String getRandomStr() {
                return randomStr;
            }

            public void setRandomStr(String randomStr) {
                this.randomStr = randomStr;
            }

            public boolean isShowPlayerPoll() {
                return showPlayerPoll;
            }

            public void setShowPlayerPoll(boolean showPlayerPoll) {
                this.showPlayerPoll = showPlayerPoll;
            }

            public List<Answer> getAnswer() {
                return answer;
            }

            public void setAnswer(List<Answer> answer) {
                this.answer = answer;
            }

            public List<ImageMatch> getImageMatch() {
                return imageMatch;
            }

            public void setImageMatch(List<ImageMatch> imageMatch) {
                this.imageMatch = imageMatch;
            }

            public List<TextMatch> getTextMatch() {
                return textMatch;
            }

            /**
             * Accepts a List of Quiz1.TextMatch, the same type as the field's simple name.
             */
            public void setTextMatch(List<QuizQuestions.Quiz1.TextMatch> textMatch) {
                this.textMatch = textMatch;
            }

            public List<FourPicOneQuestion> getFourPicOneQuestion() {
                return FourPicOneQuestion;
            }

            public void setFourPicOneQuestion(List<QuizQuestions.Quiz1.FourPicOneQuestion> fourPicOneQuestion) {
                this.FourPicOneQuestion = fourPicOneQuestion;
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

            public String getFourPicOneAnswer() {
                return fourPicOneAnswer;
            }

            public void setFourPicOneAnswer(String fourPicOneAnswer) {
                this.fourPicOneAnswer = fourPicOneAnswer;
            }

            /**
             * Answer option for a Quiz1 question, built by hand through a Quiz1 instance.
             */
            public class Answer {

                @Expose
                @SerializedName("ansID")
                private String ansID;
                @Expose
                @SerializedName("ans")
                private String ans;
                @Expose
                @SerializedName("correct")
                private String correct;
                @Expose
                @SerializedName("vapourize2")
                private String vapourize2;
                @Expose
                @SerializedName("CorrectAns")
                private String correctAns;
                @Expose
                @SerializedName("PlayerPoll")
                private String PlayerPoll;

                public String getAnsId() {
                    return ansID;
                }

                public void setAnsId(String ansID) {
                    this.ansID = ansID;
                }

                public String getAns() {
                    return ans;
                }

                public void setAns(String ans) {
                    this.ans = ans;
                }

                public String getCorrect() {
                    return correct;
                }

                public void setCorrect(String correct) {
                    this.correct = correct;
                }

                public String getVapourize2() {
                    return vapourize2;
                }

                public void setVapourize2(String vapourize2) {
                    this.vapourize2 = vapourize2;
                }

                public String getCorrectAns() {
                    return correctAns;
                }

                public void setCorrectAns(String correctAns) {
                    this.correctAns = correctAns;
                }

                public String getPlayerPoll() {
                    return PlayerPoll;
                }

                public void setPlayerPoll(String playerPoll) {
                    PlayerPoll = playerPoll;
                }
            }

            /**
             * Quiz1's four-picture image entry, with imageID read through getImageId.
             */
            public class FourPicOneQuestion {

                @Expose
                @SerializedName("imageID")
                private String imageID;
                @Expose
                @SerializedName("imagePath")
                private String imagePath;

                public String getImageId() {
                    return imageID;
                }

                public void setImageId(String imageID) {
                    this.imageID = imageID;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
            }

            /**
             * Quiz1's image-match entry; same three text values as the other copies.
             */
            public class ImageMatch {

                @Expose
                @SerializedName("ansID")
                private String ansID;
                @Expose
                @SerializedName("imagePath")
                private String imagePath;
                @Expose
                @SerializedName("Description")
                private String description;

                public String getAnsId() {
                    return ansID;
                }

                public void setAnsId(String ansID) {
                    this.ansID = ansID;
                }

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
            }

            /**
             * Quiz1's text-match entry; like its copies, it keeps its own yAgentName.
             */
            public class TextMatch {

                @Expose
                @SerializedName("ansID")
                private String ansID;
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
                    return ansID;
                }

                public void setAnsId(String ansID) {
                    this.ansID = ansID;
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
        }

        /**
         * Wrapper whose only content is the round holder; reaching a round's status takes
         * getOpponentData().getOpponentRound() and then a round getter, each step possibly null.
         */
        public class OpponentData {

            /**
             * Stays null when the key "OpponentRound" is missing from the JSON.
             */
            @Expose
            @SerializedName("OpponentRound")
            private OpponentRound opponentRound;

            public OpponentRound getOpponentRound() {
                return opponentRound;
            }

            public void setOpponentRound(OpponentRound opponentRound) {
                this.opponentRound = opponentRound;
            }

            /**
             * Holds exactly three fixed rounds as separate fields rather than a list, so code
             * cannot loop over them without naming each getter.
             */
            public class OpponentRound {

                /**
                 * Each round field is null when its key is absent; the three are filled
                 * independently.
                 */
                @Expose
                @SerializedName("Round1")
                private Round1 round1;
                @Expose
                @SerializedName("Round2")
                private Round2 round2;
                @Expose
                @SerializedName("Round3")
                private Round3 round3;

                public Round1 getRound1() {
                    return round1;
                }

                public void setRound1(Round1 round1) {
                    this.round1 = round1;
                }

                public Round2 getRound2() {
                    return round2;
                }

                public void setRound2(Round2 round2) {
                    this.round2 = round2;
                }

                public Round3 getRound3() {
                    return round3;
                }

                public void setRound3(Round3 round3) {
                    this.round3 = round3;
                }


                /**
                 * Status and earning of the first round, both kept as text.
                 */
                public class Round1 {

                    @Expose
                    @SerializedName("QuizStatus")
                    private String quizStatus;
                    /**
                     * Kept as text; totalling the three rounds means parsing each value, and an
                     * absent round leaves its earning unreachable through a null round.
                     */
                    @Expose
                    @SerializedName("YupeesEarned")
                    private String yupeesEarned;

                    public String getQuizStatus() {
                        return quizStatus;
                    }

                    public void setQuizStatus(String quizStatus) {
                        this.quizStatus = quizStatus;
                    }

                    public String getYupeesEarned() {
                        return yupeesEarned;
                    }

                    public void setYupeesEarned(String yupeesEarned) {
                        this.yupeesEarned = yupeesEarned;
                    }
                }


                /**
                 * Same two fields and keys as Round1, but a separate type.
                 */
                public class Round2 {

                    @Expose
                    @SerializedName("QuizStatus")
                    private String quizStatus;
                    @Expose
                    @SerializedName("YupeesEarned")
                    private String yupeesEarned;

                    public String getQuizStatus() {
                        return quizStatus;
                    }

                    public void setQuizStatus(String quizStatus) {
                        this.quizStatus = quizStatus;
                    }

                    public String getYupeesEarned() {
                        return yupeesEarned;
                    }

                    public void setYupeesEarned(String yupeesEarned) {
                        this.yupeesEarned = yupeesEarned;
                    }
                }

                /**
                 * Same fields again; Round1, Round2 and Round3 share no common type, so shared
                 * handling must be written per class.
                 */
                public class Round3 {

                    @Expose
                    @SerializedName("QuizStatus")
                    private String quizStatus;
                    @Expose
                    @SerializedName("YupeesEarned")
                    private String yupeesEarned;

                    public String getQuizStatus() {
                        return quizStatus;
                    }

                    public void setQuizStatus(String quizStatus) {
                        this.quizStatus = quizStatus;
                    }

                    public String getYupeesEarned() {
                        return yupeesEarned;
                    }

                    public void setYupeesEarned(String yupeesEarned) {
                        this.yupeesEarned = yupeesEarned;
                    }
                }

            }
        }

        /**
         * One entry per question in the opponent summary list, keyed by quiz and question
         * identifiers kept as text.
         */
        public class OpponentSummary {

            @Expose
            @SerializedName("QuizID")
            private String quizID;
            /**
             * Capitalised "QuestionID", unlike "questionID" in the quiz question classes; matching
             * the two needs each read from its own key.
             */
            @Expose
            @SerializedName("QuestionID")
            private String questionID;
            /**
             * Key "Answer" maps to a String, unlike the Answer object types in the quiz classes.
             */
            @Expose
            @SerializedName("Answer")
            private String answer;
            /**
             * Kept beside answer; nothing here compares the two.
             */
            @Expose
            @SerializedName("GivenAnswer")
            private String givenAnswer;

            public String getQuizID() {
                return quizID;
            }

            public void setQuizID(String quizID) {
                this.quizID = quizID;
            }

            public String getQuestionID() {
                return questionID;
            }

            public void setQuestionID(String questionID) {
                this.questionID = questionID;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getGivenAnswer() {
                return givenAnswer;
            }

            public void setGivenAnswer(String givenAnswer) {
                this.givenAnswer = givenAnswer;
            }

        }

    }

    /**
     * Member of PojoGameMode, used as a field type inside QuizQuestions; build one by hand with
     * gameMode.new TipsUpdates().
     */
    public class TipsUpdates {

        /**
         * Kept as text rather than a boolean; checks on it need string comparison.
         */
        @Expose
        @SerializedName("available")
        private String available;
        /**
         * Key "YTUID" maps to a field named yTipsUpdatesId; the key string is what must match the
         * JSON.
         */
        @Expose
        @SerializedName("YTUID")
        private String yTipsUpdatesId;
        /**
         * Key "Ytips" maps to yTipsImage, kept as text.
         */
        @Expose
        @SerializedName("Ytips")
        private String yTipsImage;

        public String getAvailable() {
            return available;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        /**
         * Lower-y accessor name; this class has no capitalised alternative.
         */
        public String getyTipsUpdatesId() {
            return yTipsUpdatesId;
        }

        public void setyTipsUpdatesId(String yTipsUpdatesId) {
            this.yTipsUpdatesId = yTipsUpdatesId;
        }

        public String getyTipsImage() {
            return yTipsImage;
        }

        public void setyTipsImage(String yTipsImage) {
            this.yTipsImage = yTipsImage;
        }

    }

}
