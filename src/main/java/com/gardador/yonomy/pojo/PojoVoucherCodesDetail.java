/*
 * Holds one voucher code with its booking text, worth and image, all set once by the constructor;
 * with no setters, the getters return exactly what the constructor received.
 */
package com.gardador.yonomy.pojo;

public class PojoVoucherCodesDetail {
    private String bookedOn = "";
    private String code = "";
    private String rewardImage = "";
    private String rewardWorth = "";

    /**
     * Arguments arrive as code, bookedOn, rewardWorth, rewardImage, which differs from the field
     * order; all four are Strings, so swapped arguments still compile, and a null argument
     * replaces the empty default with null.
     */
    public PojoVoucherCodesDetail(String code, String bookedOn, String rewardWorth, String rewardImage) {
        this.code = code;
        this.bookedOn = bookedOn;
        this.rewardWorth = rewardWorth;
        this.rewardImage = rewardImage;
    }

    public String getBookedOn() {
        return bookedOn;
    }

    public String getCode() {
        return code;
    }

    public String getRewardImage() {
        return rewardImage;
    }

    public String getRewardWorth() {
        return rewardWorth;
    }
}
