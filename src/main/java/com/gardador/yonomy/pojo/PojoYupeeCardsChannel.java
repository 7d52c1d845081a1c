/*
 * Models a channel-list response: a Boolean result flag, a success message and a data list of
 * Channel entries. Each Channel gives a name, description, images, orientation, redirect type and
 * coming-soon state. Gson fills the key-bound fields through @SerializedName; the extra isActive
 * flag has no key binding. With no errorMessage field, Gson drops such a key by default.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoYupeeCardsChannel {

/**
 * Boxed Boolean read through isResultFlag(); a missing key returns null, so using the result
 * directly in an if throws NullPointerException on unboxing.
 */
@SerializedName("resultFlag")
@Expose
private Boolean resultFlag;
@SerializedName("successMessage")
@Expose
private String successMessage;
/**
 * The key is lower-case data; the list stays null until the response or setData supplies one.
 */
@SerializedName("data")
@Expose
private List<Channel> data = null;

public List<Channel> getData() {
return data;
}

public String getSuccessMessage() {
return successMessage;
}

public Boolean isResultFlag() {
return resultFlag;
}

public void setData(List<Channel> data) {
this.data = data;
}

public void setResultFlag(Boolean resultFlag) {
this.resultFlag = resultFlag;
}

public void setSuccessMessage(String successMessage) {
this.successMessage = successMessage;
}


    /**
     * One channel. The keys mix capitalised names such as ChannelID with camelCase ones such as
     * isComingSoon, redirectType and comingSoonMessage, and each must match the server's spelling
     * exactly.
     */
    public class Channel {
        @SerializedName("Orientation")
        @Expose
        private String orientation;
        @SerializedName("ChannelActiveImage")
        @Expose
        private String channelActiveImage;
        @SerializedName("ChannelID")
        @Expose
        private String channelID;
        @SerializedName("ChannelName")
        @Expose
        private String channelName;
        /**
         * A string, not a boolean, so the received text is kept as is and the caller decides how
         * to read it.
         */
        @SerializedName("isComingSoon")
        @Expose
        private String isComingSoon;
        @SerializedName("ChannelDescription")
        @Expose
        private String channelDescription;
        @SerializedName("redirectType")
        @Expose
        private String redirectType;
        @SerializedName("ChannelImage")
        @Expose
        private String channelImage;
        @SerializedName("comingSoonMessage")
        @Expose
        private String comingSoonMessage;
        private boolean isActive;

        public String getChannelActiveImage() {
            return channelActiveImage;
        }

        public String getChannelDescription() {
            return channelDescription;
        }

        public String getChannelID() {
            return channelID;
        }

        public String getChannelImage() {
            return channelImage;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getComingSoonMessage() {
            return comingSoonMessage;
        }

        public String getIsComingSoon() {
            return isComingSoon;
        }

        public String getOrientation() {
            return orientation;
        }

        public String getRedirectType() {
            return redirectType;
        }

        public boolean isActive() {
            return isActive;
        }

        /**
         * The parameter is named active, so it does not shadow the field isActive and the
         * assignment needs no this.
         */
        public void setActive(boolean active) {
            isActive = active;
        }

        public void setChannelActiveImage(String channelActiveImage) {
            this.channelActiveImage = channelActiveImage;
        }

        public void setChannelDescription(String channelDescription) {
            this.channelDescription = channelDescription;
        }

        public void setChannelID(String channelID) {
            this.channelID = channelID;
        }

        public void setChannelImage(String channelImage) {
            this.channelImage = channelImage;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setComingSoonMessage(String comingSoonMessage) {
            this.comingSoonMessage = comingSoonMessage;
        }

        public void setIsComingSoon(String isComingSoon) {
            this.isComingSoon = isComingSoon;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public void setRedirectType(String redirectType) {
            this.redirectType = redirectType;
        }
    }

}
