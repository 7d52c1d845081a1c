/*
 * Maps a JSON payload of saved shipping addresses. The common envelope, a result flag with error
 * and success texts, wraps a list of ShippingDetail entries, and each entry holds one address with
 * its labels and markers as strings. Gson fills the fields by the exact key strings in
 * @SerializedName, and callers read them through the getters.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoShippingAddressList {

        @Expose
        @SerializedName("errorMessage")
        private String errorMessage;
        /**
         * Starts null rather than empty, so a payload without ShippingDetails makes
         * getShippingDetails return null; callers need a null check before looping.
         */
        @Expose
        @SerializedName("ShippingDetails")
        private List<ShippingDetail> shippingDetails = null;
        @Expose
        @SerializedName("successMessage")
        private String successMessage;
        /**
         * Primitive, so it reads false when the key is missing.
         */
        @Expose
        @SerializedName("resultFlag")
        private boolean resultFlag;

    public String getErrorMessage() {
            return errorMessage;
        }

        public List<ShippingDetail> getShippingDetails() {
            return shippingDetails;
        }

        public String getSuccessMessage() {
            return successMessage;
        }

        public boolean isResultFlag() {
            return resultFlag;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setResultFlag(boolean resultFlag) {
            this.resultFlag = resultFlag;
        }

        public void setShippingDetails(List<ShippingDetail> shippingDetails) {
            this.shippingDetails = shippingDetails;
        }

        public void setSuccessMessage(String successMessage) {
            this.successMessage = successMessage;
        }

    /**
     * One address entry. As an inner class it needs an enclosing PojoShippingAddressList when
     * created in code.
     */
    public class ShippingDetail {

        @Expose
        @SerializedName("Country")
        private String country;
        /**
         * Held as a string, not a boolean, so callers test its text. Nothing in this class
         * enforces that only one entry in the list is marked default.
         */
        @Expose
        @SerializedName("IsDefault")
        private String isDefault;
        /**
         * The field starts with a lower-case s while the key is SDID; the accessors are getSDID
         * and setSDID.
         */
        @Expose
        @SerializedName("SDID")
        private String sDID;
        /**
         * Kept as a string, so leading zeros survive and no numeric range is checked.
         */
        @Expose
        @SerializedName("Pincode")
        private String pincode;
        @Expose
        @SerializedName("Landmark")
        private String landmark;
        /**
         * Also a string marker. The list is returned as parsed, with no filtering on this value.
         */
        @Expose
        @SerializedName("IsDeleted")
        private String isDeleted;
        @Expose
        @SerializedName("City")
        private String city;
        @Expose
        @SerializedName("FlatNumber")
        private String flatNumber;
        @Expose
        @SerializedName("State")
        private String state;
        /**
         * Gson reads this only under the key spelled Appartment, so the annotation string must
         * keep that spelling.
         */
        @Expose
        @SerializedName("Appartment")
        private String appartment;
        /**
         * The owning user's id travels with each address as a string.
         */
        @Expose
        @SerializedName("UserID")
        private String userID;
        @Expose
        @SerializedName("ShippingLabel")
        private String shippingLabel;

        public String getAppartment() {
            return appartment;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getFlatNumber() {
            return flatNumber;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getPincode() {
            return pincode;
        }

        public String getSDID() {
            return sDID;
        }

        public String getShippingLabel() {
            return shippingLabel;
        }

        public String getState() {
            return state;
        }

        public String getUserID() {
            return userID;
        }

        public void setAppartment(String appartment) {
            this.appartment = appartment;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setFlatNumber(String flatNumber) {
            this.flatNumber = flatNumber;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setSDID(String sDID) {
            this.sDID = sDID;
        }

        public void setShippingLabel(String shippingLabel) {
            this.shippingLabel = shippingLabel;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }
}
