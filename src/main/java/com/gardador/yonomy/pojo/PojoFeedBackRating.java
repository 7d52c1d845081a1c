/*
 * Binds a JSON reply that lists feedback questions, each with its own list of rating options,
 * together with a result flag and error and success messages. Gson reads the "FeedBackQuestions"
 * array into FeedBackQuestion objects and, inside each one, the "RatingData" array into RatingData
 * objects. RatingData is declared beside FeedBackQuestion in this class, not inside it, and both
 * are non-static inner classes, so building one by hand needs an enclosing PojoFeedBackRating
 * instance. The getters return the stored lists themselves, so changes made through them appear in
 * this object.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoFeedBackRating {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Starts as an empty ArrayList, so a reply without "FeedBackQuestions" gives an empty list
     * from the getter rather than null. Questions keep the order of the JSON array, because Gson
     * adds elements as it reads them.
     */
    @SerializedName("FeedBackQuestions")
    @Expose
    private List<FeedBackQuestion> feedBackQuestions = new ArrayList<FeedBackQuestion>();
    /**
     * A Boolean wrapper, so it is null when the key is missing. Unboxing getResultFlag() in that
     * case throws NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * 
     * @return
     *     The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * 
     * @param errorMessage
     *     The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * 
     * @return
     *     The feedBackQuestions
     */
    public List<FeedBackQuestion> getFeedBackQuestions() {
        return feedBackQuestions;
    }

    /**
     * 
     * @param feedBackQuestions
     *     The FeedBackQuestions
     */
    public void setFeedBackQuestions(List<FeedBackQuestion> feedBackQuestions) {
        this.feedBackQuestions = feedBackQuestions;
    }

    /**
     * 
     * @return
     *     The resultFlag
     */
    public Boolean getResultFlag() {
        return resultFlag;
    }

    /**
     * 
     * @param resultFlag
     *     The resultFlag
     */
    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * 
     * @return
     *     The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * 
     * @param successMessage
     *     The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
    /**
     * One question. Its text and ID are strings, and its rating choices are held in ratingData.
     * The class is nested in PojoFeedBackRating, not in any question, so RatingData objects are
     * shared in type but belong to the list of the question they were read under.
     */
    public class FeedBackQuestion {

        @SerializedName("FBQuestion")
        @Expose
        private String fBQuestion;
        @SerializedName("FBQuestionID")
        @Expose
        private String fBQuestionID;
        /**
         * Holds the choices for this question in the order they appear in its JSON "RatingData"
         * array. For example, an array of three options gives a list of size three with the first
         * option at index 0.
         */
        @SerializedName("RatingData")
        @Expose
        private List<RatingData> ratingData = new ArrayList<RatingData>();

        /**
         * 
         * @return
         *     The fBQuestion
         */
        public String getFBQuestion() {
            return fBQuestion;
        }

        /**
         * 
         * @param fBQuestion
         *     The FBQuestion
         */
        public void setFBQuestion(String fBQuestion) {
            this.fBQuestion = fBQuestion;
        }

        /**
         * 
         * @return
         *     The fBQuestionID
         */
        public String getFBQuestionID() {
            return fBQuestionID;
        }

        /**
         * 
         * @param fBQuestionID
         *     The FBQuestionID
         */
        public void setFBQuestionID(String fBQuestionID) {
            this.fBQuestionID = fBQuestionID;
        }

        /**
         * 
         * @return
         *     The ratingData
         */
        public List<RatingData> getRatingData() {
            return ratingData;
        }

        /**
         * 
         * @param ratingData
         *     The RatingData
         */
        public void setRatingData(List<RatingData> ratingData) {
            this.ratingData = ratingData;
        }

    }
    /**
     * One rating option. Whatever the server sends under "RatingValue", number or text, is stored
     * as a String, so comparing or summing values needs parsing first. The ID is a string as well.
     */
    public class RatingData {

        /**
         * The key "RatingAlter" is mapped as it stands. Only this annotation string decides which
         * JSON value fills the field.
         */
        @SerializedName("RatingAlter")
        @Expose
        private String ratingAlter;
        @SerializedName("RatingID")
        @Expose
        private String ratingID;
        @SerializedName("RatingTitle")
        @Expose
        private String ratingTitle;
        @SerializedName("RatingValue")
        @Expose
        private String ratingValue;

        /**
         * 
         * @return
         *     The ratingAlter
         */
        public String getRatingAlter() {
            return ratingAlter;
        }

        /**
         * 
         * @param ratingAlter
         *     The RatingAlter
         */
        public void setRatingAlter(String ratingAlter) {
            this.ratingAlter = ratingAlter;
        }

        /**
         * 
         * @return
         *     The ratingID
         */
        public String getRatingID() {
            return ratingID;
        }

        /**
         * 
         * @param ratingID
         *     The RatingID
         */
        public void setRatingID(String ratingID) {
            this.ratingID = ratingID;
        }

        /**
         * 
         * @return
         *     The ratingTitle
         */
        public String getRatingTitle() {
            return ratingTitle;
        }

        /**
         * 
         * @param ratingTitle
         *     The RatingTitle
         */
        public void setRatingTitle(String ratingTitle) {
            this.ratingTitle = ratingTitle;
        }

        /**
         * 
         * @return
         *     The ratingValue
         */
        public String getRatingValue() {
            return ratingValue;
        }

        /**
         * 
         * @param ratingValue
         *     The RatingValue
         */
        public void setRatingValue(String ratingValue) {
            this.ratingValue = ratingValue;
        }

    }
}
