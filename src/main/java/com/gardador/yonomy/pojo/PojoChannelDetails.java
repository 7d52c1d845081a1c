/*
 * Holds the details of one channel: id, name, identifier, tagline, two image strings, a
 * coming-soon value with its message, and a selected flag. The constructor sets every field, and
 * afterwards only the selected flag can change, through setSelected.
 */
package com.gardador.yonomy.pojo;

public class PojoChannelDetails {

    /**
     * The empty-string starting values are always overwritten by the constructor, so a null
     * argument leaves the field null.
     */
    private String channelID = "";

    private String channelName = "";
    private String channelIdentifier = "";
    private String channelTagline = "";
    private String channelImage = "";
    private String channelActiveImage = "";
    private String commingSoon = "";
    private String csMessage = "";
    /**
     * The only field with a setter, so it is the only value that changes after construction, such
     * as when a channel is selected.
     */
    private boolean isSelected = false;

    /**
     * The arguments are positional and eight of the nine are Strings, so swapping two, such as
     * channelImage and channelActiveImage, compiles without error and silently mixes up the
     * values.
     */
    public PojoChannelDetails(String channelID, String channelName, String channelIdentifier, String channelTagline, String channelImage, String channelActiveImage, String commingSoon, String csMessage, boolean isSelected) {
        this.channelID = channelID;
        this.channelName = channelName;
        this.channelIdentifier = channelIdentifier;
        this.channelTagline = channelTagline;
        this.channelImage = channelImage;
        this.commingSoon = commingSoon;
        this.csMessage = csMessage;
        this.isSelected = isSelected;
        this.channelActiveImage = channelActiveImage;
    }

    public String getChannelActiveImage() {
        return channelActiveImage;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getChannelIdentifier() {
        return channelIdentifier;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelTagline() {
        return channelTagline;
    }

    /**
     * Returned as text, not a boolean, so callers must compare the string themselves.
     */
    public String getCommingSoon() {
        return commingSoon;
    }

    public String getCsMessage() {
        return csMessage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
