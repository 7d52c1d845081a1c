/*
 * Models an area-of-contribution response: a Boolean result flag, a success message and a list of
 * YtaxAreaofContribution entries. Each entry has a TotalYupees string and its own list of
 * YtaxCategory breakdown items. Gson builds the three levels from the keys named in
 * @SerializedName. Each category's amount, name, percentage, image and id are strings, so no total
 * or percentage is checked or recomputed here; a caller that sums YtaxYupees or Percentage values
 * must parse them itself.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoYtaxAreaOfContribution {

    /**
     * Boxed Boolean, so a missing key leaves null, and unboxing getResultFlag() in a condition
     * then throws NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * The key is spelled YtaxAreaofContribution with a lower-case o; Gson matches it
     * case-sensitively, so it must equal the server's key exactly.
     */
    @SerializedName("YtaxAreaofContribution")
    @Expose
    private List<YtaxAreaofContribution> ytaxAreaofContribution = null;

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public List<YtaxAreaofContribution> getYtaxAreaofContribution() {
        return ytaxAreaofContribution;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setYtaxAreaofContribution(List<YtaxAreaofContribution> ytaxAreaofContribution) {
        this.ytaxAreaofContribution = ytaxAreaofContribution;
    }

    /**
     * One contribution area: its total as TotalYupees text and the categories that break it down.
     */
    public class YtaxAreaofContribution {

        @SerializedName("TotalYupees")
        @Expose
        private String totalYupees;
        @SerializedName("YtaxCategory")
        @Expose
        private List<YtaxCategory> ytaxCategory = null;

        public String getTotalYupees() {
            return totalYupees;
        }

        public List<YtaxCategory> getYtaxCategory() {
            return ytaxCategory;
        }

        public void setTotalYupees(String totalYupees) {
            this.totalYupees = totalYupees;
        }

        public void setYtaxCategory(List<YtaxCategory> ytaxCategory) {
            this.ytaxCategory = ytaxCategory;
        }

        /**
         * Nested two levels deep, so each instance is tied to an enclosing YtaxAreaofContribution
         * instance.
         */
        public class YtaxCategory {

            @SerializedName("YtaxYupees")
            @Expose
            private String ytaxYupees;
            @SerializedName("YtaxCategoryName")
            @Expose
            private String ytaxCategoryName;
            /**
             * Percentage is kept as a string, and nothing checks that the categories' values add
             * up to TotalYupees or to any whole.
             */
            @SerializedName("Percentage")
            @Expose
            private String percentage;
            @SerializedName("YtaxCategoryImage")
            @Expose
            private String ytaxCategoryImage;
            @SerializedName("YtaxCategoryID")
            @Expose
            private String ytaxCategoryID;

            public String getPercentage() {
                return percentage;
            }

            public String getYtaxCategoryID() {
                return ytaxCategoryID;
            }

            public String getYtaxCategoryImage() {
                return ytaxCategoryImage;
            }

            public String getYtaxCategoryName() {
                return ytaxCategoryName;
            }

            public String getYtaxYupees() {
                return ytaxYupees;
            }

            public void setPercentage(String percentage) {
                this.percentage = percentage;
            }

            public void setYtaxCategoryID(String ytaxCategoryID) {
                this.ytaxCategoryID = ytaxCategoryID;
            }

            public void setYtaxCategoryImage(String ytaxCategoryImage) {
                this.ytaxCategoryImage = ytaxCategoryImage;
            }

            public void setYtaxCategoryName(String ytaxCategoryName) {
                this.ytaxCategoryName = ytaxCategoryName;
            }

            public void setYtaxYupees(String ytaxYupees) {
                this.ytaxYupees = ytaxYupees;
            }
        }
    }
}
