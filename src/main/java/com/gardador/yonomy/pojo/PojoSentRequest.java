/*
 * Maps a JSON payload of sent requests. An envelope holding a result flag and two message texts
 * wraps a list of SentRequest entries, and each entry holds a connection id, a relationship, a
 * name and an image as strings. Gson fills the fields through their @SerializedName keys, and
 * callers read them back through the getters.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoSentRequest {

    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * The JSON key contains a space, "Sent Requests", and Gson matches it literally. The field
     * starts null instead of an empty list, so when the key is missing getSentRequests returns
     * null and callers must check it before iterating.
     */
    @Expose
    @SerializedName("Sent Requests")
    private List<SentRequest> sentRequests = null;
    @Expose
    @SerializedName("successMessage")
    private String successMessage;
    /**
     * Primitive, so it reads false when the key is absent.
     */
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<SentRequest> getSentRequests() {
        return sentRequests;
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

    public void setSentRequests(List<SentRequest> sentRequests) {
        this.sentRequests = sentRequests;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


   /**
    * Inner, non-static class, so code that builds one needs an enclosing instance, as in reply.new
    * SentRequest().
    */
   public class SentRequest {

        /**
         * The id is kept as a string, so any numeric use requires parsing.
         */
        @Expose
        @SerializedName("ConnectionID")
        private String connectionID;
        @Expose
        @SerializedName("Relationship")
        private String relationship;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("Image")
        private String image;

        public String getConnectionID() {
            return connectionID;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setConnectionID(String connectionID) {
            this.connectionID = connectionID;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

    }

}
