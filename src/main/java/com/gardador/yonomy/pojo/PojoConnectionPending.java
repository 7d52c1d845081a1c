/*
 * Holds one response listing a user's pending connection requests, parsed by Gson. It carries a
 * result flag, error and success messages, and a list of AllPendingConnection entries, each with a
 * connection ID, name, relationship, mutual-connection count and image. Accessors only read and
 * replace fields. The list starts empty through the top-level no-argument constructor, so a
 * missing key yields an empty list.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoConnectionPending{

    /**
     * A primitive boolean, so a missing key and a false flag both read as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * The JSON key contains spaces and capitals. It must match the response exactly, or Gson
     * leaves this list at its empty default.
     */
    @SerializedName("All Pending Connections")
    @Expose
    private List<AllPendingConnection> allPendingConnections = new ArrayList<AllPendingConnection>();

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
     * @return The allPendingConnections
     */
    public List<AllPendingConnection> getAllPendingConnections() {
        // Returns the stored list itself, so changes by a caller affect this object.
        return allPendingConnections;
    }

    /**
     * @param allPendingConnections The All Pending Connections
     */
    public void setAllPendingConnections(List<AllPendingConnection> allPendingConnections) {
        this.allPendingConnections = allPendingConnections;
    }

    /**
     * One pending request. Only mutualConnection is numeric; the ID, name, relationship and image
     * are strings.
     */
    public class AllPendingConnection{

        @SerializedName("ConnectionID")
        @Expose
        private String connectionID;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Relationship")
        @Expose
        private String relationship;
        /**
         * A boxed Integer, so it is null when "MutualConnection" is absent, and unboxing it into
         * an int then throws NullPointerException.
         */
        @SerializedName("MutualConnection")
        @Expose
        private Integer mutualConnection;
        /**
         * The image comes from key "Image", not the "imagePath" key that ActiveConnection uses.
         */
        @SerializedName("Image")
        @Expose
        private String image;

        /**
         * @return The connectionID
         */
        public String getConnectionID() {
            return connectionID;
        }

        /**
         * @param connectionID The ConnectionID
         */
        public void setConnectionID(String connectionID) {
            this.connectionID = connectionID;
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
         * @return The relationship
         */
        public String getRelationship() {
            return relationship;
        }

        /**
         * @param relationship The Relationship
         */
        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        /**
         * @return The mutualConnection
         */
        public Integer getMutualConnection() {
            return mutualConnection;
        }

        /**
         * @param mutualConnection The MutualConnection
         */
        public void setMutualConnection(Integer mutualConnection) {
            this.mutualConnection = mutualConnection;
        }

        /**
         * @return The image
         */
        public String getImage() {
            return image;
        }

        /**
         * @param image The Image
         */
        public void setImage(String image) {
            this.image = image;
        }
    }
}
