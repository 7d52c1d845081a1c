/*
 * Holds one response listing a user's active connections, parsed by Gson. It carries a result
 * flag, error and success messages, paging values, and a list of ActiveConnection entries, each
 * with an image path, name, user ID and YID. Accessors only read and replace fields. The list
 * starts empty because Gson builds this top-level class through its no-argument constructor, so a
 * response without "ActiveConnection" gives an empty list rather than null.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoConnectionActive{

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("ActiveConnection")
    @Expose
    private List<ActiveConnection> activeConnection = new ArrayList<ActiveConnection>();
    /**
     * A primitive boolean, so a missing "resultFlag" reads as false, the same value as a reported
     * failure.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Both paging values are kept as strings. Integer.parseInt on them throws
     * NumberFormatException when the key is missing (null) or the text is not a number.
     */
    @SerializedName("pageInterval")
    @Expose
    private String pageInterval;
    @SerializedName("totalCount")
    @Expose
    private String totalCount;

    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return The activeConnection
     */
    public List<ActiveConnection> getActiveConnection() {
        // Returns the stored list itself, not a copy.
        return activeConnection;
    }

    /**
     * @param activeConnection The ActiveConnection
     */
    public void setActiveConnection(List<ActiveConnection> activeConnection) {
        this.activeConnection = activeConnection;
    }

    /**
     * @return The resultFlag
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     * @param resultFlag The resultFlag
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * @return The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * @param successMessage The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * One connection entry. Every field is a String, including the IDs.
     */
    public class ActiveConnection{

        @SerializedName("imagePath")
        @Expose
        private String imagePath;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("userID")
        @Expose
        private String userID;
        @SerializedName("YID")
        @Expose
        private String yID;

        /**
         * @return The imagePath
         */
        public String getImagePath() {
            return imagePath;
        }

        /**
         * @param imagePath The imagePath
         */
        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        /**
         * @return The name
         */
        public String getName() {
            return name;
        }

        /**
         * @param name The Name
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * @return The userID
         */
        public String getUserID() {
            return userID;
        }

        /**
         * @param userID The userID
         */
        public void setUserID(String userID) {
            this.userID = userID;
        }

        /**
         * @return The yID
         */
        public String getYID() {
            return yID;
        }

        /**
         * @param yID The YID
         */
        public void setYID(String yID) {
            this.yID = yID;
        }
    }

    /**
     * Returns the string exactly as received, or null when the response had no "pageInterval".
     */
    public String getPageInterval() {
        return pageInterval;
    }

    public void setPageInterval(String pageInterval) {
        this.pageInterval = pageInterval;
    }

    /**
     * Returns the string exactly as received, or null when the response had no "totalCount".
     */
    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
