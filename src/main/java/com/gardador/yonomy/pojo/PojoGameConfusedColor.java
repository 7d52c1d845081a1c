/*
 * Holds the Gson-mapped JSON reply for one question screen. A top-level envelope carries
 * resultFlag, success and error text and a Data object. Data holds the question, an OPTIONS list
 * of answer entries, a HISTORY list of Q_STATUS entries and a SUMMARY object of contest values.
 * Gson fills each field by its @SerializedName key, so an absent key leaves object fields null,
 * ints 0 and booleans false. Callers reach the nested objects through getData(), and its getters
 * hand back the stored lists and objects themselves, not copies.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No code here ties resultFlag, the two messages and data together, and each can be missing on its
 * own, so check getData() for null before calling its getters.
 */
public class PojoGameConfusedColor {
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * A primitive boolean, so a missing resultFlag key reads as false and cannot be told apart
     * from an explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public Data getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Static nested, so it can be created without an enclosing PojoGameConfusedColor; each field
     * name copies its upper-case JSON key one for one.
     */
    public static class Data {
        @SerializedName("COLOR")
        @Expose
        private String COLOR;
        @SerializedName("CONTEST_ID")
        @Expose
        private String CONTEST_ID;
        @SerializedName("CONTEST_NAME")
        @Expose
        private String CONTEST_NAME;
        @SerializedName("CURRENT_ANSWER")
        @Expose
        private String CURRENT_ANSWER;
        /**
         * Held as an int while QUESTION_ID, QUIZ_ID and the OPTIONS ID values are Strings, so
         * comparing it with any of them needs a conversion, e.g. 3 against "3" via
         * Integer.toString(3).
         */
        @SerializedName("CURRENT_ANSWER_ID")
        @Expose
        private int CURRENT_ANSWER_ID;
        @SerializedName("FONT_SIZE")
        @Expose
        private String FONT_SIZE;
        /**
         * Null, not empty, when the key is absent, while a JSON empty array gives an empty list;
         * each element is the nested HISTORY type holding one Q_STATUS string.
         */
        @SerializedName("HISTORY")
        @Expose
        private List<HISTORY> HISTORY;
        /**
         * A missing key leaves 0 here and in NO_OF_QUESTION_ATTEMPTED below, so any code that
         * divides by this count must handle zero first.
         */
        @SerializedName("NO_OF_QUESTIONS_IN_MODULE")
        @Expose
        private int NO_OF_QUESTIONS_IN_MODULE;
        @SerializedName("NO_OF_QUESTION_ATTEMPTED")
        @Expose
        private int NO_OF_QUESTION_ATTEMPTED;
        /**
         * Entries keep the order of the JSON array, and each pairs an ANSWER string with an ID
         * string; the list is null when the key is absent.
         */
        @SerializedName("OPTIONS")
        @Expose
        private List<OPTIONS> OPTIONS;
        @SerializedName("QQID")
        @Expose
        private String QQID;
        @SerializedName("QUESTION")
        @Expose
        private String QUESTION;
        /**
         * The blank lines between annotations here change nothing, since both annotations still
         * apply to the field that follows.
         */
        @SerializedName("QUESTION_ID")

        @Expose
        private String QUESTION_ID;
        @SerializedName("QUESTION_IMAGE")

        @Expose
        private String QUESTION_IMAGE;
        @SerializedName("QUESTION_IN_HINDI")
        @Expose
        private String QUESTION_IN_HINDI;
        @SerializedName("QUESTION_TYPE")

        @Expose
        private String QUESTION_TYPE;
        @SerializedName("QUIZ_ID")

        @Expose
        private String QUIZ_ID;
        @SerializedName("QUIZ_TYPE")

        @Expose
        private String QUIZ_TYPE;
        /**
         * Read as a plain int; the class gives its values no meaning, and a missing key yields 0.
         */
        @SerializedName("SHOW_SUM")

