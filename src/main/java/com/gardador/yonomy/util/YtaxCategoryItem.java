package com.gardador.yonomy.util;

/**
 * One Ytax category tile: selectedFlag "1" marks a selected category.
 */
public class YtaxCategoryItem {
    private String id;
    private String name;
    private String imageUrl;
    private String selectedFlag;

    public YtaxCategoryItem(String id, String name, String imageUrl, String selectedFlag) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.selectedFlag = selectedFlag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSelectedFlag() {
        return selectedFlag;
    }

    public void setStatus(String selectedFlag) {
        this.selectedFlag = selectedFlag;
    }
}
