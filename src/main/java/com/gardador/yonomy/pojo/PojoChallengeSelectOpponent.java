package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO class for the challenge opponent selection response.
 */
public class PojoChallengeSelectOpponent {

	/**
	 * This is a primitive, so a missing key reads as false.
	 */
	@SerializedName("resultFlag")
	@Expose
	private boolean resultFlag;
	/**
	 * The key contains a space and is spelt as shown. Gson matches it verbatim, so it must not be
	 * corrected here unless the response changes too.
	 */
	@SerializedName("Oppenent Result")
	@Expose
	private OppenentResult oppenentResult;
	@SerializedName("successMessage")
	@Expose
	private String successMessage;
	@SerializedName("errorMessage")
	@Expose
	private String errorMessage;

	/**
	 * 
	 * @return The errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * 
	 * @return The oppenentResult
	 */
	public OppenentResult getOppenentResult() {
		return oppenentResult;
	}

	/**
	 * 
	 * @return The successMessage
	 */
	public String getSuccessMessage() {
		return successMessage;
	}

	/**
	 * 
	 * @return The resultFlag
	 */
	public boolean isResultFlag() {
		return resultFlag;
	}

	/**
	 * 
	 * @param errorMessage The errorMessage
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * 
	 * @param oppenentResult The oppenentResult
	 */
	public void setOppenentResult(OppenentResult oppenentResult) {
		this.oppenentResult = oppenentResult;
	}

	/**
	 * 
	 * @param resultFlag The resultFlag
	 */
	public void setResultFlag(boolean resultFlag) {
		this.resultFlag = resultFlag;
	}

