package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoContestInviteFrndList
{
/**
 * Boxed Boolean, unlike the primitive in the other responses. A missing key leaves null, and
 * unboxing isResultFlag() into a boolean then throws NullPointerException.
 */
@SerializedName("resultFlag")
@Expose
private Boolean resultFlag;
@SerializedName("successMessage")
@Expose
private String successMessage;
/**
 * Stays null when the key is absent.
 */
@SerializedName("data")
@Expose
private List<Friend> data = null;

/**
* 
* @return
* The resultFlag
*/
public Boolean isResultFlag() {
return resultFlag;
}

/**
* 
* @param resultFlag
* The resultFlag
*/
public void setResultFlag(Boolean resultFlag) {
this.resultFlag = resultFlag;
}

/**
* 
* @return
* The successMessage
*/
public String getSuccessMessage() {
return successMessage;
}

/**
* 
* @param successMessage
* The successMessage
*/
public void setSuccessMessage(String successMessage) {
this.successMessage = successMessage;
}

/**
* 
* @return
* The data
*/
public List<Friend> getData() {
return data;
}

/**
* 
* @param data
* The data
*/
public void setData(List<Friend> data) {
this.data = data;
}


public class Friend {

@SerializedName("USERNAME")
@Expose
private String uSERNAME;
@SerializedName("FULL_NAME")
@Expose
private String fULLNAME;
@SerializedName("FRIEND_ID")
@Expose
private String fRIENDID;
@SerializedName("PROFILE_PIC")
@Expose
private String pROFILEPIC;
private boolean isChecked=false;

/**
* 
* @return
* The uSERNAME
*/
public String getUSERNAME() {
return uSERNAME;
}

/**
* 
* @param uSERNAME
* The USERNAME
*/
public void setUSERNAME(String uSERNAME) {
this.uSERNAME = uSERNAME;
}

/**
* 
* @return
* The fULLNAME
*/
public String getFULLNAME() {
return fULLNAME;
}

/**
* 
* @param fULLNAME
* The FULL_NAME
*/
public void setFULLNAME(String fULLNAME) {
this.fULLNAME = fULLNAME;
}

/**
* 
* @return
* The fRIENDID
*/
public String getFRIENDID() {
return fRIENDID;
}

/**
* 
* @param fRIENDID
* The FRIEND_ID
*/
public void setFRIENDID(String fRIENDID) {
this.fRIENDID = fRIENDID;
}

/**
* 
* @return
* The pROFILEPIC
*/
public String getPROFILEPIC() {
return pROFILEPIC;
}

/**
* 
* @param pROFILEPIC
* The PROFILE_PIC
*/
public void setPROFILEPIC(String pROFILEPIC) {
this.pROFILEPIC = pROFILEPIC;
}

public boolean isChecked() {
return isChecked;
}

public void setChecked(boolean checked) {
isChecked = checked;
}

/**
 * Flips the selection, so calling it twice restores the earlier state.
 */
public void toggleChecked(){
isChecked = !isChecked;
}
}
}
