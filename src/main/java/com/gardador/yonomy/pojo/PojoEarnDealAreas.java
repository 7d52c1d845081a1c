/*
 * Models a Gson response whose data object holds a list of areas. Each area is an AreaID and
 * AreaName pair plus a local isSelected flag that callers toggle. Beside data sit the help-image
 * strings, the messages, the result flag and a userBonusBid string. Several fields are public and
 * also have accessors, so code may reach them either way and both paths touch the same storage.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoEarnDealAreas {

    /**
     * A non-static inner class, so creating one in code needs an enclosing PojoEarnDealAreas
     * instance.
     */
    public class Data {

        /**
         * Public and filled from the areas key. It is null when that key is absent, and getAreas()
         * returns this same list.
         */
        @SerializedName("areas")
        @Expose
        public List<Areas> areas ;

        public List<Areas> getAreas() {
            return areas;
        }

        public void setAreas(List<Areas> areas) {
            this.areas = areas;
        }

        /**
         * Nested inside Data, so creating one in code needs a Data instance.
         */
        public class Areas {


            @SerializedName("AreaID")
            @Expose
            public String areaid;

            @SerializedName("AreaName")
            @Expose
            public String areaname;

            private boolean isSelected = false;


            public String getAreaid() {
                return areaid;
            }

            public String getAreaname(){
                return areaname;
            }

            public void setAreaid(String areaid) {
                this.areaid = areaid;

            }

            public void setAreaname(String areaname) {
                this.areaname = areaname;

            }

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Changes only this flag. The area ID and name are left untouched.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }


        }

    }



    @SerializedName("bidAndEarnHelpImage")
    @Expose
    private String bidAndEarnHelpImage;

    public String getBidAndEarnHelpImageShow() {
        return bidAndEarnHelpImageShow;
    }

    public void setBidAndEarnHelpImageShow(String bidAndEarnHelpImageShow) {
        this.bidAndEarnHelpImageShow = bidAndEarnHelpImageShow;
    }

    /**
     * Filled from isBidAndEarnHelpImageToShow as text, not as a boolean, in the same way as in
     * PojoDealDetails.
     */
    @SerializedName("isBidAndEarnHelpImageToShow")
    @Expose
    private String bidAndEarnHelpImageShow;

    /**
     * Public, so setData and direct assignment both replace the same reference.
     */
    @SerializedName("data")
    @Expose
     public PojoEarnDealAreas.Data data;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Public and filled from resultFlag. A missing key reads as false, and the getter is spelled
     * getResultflag.
     */
    @SerializedName("resultFlag")
    @Expose
     public boolean resultflag;
    /**
     * Public and filled from successMessage. Its accessors use a lower-case m.
     */
    @SerializedName("successMessage")
    @Expose
     public String successmessage;

    /**
     * Filled from userBonusBid and kept as a String, so callers parse it before doing any
     * arithmetic.
     */
    @SerializedName("userBonusBid")
    @Expose
    private String userBonusBid;




    /**
     *
     * @return
     * The bidAndEarnHelpImage
     */
    public String getBidAndEarnHelpImage() {
        return bidAndEarnHelpImage;
    }

    /**
     *
     * @param bidAndEarnHelpImage
     * The bidAndEarnHelpImage
     */
    public void setBidAndEarnHelpImage(String bidAndEarnHelpImage) {
        this.bidAndEarnHelpImage = bidAndEarnHelpImage;
    }

    /**
     *
     * @return
     * The data
     */
    public PojoEarnDealAreas.Data getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(PojoEarnDealAreas.Data data) {
        this.data = data;
    }

    /**
     *
     * @return
     * The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     *
     * @param errorMessage
     * The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     *
     * @return
     * The resultFlag
     */
    public boolean getResultflag() {
        return resultflag;
    }

    /**
     *
     * @param resultflag
     * The resultFlag
     */
    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    /**
     *
     * @return
     * The successMessage
     */
    public String getSuccessmessage() {
        return successmessage;
    }

    /**
     *
     * @param successmessage
     * The successMessage
     */
    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }

    /**
     *
     * @return
     * The userBonusBid
     */
    public String getUserBonusBid() {
        return userBonusBid;
    }

    /**
     *
     * @param userBonusBid
     * The userBonusBid
     */
    public void setUserBonusBid(String userBonusBid) {
        this.userBonusBid = userBonusBid;
    }



}
