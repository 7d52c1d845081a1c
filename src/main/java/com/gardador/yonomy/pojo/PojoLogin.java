/*
 * Maps the login reply: top-level status and message fields plus one "UserDeatils" object that
 * carries the user's profile, settings and a list of locked topics. Gson builds the graph from the
 * JSON keys named in each @SerializedName, filling UserDeatils, then its LockedTopic list,
 * SoundSetting and AppOrientation members, and no accessor transforms a value. Nearly every value,
 * counts and yes/no markers included, is held as a String, so parsing is left to the caller. Only
 * resultFlag and isDailyBonusCollected are primitive booleans, and AppOrientation is the only
 * nested type declared static.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO class of Login api.
 */
public class PojoLogin {

	@SerializedName("errorMessage")
	@Expose
	private String errorMessage;
	/**
	 * Left null if the reply lacks the "UserDeatils" key, so callers must check it before reading
	 * any profile value. Gson matches the key text exactly, so the key must keep its present
	 * spelling whatever the Java name becomes.
	 */
	@SerializedName("UserDeatils")
	@Expose
	private UserDeatils userDeatils;
	/**
	 * Primitive, so an absent "resultFlag" key reads as false and cannot be told apart from an
	 * explicit false.
	 */
	@SerializedName("resultFlag")
	@Expose
	private boolean resultFlag;
	@SerializedName("successMessage")
	@Expose
	private String successMessage;

	/**
	 * Unlike PojoLoginSocial, this reply type maps a "websiteUpdationText" key; it is null when
	 * the reply omits it.
	 */
	@SerializedName("websiteUpdationText")
	@Expose
	private String websiteUpdationText;


	public String getErrorMessage() {
		return errorMessage;
	}

	public UserDeatils getUserDeatils() {
		return userDeatils;
	}