        @Expose
        private int SHOW_SUM;
        /**
         * A nested object that is null when the key is absent, so guard getSUMMARY() before
         * reading any of its String fields.
         */
        @SerializedName("SUMMARY")
        @Expose
        private SUMMARY SUMMARY;
        @SerializedName("TEMPLATE_ID")
        @Expose
        private String TEMPLATE_ID;
        @SerializedName("TEMPLATE_NAME")
        @Expose
        private String TEMPLATE_NAME;
        @SerializedName("TIME_REQUIRED")
        @Expose
        private String TIME_REQUIRED;
        /**
         * An int here, while the earned values in SUMMARY are Strings, so combining them needs
         * parsing first, e.g. Integer.parseInt("12") + 5 gives 17.
         */
        @SerializedName("YUPEES_EARNED")
        @Expose
        private int YUPEES_EARNED;

        public String getCOLOR() {
            return COLOR;
        }

        public String getCONTEST_ID() {
            return CONTEST_ID;
        }

        public String getCONTEST_NAME() {
            return CONTEST_NAME;
        }

        public String getCURRENT_ANSWER() {
            return CURRENT_ANSWER;
        }

        public int getCURRENT_ANSWER_ID() {
            return CURRENT_ANSWER_ID;
        }

        public String getFONT_SIZE() {
            return FONT_SIZE;
        }

        /**
         * The fully qualified nested type keeps the element type visibly apart from the field of
         * the same name, HISTORY; the getter returns the stored list, so changes made through it
         * show up in this object.
         */
        public List<com.gardador.yonomy.pojo.PojoGameConfusedColor.HISTORY> getHISTORY() {
            return HISTORY;
        }

        public int getNO_OF_QUESTIONS_IN_MODULE() {
            return NO_OF_QUESTIONS_IN_MODULE;
        }

        public int getNO_OF_QUESTION_ATTEMPTED() {
            return NO_OF_QUESTION_ATTEMPTED;
        }

        public List<com.gardador.yonomy.pojo.PojoGameConfusedColor.OPTIONS> getOPTIONS() {
            return OPTIONS;
        }

        public String getQQID() {
            return QQID;
        }

        public String getQUESTION() {
            return QUESTION;
        }

        public String getQUESTION_ID() {
            return QUESTION_ID;
        }

        public String getQUESTION_IMAGE() {
            return QUESTION_IMAGE;
        }

        public String getQUESTION_IN_HINDI() {
            return QUESTION_IN_HINDI;
        }

        public String getQUESTION_TYPE() {
            return QUESTION_TYPE;
        }

        public String getQUIZ_ID() {
            return QUIZ_ID;
        }

        public String getQUIZ_TYPE() {
            return QUIZ_TYPE;
        }

        public int getSHOW_SUM() {
            return SHOW_SUM;
        }

        /**
         * Returns the stored SUMMARY instance itself, so a caller's setter calls on it change this
         * Data as well.
         */
        public com.gardador.yonomy.pojo.PojoGameConfusedColor.SUMMARY getSUMMARY() {
            return SUMMARY;
        }

        public String getTEMPLATE_ID() {
            return TEMPLATE_ID;
        }

        public String getTEMPLATE_NAME() {
            return TEMPLATE_NAME;
        }

        public String getTIME_REQUIRED() {
            return TIME_REQUIRED;
        }

        public int getYUPEES_EARNED() {
            return YUPEES_EARNED;
        }

        public void setCOLOR(String COLOR) {
            this.COLOR = COLOR;
        }

        public void setCONTEST_ID(String CONTEST_ID) {
            this.CONTEST_ID = CONTEST_ID;
        }

        public void setCONTEST_NAME(String CONTEST_NAME) {
            this.CONTEST_NAME = CONTEST_NAME;
        }

        public void setCURRENT_ANSWER(String CURRENT_ANSWER) {
            this.CURRENT_ANSWER = CURRENT_ANSWER;
        }

        public void setCURRENT_ANSWER_ID(int CURRENT_ANSWER_ID) {
            this.CURRENT_ANSWER_ID = CURRENT_ANSWER_ID;
        }

