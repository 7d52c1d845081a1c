/*
 * Gson maps a JSON reply into a primitive result flag, success and error texts and a list of
 * YtaxContribution entries. Each entry carries an overall rank and two totals as strings, plus its
 * own list of YtaxCategory entries, each giving a category id, image, name, rank and two figures,
 * also as strings. Data flows one way, from the reply through getYtaxContribution() and then
 * getYtaxCategory() to the per-category getters; nothing here sums, ranks or checks values.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoYTaxContribution {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean, so an absent resultFlag key leaves it false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Empty by default when the no-argument constructor runs, so a reply without YtaxContribution
     * gives an empty list; a JSON null or a setter call can still make it null.
     */
    @SerializedName("YtaxContribution")
    @Expose
    private List<YtaxContribution> ytaxContribution = new ArrayList<>();

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * Returns the held list, not a copy; edits made through it change this object.
     */
    public List<YtaxContribution> getYtaxContribution() {
        return ytaxContribution;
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

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setYtaxContribution(List<YtaxContribution> ytaxContribution) {
        this.ytaxContribution = ytaxContribution;
    }

    /**
     * Non-static inner class, so one built by hand needs an outer instance, as in response.new
     * YtaxContribution().
     */
    public class YtaxContribution {

        /**
         * Ranks and totals are strings, so ordering them as text misplaces numbers:
         * "10".compareTo("9") is negative, putting rank 10 before 9. Parse with Integer.parseInt
         * first, which throws NumberFormatException on empty or non-numeric text.
         */
        @SerializedName("OverallRank")
        @Expose
        private String overallRank;
        @SerializedName("TotalYtaxYupees")
        @Expose
        private String totalYtaxYupees;
        @SerializedName("TotalYupees")
        @Expose
        private String totalYupees;
        /**
         * Starts empty only when a YtaxContribution is created through its constructor; an
         * explicit JSON null or a setter can leave it null, so check before iterating.
         */
        @SerializedName("YtaxCategory")
        @Expose
        private List<YtaxCategory> ytaxCategory = new ArrayList<>();

        public String getOverallRank() {
            return overallRank;
        }

        public String getTotalYtaxYupees() {
            return totalYtaxYupees;
        }

        public String getTotalYupees() {
            return totalYupees;
        }

        public List<YtaxCategory> getYtaxCategory() {
            return ytaxCategory;
        }

        public void setOverallRank(String overallRank) {
            this.overallRank = overallRank;
        }

        public void setTotalYtaxYupees(String totalYtaxYupees) {
            this.totalYtaxYupees = totalYtaxYupees;
        }

        public void setTotalYupees(String totalYupees) {
            this.totalYupees = totalYupees;
        }

        public void setYtaxCategory(List<YtaxCategory> ytaxCategory) {
            this.ytaxCategory = ytaxCategory;
        }

        /**
         * Inner class of YtaxContribution, so a hand-built category needs that entry as its outer
         * object, which in turn refers to the top-level response.
         */
        public class YtaxCategory {

            /**
             * CategoryYtax and YtaxYupees are separate keys held as separate strings; nothing here
             * relates them to each other or to the entry's totals.
             */
            @SerializedName("CategoryYtax")
            @Expose
            private String categoryYtax;
            @SerializedName("YtaxCategoryID")
            @Expose
            private String ytaxCategoryID;
            @SerializedName("YtaxCategoryImage")
            @Expose
            private String ytaxCategoryImage;
            @SerializedName("YtaxCategoryName")
            @Expose
            private String ytaxCategoryName;
            @SerializedName("YtaxCategoryRank")
            @Expose
            private String ytaxCategoryRank;
            @SerializedName("YtaxYupees")
            @Expose
            private String ytaxYupees;

            public String getCategoryYtax() {
                return categoryYtax;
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

            public String getYtaxCategoryRank() {
                return ytaxCategoryRank;
            }

            public String getYtaxYupees() {
                return ytaxYupees;
            }

            public void setCategoryYtax(String categoryYtax) {
                this.categoryYtax = categoryYtax;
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

            public void setYtaxCategoryRank(String ytaxCategoryRank) {
                this.ytaxCategoryRank = ytaxCategoryRank;
            }

            public void setYtaxYupees(String ytaxYupees) {
                this.ytaxYupees = ytaxYupees;
            }
        }
    }
}
