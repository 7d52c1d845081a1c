/*
 * Holds four string fields, each starting as the empty string, with plain getters and setters and
 * no Gson annotations; a getter returns "" until its field is assigned.
 */
package com.gardador.yonomy.pojo;

public class PojoDatabaseFPIO {
    /**
     * Fields have package access; the question-number field is spelled fpioQustionNo, and its
     * getter and setter share that spelling.
     */
    String fpioQustionNo = "";
    String fpioQuizNo = "";
    String fpioImages = "";
    String fpioInternalPath = "";

    public String getFpioImages() {
        return fpioImages;
    }

    public String getFpioInternalPath() {
        return fpioInternalPath;
    }

    public String getFpioQuizNo() {
        return fpioQuizNo;
    }

    public String getFpioQustionNo() {
        return fpioQustionNo;
    }

    public void setFpioImages(String fpioImages) {
        this.fpioImages = fpioImages;
    }

    public void setFpioInternalPath(String fpioInternalPath) {
        this.fpioInternalPath = fpioInternalPath;
    }

    public void setFpioQuizNo(String fpioQuizNo) {
        this.fpioQuizNo = fpioQuizNo;
    }

    public void setFpioQustionNo(String fpioQustionNo) {
        this.fpioQustionNo = fpioQustionNo;
    }
}