	/**
	 * 
	 * @param successMessage The successMessage
	 */
	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}

	/**
	 * Holds three opponent lists, one per JSON array key. The empty initial lists only cover
	 * objects created through the constructor. A setter, or a null in the response, can still
	 * leave a list null, so check before iterating.
	 */
	public class OppenentResult {

		@SerializedName("OfflineConnected")
		@Expose
		private List<OfflineConnected> offlineConnected = new ArrayList<OfflineConnected>();
		@SerializedName("OnlineConnected")
		@Expose
		private List<OnlineConnected> onlineConnected = new ArrayList<OnlineConnected>();
		@SerializedName("SocialConnected")
		@Expose
		private List<SocialConnected> socialConnected = new ArrayList<OppenentResult.SocialConnected>();

		/**
		 * 
		 * @return The offlineConnected
		 */
		public List<OfflineConnected> getOfflineConnected() {
			// Returns the held list itself, not a copy, so changes made by the caller alter this
			// object.
			return offlineConnected;
		}

		/**
		 * 
		 * @return The onlineConnected
		 */
		public List<OnlineConnected> getOnlineConnected() {
			return onlineConnected;
		}

		/**
		 * 
		 * @return The socialConnected
		 */
		public List<SocialConnected> getSocialConnected() {
			return socialConnected;
		}

		/**
		 * 
		 * @param offlineConnected The OfflineConnected
		 */
		public void setOfflineConnected(List<OfflineConnected> offlineConnected) {
			this.offlineConnected = offlineConnected;
		}

		/**
		 * 
		 * @param onlineConnected The OnlineConnected
		 */
		public void setOnlineConnected(List<OnlineConnected> onlineConnected) {
			this.onlineConnected = onlineConnected;
		}

		/**
		 * 
		 * @param socialConnected The SocialConnected
		 */
		public void setSocialConnected(List<SocialConnected> socialConnected) {
			this.socialConnected = socialConnected;
		}

		/**
		 * Has the same keys and fields as OnlineConnected and OfflineConnected. A renamed key has
		 * to be changed in all three classes.
		 */
		public class SocialConnected {

			@SerializedName("Image")
			@Expose
			private String image;
			/**
			 * These field names start with a capital letter, unlike the others here. The
			 * annotations decide the JSON keys, not these names.
			 */
			@SerializedName("IsInGameMode")
			@Expose
			private String IsInGameMode;
			@SerializedName("LoginStatus")
			@Expose
			private String LoginStatus;
			@SerializedName("LoginThrough")
			@Expose
			private String LoginThrough;
			@SerializedName("Name")
			@Expose
			private String name;
			@SerializedName("UserID")
			@Expose
			private String userID;
			@SerializedName("Yid")
			@Expose
			private String yid;

			/**
			 * 
			 * @return The image
			 */
			public String getImage() {
				return image;
			}

			/**
			 * 
			 * @return The isInGameMode
			 */
			public String getIsInGameMode() {
				return IsInGameMode;
			}

			/**
			 * 
			 * @return The loginStatus
			 */
			public String getLoginStatus() {
				return LoginStatus;
			}

			/**
			 * 
			 * @return The loginThrough
			 */
			public String getLoginThrough() {
				return LoginThrough;
			}

			/**
			 * 
			 * @return The name
			 */
			public String getName() {
				return name;
			}

			/**
			 * 
			 * @return The userID
			 */
			public String getUserID() {
				return userID;
			}

			/**
			 * 
			 * @return The yid
			 */
			public String getYid() {
				return yid;
			}

			/**
			 * 
			 * @param image The Image
			 */
			public void setImage(String image) {
				this.image = image;
			}

			/**
			 * 
			 * @param isInGameMode The IsInGameMode
			 */
			public void setIsInGameMode(String isInGameMode) {
				// The parameter differs from the field only in case, so this assigns the field.
				// Renaming the field to match the parameter would turn this into a self-assignment
				// with no effect.
				IsInGameMode = isInGameMode;
			}

			/**
			 * 
			 * @param loginStatus The LoginStatus
			 */
			public void setLoginStatus(String loginStatus) {
				LoginStatus = loginStatus;
			}

			/**
			 * 
			 * @param loginThrough The LoginThrough
			 */
			public void setLoginThrough(String loginThrough) {
				LoginThrough = loginThrough;
			}

			/**
			 * 
			 * @param name The Name
			 */
			public void setName(String name) {
				this.name = name;
			}

			/**
			 * 
			 * @param userID The UserID
			 */
			public void setUserID(String userID) {
				this.userID = userID;
			}

			/**
			 * 
			 * @param yid The Yid
			 */
			public void setYid(String yid) {
				this.yid = yid;
			}
		}

		/**
		 * Holds entries from the "OnlineConnected" array. Its fields match SocialConnected.
		 */
		public class OnlineConnected {

			@SerializedName("Image")
			@Expose
			private String image;
			@SerializedName("IsInGameMode")
			@Expose
			private String IsInGameMode;
			@SerializedName("LoginStatus")
			@Expose
			private String LoginStatus;
			@SerializedName("LoginThrough")
			@Expose
			private String LoginThrough;
			@SerializedName("Name")
			@Expose
			private String name;
			@SerializedName("UserID")
			@Expose
			private String userID;
			@SerializedName("Yid")
			@Expose
			private String yid;

			/**
			 * 
			 * @return The image
			 */
			public String getImage() {
				return image;
			}

			/**
			 * 
			 * @return The isInGameMode
			 */
			public String getIsInGameMode() {
				return IsInGameMode;
			}

			/**
			 * 
			 * @return The loginStatus
			 */
			public String getLoginStatus() {
				return LoginStatus;
			}

			/**
			 * 
			 * @return The loginThrough
			 */
			public String getLoginThrough() {
				return LoginThrough;
			}

			/**
			 * 
			 * @return The name
			 */
			public String getName() {
				return name;
			}

			/**
			 * 
			 * @return The userID
			 */
			public String getUserID() {
				return userID;
			}

			/**
			 * 
			 * @return The yid
			 */
			public String getYid() {
				return yid;
			}

			/**
			 * 
			 * @param image The Image
			 */
			public void setImage(String image) {
				this.image = image;
			}

			/**
			 * 
			 * @param isInGameMode The IsInGameMode
			 */
			public void setIsInGameMode(String isInGameMode) {
				// This assigns the capitalised field, so it relies on the parameter name differing
				// in case.
				IsInGameMode = isInGameMode;
			}

			/**
			 * 
			 * @param loginStatus The LoginStatus
			 */
			public void setLoginStatus(String loginStatus) {
				LoginStatus = loginStatus;
			}

			/**
			 * 
			 * @param loginThrough The LoginThrough
			 */
			public void setLoginThrough(String loginThrough) {
				LoginThrough = loginThrough;
			}

			/**
			 * 
			 * @param name The Name
			 */
			public void setName(String name) {
				this.name = name;
			}

			/**
			 * 
			 * @param userID The UserID
			 */
			public void setUserID(String userID) {
				this.userID = userID;
			}

			/**
			 * 
			 * @param yid The Yid
			 */
			public void setYid(String yid) {
				this.yid = yid;
			}
		}

		/**
		 * Holds entries from the "OfflineConnected" array. Its fields match SocialConnected.
		 */
		public class OfflineConnected {

			@SerializedName("Image")
			@Expose
			private String image;
			@SerializedName("IsInGameMode")
			@Expose
			private String IsInGameMode;
			@SerializedName("LoginStatus")
			@Expose
			private String LoginStatus;
			@SerializedName("LoginThrough")
			@Expose
			private String LoginThrough;
			@SerializedName("Name")
			@Expose
			private String name;
			@SerializedName("UserID")
			@Expose
			private String userID;
			@SerializedName("Yid")
			@Expose
			private String yid;

			/**
			 * 
			 * @return The image
			 */
			public String getImage() {
				return image;
			}

			/**
			 * 
			 * @return The isInGameMode
			 */
			public String getIsInGameMode() {
				return IsInGameMode;
			}

			/**
			 * 
			 * @return The loginStatus
			 */
			public String getLoginStatus() {
				return LoginStatus;
			}

			/**
			 * 
			 * @return The loginThrough
			 */
			public String getLoginThrough() {
				return LoginThrough;
			}

			/**
			 * 
			 * @return The name
			 */
			public String getName() {
				return name;
			}

			/**
			 * 
			 * @return The userID
			 */
			public String getUserID() {
				return userID;
			}

			/**
			 * 
			 * @return The yid
			 */
			public String getYid() {
				return yid;
			}

			/**
			 * 
			 * @param image The Image
			 */
			public void setImage(String image) {
				this.image = image;
			}

			/**
			 * 
			 * @param isInGameMode The IsInGameMode
			 */
			public void setIsInGameMode(String isInGameMode) {
				// This assigns the capitalised field, so it relies on the parameter name differing
				// in case.
				IsInGameMode = isInGameMode;
			}

			/**
			 * 
			 * @param loginStatus The LoginStatus
			 */
			public void setLoginStatus(String loginStatus) {
				LoginStatus = loginStatus;
			}

			/**
			 * 
			 * @param loginThrough The LoginThrough
			 */
			public void setLoginThrough(String loginThrough) {
				LoginThrough = loginThrough;
			}

			/**
			 * 
			 * @param name The Name
			 */
			public void setName(String name) {
				this.name = name;
			}

			/**
			 * 
			 * @param userID The UserID
			 */
			public void setUserID(String userID) {
				this.userID = userID;
			}

			/**
			 * 
			 * @param yid The Yid
			 */
			public void setYid(String yid) {
				this.yid = yid;
			}
		}
	}
}
