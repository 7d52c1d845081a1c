/*
 * Models the JSON reply that breaks down how rewards are split, and lets most of it travel between
 * Android components inside a Parcel. Gson fills the tree: the top object holds a flag, a message
 * and a Data node. Data holds notes, a WINNERS list, a REST list and a FINAL node. Each WINNER and
 * REST holds a rank range and a list of DETAIL rewards, and FINAL holds a list of
 * EARNINGPOOLDETAIL entries. Every type except FINAL and EARNINGPOOLDETAIL implements Parcelable,
 * and each of those writes its fields in one fixed order that its Parcel constructor reads back in
 * the same order.
 */
package com.gardador.yonomy.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoRewardBreakUp implements Parcelable
{

    /**
     * A boxed Boolean, so a reply without "resultFlag" leaves it null. Unboxing isResultFlag()
     * directly into an if test or a boolean variable then throws NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects from a
     * Parcel. createFromParcel passes the Parcel to the protected constructor, and newArray makes
     * correctly typed arrays for bulk reads.
     */
    public final static Parcelable.Creator<PojoRewardBreakUp> CREATOR = new Creator<PojoRewardBreakUp>() {


        public PojoRewardBreakUp createFromParcel(Parcel in) {
            return new PojoRewardBreakUp(in);
        }

        public PojoRewardBreakUp[] newArray(int size) {
            return (new PojoRewardBreakUp[size]);
        }

    }
            ;

    /**
     * Reads the flag, the message and then the data, in exactly the order writeToParcel writes
     * them. If either order changes without the other, later values land in the wrong fields and
     * the casts throw ClassCastException.
     */
    protected PojoRewardBreakUp(Parcel in) {
        this.resultFlag = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.successMessage = ((String) in.readValue((String.class.getClassLoader())));
        // writeValue stored data as a Parcelable, so readValue finds Data's CREATOR by class name
        // through the given class loader and rebuilds it.
        this.data = ((Data) in.readValue((Data.class.getClassLoader())));
    }

    /**
     * Empty constructor for Gson and for callers; all fields stay null until they are set.
     */
    public PojoRewardBreakUp() {
    }

    public Data getData() {
        return data;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public Boolean isResultFlag() {
        return resultFlag;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * writeValue tags each value with its type, which lets the constructor use readValue and a
     * cast. A null field is written as a null marker and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultFlag);
        dest.writeValue(successMessage);
        dest.writeValue(data);
    }

    /**
     * 0 means the written contents carry no file descriptors.
     */
    public int describeContents() {
        return  0;
    }


    /**
     * One band of ranks from START_RANK to END_RANK together with the rewards for that band. Both
     * ends are text, so comparing ranks needs parsing first.
     */
    public static class WINNER implements Parcelable
    {

        @SerializedName("START_RANK")
        @Expose
        private String sTARTRANK;
        @SerializedName("END_RANK")
        @Expose
        private String eNDRANK;
        /**
         * Stays null until Gson sees a "DETAILS" key or setDETAILS runs, so callers must check for
         * null before iterating. Only the Parcel constructor starts it as an empty list.
         */
        @SerializedName("DETAILS")
        @Expose
        private List<DETAIL> dETAILS = null;
        public final static Parcelable.Creator<WINNER> CREATOR = new Parcelable.Creator<WINNER>() {


            public WINNER createFromParcel(Parcel in) {
                return new WINNER(in);
            }

            public WINNER[] newArray(int size) {
                return (new WINNER[size]);
            }

        }
                ;

        /**
         * The list must exist before readList, because readList appends into a given list instead
         * of creating one. For example, with START_RANK "1", END_RANK "3" and two details, the
         * Parcel holds "1", "3", a count of 2 and then each DETAIL, and this constructor reads
         * them back in that sequence.
         */
        protected WINNER(Parcel in) {
            this.dETAILS = new ArrayList<DETAIL>();
            this.sTARTRANK = ((String) in.readValue((String.class.getClassLoader())));
            this.eNDRANK = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(this.dETAILS, (DETAIL.class.getClassLoader()));
        }

        public WINNER() {
        }

        public List<DETAIL> getDETAILS() {
            return dETAILS;
        }

        public String getENDRANK() {
            return eNDRANK;
        }

        public String getSTARTRANK() {
            return sTARTRANK;
        }

        public void setDETAILS(List<DETAIL> dETAILS) {
            this.dETAILS = dETAILS;
        }

        public void setENDRANK(String eNDRANK) {
            this.eNDRANK = eNDRANK;
        }

        public void setSTARTRANK(String sTARTRANK) {
            this.sTARTRANK = sTARTRANK;
        }

        /**
         * writeList writes the size and then each element through writeValue, so each DETAIL is
         * written by its own writeToParcel. A null list is written with size -1 and reads back as
         * the empty list the constructor creates.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(sTARTRANK);
            dest.writeValue(eNDRANK);
            dest.writeList(dETAILS);
        }

        public int describeContents() {
            return  0;
        }

    }

    /**
     * Has the same fields, JSON keys and Parcel layout as WINNER but is filled from the "REST"
     * array. A change to one class's layout does not carry over to the other.
     */
    public static class REST implements Parcelable
    {

        @SerializedName("START_RANK")
        @Expose
        private String sTARTRANK;
        @SerializedName("END_RANK")
        @Expose
        private String eNDRANK;
        @SerializedName("DETAILS")
        @Expose
        private List<DETAIL> dETAILS = null;
        public final static Parcelable.Creator<REST> CREATOR = new Parcelable.Creator<REST>() {


            public REST createFromParcel(Parcel in) {
                return new REST(in);
            }

            public REST[] newArray(int size) {
                return (new REST[size]);
            }

        }
                ;

        /**
         * Same read order as WINNER: start rank, end rank, then the DETAILS elements appended into
         * the fresh ArrayList.
         */
        protected REST(Parcel in) {
            this.dETAILS = new ArrayList<DETAIL>();
            this.sTARTRANK = ((String) in.readValue((String.class.getClassLoader())));
            this.eNDRANK = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(this.dETAILS, (DETAIL.class.getClassLoader()));
        }

        public REST() {
        }

        public List<DETAIL> getDETAILS() {
            return dETAILS;
        }

        public String getENDRANK() {
            return eNDRANK;
        }

        public String getSTARTRANK() {
            return sTARTRANK;
        }

        public void setDETAILS(List<DETAIL> dETAILS) {
            this.dETAILS = dETAILS;
        }

        public void setENDRANK(String eNDRANK) {
            this.eNDRANK = eNDRANK;
        }

        public void setSTARTRANK(String sTARTRANK) {
            this.sTARTRANK = sTARTRANK;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(sTARTRANK);
            dest.writeValue(eNDRANK);
            dest.writeList(dETAILS);
        }

        public int describeContents() {
            return  0;
        }

    }

    /**
     * One reward entry. Every value, including REWARD_VALUE and REWARD_RUPEE_VALUE, is kept as
     * text, so sums or comparisons need parsing first.
     */
    public static class DETAIL implements Parcelable
    {

        @SerializedName("REWARD_TYPE_NAME")
        @Expose
        private String rEWARDTYPENAME;
        @SerializedName("REWARD_VALUE")
        @Expose
        private String rEWARDVALUE;
        @SerializedName("REWARD_RUPEE_VALUE")
        @Expose
        private String rEWARDRUPEEVALUE;
        @SerializedName("PRODUCT_NAME")
        @Expose
        private String pRODUCTNAME;
        @SerializedName("PRODUCT_IMAGE")
        @Expose
        private String pRODUCTIMAGE;
        public final static Parcelable.Creator<DETAIL> CREATOR = new Parcelable.Creator<DETAIL>() {


            public DETAIL createFromParcel(Parcel in) {
                return new DETAIL(in);
            }

            public DETAIL[] newArray(int size) {
                return (new DETAIL[size]);
            }

        }
                ;

        /**
         * Five reads in writeToParcel's order: type name, value, rupee value, product name,
         * product image. A new field has to be added at the same position in both methods.
         */
        protected DETAIL(Parcel in) {
            this.rEWARDTYPENAME = ((String) in.readValue((String.class.getClassLoader())));
            this.rEWARDVALUE = ((String) in.readValue((String.class.getClassLoader())));
            this.rEWARDRUPEEVALUE = ((String) in.readValue((String.class.getClassLoader())));
            this.pRODUCTNAME = ((String) in.readValue((String.class.getClassLoader())));
            this.pRODUCTIMAGE = ((String) in.readValue((String.class.getClassLoader())));
        }

        public DETAIL() {
        }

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

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(rEWARDTYPENAME);
            dest.writeValue(rEWARDVALUE);
            dest.writeValue(rEWARDRUPEEVALUE);
            dest.writeValue(pRODUCTNAME);
            dest.writeValue(pRODUCTIMAGE);
        }

        public int describeContents() {
            return  0;
        }

    }

    /**
     * The middle of the tree: notes, the WINNERS and REST rank bands, and the FINAL node, each
     * filled from its own JSON key.
     */
    public static class Data implements Parcelable
    {

        @SerializedName("notes")
        @Expose
        private String notes;
        @SerializedName("WINNERS")
        @Expose
        private List<WINNER> wINNERS = null;
        @SerializedName("REST")
        @Expose
        private List<REST> rEST = null;
        @SerializedName("FINAL")
        @Expose
        private FINAL fINAL;
        public final static Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {


            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            public Data[] newArray(int size) {
                return (new Data[size]);
            }

        }
                ;

        /**
         * Both lists are created empty before reading, because readList only appends. The reads
         * follow writeToParcel: notes, then WINNERS, then REST.
         */
        protected Data(Parcel in) {
            this.wINNERS = new ArrayList<WINNER>();
            this.rEST = new ArrayList<REST>();
            this.notes = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(this.wINNERS, (WINNER.class.getClassLoader()));
            in.readList(this.rEST, (REST.class.getClassLoader()));
        }

        public Data() {
        }

        public FINAL getFINAL() {
            return fINAL;
        }

        public String getNotes() {
            return notes;
        }

        public List<REST> getREST() {
            return rEST;
        }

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
         * Both lists go through writeList, so each WINNER or REST element is written by its own
         * writeToParcel, and its details are nested inside it.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(notes);
            dest.writeList(wINNERS);
            dest.writeList(rEST);
        }

        public int describeContents() {
            return  0;
        }

        /**
         * An inner, non-static class of Data, so code that creates one needs a Data instance, as
         * in data.new FINAL().
         */
        public class FINAL
        {

            /**
             * FOR_ALL and TOTAL_EARNING_POOL are stored as the text received. TOTAL_EARNING_POOL
             * must be parsed before any arithmetic.
             */
            @SerializedName("FOR_ALL")
            @Expose
            private String fORALL;
            @SerializedName("TOTAL_EARNING_POOL")
            @Expose
            private String tOTALEARNINGPOOL;
            /**
             * Stays null until Gson sees "EARNING_POOL_DETAILS" or the setter runs, so it must be
             * checked before iterating.
             */
            @SerializedName("EARNING_POOL_DETAILS")
            @Expose
            private List<EARNINGPOOLDETAIL> eARNINGPOOLDETAILS = null;

            public List<EARNINGPOOLDETAIL> getEARNINGPOOLDETAILS() {
                return eARNINGPOOLDETAILS;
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

            public void setFORALL(String fORALL) {
                this.fORALL = fORALL;
            }

            public void setTOTALEARNINGPOOL(String tOTALEARNINGPOOL) {
                this.tOTALEARNINGPOOL = tOTALEARNINGPOOL;
            }

            /**
             * An inner class of FINAL, so code that creates one needs a FINAL instance, as in
             * fin.new EARNINGPOOLDETAIL().
             */
            public class EARNINGPOOLDETAIL
            {

                /**
                 * Gson matches the key strings REWARD_TITAL, TITAL and IMAGE_INDENTIFIER exactly
                 * as written here, and the field names only mirror them.
                 */
                @SerializedName("REWARD_TITAL")
                @Expose
                private String rEWARDTITAL;
                /**
                 * This key ends with a space, so Gson fills the field only from a JSON key
                 * "REWARD_VALUE " that includes the trailing space. A key without the space leaves
                 * the field null.
                 */
                @SerializedName("REWARD_VALUE ")
                @Expose
                private String rEWARDVALUE;
                @SerializedName("TITAL")
                @Expose
                private String tITAL;
                @SerializedName("IMAGE_INDENTIFIER")
                @Expose
                private String iMAGEINDENTIFIER;
                /**
                 * As with REWARD_VALUE, this key ends in a space and is matched exactly, space
                 * included. Otherwise getWORTH returns null.
                 */
                @SerializedName("WORTH ")
                @Expose
                private String wORTH;

                public String getIMAGEINDENTIFIER() {
                    return iMAGEINDENTIFIER;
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

    }
}
