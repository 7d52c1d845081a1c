package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pojo class for the challenge result summary response object.
 */
public class PojoChallangeSummaryResponse {

	/**
	 * The JSON key is capitalised while its sibling keys are not. Gson matches keys by exact text,
	 * so the annotation value must stay as written even if the field is renamed.
	 */
	@SerializedName("ResultSummary")
	@Expose
	private ResultSummary resultSummary;
	/**
	 * This is a primitive, so a response without this key reads as false, the same as an explicit
	 * false.
	 */
	@SerializedName("resultFlag")
	@Expose
	private boolean resultFlag;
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
	 * @return The resultSummary
	 */
	public ResultSummary getResultSummary() {
		return resultSummary;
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
	 * @param resultErrorMessage The errorMessage
	 */
	public void setErrorMessage(String resultErrorMessage) {
		this.errorMessage = resultErrorMessage;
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
	 * @param resultSummary The ResultSummary
	 */
	public void setResultSummary(ResultSummary resultSummary) {
		this.resultSummary = resultSummary;
	}


	/**
	 * 
	 * @param resultSuccessMessage The successMessage
	 */
	public void setSuccessMessage(String resultSuccessMessage) {
		this.successMessage = resultSuccessMessage;
	}

	/**
	 * Filled from the "ResultSummary" key. Keys in the response that no field here names are
	 * ignored when parsing, so new server keys need a field before they can be read.
	 */
	public class ResultSummary {

		@SerializedName("ChallengeResult")
		@Expose
		public String challengeResult;
		/**
		 * The field spelling differs from the key. Only the annotation value has to match the
		 * response.
		 */
		@SerializedName("learningSummary")
		@Expose
		private PojoCommonLearningSummary learningSummury;
		@SerializedName("OpponentData")
		@Expose
		public OpponentData opponentData;
		/**
		 * This holds the server's text, not a boolean. Nothing here converts it, so callers
		 * compare the string themselves.
		 */
		@SerializedName("IsResultShared")
		@Expose
		private String isResultShared;
		@SerializedName("TopicImage")
		@Expose
		private String topicImage;
		@SerializedName("TopicTitle")
		@Expose
		private String topicTitle;
		@SerializedName("UserData")
		@Expose
		public UserData userData;

		/**
		 * 
		 * @return The challengeResult
		 */
		public String getChallengeResult() {
			return challengeResult;
		}

		/**
		 * 
		 * @return The learningSummury
		 */
		public PojoCommonLearningSummary getLearningSummury() {
			return learningSummury;
		}

		/**
		 * 
		 * @return The opponentData
		 */
		public OpponentData getOpponentData() {
			return opponentData;
		}

		/**
		 * 
		 * @return The topicImage
		 */
		public String getTopicImage() {
			return topicImage;
		}

		/**
		 * 
		 * @return The topicTitle
		 */
		public String getTopicTitle() {
			return topicTitle;
		}

		/**
		 * 
		 * @return The userData
		 */
		public UserData getUserData() {
			return userData;
		}

		/**
		 * 
		 * @return The isResultShared
		 */
		public String isResultShared() {
			// The getter is named like a boolean getter but returns the raw String, so bean
			// introspection does not treat it as a boolean property.
			return isResultShared;
		}

		/**
		 * 
		 * @param challengeResult The ChallengeResult
		 */
		public void setChallengeResult(String challengeResult) {
			this.challengeResult = challengeResult;
		}

		/**
		 * 
		 * @param learningSummury The learningSummury
		 */
		public void setLearningSummury(PojoCommonLearningSummary learningSummury) {
			this.learningSummury = learningSummury;
		}

		/**
		 * 
		 * @param opponentData The opponentData
		 */
		public void setOpponentData(OpponentData opponentData) {
			this.opponentData = opponentData;
		}

		/**
		 * 
		 * @param isResultShared The IsResultShared
		 */
		public void setResultShared(String isResultShared) {
			// The setter name drops the "is" prefix of the field and pairs with isResultShared().
			this.isResultShared = isResultShared;
		}

		/**
		 * 
		 * @param topicImage The TopicImage
		 */
		public void setTopicImage(String topicImage) {
			this.topicImage = topicImage;
		}

		/**
		 * 
		 * @param topicTitle The TopicTitle
		 */
		public void setTopicTitle(String topicTitle) {
			this.topicTitle = topicTitle;
		}

		/**
		 * 
		 * @param userData The UserData
		 */
		public void setUserData(UserData userData) {
			this.userData = userData;
		}

		/**
		 * Filled from "OpponentData". It mirrors UserData key for key, except for the
		 * Opponent-prefixed name, picture and round keys, so shared display code must call the
		 * right getters.
		 */
		public class OpponentData {

			@SerializedName("Level")
			@Expose
			public String level;
			@SerializedName("OpponentName")
			@Expose
			public String opponentName;
			@SerializedName("OpponentProfilePic")
			@Expose
			public String opponentProfilePic;
			@SerializedName("OpponentRound")
			@Expose
			public OpponentRound opponentRound;
			/**
			 * Numeric-looking values such as this one, Xp and Level are held as text. Gson stores
			 * a JSON number here as its string form, for example 120 becomes "120", so callers
			 * must parse before any arithmetic.
			 */
			@SerializedName("TotalYupees")
			@Expose
			public String totalYupees;
			@SerializedName("Xp")
			@Expose
			public String xp;
			@SerializedName("YupeesType")
			@Expose
			public String yupeesType;

			/**
			 * 
			 * @return The level
			 */
			public String getLevel() {
				return level;
			}

			/**
			 * 
			 * @return The opponentName
			 */
			public String getOpponentName() {
				return opponentName;
			}

			/**
			 * 
			 * @return The opponentProfilePic
			 */
			public String getOpponentProfilePic() {
				return opponentProfilePic;
			}

			/**
			 * 
			 * @return The opponentRound
			 */
			public OpponentRound getOpponentRound() {
				return opponentRound;
			}

			/**
			 * 
			 * @return The totalYupees
			 */
			public String getTotalYupees() {
				return totalYupees;
			}

			/**
			 * 
			 * @return The xp
			 */
			public String getXp() {
				return xp;
			}

			/**
			 * 
			 * @return The yupeesType
			 */
			public String getYupeesType() {
				return yupeesType;
			}

			/**
			 * 
			 * @param level The Level
			 */
			public void setLevel(String level) {
				this.level = level;
			}

			/**
			 * 
			 * @param opponentName The OpponentName
			 */
			public void setOpponentName(String opponentName) {
				this.opponentName = opponentName;
			}

			/**
			 * 
			 * @param opponentProfilePic The OpponentProfilePic
			 */
			public void setOpponentProfilePic(String opponentProfilePic) {
				this.opponentProfilePic = opponentProfilePic;
			}

			/**
			 * 
			 * @param opponentRound The OpponentRound
			 */
			public void setOpponentRound(OpponentRound opponentRound) {
				this.opponentRound = opponentRound;
			}

			/**
			 * 
			 * @param totalYupees The TotalYupees
			 */
			public void setTotalYupees(String totalYupees) {
				this.totalYupees = totalYupees;
			}

			/**
			 * 
			 * @param xp The Xp
			 */
			public void setXp(String xp) {
				this.xp = xp;
			}

			/**
			 * 
			 * @param yupeesType The YupeesType
			 */
			public void setYupeesType(String yupeesType) {
				this.yupeesType = yupeesType;
			}

			/**
			 * Holds exactly three rounds. A further round key in the response is dropped silently,
			 * and any absent round stays null.
			 */
			public class OpponentRound {

				@SerializedName("Round1")
				@Expose
				public String round1;
				@SerializedName("Round2")
				@Expose
				public String round2;
				@SerializedName("Round3")
				@Expose
				public String round3;

				/**
				 * 
				 * @return The round1
				 */
				public String getRound1() {
					return round1;
				}

				/**
				 * 
				 * @return The round2
				 */
				public String getRound2() {
					return round2;
				}

				/**
				 * 
				 * @return The round3
				 */
				public String getRound3() {
					return round3;
				}

				/**
				 * 
				 * @param round1 The Round1
				 */
				public void setRound1(String round1) {
					this.round1 = round1;
				}

				/**
				 * 
				 * @param round2 The Round2
				 */
				public void setRound2(String round2) {
					this.round2 = round2;
				}

				/**
				 * 
				 * @param round3 The Round3
				 */
				public void setRound3(String round3) {
					this.round3 = round3;
				}

			}

		}
		/**
		 * Filled from "UserData". It has the same layout as OpponentData, with User-prefixed name,
		 * picture and round keys.
		 */
		public class UserData {

			@SerializedName("Level")
			@Expose
			public String level;
			@SerializedName("TotalYupees")
			@Expose
			public String totalYupees;
			@SerializedName("UserName")
			@Expose
			public String userName;
			@SerializedName("UserProfilePic")
			@Expose
			public String userProfilePic;
			@SerializedName("UserRound")
			@Expose
			public UserRound userRound;
			@SerializedName("Xp")
			@Expose
			public String xp;
			@SerializedName("YupeesType")
			@Expose
			public String yupeesType;

			/**
			 * 
			 * @return The level
			 */
			public String getLevel() {
				return level;
			}

			/**
			 * 
			 * @return The totalYupees
			 */
			public String getTotalYupees() {
				return totalYupees;
			}

			/**
			 * 
			 * @return The userName
			 */
			public String getUserName() {
				return userName;
			}

			/**
			 * 
			 * @return The userProfilePic
			 */
			public String getUserProfilePic() {
				return userProfilePic;
			}

			/**
			 * 
			 * @return The userRound
			 */
			public UserRound getUserRound() {
				return userRound;
			}

			/**
			 * 
			 * @return The xp
			 */
			public String getXp() {
				return xp;
			}

			/**
			 * 
			 * @return The yupeesType
			 */
			public String getYupeesType() {
				return yupeesType;
			}

			/**
			 * 
			 * @param level The Level
			 */
			public void setLevel(String level) {
				this.level = level;
			}

			/**
			 * 
			 * @param totalYupees The TotalYupees
			 */
			public void setTotalYupees(String totalYupees) {
				this.totalYupees = totalYupees;
			}

			/**
			 * 
			 * @param userName The UserName
			 */
			public void setUserName(String userName) {
				this.userName = userName;
			}

			/**
			 * 
			 * @param userProfilePic The UserProfilePic
			 */
			public void setUserProfilePic(String userProfilePic) {
				this.userProfilePic = userProfilePic;
			}

			/**
			 * 
			 * @param userRound The UserRound
			 */
			public void setUserRound(UserRound userRound) {
				this.userRound = userRound;
			}

			/**
			 * 
			 * @param xp The Xp
			 */
			public void setXp(String xp) {
				this.xp = xp;
			}

			/**
			 * 
			 * @param yupeesType The YupeesType
			 */
			public void setYupeesType(String yupeesType) {
				this.yupeesType = yupeesType;
			}

			/**
			 * The keys match OpponentRound exactly, so a change to the round keys must be made in
			 * both classes.
			 */
			public class UserRound {

				@SerializedName("Round1")
				@Expose
				public String round1;
				@SerializedName("Round2")
				@Expose
				public String round2;
				@SerializedName("Round3")
				@Expose
				public String round3;

				/**
				 * 
				 * @return The round1
				 */
				public String getRound1() {
					return round1;
				}

				/**
				 * 
				 * @return The round2
				 */
				public String getRound2() {
					return round2;
				}

				/**
				 * 
				 * @return The round3
				 */
				public String getRound3() {
					return round3;
				}

				/**
				 * 
				 * @param round1 The Round1
				 */
				public void setRound1(String round1) {
					this.round1 = round1;
				}

				/**
				 * 
				 * @param round2 The Round2
				 */
				public void setRound2(String round2) {
					this.round2 = round2;
				}

				/**
				 * 
				 * @param round3 The Round3
				 */
				public void setRound3(String round3) {
					this.round3 = round3;
				}

			}

		}
	}
}
