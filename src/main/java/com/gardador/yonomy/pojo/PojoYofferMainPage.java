/*
 * Models an offer main-page response: a result flag, a success message, a list of AdBanner entries
 * and a list of Detail sections, each section holding its own list of Result items. Gson fills
 * this tree from the JSON keys named in @SerializedName, descending from the outer object into
 * AdBanner, Detail and Detail.Result. The two top-level lists stay null until the response or a
 * setter supplies them, so callers must null-check before iterating. There is no errorMessage
 * field, and Gson skips such a key by default.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoYofferMainPage {

/**
 * Primitive, so false when the key is missing.
 */
@SerializedName("resultFlag")
@Expose
private boolean resultFlag;
@SerializedName("successMessage")
@Expose
private String successMessage;
/**
 * The explicit null matches the Java default; an absent or JSON-null AdBanners key leaves it null.
 */
@SerializedName("AdBanners")
@Expose
private List<AdBanner> adBanners = null;
@SerializedName("Details")
@Expose
private List<Detail> details = null;

public List<AdBanner> getAdBanners() {
return adBanners;
}

public List<Detail> getDetails() {
return details;
}

public String getSuccessMessage() {
return successMessage;
}

public boolean isResultFlag() {
return resultFlag;
}

public void setAdBanners(List<AdBanner> adBanners) {
this.adBanners = adBanners;
}

public void setDetails(List<Detail> details) {
this.details = details;
}

public void setResultFlag(boolean resultFlag) {
this.resultFlag = resultFlag;
}

public void setSuccessMessage(String successMessage) {
this.successMessage = successMessage;
}

    /**
     * One banner entry; every value, ABID included, arrives as a string and nothing here parses or
     * checks it.
     */
    public class AdBanner {
        @SerializedName("AdBannerImage")
        @Expose
        private String adBannerImage;
        @SerializedName("ReferenceID")
        @Expose
        private String referenceID;
        /**
         * ShareMessage and CustomURL exist here but not in PojoYoffers.FeatureOffer, which
         * otherwise reads the same keys.
         */
        @SerializedName("ShareMessage")
        @Expose
        private String shareMessage;
        @SerializedName("CustomURL")
        @Expose
        private String customURL;
        @SerializedName("Identifier")
        @Expose
        private String identifier;
        /**
         * Field aBID maps to key ABID and is reached through getABID and setABID; the annotation,
         * not the field name, fixes the key.
         */
        @SerializedName("ABID")
        @Expose
        private String aBID;
        @SerializedName("AdTitle")
        @Expose
        private String adTitle;

        public String getABID() {
            return aBID;
        }

        public String getAdBannerImage() {
            return adBannerImage;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public String getCustomURL() {
            return customURL;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getReferenceID() {
            return referenceID;
        }

        public String getShareMessage() {
            return shareMessage;
        }

        public void setABID(String aBID) {
            this.aBID = aBID;
        }

        public void setAdBannerImage(String adBannerImage) {
            this.adBannerImage = adBannerImage;
        }

        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }

        public void setCustomURL(String customURL) {
            this.customURL = customURL;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setReferenceID(String referenceID) {
            this.referenceID = referenceID;
        }

        public void setShareMessage(String shareMessage) {
            this.shareMessage = shareMessage;
        }

    }


    /**
     * One page section with id, Level, name and its Result items; Level is kept as a string and
     * never parsed here.
     */
    public class Detail {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("Level")
        @Expose
        private String level;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Null until filled, so a section whose JSON lacks a results key makes getResults return
         * null.
         */
        @SerializedName("results")
        @Expose
        private List<Result> results = null;
        private int randomColor=0;

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getRandomColor() {
            return randomColor;
        }

        public List<Result> getResults() {
            return results;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRandomColor(int randomColor) {
            this.randomColor = randomColor;
        }

        public void setResults(List<Result> results) {
            this.results = results;
        }

        /**
         * An inner class of the inner Detail, so each Result instance is tied to a Detail
         * instance; it describes one item in a section.
         */
        public class Result {

            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("image")
            @Expose
            private String image;
            /**
             * The snake_case keys special_price and actual_price map onto camelCase fields only
             * through the annotations. Both prices stay strings, so a numeric comparison needs the
             * caller to parse them.
             */
            @SerializedName("special_price")
            @Expose
            private String specialPrice;
            @SerializedName("actual_price")
            @Expose
            private String actualPrice;
            @SerializedName("id")
            @Expose
            private String id;

            public String getActualPrice() {
                return actualPrice;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getSpecialPrice() {
                return specialPrice;
            }

            public void setActualPrice(String actualPrice) {
                this.actualPrice = actualPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSpecialPrice(String specialPrice) {
                this.specialPrice = specialPrice;
            }

        }

    }


}