        public void setFONT_SIZE(String FONT_SIZE) {
            this.FONT_SIZE = FONT_SIZE;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list are visible through
         * getHISTORY(); passing null is accepted.
         */
        public void setHISTORY(List<com.gardador.yonomy.pojo.PojoGameConfusedColor.HISTORY> HISTORY) {
            this.HISTORY = HISTORY;
        }

        public void setNO_OF_QUESTIONS_IN_MODULE(int NO_OF_QUESTIONS_IN_MODULE) {
            this.NO_OF_QUESTIONS_IN_MODULE = NO_OF_QUESTIONS_IN_MODULE;
        }

        public void setNO_OF_QUESTION_ATTEMPTED(int NO_OF_QUESTION_ATTEMPTED) {
            this.NO_OF_QUESTION_ATTEMPTED = NO_OF_QUESTION_ATTEMPTED;
        }

        /**
         * Stores the list reference as given, with no copy, no check for null and no check on the
         * entry count.
         */
        public void setOPTIONS(List<com.gardador.yonomy.pojo.PojoGameConfusedColor.OPTIONS> OPTIONS) {
            this.OPTIONS = OPTIONS;
        }

        public void setQQID(String QQID) {
            this.QQID = QQID;
        }

        public void setQUESTION(String QUESTION) {
            this.QUESTION = QUESTION;
        }

        public void setQUESTION_ID(String QUESTION_ID) {
            this.QUESTION_ID = QUESTION_ID;
        }

        public void setQUESTION_IMAGE(String QUESTION_IMAGE) {
            this.QUESTION_IMAGE = QUESTION_IMAGE;
        }

        public void setQUESTION_IN_HINDI(String QUESTION_IN_HINDI) {
            this.QUESTION_IN_HINDI = QUESTION_IN_HINDI;
        }

        public void setQUESTION_TYPE(String QUESTION_TYPE) {
            this.QUESTION_TYPE = QUESTION_TYPE;
        }

        public void setQUIZ_ID(String QUIZ_ID) {
            this.QUIZ_ID = QUIZ_ID;
        }

        public void setQUIZ_TYPE(String QUIZ_TYPE) {
            this.QUIZ_TYPE = QUIZ_TYPE;
        }

        public void setSHOW_SUM(int SHOW_SUM) {
            this.SHOW_SUM = SHOW_SUM;
        }

        public void setSUMMARY(com.gardador.yonomy.pojo.PojoGameConfusedColor.SUMMARY SUMMARY) {
            this.SUMMARY = SUMMARY;
        }

        public void setTEMPLATE_ID(String TEMPLATE_ID) {
            this.TEMPLATE_ID = TEMPLATE_ID;
        }

        public void setTEMPLATE_NAME(String TEMPLATE_NAME) {
            this.TEMPLATE_NAME = TEMPLATE_NAME;
        }

        public void setTIME_REQUIRED(String TIME_REQUIRED) {
            this.TIME_REQUIRED = TIME_REQUIRED;
        }

        public void setYUPEES_EARNED(int YUPEES_EARNED) {
            this.YUPEES_EARNED = YUPEES_EARNED;
        }
    }

    /**
     * Every field is a String, including the earned values, the retry count and the millisecond
     * value, so numeric use needs parsing plus a null check, because any missing key leaves null.
     */
    public static class SUMMARY {
        @SerializedName("BEST_YUPEES_EARNED")
        @Expose
        private String BEST_YUPEES_EARNED;
        @SerializedName("BEST_YXP_EARNED")
        @Expose
        private String BEST_YXP_EARNED;
        @SerializedName("CONTEST_ENDS_ON")
        @Expose
        private String CONTEST_ENDS_ON;
        @SerializedName("CONTEST_TYPE_ID")
        @Expose
        private String contestTypeId;
        @SerializedName("LATEST_YUPEES_EARNED")
        @Expose
        private String LATEST_YUPEES_EARNED;
        @SerializedName("LATEST_YXP_EARNED")
        @Expose
        private String LATEST_YXP_EARNED;
        /**
         * Text rather than a number, e.g. "2"; Integer.parseInt turns it into 2 and throws
         * NumberFormatException on null or non-numeric input.
         */
        @SerializedName("REMAINING_RETRY")
        @Expose
        private String REMAINING_RETRY;
        @SerializedName("RESULT_DECLARE_ON")
        @Expose
        private String RESULT_DECLARE_ON;
        @SerializedName("TIME_REMAINING")
        @Expose
        private String TIME_REMAINING;
        /**
         * Camel-cased field for key TIME_REMAINING_IN_MS, held as text; Long.parseLong("90000")
         * gives 90000 for arithmetic and throws NumberFormatException on null or non-numeric
         * input.
         */
        @SerializedName("TIME_REMAINING_IN_MS")
        @Expose
        private String timeRemainingInMs;

