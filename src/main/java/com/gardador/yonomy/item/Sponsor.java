/*
 * Holds a sponsor's id, name and image as strings, and serves as the element type of Category's
 * sponsor list.
 */
package com.gardador.yonomy.item;

public class Sponsor {
    /**
     * The fields are package-private, so code in this package may bypass the setters.
     */
    String sponsorId, sponsorName, sponsorImage;

    public Sponsor(String sponsorId, String sponsorName, String sponsorImage) {
        this.sponsorId = sponsorId;
        this.sponsorName = sponsorName;
        this.sponsorImage = sponsorImage;
    }

    /**
     * Leaves all three fields null until the setters fill them in.
     */
    public Sponsor() {
    }

    public String getSponsorId() {
        return sponsorId;
    }

    public String getSponsorImage() {
        return sponsorImage;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    public void setSponsorImage(String sponsorImage) {
        this.sponsorImage = sponsorImage;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }
}
