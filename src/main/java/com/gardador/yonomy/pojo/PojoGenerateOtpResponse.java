/*
 * Maps a JSON reply carrying an int response value, resultFlag and success and error text into
 * public fields; there are no accessors.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoGenerateOtpResponse {
    @SerializedName("errorMessage")
    @Expose
    public String errorMessage;
    @SerializedName("response")
    @Expose
    public int response;
    @SerializedName("resultFlag")
    @Expose
    public boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    public String successMessage;
}