	public String getWebsiteUpdationText() {
		return websiteUpdationText;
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


	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setUserDeatils(UserDeatils userDeatils) {
		this.userDeatils = userDeatils;
	}

	public void setResultFlag(boolean resultFlag) {
		this.resultFlag = resultFlag;
	}

	public void setWebsiteUpdationText(String websiteUpdationText) {
		this.websiteUpdationText = websiteUpdationText;
	}


	/**
	 * One element of the "LockedTopic" array inside UserDeatils. It is declared on the outer class
	 * rather than inside UserDeatils and is non-static, so building one by hand needs a PojoLogin
	 * instance: login.new LockedTopic(). All five values, duration and unlock time included, stay
	 * as raw strings with no parsing or unit handling here.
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
		 * This key starts lower-case, unlike its siblings. Gson matching is case-sensitive, so
		 * "UnlockedAt" would not fill this field.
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
	 * The user profile nested in the login reply. It is non-static, so manual construction needs a
	 * PojoLogin instance. It covers identity values (IDs, email, phone), linked Google and
	 * Facebook IDs, the GreenYupees, SilverYuppes and BronzeYupees values kept as text, guest and
	 * signup markers, and settings objects.
	 */
	public class UserDeatils {

		@SerializedName("displayName")
		@Expose
		private String displayName;
		@SerializedName("Key")
		@Expose
		private String key;
		@SerializedName("userType")
		@Expose
		private String userType;
		@SerializedName("GreenYupees")
		@Expose
		private String greenYupees;
		@SerializedName("GoogleID")
		@Expose
		private String googleID;
		@SerializedName("userId")
		@Expose
		private String userId;
		@SerializedName("profilePhoto")
		@Expose
		private String profilePhoto;
		@SerializedName("Yid")
		@Expose
		private String yid;
		@SerializedName("ReferralCampaignCode")
		@Expose
		private String referralCampaignCode;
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
		 * The key is "SilverYuppes", spelled differently from "GreenYupees" and "BronzeYupees".
		 * Gson matches each key exactly, so the three spellings must stay as written.
		 */
		@SerializedName("SilverYuppes")
		@Expose
		private String silverYuppes;
		@SerializedName("GuestType")
		@Expose
		private String guestType;
		@SerializedName("SignupType")
		@Expose
		private String signupType;
		/**
		 * Primitive boolean, so a missing key reads as false. Gson binds through the field, not
		 * the accessors, so the getter isDailyBonusCollected and the setter setDailyBonusCollected
		 * need not follow the key name.
		 */
		@SerializedName("is_daily_bonus_collected")
		@Expose
		private boolean isDailyBonusCollected;
		/**
		 * Starts as an empty list for instances created with new. When the reply carries
		 * "LockedTopic", Gson stores the parsed array here instead, and a JSON null or a null
		 * passed to the setter leaves it null.
		 */
		@SerializedName("LockedTopic")
		@Expose
		private List<LockedTopic> lockedTopics = new ArrayList<>();
		@SerializedName("IsGuest")
		@Expose
		private String isGuest;
		@SerializedName("IsContestAllowed")
		@Expose
		private String isContestAllowed;
		@SerializedName("gender")
		@Expose
		private String gender;
		@SerializedName("FacebookID")
		@Expose
		private String facebookID;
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
		@SerializedName("BronzeYupees")
		@Expose
		private String bronzeYupees;
		@SerializedName("uuid")
		@Expose
		private String uuid;
		/**
		 * Held as a String: for example, a JSON number 1200 under "Total_YEN_USERS" arrives as
		 * "1200" and must be parsed before any arithmetic.
		 */
		@SerializedName("Total_YEN_USERS")
		@Expose
		private String totalYenUsers;
		/**
		 * Kept as the raw string from "Ytax_configuration"; no structure is parsed out of it here.
		 */
		@SerializedName("Ytax_configuration")
		@Expose
		private String yTaxConfiguration;
		/**
		 * Null when the reply has no "app_orientation" object; otherwise it carries the title, URL
		 * and id read from snake_case keys.
		 */
		@SerializedName("app_orientation")
		@Expose
		private AppOrientation appOrientation;
		/**
		 * Text like Total_YEN_USERS, so numeric use needs Integer.parseInt or similar, which
		 * throws on null or non-digit text.
		 */
		@SerializedName("NotificationCount")
		@Expose
		private String notificationCount;
		@SerializedName("StateId")
		@Expose
		private String stateID;

		public AppOrientation getAppOrientation() {
			return appOrientation;
		}

		public String getNotificationCount() {
			return notificationCount;
		}

		public String getStateID() {
			return stateID;
		}

		public void setAppOrientation(AppOrientation appOrientation) {
			this.appOrientation = appOrientation;
		}

		public void setNotificationCount(String notificationCount) {
			this.notificationCount = notificationCount;
		}

		public void setStateID(String stateID) {
			this.stateID = stateID;
		}

		public String getyTaxConfiguration() {
			return yTaxConfiguration;
		}

		public String getTotalYenUsers() {
			return totalYenUsers;
		}

		public String getUuid() {
			return uuid;
		}

		public String getBronzeYupees() {
			return bronzeYupees;
		}

		public String getDisplayName() {
			return displayName;
		}

		public String getKey() {
			return key;
		}

		public String getUserType() {
			return userType;
		}

		public String getGreenYupees() {
			return greenYupees;
		}

		public String getGoogleID() {
			return googleID;
		}

		public String getUserId() {
			return userId;
		}

		public String getProfilePhoto() {
			return profilePhoto;
		}

		public String getYid() {
			return yid;
		}

		public String getReferralCampaignCode() {
			return referralCampaignCode;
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

		public String getSignupType() {
			return signupType;
		}

		public boolean isDailyBonusCollected() {
			return isDailyBonusCollected;
		}

		/**
		 * Returns the live list, not a copy, so edits made by the caller change this object's
		 * topics.
		 */
		public List<LockedTopic> getLockedTopics() {
			return lockedTopics;
		}

		public String getIsGuest() {
			return isGuest;
		}

		public String getIsContestAllowed() {
			return isContestAllowed;
		}

		public String getGender() {
			return gender;
		}

		public String getFacebookID() {
			return facebookID;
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

		public void setyTaxConfiguration(String yTaxConfiguration) {
			this.yTaxConfiguration = yTaxConfiguration;
		}

		public void setTotalYenUsers(String totalYenUsers) {
			this.totalYenUsers = totalYenUsers;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}

		public void setBronzeYupees(String bronzeYupees) {
			this.bronzeYupees = bronzeYupees;
		}

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setUserType(String userType) {
			this.userType = userType;
		}

		public void setGreenYupees(String greenYupees) {
			this.greenYupees = greenYupees;
		}

		public void setGoogleID(String googleID) {
			this.googleID = googleID;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setProfilePhoto(String profilePhoto) {
			this.profilePhoto = profilePhoto;
		}

		public void setYid(String yid) {
			this.yid = yid;
		}

		public void setReferralCampaignCode(String referralCampaignCode) {
			this.referralCampaignCode = referralCampaignCode;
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

		public void setSignupType(String signupType) {
			this.signupType = signupType;
		}

		public void setDailyBonusCollected(boolean dailyBonusCollected) {
			isDailyBonusCollected = dailyBonusCollected;
		}

		/**
		 * Stores the given reference as is, so later changes to that list show through
		 * getLockedTopics.
		 */
		public void setLockedTopics(List<LockedTopic> lockedTopics) {
			this.lockedTopics = lockedTopics;
		}

		public void setIsGuest(String isGuest) {
			this.isGuest = isGuest;
		}

		public void setIsContestAllowed(String isContestAllowed) {
			this.isContestAllowed = isContestAllowed;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public void setFacebookID(String facebookID) {
			this.facebookID = facebookID;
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

		/**
		 * Non-static inner class of UserDeatils, so a hand-built instance needs an enclosing
		 * profile: details.new SoundSetting().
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

	/**
	 * Static, unlike the other member types, so new PojoLogin.AppOrientation() works without any
	 * enclosing instance. It holds the three "orientation_*" values as plain strings.
	 */
	public static class AppOrientation {

		@SerializedName("orientation_title")
		@Expose
		private String orientationTitle;
		@SerializedName("orientation_url")
		@Expose
		private String orientationUrl;
		@SerializedName("orientation_id")
		@Expose
		private String orientationId;

		public String getOrientationTitle() {
			return orientationTitle;
		}

		public String getOrientationUrl() {
			return orientationUrl;
		}

		public String getOrientationId() {
			return orientationId;
		}

		public void setOrientationTitle(String orientationTitle) {
			this.orientationTitle = orientationTitle;
		}

		public void setOrientationUrl(String orientationUrl) {
			this.orientationUrl = orientationUrl;
		}

		public void setOrientationId(String orientationId) {
			this.orientationId = orientationId;
		}

	}
}
