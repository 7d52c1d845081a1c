/*
 * Maps the social-login reply: status and message fields, a top-level "UserID" and a "UserDeatils"
 * profile with its own LockedTopic list and SoundSetting. The layout mirrors PojoLogin but uses
 * separate member types, so a PojoLogin.UserDeatils cannot be passed where this class's
 * UserDeatils is expected. This profile maps fewer keys than PojoLogin's: IsContestAllowed,
 * is_daily_bonus_collected, Total_YEN_USERS, app_orientation, NotificationCount and StateId are
 * left out, and Gson skips any of them the JSON carries.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoLoginSocial {

	/**
	 * Separate from UserDeatils.userId: the top-level key is "UserID" while the nested one is
	 * "userId", and Gson treats them as distinct keys.
	 */
	@SerializedName("UserID")
	@Expose
	private String userId;
	/**
	 * Null when the reply lacks "UserDeatils", so check it before reading profile values.
	 */
	@SerializedName("UserDeatils")
	@Expose
	private UserDeatils userDeatils;
	@SerializedName("errorMessage")
	@Expose
	private String errorMessage;
	/**
	 * Primitive, so a missing "resultFlag" reads as false.
	 */
	@SerializedName("resultFlag")
	@Expose
	private boolean resultFlag;
	@SerializedName("successMessage")
	@Expose
	private String successMessage;

	public String getUserId() {
		return userId;
	}

	public UserDeatils getUserDeatils() {
		return userDeatils;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public boolean isResultFlag() {
		return resultFlag;
	}

	public String getSuccessMessage() {
		return successMessage;
	}

	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserDeatils(UserDeatils userDeatils) {
		this.userDeatils = userDeatils;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setResultFlag(boolean resultFlag) {
		this.resultFlag = resultFlag;
	}


	/**
	 * Has the same five keys as PojoLogin.LockedTopic but is a distinct type. As a non-static
	 * member of PojoLoginSocial, it needs an outer instance when built by hand, e.g. social.new
	 * LockedTopic().
	 */
	public class LockedTopic {

		@SerializedName("Earning")
		@Expose
		private String earning;
		@SerializedName("LockDuration")
		@Expose
		private String lockDuration;
		@SerializedName("LockMode")
		@Expose
		private String lockMode;
		@SerializedName("TopicID")
		@Expose
		private String topicID;
		/**
		 * This key is lower-case, and Gson matches it case-sensitively.
		 */
		@SerializedName("unlockedAt")
		@Expose
		private String unlockedAt;

		public String getEarning() {
			return earning;
		}

		public String getLockDuration() {
			return lockDuration;
		}

		public String getLockMode() {
			return lockMode;
		}

		public String getTopicID() {
			return topicID;
		}

		public String getUnlockedAt() {
			return unlockedAt;
		}

		public void setEarning(String earning) {
			this.earning = earning;
		}

		public void setLockDuration(String lockDuration) {
			this.lockDuration = lockDuration;
		}

		public void setLockMode(String lockMode) {
			this.lockMode = lockMode;
		}

		public void setTopicID(String topicID) {
			this.topicID = topicID;
		}

		public void setUnlockedAt(String unlockedAt) {
			this.unlockedAt = unlockedAt;
		}
	}


	/**
	 * Profile for the social-login reply. It is non-static, so hand construction needs a
	 * PojoLoginSocial instance. All of its scalar values, counts and flags included, are Strings
	 * with no primitive among them, so every absent scalar key reads as null.
	 */
	public class UserDeatils {

		@SerializedName("gender")
		@Expose
		private String gender;
		@SerializedName("GoogleID")
		@Expose
		private String googleID;
		@SerializedName("userId")
		@Expose
		private String userId;
		@SerializedName("Yid")
		@Expose
		private String yid;
		@SerializedName("mobileNumber")
		@Expose
		private String mobileNumber;
		@SerializedName("dateOfBirth")
		@Expose
		private String dateOfBirth;
		@SerializedName("location")
		@Expose
		private String location;
		/**
		 * The key is spelled "SilverYuppes"; Gson would not fill this field from any other
		 * spelling, such as "SilverYupees".
		 */
		@SerializedName("SilverYuppes")
		@Expose
		private String silverYuppes;
		@SerializedName("GuestType")
		@Expose
		private String guestType;
		@SerializedName("FacebookID")
		@Expose
		private String facebookID;
		@SerializedName("displayName")
		@Expose
		private String displayName;
		@SerializedName("userType")
		@Expose
		private String userType;
		@SerializedName("GreenYupees")
		@Expose
		private String greenYupees;
		@SerializedName("profilePhoto")
		@Expose
		private String profilePhoto;
		@SerializedName("SignupType")
		@Expose
		private String signupType;
		/**
		 * Empty for instances created with new. Gson replaces it with the parsed array when
		 * "LockedTopic" is present, and a JSON null or a null passed to the setter leaves it null.
		 */
		@SerializedName("LockedTopic")
		@Expose
		private List<LockedTopic> lockedTopics = new ArrayList<>();
		/**
		 * A string, not a boolean: a JSON true arrives as "true", so tests must compare text, e.g.
		 * "true".equals(getIsGuest()).
		 */
		@SerializedName("IsGuest")
		@Expose
		private String isGuest;
		@SerializedName("BronzeYupees")
		@Expose
		private String bronzeYupees;
		@SerializedName("Key")
		@Expose
		private String key;
		@SerializedName("SoundSetting")
		@Expose
		private SoundSetting soundSetting;
		@SerializedName("email")
		@Expose
		private String email;
		@SerializedName("GUID")
		@Expose
		private String guid;
		@SerializedName("LearningEnabled")
		@Expose
		private String learningEnabled;
		@SerializedName("ReferralCampaignCode")
		@Expose
		private String referralCampaignCode;
		@SerializedName("uuid")
		@Expose
		private String uuid;
		/**
		 * Raw string from "Ytax_configuration", with nothing parsed out of it.
		 */
		@SerializedName("Ytax_configuration")
		@Expose
		private String yTaxConfiguration;

		public String getGender() {
			return gender;
		}

		public String getGoogleID() {
			return googleID;
		}

		public String getUserId() {
			return userId;
		}

		public String getYid() {
			return yid;
		}

		public String getMobileNumber() {
			return mobileNumber;
		}

		public String getDateOfBirth() {
			return dateOfBirth;
		}

		public String getLocation() {
			return location;
		}

		public String getSilverYuppes() {
			return silverYuppes;
		}

		public String getGuestType() {
			return guestType;
		}

		public String getFacebookID() {
			return facebookID;
		}

		public String getDisplayName() {
			return displayName;
		}

		public String getUserType() {
			return userType;
		}

		public String getGreenYupees() {
			return greenYupees;
		}

		public String getProfilePhoto() {
			return profilePhoto;
		}

		public String getSignupType() {
			return signupType;
		}

		/**
		 * Returns the live list, so caller edits change this profile.
		 */
		public List<LockedTopic> getLockedTopics() {
			return lockedTopics;
		}

		public String getIsGuest() {
			return isGuest;
		}

		public String getBronzeYupees() {
			return bronzeYupees;
		}

		public String getKey() {
			return key;
		}

		public SoundSetting getSoundSetting() {
			return soundSetting;
		}

		public String getEmail() {
			return email;
		}

		public String getGuid() {
			return guid;
		}

		public String getLearningEnabled() {
			return learningEnabled;
		}

		public String getReferralCampaignCode() {
			return referralCampaignCode;
		}

		public String getUuid() {
			return uuid;
		}

		public String getyTaxConfiguration() {
			return yTaxConfiguration;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public void setGoogleID(String googleID) {
			this.googleID = googleID;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setYid(String yid) {
			this.yid = yid;
		}

		public void setMobileNumber(String mobileNumber) {
			this.mobileNumber = mobileNumber;
		}

		public void setDateOfBirth(String dateOfBirth) {
			this.dateOfBirth = dateOfBirth;
		}

		public void setLocation(String location) {
			this.location = location;
		}

		public void setSilverYuppes(String silverYuppes) {
			this.silverYuppes = silverYuppes;
		}

		public void setGuestType(String guestType) {
			this.guestType = guestType;
		}

		public void setFacebookID(String facebookID) {
			this.facebookID = facebookID;
		}

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		public void setUserType(String userType) {
			this.userType = userType;
		}

		public void setGreenYupees(String greenYupees) {
			this.greenYupees = greenYupees;
		}

		public void setProfilePhoto(String profilePhoto) {
			this.profilePhoto = profilePhoto;
		}

		public void setSignupType(String signupType) {
			this.signupType = signupType;
		}

		/**
		 * Keeps the caller's reference, not a copy.
		 */
		public void setLockedTopics(List<LockedTopic> lockedTopics) {
			this.lockedTopics = lockedTopics;
		}

		public void setIsGuest(String isGuest) {
			this.isGuest = isGuest;
		}

		public void setBronzeYupees(String bronzeYupees) {
			this.bronzeYupees = bronzeYupees;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setSoundSetting(SoundSetting soundSetting) {
			this.soundSetting = soundSetting;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setGuid(String guid) {
			this.guid = guid;
		}

		public void setLearningEnabled(String learningEnabled) {
			this.learningEnabled = learningEnabled;
		}

		public void setReferralCampaignCode(String referralCampaignCode) {
			this.referralCampaignCode = referralCampaignCode;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}

		public void setyTaxConfiguration(String yTaxConfiguration) {
			this.yTaxConfiguration = yTaxConfiguration;
		}

		/**
		 * Inner class of UserDeatils, so building one by hand needs a profile instance:
		 * details.new SoundSetting().
		 */
		public class SoundSetting {

			@SerializedName("SoundEffect")
			@Expose
			private String soundEffect;

			public String getSoundEffect() {
				return soundEffect;
			}

			public void setSoundEffect(String soundEffect) {
				this.soundEffect = soundEffect;
			}

		}
	}
}
