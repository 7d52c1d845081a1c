/*
 * Binds a JSON reply through Gson. The reply holds a "FAQ" array, a result flag, and error and
 * success messages, and each FAQ element is mapped to the inner FAQ class by its own keys. Gson
 * fills the fields when it parses. The getters return the stored objects themselves, so changing
 * the list obtained from getFAQ() changes this object's contents.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoFaqLegal {

    /**
     * Starts as an empty ArrayList, so when the reply has no "FAQ" key the getter gives an empty
     * list rather than null. The Java name fAQ differs in case from the key; the annotation sets
     * the key.
     */
    @SerializedName("FAQ")
    @Expose
    private List<FAQ> fAQ = new ArrayList<FAQ>();
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * 
     * @return
     *     The fAQ
     */
    public List<FAQ> getFAQ() {
        return fAQ;
    }

    /**
     * 
     * @param fAQ
     *     The FAQ
     */
    public void setFAQ(List<FAQ> fAQ) {
        this.fAQ = fAQ;
    }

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
     * One question entry. It is a non-static inner class, so building one outside Gson needs an
     * enclosing PojoFaqLegal, as in faqLegal.new FAQ(). All four values, including FQuestionID,
     * are kept as strings, so comparing IDs numerically needs parsing.
     */
    public class FAQ {

        @SerializedName("Description")
        @Expose
        private String description;
        /**
         * The f prefix on fAnswer, fQuestion and fQuestionID comes from the keys "FAnswer",
         * "FQuestion" and "FQuestionID". Only the annotation strings decide which JSON values are
         * read.
         */
        @SerializedName("FAnswer")
        @Expose
        private String fAnswer;
        @SerializedName("FQuestion")
        @Expose
        private String fQuestion;
        @SerializedName("FQuestionID")
        @Expose
        private String fQuestionID;

        /**
         * 
         * @return
         *     The description
         */
        public String getDescription() {
            return description;
        }

        /**
         * 
         * @param description
         *     The Description
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * 
         * @return
         *     The fAnswer
         */
        public String getFAnswer() {
            return fAnswer;
        }

        /**
         * 
         * @param fAnswer
         *     The FAnswer
         */
        public void setFAnswer(String fAnswer) {
            this.fAnswer = fAnswer;
        }

        /**
         * 
         * @return
         *     The fQuestion
         */
        public String getFQuestion() {
            return fQuestion;
        }

        /**
         * 
         * @param fQuestion
         *     The FQuestion
         */
        public void setFQuestion(String fQuestion) {
            this.fQuestion = fQuestion;
        }

        /**
         * 
         * @return
         *     The fQuestionID
         */
        public String getFQuestionID() {
            return fQuestionID;
        }

        /**
         * 
         * @param fQuestionID
         *     The FQuestionID
         */
        public void setFQuestionID(String fQuestionID) {
            this.fQuestionID = fQuestionID;
        }

    }
}
