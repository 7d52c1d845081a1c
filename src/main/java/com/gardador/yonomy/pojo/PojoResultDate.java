/*
 * Models a reply listing result dates, each with a DATE value and a DATE_TEXT label, together with
 * a result flag and a success message. Each date also has an isActive flag that maps to no
 * annotated key and is set only through setActive.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoResultDate {

@SerializedName("data")
@Expose
private List<Datum> data = null;
@SerializedName("resultFlag")
@Expose
private Boolean resultFlag;
@SerializedName("successMessage")
@Expose
private String successMessage;

public List<Datum> getData() {
        return data;
        }

public String getSuccessMessage() {
        return successMessage;
        }

/**
 * Boxed Boolean, so it returns null, not false, when resultFlag is missing from the reply.
 */
public Boolean isResultFlag() {
        return resultFlag;
        }

public void setData(List<Datum> data) {
        this.data = data;
        }

public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
        }

public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
        }

/**
 * Non-static inner class, so creating an instance with new needs an enclosing PojoResultDate.
 */
public class Datum {

    @SerializedName("DATE")
    @Expose
    private String dATE;
    @SerializedName("DATE_TEXT")
    @Expose
    private String dATETEXT;

    private boolean isActive;

    public String getDATE() {
        return dATE;
    }

    public String getDATETEXT() {
        return dATETEXT;
    }

    public boolean iSActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setDATE(String dATE) {
        this.dATE = dATE;
    }

    public void setDATETEXT(String dATETEXT) {
        this.dATETEXT = dATETEXT;
    }

    }

}
