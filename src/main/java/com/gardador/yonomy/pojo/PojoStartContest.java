/*
 * Maps a nested JSON response for a question-and-answer round: a top-level result flag, messages
 * and a time-over value, wrapping a data object. The data object carries the current question's
 * text, ids, type, image and template fields. It also holds a list of answer options, a list of
 * history entries and a summary object of counters and dates. Gson reads and writes the fields
 * directly by reflection, so the getters and setters never shape the JSON; only the
 * @SerializedName keys do. The nested classes are inner classes of Data, which is itself an inner
 * class of the outer type.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoStartContest {
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("isTimeOver")
    @Expose
    private String isTimeOver;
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

    public String getIsTimeOver() {
        return isTimeOver;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setIsTimeOver(String isTimeOver) {
        this.isTimeOver = isTimeOver;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * A non-static inner class holding HISTORY, OPTION and SUMMARY as its own inner classes, so
     * building one from Java takes an outer instance, as outer.new Data(), and a HISTORY needs a
     * Data instance, as data.new HISTORY().
     */
    public class Data{
        @SerializedName("CONTEST_ID")
        @Expose
        private String cONTESTID;
        @SerializedName("CONTEST_NAME")
        @Expose
        private String cONTESTNAME;
        @SerializedName("CURRENT_ANSWER")
        @Expose
        private String cURRENTANSWER;
        /**
         * A String, the same type as the ANSWER_ID field in OPTION, so the two compare with equals
         * rather than as numbers.
         */
        @SerializedName("CURRENT_ANSWER_ID")
        @Expose
        private String cURRENTANSWERID;
        /**
         * Kept as text, so it must be parsed before use as a size, and parsing throws
         * NumberFormatException if the server sends a non-number.
         */
        @SerializedName("FONT_SIZE")
        @Expose
        private String fONTSIZE;
        @SerializedName("HISTORY")
        @Expose
        private List<HISTORY> hISTORY = null;
        @SerializedName("NO_OF_QUESTION_ATTEMPTED")
        @Expose
        private long nOOFQUESTIONATTEMPTED;
        @SerializedName("NO_OF_QUESTIONS_IN_MODULE")
        @Expose
        private long noOfQuestionsInModule;
        @SerializedName("OPTIONS")
        @Expose
        private List<OPTION> oPTIONS = null;
        @SerializedName("QUESTION")
        @Expose
        private String qUESTION;
        @SerializedName("QUESTION_ID")
        @Expose
        private String qUESTIONID;
        @SerializedName("QUESTION_TYPE")
        @Expose
        private String qUESTIONTYPE;
        @SerializedName("QQID")
        @Expose
        private String qqid;
        @SerializedName("QUESTION_IMAGE")
        @Expose
        private String questionImage;
        @SerializedName("QUIZ_ID")
        @Expose
        private String quizId;
        @SerializedName("SHOW_SUM")
        @Expose
        private String sHOWSUM;
        @SerializedName("SUMMARY")
        @Expose
        private SUMMARY sUMMARY;
        @SerializedName("TEMPLATE_ID")
        @Expose
        private String tEMPLATEID;
        @SerializedName("TEMPLATE_NAME")
        @Expose
        private String tEMPLATENAME;
        /**
         * Kept as text like the other timing values, so a caller parses it before using it as a
         * number.
         */
        @SerializedName("TIME_REQUIRED")
        @Expose
        private String tIMEREQUIRED;
        /**
         * Filled from "YUPEES_EARNED" at the data level, independent of the field with the same
         * key inside SUMMARY; the two can differ if the server sends different values.
         */
        @SerializedName("YUPEES_EARNED")
        @Expose
        private String yUPEESEARNED;

        public String getCONTESTID() {
            return cONTESTID;
        }

        public String getCONTESTNAME() {
            return cONTESTNAME;
        }

        public String getCURRENTANSWER() {
            return cURRENTANSWER;
        }

        public String getCURRENTANSWERID() {
            return cURRENTANSWERID;
        }

        public String getFONTSIZE() {
            return fONTSIZE;
        }

        public List<HISTORY> getHISTORY() {
            return hISTORY;
        }

        /**
         * Returns the primitive value, so 0 here cannot show whether the key was missing or the
         * server sent 0.
         */
        public long getNOOFQUESTIONATTEMPTED() {
            return nOOFQUESTIONATTEMPTED;
        }

        public long getNoOfQuestionsInModule() {
            return noOfQuestionsInModule;
        }

        public List<OPTION> getOPTIONS() {
            return oPTIONS;
        }

        public String getQUESTION() {
            return qUESTION;
        }

        public String getQUESTIONID() {
            return qUESTIONID;
        }

        public String getQUESTIONTYPE() {
            return qUESTIONTYPE;
        }

        public String getQqId() {
            return qqid;
        }

        public String getQuestionImage() {
            return questionImage;
        }

        public String getQuizId() {
            return quizId;
        }

        public String getSHOWSUM() {
            return sHOWSUM;
        }

        public SUMMARY getSUMMARY() {
            return sUMMARY;
        }

        public String getTEMPLATEID() {
            return tEMPLATEID;
        }

        public String getTEMPLATENAME() {
            return tEMPLATENAME;
        }

        public String getTIMEREQUIRED() {
            return tIMEREQUIRED;
        }

        public String getYUPEESEARNED() {
            return yUPEESEARNED;
        }

        public void setCONTESTID(String cONTESTID) {
            this.cONTESTID = cONTESTID;
        }

        public void setCONTESTNAME(String cONTESTNAME) {
            this.cONTESTNAME = cONTESTNAME;
        }

        public void setCURRENTANSWER(String cURRENTANSWER) {
            this.cURRENTANSWER = cURRENTANSWER;
        }

        public void setCURRENTANSWERID(String cURRENTANSWERID) {
            this.cURRENTANSWERID = cURRENTANSWERID;
        }

        public void setFONTSIZE(String fONTSIZE) {
            this.fONTSIZE = fONTSIZE;
        }

        public void setHISTORY(List<HISTORY> hISTORY) {
            this.hISTORY = hISTORY;
        }

        public void setNOOFQUESTIONATTEMPTED(long nOOFQUESTIONATTEMPTED) {
            this.nOOFQUESTIONATTEMPTED = nOOFQUESTIONATTEMPTED;
        }

        public void setNoOfQuestionsInModule(long noOfQuestionsInModule) {
            this.noOfQuestionsInModule = noOfQuestionsInModule;
        }

        public void setOPTIONS(List<OPTION> oPTIONS) {
            this.oPTIONS = oPTIONS;
        }

        public void setQUESTION(String qUESTION) {
            this.qUESTION = qUESTION;
        }

        public void setQUESTIONID(String qUESTIONID) {
            this.qUESTIONID = qUESTIONID;
        }

        public void setQUESTIONTYPE(String qUESTIONTYPE) {
            this.qUESTIONTYPE = qUESTIONTYPE;
        }

        public void setQqId(String qqId) {
            this.qqid = qqId;
        }

        public void setQuestionImage(String questionImage) {
            this.questionImage = questionImage;
        }

        public void setQuizId(String quizId) {
            this.quizId = quizId;
        }

        public void setSHOWSUM(String sHOWSUM) {
            this.sHOWSUM = sHOWSUM;
        }

        public void setSUMMARY(SUMMARY sUMMARY) {
            this.sUMMARY = sUMMARY;
        }

        public void setTEMPLATEID(String tEMPLATEID) {
            this.tEMPLATEID = tEMPLATEID;
        }

        public void setTEMPLATENAME(String tEMPLATENAME) {
            this.tEMPLATENAME = tEMPLATENAME;
        }

        public void setTIMEREQUIRED(String tIMEREQUIRED) {
            this.tIMEREQUIRED = tIMEREQUIRED;
        }

        public void setYUPEESEARNED(String yUPEESEARNED) {
            this.yUPEESEARNED = yUPEESEARNED;
        }

        /**
         * One instance per element of the "HISTORY" array, each holding a single status string
         * read from "Q_STATUS".
         */
        public class HISTORY {
            @SerializedName("Q_STATUS")
            @Expose
            private String qSTATUS;

            public String getQSTATUS() {
                return qSTATUS;
            }

            public void setQSTATUS(String qSTATUS) {
                this.qSTATUS = qSTATUS;
            }
        }

        /**
         * One instance per element of the "OPTIONS" array; the answer text and its id arrive
         * together in each element.
         */
        public class OPTION {
            @SerializedName("ANSWER")
            @Expose
            private String aNSWER;
            @SerializedName("ANSWER_ID")
            @Expose
            private String aNSWERID;

            public String getANSWER() {
                return aNSWER;
            }

            public String getANSWERID() {
                return aNSWERID;
            }

            public void setANSWER(String aNSWER) {
                this.aNSWER = aNSWER;
            }

            public void setANSWERID(String aNSWERID) {
                this.aNSWERID = aNSWERID;
            }
        }

        /**
         * Every field here is a String, including the counts, so totals such as correct plus wrong
         * answers need parsing first: "4" and "2" parse to 4 and 2, giving 6, whereas joining the
         * strings would give "42".
         */
        public class SUMMARY{
            @SerializedName("CONTEST_ENDS_ON")
            @Expose
            private String cONTESTENDSON;
            @SerializedName("CORRECT_ANSWER_COUNT")
            @Expose
            private String cORRECTANSWERCOUNT;
            @SerializedName("NO_OF_QUESTION_ATTEMPTED")
            @Expose
            private String nOOFQUESTIONATTEMPTED;
            @SerializedName("RESULT_DECLARE_ON")
            @Expose
            private String rESULTDECLAREON;
            @SerializedName("RESUME_SCENARIO")
            @Expose
            private String rESUMESCENARIO;
            /**
             * Kept as raw text; any countdown built from it has to parse it first.
             */
            @SerializedName("TIME_REMAINING")
            @Expose
            private String tIMEREMAINING;
            @SerializedName("TOTAL_NO_OF_QUESTION")
            @Expose
            private String tOTALNOOFQUESTION;
            @SerializedName("WRONG_ANSWER_COUNT")
            @Expose
            private String wRONGANSWERCOUNT;
            @SerializedName("YUPEES_EARNED")
            @Expose
            private String yUPEESEARNED;
            /**
             * Uses a camelCase field name unlike its neighbours; Gson still fills it through the
             * "YXP_EARNED" key.
             */
            @SerializedName("YXP_EARNED")
            @Expose
            private String yxpEarned;

            public String getCONTESTENDSON() {
                return cONTESTENDSON;
            }

            public String getCORRECTANSWERCOUNT() {
                return cORRECTANSWERCOUNT;
            }

            public String getNOOFQUESTIONATTEMPTED() {
                return nOOFQUESTIONATTEMPTED;
            }

            public String getRESULTDECLAREON() {
                return rESULTDECLAREON;
            }

            public String getRESUMESCENARIO() {
                return rESUMESCENARIO;
            }

            public String getTIMEREMAINING() {
                return tIMEREMAINING;
            }

            public String getTOTALNOOFQUESTION() {
                return tOTALNOOFQUESTION;
            }

            public String getWRONGANSWERCOUNT() {
                return wRONGANSWERCOUNT;
            }

            public String getYUPEESEARNED() {
                return yUPEESEARNED;
            }

            public String getYxpEarned() {
                return yxpEarned;
            }

            public void setCONTESTENDSON(String cONTESTENDSON) {
                this.cONTESTENDSON = cONTESTENDSON;
            }

            public void setCORRECTANSWERCOUNT(String cORRECTANSWERCOUNT) {
                this.cORRECTANSWERCOUNT = cORRECTANSWERCOUNT;
            }

            public void setNOOFQUESTIONATTEMPTED(String nOOFQUESTIONATTEMPTED) {
                this.nOOFQUESTIONATTEMPTED = nOOFQUESTIONATTEMPTED;
            }

            public void setRESULTDECLAREON(String rESULTDECLAREON) {
                this.rESULTDECLAREON = rESULTDECLAREON;
            }

            public void setRESUMESCENARIO(String rESUMESCENARIO) {
                this.rESUMESCENARIO = rESUMESCENARIO;
            }

            public void setTIMEREMAINING(String tIMEREMAINING) {
                this.tIMEREMAINING = tIMEREMAINING;
            }

            public void setTOTALNOOFQUESTION(String tOTALNOOFQUESTION) {
                this.tOTALNOOFQUESTION = tOTALNOOFQUESTION;
            }

            public void setWRONGANSWERCOUNT(String wRONGANSWERCOUNT) {
                this.wRONGANSWERCOUNT = wRONGANSWERCOUNT;
            }

            public void setYUPEESEARNED(String yUPEESEARNED) {
                this.yUPEESEARNED = yUPEESEARNED;
            }

            public void setYxpEarned(String yxpEarned) {
                this.yxpEarned = yxpEarned;
            }
        }
    }


}
