/*
 * Describes a reply listing contest types as Gson maps it: a result flag, error and success
 * messages, and a list of Data entries. Each entry pairs a contest type id with a channel name and
 * id, two image references, an earning type and a default-active marker. Data is a static nested
 * class, so it can be created without an outer instance.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoResultsGenericContestType {

    @SerializedName("data")
    @Expose
    private List<Data> data;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean, so a missing key reads as false, unlike the boxed Boolean flags in
     * PojoResultContest, PojoResultDate and PojoResultTemplatePools.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public List<Data> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * The capitalised fields are assigned in the setters without this because each parameter
     * differs from its field in case, for example channelName and ChannelName. A parameter renamed
     * to match its field exactly would turn that line into a self-assignment of the parameter.
     */
    public static class Data {

        @SerializedName("CHANNEL_ACTIVE_IMAGE")
        @Expose
        private String ChannelActiveImage;
        @SerializedName("CHANNEL_ID")
        @Expose
        private String ChannelID;
        @SerializedName("CHANNEL_IMAGE")
        @Expose
        private String ChannelImage;
        @SerializedName("CHANNEL_NAME")
        @Expose
        private String ChannelName;
        @SerializedName("CONTEST_TYPE_ID")
        @Expose
        private String contestTypeId;
        /**
         * Held as raw text; the class attaches no meaning to its values.
         */
        @SerializedName("EARNING_TYPE")
        @Expose
        private String earning_type;

        /**
         * Kept as a String here, while TEMPLATE in PojoResultContest maps the same
         * IS_DEFAULT_ACTIVE key to an int. Values from the two replies must therefore be compared
         * differently: as text with equals here, and as numbers with == there.
         */
        @SerializedName("IS_DEFAULT_ACTIVE")
        @Expose
        private String isDeafaltActive;

        public String getChannelActiveImage() {
            return ChannelActiveImage;
        }

        public String getChannelID() {
            return ChannelID;
        }

        public String getChannelImage() {
            return ChannelImage;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public String getContestTypeId() {
            return contestTypeId;
        }

        public String getEarning_type() {
            return earning_type;
        }

        public String getIsDeafaltActive() {
            return isDeafaltActive;
        }

        public void setChannelActiveImage(String channelActiveImage) {
            ChannelActiveImage = channelActiveImage;
        }

        public void setChannelID(String channelID) {
            ChannelID = channelID;
        }

        public void setChannelImage(String channelImage) {
            ChannelImage = channelImage;
        }

        public void setChannelName(String channelName) {
            ChannelName = channelName;
        }

        public void setContestTypeId(String contestTypeId) {
            this.contestTypeId = contestTypeId;
        }

        public void setEarning_type(String earning_type) {
            this.earning_type = earning_type;
        }

        public void setIsDeafaltActive(String isDeafaltActive) {
            this.isDeafaltActive = isDeafaltActive;
        }

    }
}
