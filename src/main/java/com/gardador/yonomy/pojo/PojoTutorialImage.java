/*
 * Decodes a reply carrying tutorial content: a result flag, success and error texts, and a list of
 * Content entries, each with an image, a title and a web link as strings. Gson binds each field to
 * the JSON key named in its @SerializedName, reading the list from the capitalised Content key.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class PojoTutorialImage {
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * Starts null rather than empty, so when a reply has no Content key, getContent returns null
     * and callers must check before iterating.
     */
    @SerializedName("Content")
    @Expose
    private List<Content> content = null;

    public List<Content> getContent() {
        return content;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setContent(List<Content> content) {
        this.content = content;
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
     * Non-static inner class, so Java code creates one only through an existing PojoTutorialImage;
     * the link field maps to the lower-case web_link key, while the other two keys are
     * capitalised.
     */
    public class Content {
        @SerializedName("Image")
        @Expose
        private String image;

        @SerializedName("Title")
        @Expose
        private String title;

        @SerializedName("web_link")
        @Expose
        private String webLink;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getWebLink() {
            return webLink;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWebLink(String webLink) {
            this.webLink = webLink;
        }
    }
}
