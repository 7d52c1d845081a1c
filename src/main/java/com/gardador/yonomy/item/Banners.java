/*
 * Holds one banner's id, title, image, identifier and reference id as strings. Each defaults to
 * empty, so the no-argument constructor leaves no field null.
 */
package com.gardador.yonomy.item;

public class Banners {
    /**
     * Fields are package-private, so other classes in this package can read and write them without
     * the accessors.
     */
    String bannerId = "";
    String bannerTitle = "";
    String bannerImage = "";
    String identifier = "";
    String refrenceId = "";

    public Banners(String bannerId, String bannerTitle, String bannerImage, String identifier, String refrenceId) {
        this.bannerId = bannerId;
        this.bannerTitle = bannerTitle;
        this.bannerImage = bannerImage;
        this.identifier = identifier;
        this.refrenceId = refrenceId;
    }

    /**
     * Leaves every field as "" until the setters fill it in.
     */
    public Banners() {
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getRefrenceId() {
        return refrenceId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setRefrenceId(String refrenceId) {
        this.refrenceId = refrenceId;
    }
}
