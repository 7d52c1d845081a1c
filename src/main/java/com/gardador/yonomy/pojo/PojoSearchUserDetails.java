/*
 * Maps a user-search reply whose "Search Result" key holds an array of user profiles, next to
 * successMessage, errorMessage and resultFlag. Each profile is a SearchResult carrying flat string
 * fields (name, gender, location, state, image, connections and flags) plus three nested parts: a
 * list of Card entries, a single ActiveConnection object and a list of UnlockedAchievement
 * entries. Gson resolves each nested type from the field's declared type and fills it by the
 * @SerializedName keys, so the JSON tree must match this nesting. Every scalar, including ones
 * that look numeric or boolean such as StateId or IsPendingConnection, is kept as a String.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoSearchUserDetails {

    /**
     * Read as a JSON array of profiles; null when the key is absent, so check before looping.
     */
    @SerializedName("Search Result")
    @Expose
    private List<SearchResult> searchResult = null;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive, so a missing flag reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<SearchResult> getSearchResult() {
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

    public void setSearchResult(List<SearchResult> searchResult) {
        this.searchResult = searchResult;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Holds the connection and Relationship strings of one result; their values are not checked or
     * mapped to constants here.
     */
    public class ActiveConnection {

        @SerializedName("connection")
        @Expose
        private String connection;
        @SerializedName("Relationship")
        @Expose
        private String relationship;

        public String getConnection() {
            return connection;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setConnection(String connection) {
            this.connection = connection;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

    }

    /**
     * One card entry of a result; CardLevel is text, so comparing or sorting levels needs parsing
     * by the caller.
     */
    public class Card {

        @SerializedName("CardName")
        @Expose
        private String cardName;
        @SerializedName("CardImage")
        @Expose
        private String cardImage;
        @SerializedName("CardID")
        @Expose
        private String cardID;
        @SerializedName("CardLevel")
        @Expose
        private String cardLevel;

        public String getCardID() {
            return cardID;
        }

        public String getCardImage() {
            return cardImage;
        }

        public String getCardLevel() {
            return cardLevel;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
        }

        public void setCardLevel(String cardLevel) {
            this.cardLevel = cardLevel;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }
    }

    public class SearchResult {

        @SerializedName("Name")
        @Expose
        private String name;
        /**
         * Kept as the raw string from the JSON; no date parsing happens here, so its format is
         * whatever the server sends.
         */
        @SerializedName("dateOfBirth")
        @Expose
        private String dateOfBirth;
        @SerializedName("Gender")
        @Expose
        private String gender;
        @SerializedName("Location")
        @Expose
        private String location;
        @SerializedName("Opponent")
        @Expose
        private String opponent;
        @SerializedName("Self")
        @Expose
        private String self;
        @SerializedName("Connections")
        @Expose
        private String connections;
        /**
         * The JSON key is "StateId" while the field and getter use stateID; only the annotation
         * string has to match the reply.
         */
        @SerializedName("StateId")
        @Expose
        private String stateID;
        @SerializedName("StateName")
        @Expose
        private String stateName;
        @SerializedName("Image")
        @Expose
        private String image;
        /**
         * This list and unlockedAchievement start null and stay null when their keys are missing,
         * so getCards and getUnlockedAchievement can return null as well as an empty list.
         */
        @SerializedName("Cards")
        @Expose
        private List<Card> cards = null;
        /**
         * A single object, not a list; null when the key is absent.
         */
        @SerializedName("ActiveConnection")
        @Expose
        private ActiveConnection activeConnection;

        /**
         * A string, not a boolean, so callers compare its text rather than testing it as a flag.
         */
        @SerializedName("IsPendingConnection")
        @Expose
        private String isPendingConnection;

        @SerializedName("UnlockedAchievement")
        @Expose
        private List<UnlockedAchievement> unlockedAchievement = null;

        public ActiveConnection getActiveConnection() {
            return activeConnection;
        }

        public List<Card> getCards() {
            return cards;
        }

        public String getConnections() {
            return connections;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getGender() {
            return gender;
        }

        public String getImage() {
            return image;
        }

        public String getIsPendingConnection() {
            return isPendingConnection;
        }

        public String getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public String getOpponent() {
            return opponent;
        }

        public String getSelf() {
            return self;
        }

        public String getStateID() {
            return stateID;
        }

        public String getStateName() {
            return stateName;
        }

        public List<UnlockedAchievement> getUnlockedAchievement() {
            return unlockedAchievement;
        }

        public void setActiveConnection(ActiveConnection activeConnection) {
            this.activeConnection = activeConnection;
        }

        public void setCards(List<Card> cards) {
            this.cards = cards;
        }

        public void setConnections(String connections) {
            this.connections = connections;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsPendingConnection(String isPendingConnection) {
            this.isPendingConnection = isPendingConnection;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpponent(String opponent) {
            this.opponent = opponent;
        }

        public void setSelf(String self) {
            this.self = self;
        }

        public void setStateID(String stateID) {
            this.stateID = stateID;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setUnlockedAchievement(List<UnlockedAchievement> unlockedAchievement) {
            this.unlockedAchievement = unlockedAchievement;
        }
    }

    /**
     * Wraps one achievement string; the UnlockedAchievement array becomes a list of these objects
     * rather than plain strings, so each element is reached through getAchievement().
     */
    public class UnlockedAchievement {

        @SerializedName("achievement")
        @Expose
        private String achievement;

        public String getAchievement() {
            return achievement;
        }

        public void setAchievement(String achievement) {
            this.achievement = achievement;
        }

    }

}
