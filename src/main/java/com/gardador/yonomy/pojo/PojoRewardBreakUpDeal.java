/*
 * Maps a nested JSON reply onto plain Gson-bound objects. The top level holds a flag, a message
 * and a Data block. Data splits into a FINAL summary with a list of pool rows, plus two lists of
 * rank spans, WINNERS and REST, each span carrying one detail object. Gson reads and writes the
 * annotated fields directly, so the getters and setters serve only app code and take no part in
 * the JSON mapping. Every nested type is a non-static inner class, so code outside a Gson parse
 * needs an enclosing instance to create one, as in outer.new Data(). Nothing here checks or
 * converts values, and numbers and ranks stay as the strings received.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoRewardBreakUpDeal {


    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Primitive, so a missing key leaves it false rather than null. Gson's boolean handling also
     * reads a quoted "true" as true.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;


    /**
     * Returns the stored reference itself, so edits made through it change this response object.
     */
    public Data getData() {
        return data;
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

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


    /**
     * Keys are matched case-sensitively, so FINAL, WINNERS and REST must arrive in upper case to
     * fill these fields.
     */
    public class Data {

        @SerializedName("FINAL")
        @Expose
        private FINAL fINAL;
        @SerializedName("notes")
        @Expose
        private String notes;
        @SerializedName("WINNERS")
        @Expose
        private List<WINNER> wINNERS = null;
        @SerializedName("REST")
        @Expose
        private List<REST> rEST = null;

        public FINAL getFINAL() {
            return fINAL;
        }

        public String getNotes() {
            return notes;
        }

        public List<REST> getREST() {
            return rEST;
        }

        /**
         * Returns the list itself, not a copy, so adding or removing entries changes the data this
         * object holds.
         */
        public List<WINNER> getWINNERS() {
            return wINNERS;
        }

        public void setFINAL(FINAL fINAL) {
            this.fINAL = fINAL;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setREST(List<REST> rEST) {
            this.rEST = rEST;
        }

        public void setWINNERS(List<WINNER> wINNERS) {
            this.wINNERS = wINNERS;
        }


        /**
         * TOTAL_EARNING_POOL, FOR_ALL and the footer are free text, so any arithmetic on the pool
         * total needs the caller to parse it first.
         */
        public class FINAL {

            @SerializedName("EARNING_POOL_DETAILS")
            @Expose
            private List<EARNINGPOOLDETAIL> eARNINGPOOLDETAILS = null;
            @SerializedName("EARNING_POOL_FOOTER")
            @Expose
            private String earningPoolFooter;
            @SerializedName("FOR_ALL")
            @Expose
            private String fORALL;
            @SerializedName("TOTAL_EARNING_POOL")
            @Expose
            private String tOTALEARNINGPOOL;

            public List<EARNINGPOOLDETAIL> getEARNINGPOOLDETAILS() {
                return eARNINGPOOLDETAILS;
            }

            public String getEarningPoolFooter() {
                return earningPoolFooter;
            }

            public String getFORALL() {
                return fORALL;
            }

            public String getTOTALEARNINGPOOL() {
                return tOTALEARNINGPOOL;
            }

            public void setEARNINGPOOLDETAILS(List<EARNINGPOOLDETAIL> eARNINGPOOLDETAILS) {
                this.eARNINGPOOLDETAILS = eARNINGPOOLDETAILS;
            }

            public void setEarningPoolFooter(String earningPoolFooter) {
                this.earningPoolFooter = earningPoolFooter;
            }

            public void setFORALL(String fORALL) {
                this.fORALL = fORALL;
            }

            public void setTOTALEARNINGPOOL(String tOTALEARNINGPOOL) {
                this.tOTALEARNINGPOOL = tOTALEARNINGPOOL;
            }


            /**
             * Keys are matched exactly as spelled in the annotations, IMAGE_INDENTIFIER and
             * REWARD_TITAL included; changing a spelling there stops that value from being read.
             */
            public class EARNINGPOOLDETAIL {
                @SerializedName("IMAGE_INDENTIFIER")
                @Expose
                private String iMAGEINDENTIFIER;
                @SerializedName("REWARD_IMAGE")
                @Expose
                private String rEWARDIMAGE;
                @SerializedName("REWARD_TITAL")
                @Expose
                private String rEWARDTITAL;
                /**
                 * The key ends in a space, so only a JSON key written as REWARD_VALUE followed by
                 * a space fills this field. A key without the space leaves it null.
                 */
                @SerializedName("REWARD_VALUE ")
                @Expose
                private String rEWARDVALUE;
                @SerializedName("TITAL")
                @Expose
                private String tITAL;
                /**
                 * Also keyed with a trailing space, under the same exact-match rule as
                 * REWARD_VALUE above.
                 */
                @SerializedName("WORTH ")
                @Expose
                private String wORTH;

                public String getIMAGEINDENTIFIER() {
                    return iMAGEINDENTIFIER;
                }

                public String getREWARDIMAGE() {
                    return rEWARDIMAGE;
                }

                public String getREWARDTITAL() {
                    return rEWARDTITAL;
                }

                public String getREWARDVALUE() {
                    return rEWARDVALUE;
                }

                public String getTITAL() {
                    return tITAL;
                }

                public String getWORTH() {
                    return wORTH;
                }

                public void setIMAGEINDENTIFIER(String iMAGEINDENTIFIER) {
                    this.iMAGEINDENTIFIER = iMAGEINDENTIFIER;
                }

                public void setREWARDIMAGE(String rEWARDIMAGE) {
                    this.rEWARDIMAGE = rEWARDIMAGE;
                }

                public void setREWARDTITAL(String rEWARDTITAL) {
                    this.rEWARDTITAL = rEWARDTITAL;
                }

                public void setREWARDVALUE(String rEWARDVALUE) {
                    this.rEWARDVALUE = rEWARDVALUE;
                }

                public void setTITAL(String tITAL) {
                    this.tITAL = tITAL;
                }

                public void setWORTH(String wORTH) {
                    this.wORTH = wORTH;
                }

            }


        }


        /**
         * Both bounds are strings, so comparing ranks needs Integer parsing; compared as text,
         * "10" sorts before "9".
         */
        public class REST {
            @SerializedName("DETAILS")
            @Expose
            private DETAILS_ dETAILS;
            @SerializedName("END_RANK")
            @Expose
            private String eNDRANK;
            @SerializedName("START_RANK")
            @Expose
            private String sTARTRANK;

            public DETAILS_ getDETAILS() {
                return dETAILS;
            }

            public String getENDRANK() {
                return eNDRANK;
            }

            public String getSTARTRANK() {
                return sTARTRANK;
            }

            public void setDETAILS(DETAILS_ dETAILS) {
                this.dETAILS = dETAILS;
            }

            public void setENDRANK(String eNDRANK) {
                this.eNDRANK = eNDRANK;
            }

            public void setSTARTRANK(String sTARTRANK) {
                this.sTARTRANK = sTARTRANK;
            }


            /**
             * Same five keys as WINNER.DETAILS, and REWARD_VALUE here has no trailing space,
             * unlike the pool row.
             */
            public class DETAILS_ {
                @SerializedName("PRODUCT_IMAGE")
                @Expose
                private String pRODUCTIMAGE;
                @SerializedName("PRODUCT_NAME")
                @Expose
                private String pRODUCTNAME;
                @SerializedName("REWARD_RUPEE_VALUE")
                @Expose
                private String rEWARDRUPEEVALUE;
                @SerializedName("REWARD_TYPE_NAME")
                @Expose
                private String rEWARDTYPENAME;
                @SerializedName("REWARD_VALUE")
                @Expose
                private String rEWARDVALUE;

                public String getPRODUCTIMAGE() {
                    return pRODUCTIMAGE;
                }

                public String getPRODUCTNAME() {
                    return pRODUCTNAME;
                }

                public String getREWARDRUPEEVALUE() {
                    return rEWARDRUPEEVALUE;
                }

                public String getREWARDTYPENAME() {
                    return rEWARDTYPENAME;
                }

                public String getREWARDVALUE() {
                    return rEWARDVALUE;
                }

                public void setPRODUCTIMAGE(String pRODUCTIMAGE) {
                    this.pRODUCTIMAGE = pRODUCTIMAGE;
                }

                public void setPRODUCTNAME(String pRODUCTNAME) {
                    this.pRODUCTNAME = pRODUCTNAME;
                }

                public void setREWARDRUPEEVALUE(String rEWARDRUPEEVALUE) {
                    this.rEWARDRUPEEVALUE = rEWARDRUPEEVALUE;
                }

                public void setREWARDTYPENAME(String rEWARDTYPENAME) {
                    this.rEWARDTYPENAME = rEWARDTYPENAME;
                }

                public void setREWARDVALUE(String rEWARDVALUE) {
                    this.rEWARDVALUE = rEWARDVALUE;
                }

            }
        }


        public class WINNER {

            /**
             * The simple name DETAILS resolves to the member class declared inside WINNER, not to
             * REST's DETAILS_.
             */
            @SerializedName("DETAILS")
            @Expose
            private DETAILS dETAILS;
            @SerializedName("END_RANK")
            @Expose
            private String eNDRANK;
            @SerializedName("START_RANK")
            @Expose
            private String sTARTRANK;

            public DETAILS getDETAILS() {
                return dETAILS;
            }

            public String getENDRANK() {
                return eNDRANK;
            }

            public String getSTARTRANK() {
                return sTARTRANK;
            }

            public void setDETAILS(DETAILS dETAILS) {
                this.dETAILS = dETAILS;
            }

            public void setENDRANK(String eNDRANK) {
                this.eNDRANK = eNDRANK;
            }

            public void setSTARTRANK(String sTARTRANK) {
                this.sTARTRANK = sTARTRANK;
            }


            /**
             * Keys here carry no trailing space, so REWARD_VALUE matches the plain key.
             */
            public class DETAILS {
                @SerializedName("PRODUCT_IMAGE")
                @Expose
                private String pRODUCTIMAGE;
                @SerializedName("PRODUCT_NAME")
                @Expose
                private String pRODUCTNAME;
                @SerializedName("REWARD_RUPEE_VALUE")
                @Expose
                private String rEWARDRUPEEVALUE;
                @SerializedName("REWARD_TYPE_NAME")
                @Expose
                private String rEWARDTYPENAME;
                @SerializedName("REWARD_VALUE")
                @Expose
                private String rEWARDVALUE;

                public String getPRODUCTIMAGE() {
                    return pRODUCTIMAGE;
                }

                public String getPRODUCTNAME() {
                    return pRODUCTNAME;
                }

                public String getREWARDRUPEEVALUE() {
                    return rEWARDRUPEEVALUE;
                }

                public String getREWARDTYPENAME() {
                    return rEWARDTYPENAME;
                }

                public String getREWARDVALUE() {
                    return rEWARDVALUE;
                }

                public void setPRODUCTIMAGE(String pRODUCTIMAGE) {
                    this.pRODUCTIMAGE = pRODUCTIMAGE;
                }

                public void setPRODUCTNAME(String pRODUCTNAME) {
                    this.pRODUCTNAME = pRODUCTNAME;
                }

                public void setREWARDRUPEEVALUE(String rEWARDRUPEEVALUE) {
                    this.rEWARDRUPEEVALUE = rEWARDRUPEEVALUE;
                }

                public void setREWARDTYPENAME(String rEWARDTYPENAME) {
                    this.rEWARDTYPENAME = rEWARDTYPENAME;
                }

                public void setREWARDVALUE(String rEWARDVALUE) {
                    this.rEWARDVALUE = rEWARDVALUE;
                }

            }
        }
    }

}
