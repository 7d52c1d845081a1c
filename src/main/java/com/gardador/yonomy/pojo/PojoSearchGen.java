/*
 * Maps a search reply in which the "Search Result" object splits matched users into two lists,
 * Connected and NotConnected, alongside successMessage, errorMessage and resultFlag. Gson binds
 * each field through its @SerializedName string; the "Search Result" key contains a space, so the
 * field name cannot mirror it and the annotation is what makes the binding work. The two entry
 * types carry the same four string fields under the same keys, so code handling both lists deals
 * with two distinct types even though their data has the same shape.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoSearchGen {

    /**
     * Left null when the reply has no "Search Result" key, so callers must null-check before
     * reaching either list.
     */
    @SerializedName("Search Result")
    @Expose
    private SearchResult searchResult;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive, so an absent flag reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    public String getErrorMessage() {
        return errorMessage;
    }

    public SearchResult getSearchResult() {
        return searchResult;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }


    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


    public class SearchResult {

        /**
         * Both lists start as null, not empty, and stay null when their key is missing; an empty
         * JSON array gives an empty list instead.
         */
        @SerializedName("NotConnected")
        @Expose
        private List<NotConnected> notConnected = null;
        @SerializedName("Connected")
        @Expose
        private List<Connected> connected = null;

        public List<Connected> getConnected() {
            return connected;
        }

        public List<NotConnected> getNotConnected() {
            return notConnected;
        }

        public void setConnected(List<Connected> connected) {
            this.connected = connected;
        }

        public void setNotConnected(List<NotConnected> notConnected) {
            this.notConnected = notConnected;
        }

        /**
         * Inner, non-static class, so each instance is tied to an enclosing SearchResult object,
         * which in turn is tied to a PojoSearchGen.
         */
        public class Connected {

            @SerializedName("Name")
            @Expose
            private String name;
            @SerializedName("UserID")
            @Expose
            private String userID;
            @SerializedName("Image")
            @Expose
            private String image;
            /**
             * Yid and UserID are separate keys, both kept as text; nothing here relates one to the
             * other.
             */
            @SerializedName("Yid")
            @Expose
            private String yid;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getUserID() {
                return userID;
            }

            public String getYid() {
                return yid;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public void setYid(String yid) {
                this.yid = yid;
            }
        }

        public class NotConnected {

            @SerializedName("Name")
            @Expose
            private String name;
            @SerializedName("UserID")
            @Expose
            private String userID;
            @SerializedName("Image")
            @Expose
            private String image;
            @SerializedName("Yid")
            @Expose
            private String yid;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getUserID() {
                return userID;
            }

            public String getYid() {
                return yid;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public void setYid(String yid) {
                this.yid = yid;
            }
        }

    }
}
