/*
 * Holds a Gson-parsed check-in bonus response: a result flag, two week counters and a list of Data
 * entries, each carrying an id, a day number and reward text, image, title and status strings.
 * Callers read getData() and use each entry as given; no method computes or checks anything.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson sets these fields directly, so setters here are only for code that builds or edits the
 * object by hand.
 */
public class PojoDailyCheckinBonus {

    /**
     * The field is spelled resultflag with a lowercase f, bound to the JSON key "resultFlag", and
     * read through getResultflag(); a missing key leaves it false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultflag;
    /**
     * Both week counters are primitive ints, so a missing key gives 0; nothing here checks that
     * weekNo, say 2, stays within totalWeekNo, say 4.
     */
    @SerializedName("total_week_no")
    @Expose
    private int totalWeekNo;
    @SerializedName("week_no")
    @Expose
    private int weekNo;
    /**
     * Null when the response has no "data" key, so callers must check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public boolean getResultflag() {
        return resultflag;
    }

    public int getTotalWeekNo() {
        return totalWeekNo;
    }

    public int getWeekNo() {
        return weekNo;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    public void setTotalWeekNo(int totalWeekNo) {
        this.totalWeekNo = totalWeekNo;
    }

    public void setWeekNo(int weekNo) {
        this.weekNo = weekNo;
    }


    /**
     * Data is static, so unlike inner classes it can be created without an outer instance, as in
     * new PojoDailyCheckinBonus.Data().
     */
    public static class Data {

        @SerializedName("daily_earning_bonus_id")
        @Expose
        private String dailyEarningBonusId;
        /**
         * day_number is a string, so sorting entries on it as text puts "10" before "2"; parse it
         * first when ordering days.
         */
        @SerializedName("day_number")
        @Expose
        private String dayNumber;
        @SerializedName("reward_first_liner_text")
        @Expose
        private String rewardFirstLinerText;
        @SerializedName("reward_image")
        @Expose
        private String rewardImage;
        @SerializedName("reward_second_liner_text")
        @Expose
        private String rewardSecondLinerText;
        /**
         * reward_status is kept as free text; the values it takes are set by the server.
         */
        @SerializedName("reward_status")
        @Expose
        private String rewardStatus;
        @SerializedName("reward_title")
        @Expose
        private String rewardTitle;

        public String getDailyEarningBonusId() {
            return dailyEarningBonusId;
        }

        public String getDayNumber() {
            return dayNumber;
        }

        public String getRewardFirstLinerText() {
            return rewardFirstLinerText;
        }

        public String getRewardImage() {
            return rewardImage;
        }

        public String getRewardSecondLinerText() {
            return rewardSecondLinerText;
        }

        public String getRewardStatus() {
            return rewardStatus;
        }

        public String getRewardTitle() {
            return rewardTitle;
        }

        public void setDailyEarningBonusId(String dailyEarningBonusId) {
            this.dailyEarningBonusId = dailyEarningBonusId;
        }

        public void setDayNumber(String dayNumber) {
            this.dayNumber = dayNumber;
        }

        public void setRewardFirstLinerText(String rewardFirstLinerText) {
            this.rewardFirstLinerText = rewardFirstLinerText;
        }

        public void setRewardImage(String rewardImage) {
            this.rewardImage = rewardImage;
        }

        public void setRewardSecondLinerText(String rewardSecondLinerText) {
            this.rewardSecondLinerText = rewardSecondLinerText;
        }

        public void setRewardStatus(String rewardStatus) {
            this.rewardStatus = rewardStatus;
        }

        public void setRewardTitle(String rewardTitle) {
            this.rewardTitle = rewardTitle;
        }

    }

}
