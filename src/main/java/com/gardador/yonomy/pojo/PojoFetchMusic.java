/*
 * Holds a parsed response of a result flag, a success message and a list of topics, each topic
 * carrying three music strings under the keys Music, CorrectMusic and WrongMusic. Each field maps
 * to its JSON key through @SerializedName, and the accessors read and replace fields without
 * checks.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoFetchMusic {

    /**
     * Boxed Boolean, so it is null when the response omits the key, and unboxing it, as in if
     * (getResultFlag()), then throws a NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Capitalised key Topics, unlike the lower-camel keys above. It starts as an empty list under
     * the default constructor, and getTopics returns this same list, so edits made by callers
     * change this object.
     */
    @SerializedName("Topics")
    @Expose
    private List<Topic> topics = new ArrayList<>();

    /**
     * @return The resultFlag
     */
    public Boolean getResultFlag() {
        return resultFlag;
    }

    /**
     * @return The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * @return The topics
     */
    public List<Topic> getTopics() {
        return topics;
    }

    /**
     * @param resultFlag The resultFlag
     */
    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * @param successMessage The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * @param topics The Topics
     */
    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, as in outer.new
     * Topic().
     */
    public class Topic {

        @SerializedName("CorrectMusic")
        @Expose
        private String correctMusic;
        @SerializedName("Music")
        @Expose
        private String music;
        @SerializedName("WrongMusic")
        @Expose
        private String wrongMusic;

        /**
         * @return The correctMusic
         */
        public String getCorrectMusic() {
            return correctMusic;
        }

        /**
         * @return The music
         */
        public String getMusic() {
            return music;
        }

        /**
         * @return The wrongMusic
         */
        public String getWrongMusic() {
            return wrongMusic;
        }

        /**
         * @param correctMusic The CorrectMusic
         */
        public void setCorrectMusic(String correctMusic) {
            this.correctMusic = correctMusic;
        }

        /**
         * @param music The Music
         */
        public void setMusic(String music) {
            this.music = music;
        }

        /**
         * @param wrongMusic The WrongMusic
         */
        public void setWrongMusic(String wrongMusic) {
            this.wrongMusic = wrongMusic;
        }

    }

}
