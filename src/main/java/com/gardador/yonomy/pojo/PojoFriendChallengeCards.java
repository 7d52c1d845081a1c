/*
 * Carries one challenge card (id, name, level, a selection flag and its topics) between Android
 * components by implementing Parcelable, with each topic a nested Parcelable type. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. The static CREATOR fields hand that constructor to Android for rebuilding objects and
 * arrays. No field carries JSON annotations, so values arrive only through the constructors, the
 * setters and the parcel.
 */
package com.gardador.yonomy.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PojoFriendChallengeCards implements Parcelable {
    private String cardID;
    private String cardName;
    private String cardLevel;
    private ArrayList<TopicDatum> topicData = new ArrayList<>();
    /**
     * The card's selection flag, which travels through the parcel as a single byte.
     */
    private boolean isCardSelected = true;

    /**
     * Stores the given topic list itself rather than a copy, so later changes to that list show up
     * here and in the next writeToParcel.
     */
    public PojoFriendChallengeCards(String cardID, String cardName, String cardLevel, ArrayList<TopicDatum> topicData, boolean isSelected) {
        this.cardID = cardID;
        this.cardName = cardName;
        this.cardLevel = cardLevel;
        this.topicData = topicData;
        this.isCardSelected = isSelected;
    }

    /**
     * @return The cardID
     */
    public String getCardID() {
        return cardID;
    }

    /**
     * @return The cardLevel
     */
    public String getCardLevel() {
        return cardLevel;
    }

    /**
     * @return The cardName
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * @return The topicData
     */
    public ArrayList<TopicDatum> getTopicData() {
        return topicData;
    }

    public boolean isCardSelected() {
        return isCardSelected;
    }

    /**
     * @param cardID The CardID
     */
    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    /**
     * @param cardLevel The CardLevel
     */
    public void setCardLevel(String cardLevel) {
        this.cardLevel = cardLevel;
    }

    /**
     * @param cardName The CardName
     */
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardSelected(boolean cardSelected) {
        isCardSelected = cardSelected;
    }

    /**
     * @param topicData The TopicData
     */
    public void setTopicData(ArrayList<TopicDatum> topicData) {
        this.topicData = topicData;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special objects, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (id, name, level, selection byte, topic list) must match the read
        // order in the Parcel constructor exactly; swapping two writes would put one field's value
        // into another.
        dest.writeString(this.cardID);
        dest.writeString(this.cardName);
        dest.writeString(this.cardLevel);
        // The flag goes out as one byte: true writes 1 and false writes 0, and the reader treats
        // any nonzero byte as true.
        dest.writeByte((byte) (this.isCardSelected ? 1 : 0));
        // Writes the element count and then each TopicDatum through its own writeToParcel.
        dest.writeTypedList(this.topicData);
    }

    protected PojoFriendChallengeCards(Parcel in) {
        this.cardID = in.readString();
        this.cardName = in.readString();
        this.cardLevel = in.readString();
        this.isCardSelected = in.readByte() != 0;
        // The field initializer runs before this constructor body, so topicData is a non-null
        // empty ArrayList when readTypedList fills it. TopicDatum.CREATOR rebuilds each element.
        in.readTypedList(this.topicData, TopicDatum.CREATOR);
    }

    /**
     * Android uses this public static CREATOR to rebuild parceled objects. createFromParcel
     * delegates to the protected Parcel constructor, and newArray allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<PojoFriendChallengeCards> CREATOR = new Parcelable.Creator<PojoFriendChallengeCards>() {
        @Override
        public PojoFriendChallengeCards createFromParcel(Parcel source) {
            return new PojoFriendChallengeCards(source);
        }

        @Override
        public PojoFriendChallengeCards[] newArray(int size) {
            return new PojoFriendChallengeCards[size];
        }
    };

    public static class TopicDatum implements Parcelable {
        private String topicID;
        private String topicName;
        private String topicImage;

        public TopicDatum(String topicID, String topicName, String topicImage) {
            this.topicID = topicID;
            this.topicName = topicName;
            this.topicImage = topicImage;
        }

        /**
         * @return The topicID
         */
        public String getTopicID() {
            return topicID;
        }

        /**
         * @return The topicImage
         */
        public String getTopicImage() {
            return topicImage;
        }

        /**
         * @return The topicName
         */
        public String getTopicName() {
            return topicName;
        }

        /**
         * @param topicID The TopicID
         */
        public void setTopicID(String topicID) {
            this.topicID = topicID;
        }

        /**
         * @param topicImage The TopicImage
         */
        public void setTopicImage(String topicImage) {
            this.topicImage = topicImage;
        }

        /**
         * @param topicName The TopicName
         */
        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the topic's id, name and image in the same order that the Parcel constructor
            // below reads them.
            dest.writeString(this.topicID);
            dest.writeString(this.topicName);
            dest.writeString(this.topicImage);
        }

        protected TopicDatum(Parcel in) {
            this.topicID = in.readString();
            this.topicName = in.readString();
            this.topicImage = in.readString();
        }

        /**
         * Passed to readTypedList in the outer Parcel constructor to rebuild each topic;
         * createFromParcel delegates to the protected constructor.
         */
        public static final Parcelable.Creator<TopicDatum> CREATOR = new Parcelable.Creator<TopicDatum>() {
            @Override
            public TopicDatum createFromParcel(Parcel source) {
                return new TopicDatum(source);
            }

            @Override
            public TopicDatum[] newArray(int size) {
                return new TopicDatum[size];
            }
        };
    }

}
