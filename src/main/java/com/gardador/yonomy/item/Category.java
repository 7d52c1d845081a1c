/*
 * Groups one category's id, image, title and like value with an int color and three lists of its
 * topics, sponsors and banners. The lists are stored and returned by reference. A change made
 * through a getter's list therefore shows up in this object and in whoever passed the list in.
 */
package com.gardador.yonomy.item;

import java.util.ArrayList;

public class Category {
    /**
     * like is a string, not a flag, so whatever form the caller supplies is kept as is.
     */
    String categoryId, categoryImage, categoryTitle, like;
    int color;
    ArrayList<Topic> topicArrayList;
    ArrayList<Sponsor> sponsorArrayList;
    /**
     * Each Banners entry carries its own defaults of empty strings.
     */
    ArrayList<Banners> bannerArrayList;

    /**
     * The argument order differs from the field order: the three lists come before like and color,
     * so callers must pass them in that position.
     */
    public Category(String categoryId, String categoryImage, String categoryTitle, ArrayList<Topic> topicArrayList, ArrayList<Sponsor> sponsorArrayList, ArrayList<Banners> bannerArrayList, String like, int color) {
        this.categoryId = categoryId;
        this.categoryImage = categoryImage;
        this.categoryTitle = categoryTitle;
        this.topicArrayList = topicArrayList;
        this.sponsorArrayList = sponsorArrayList;
        this.bannerArrayList = bannerArrayList;
        this.like = like;
        this.color = color;
    }

    /**
     * Leaves the string and list fields null and color 0 until they are set, so callers reading
     * the lists must check for null.
     */
    public Category() {
    }

    public ArrayList<Banners> getBannerArrayList() {
        return bannerArrayList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public int getColor() {
        return color;
    }

    public String getLike() {
        return like;
    }

    public ArrayList<Sponsor> getSponsorArrayList() {
        return sponsorArrayList;
    }

    public ArrayList<Topic> getTopicArrayList() {
        return topicArrayList;
    }

    public void setBannerArrayList(ArrayList<Banners> bannerArrayList) {
        this.bannerArrayList = bannerArrayList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setSponsorArrayList(ArrayList<Sponsor> sponsorArrayList) {
        this.sponsorArrayList = sponsorArrayList;
    }

    public void setTopicArrayList(ArrayList<Topic> topicArrayList) {
        this.topicArrayList = topicArrayList;
    }
}