        public String getBEST_YUPEES_EARNED() {
            return BEST_YUPEES_EARNED;
        }

        public String getBEST_YXP_EARNED() {
            return BEST_YXP_EARNED;
        }

        public String getCONTEST_ENDS_ON() {
            return CONTEST_ENDS_ON;
        }

        public String getContestTypeId() {
            return contestTypeId;
        }

        public String getLATEST_YUPEES_EARNED() {
            return LATEST_YUPEES_EARNED;
        }

        public String getLATEST_YXP_EARNED() {
            return LATEST_YXP_EARNED;
        }

        public String getREMAINING_RETRY() {
            return REMAINING_RETRY;
        }

        public String getRESULT_DECLARE_ON() {
            return RESULT_DECLARE_ON;
        }

        public String getTIME_REMAINING() {
            return TIME_REMAINING;
        }

        public String getTimeRemainingInMs() {
            return timeRemainingInMs;
        }

        public void setBEST_YUPEES_EARNED(String BEST_YUPEES_EARNED) {
            this.BEST_YUPEES_EARNED = BEST_YUPEES_EARNED;
        }

        public void setBEST_YXP_EARNED(String BEST_YXP_EARNED) {
            this.BEST_YXP_EARNED = BEST_YXP_EARNED;
        }

        public void setCONTEST_ENDS_ON(String CONTEST_ENDS_ON) {
            this.CONTEST_ENDS_ON = CONTEST_ENDS_ON;
        }

        public void setContestTypeId(String contestTypeId) {
            this.contestTypeId = contestTypeId;
        }

        public void setLATEST_YUPEES_EARNED(String LATEST_YUPEES_EARNED) {
            this.LATEST_YUPEES_EARNED = LATEST_YUPEES_EARNED;
        }

        public void setLATEST_YXP_EARNED(String LATEST_YXP_EARNED) {
            this.LATEST_YXP_EARNED = LATEST_YXP_EARNED;
        }

        public void setREMAINING_RETRY(String REMAINING_RETRY) {
            this.REMAINING_RETRY = REMAINING_RETRY;
        }

        public void setRESULT_DECLARE_ON(String RESULT_DECLARE_ON) {
            this.RESULT_DECLARE_ON = RESULT_DECLARE_ON;
        }

        public void setTIME_REMAINING(String TIME_REMAINING) {
            this.TIME_REMAINING = TIME_REMAINING;
        }

        public void setTimeRemainingInMs(String timeRemainingInMs) {
            this.timeRemainingInMs = timeRemainingInMs;
        }
    }

    /**
     * Both values are Strings that stay null when their keys are absent, so comparing ID with the
     * int CURRENT_ANSWER_ID needs a conversion.
     */
    public static class OPTIONS {
        @SerializedName("ANSWER")
        @Expose
        private String ANSWER;
        @SerializedName("ID")
        @Expose
        private String ID;

        public String getANSWER() {
            return ANSWER;
        }

        public String getID() {
            return ID;
        }

        public void setANSWER(String ANSWER) {
            this.ANSWER = ANSWER;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }

    /**
     * Wraps a single Q_STATUS string per list element; the class attaches no meaning to its
     * values.
     */
    public static class HISTORY {
        @SerializedName("Q_STATUS")
        @Expose
        private String Q_STATUS;

        public String getQ_STATUS() {
            return Q_STATUS;
        }

        /**
         * The parameter differs from the field only in letter case, so this plain assignment
         * writes the field without needing this.
         */
        public void setQ_STATUS(String q_STATUS) {
            Q_STATUS = q_STATUS;
        }
    }


}
