/*
 * Holds one parsed JSON page of lucky charm winners, together with a status flag, messages and
 * paging data. Paging values arrive as strings, and each winner entry gives an id, a name, an
 * image, and a reward image and worth. Keys come from @SerializedName, and @Expose only counts
 * when Gson is set to exclude unannotated fields. The getters and setters only store and return
 * the values.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoLuckyCharmWinners {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("pageInterval")
    @Expose
    private String pageInterval;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("totalCount")
    @Expose
    private String totalCount;
    @SerializedName("winners")
    @Expose
    private List<Winners> winners = new ArrayList<>();

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getPageInterval() {
        return pageInterval;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<Winners> getWinners() {
        return winners;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setPageInterval(String pageInterval) {
        this.pageInterval = pageInterval;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Replaces the list reference outright, so the starting empty list is lost.
     */
    public void setWinners(List<Winners> winners) {
        this.winners = winners;
    }

    /**
     * One winner row; every value, including the reward worth, is held as the raw string from the
     * reply.
     */
    public class Winners {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("rewardImage")
        @Expose
        private String rewardImage;
        @SerializedName("rewardWorth")
        @Expose
        private String rewardWorth;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getRewardImage() {
            return rewardImage;
        }

        public String getRewardWorth() {
            return rewardWorth;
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

        public void setRewardImage(String rewardImage) {
            this.rewardImage = rewardImage;
        }

        public void setRewardWorth(String rewardWorth) {
            this.rewardWorth = rewardWorth;
        }
    }
}
