/*
 * Holds one card's name, description, int percentage and two image URLs, card_image_url and
 * card_image_url_fill.
 */
package com.gardador.yonomy.item;

public class HallOfFrameSection {

    String card_image_url,card_image_url_fill, card_name,card_description;
    /**
     * This is an int, so a fractional percentage must be rounded by the caller before it is
     * stored.
     */
    int card_percentage;

    /**
     * Takes name, description and percentage first, then the two URLs, which is not the order in
     * which the fields are declared.
     */
    public HallOfFrameSection(String card_name, String card_description, int card_percentage, String card_image_url, String card_image_url_fill) {
        this.card_name = card_name;
        this.card_description = card_description;
        this.card_percentage = card_percentage;
        this.card_image_url = card_image_url;
        this.card_image_url_fill=card_image_url_fill;
    }

    /**
     * Leaves every string null and the percentage 0 until the setters run.
     */
    public HallOfFrameSection(){

    }

    public String getCard_description() {
        return card_description;
    }

    public String getCard_image_url() {
        return card_image_url;
    }

    public String getCard_image_url_fill() {
        return card_image_url_fill;
    }

    public String getCard_name() {
        return card_name;
    }

    public int getCard_percentage() {
        return card_percentage;
    }

    public void setCard_description(String card_description) {
        this.card_description = card_description;
    }

    public void setCard_image_url(String card_image_url) {
        this.card_image_url = card_image_url;
    }

    public void setCard_image_url_fill(String card_image_url_fill) {
        this.card_image_url_fill = card_image_url_fill;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCard_percentage(int card_percentage) {
        this.card_percentage = card_percentage;
    }
}
