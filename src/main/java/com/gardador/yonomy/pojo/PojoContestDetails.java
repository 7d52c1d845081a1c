/*
 * Holds the parsed form of a contest-details reply. Gson fills the outer object from the keys
 * resultFlag, successMessage, errorMessage and data. It fills the nested Data object from
 * upper-case contest keys and builds one SPONSER per element of the SPONSERS array. Data flows one
 * way: a JSON string is parsed into these classes, then callers read values back through the
 * getters. Every method only stores or returns one field, so no call order is needed.
 * Numeric-looking values such as cost, spots, pools and balance stay Strings that readers must
 * parse, while IS_LOCK and IS_ADULT bind to int.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoContestDetails
{
	/**
	 * As a primitive boolean this cannot tell an explicit false from an absent key; both read back
	 * as false from isResultFlag.
	 */
	@SerializedName("resultFlag")
	@Expose
	private boolean resultFlag;
	@SerializedName("successMessage")
	@Expose
	private String successMessage;
	/**
	 * Kept beside successMessage with no rule linking them, so either, both or neither may be null
	 * after parsing.
	 */
	@SerializedName("errorMessage")
	@Expose
	private String errorMessage;
	/**
	 * Null when the key is absent or sent as JSON null, so a chain like getData().getCOST() must
	 * check getData first.
	 */
	@SerializedName("data")
	@Expose
	private Data data;

	/**
	 *
	 * @return
	 * The resultFlag
	 */
	public boolean isResultFlag() {
		return resultFlag;
	}

	/**
	 *
	 * @param resultFlag
	 * The resultFlag
	 */
	public void setResultFlag(boolean resultFlag) {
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
	 * The errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 *
	 * @param errorMessage
	 * The errorMessage
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 *
	 * @return
	 * The data
	 */
	public Data getData() {
		return data;
	}

	/**
	 *
	 * @param data
	 * The data
	 */
	public void setData(Data data) {
		this.data = data;
	}


	public class Data {

		@SerializedName("CONTEST_ID")
		@Expose
		private String cONTESTID;
		@SerializedName("CONTEST_NAME_ID")
		@Expose
		private String contestNameId;
		@SerializedName("CONTEST_POOL_ID")
		@Expose
		private String contestPoolId;
		@SerializedName("CONTEST_SET_ID")
		@Expose
		private String cONTESTSETID;
		@SerializedName("CONTEST_NAME")
		@Expose
		private String cONTESTNAME;
		@SerializedName("COST")
		@Expose
		private String cOST;
		@SerializedName("LOGO_IMAGE_PATH")
		@Expose
		private String lOGOIMAGEPATH;
		@SerializedName("NUMBER_OF_SPOTS")
		@Expose
		private String nUMBEROFSPOTS;
		@SerializedName("NUMBER_OF_SPOTS_JOIN")
		@Expose
		private String nUMBEROFSPOTSJOIN;
		/**
		 * Bound to the key "MINIMUM_SPOTS" even though the field and its getter carry a DEFAULT
		 * prefix; trace it by the key, not the getter name.
		 */
		@SerializedName("MINIMUM_SPOTS")
		@Expose
		private String dEFAULTMINIMUMSPOTS;
		/**
		 * Bound to the key exactly as spelled, "REWARD_BRAKUP". Its element type is borrowed from
		 * PojoRewardBreakUpDeal.Data.WINNER, so changing that class changes how this array parses.
		 * It starts null, so a reply without the key gives null from getwINNERS rather than an
		 * empty list.
		 */
		@SerializedName("REWARD_BRAKUP")
		@Expose
		private List<PojoRewardBreakUpDeal.Data.WINNER> wINNERS = null;
		@SerializedName("WINNING_POOL")
		@Expose
		private String wINNINGPOOL;
		/**
		 * Each array element becomes one SPONSER. It starts null like the other lists, so
		 * getSPONSERS returns null when the key is missing.
		 */
		@SerializedName("SPONSERS")
		@Expose
		private List<SPONSER> sPONSERS = null;
		/**
		 * Date and time arrive as separate strings in whatever format the reply uses; nothing here
		 * parses or joins them. Any comparison needs START_DATE and START_TIME (or END_DATE and
		 * END_TIME) combined by the caller.
		 */
		@SerializedName("START_DATE")
		@Expose
		private String sTARTDATE;
		@SerializedName("START_TIME")
		@Expose
		private String sTARTTIME;
		@SerializedName("END_DATE")
		@Expose
		private String eNDDATE;
		@SerializedName("END_TIME")
		@Expose
		private String eNDTIME;
		@SerializedName("DISPLAY_ORDER")
		@Expose
		private String dISPLAYORDER;
		@SerializedName("MAX_POOLS")
		@Expose
		private String mAXPOOLS;
		@SerializedName("RULES_TEXT")
		@Expose
		private String rULESTEXT;
		/**
		 * Unlike most values here this is an int, so an absent key reads as 0 from getISLOCK. The
		 * related LOCK_TYPE and LOCK_MESSAGE keys bind to separate strings with no check between
		 * them.
		 */
		@SerializedName("IS_LOCK")
		@Expose
		private int iSLOCK;
		@SerializedName("LOCK_TYPE")
		@Expose
		private String lockType;
		@SerializedName("LOCK_MESSAGE")
		@Expose
		private String lockMessage;
		@SerializedName("ADULT_ERROR_MESSAGE")
		@Expose
		private String adultErrorMessage;
		@SerializedName("CONTEST_TYPE_ID")
		@Expose
		private String contestTypeId;
		@SerializedName("CARD_NAME")
		@Expose
		private String cardName;
		/**
		 * An int like iSLOCK, so a missing IS_ADULT key gives 0. ADULT_ERROR_MESSAGE is held
		 * separately and is not tied to this value by any code here.
		 */
		@SerializedName("IS_ADULT")
		@Expose
		private int isAdult;
		@SerializedName("USER_BALANCE")
		@Expose
		private String uSERBALANCE;
		/**
		 * The key is "Image" in mixed case, unlike its upper-case neighbours. Gson matches key
		 * names case-sensitively, so a reply sending "IMAGE" would leave this null.
		 */
		@SerializedName("Image")
		@Expose
		private String image;
		@SerializedName("START_EARNING_NOTE_TEXT")
		@Expose
		private String startEarningNoteText;
		/**
		 * Element type borrowed from PojoSubmitBid.Data.TUTORIALS. There is no initializer, so
		 * this is null when PLAY_AND_EARN_TUTORIALS is absent.
		 */
		@SerializedName("PLAY_AND_EARN_TUTORIALS")
		@Expose
		private List<PojoSubmitBid.Data.TUTORIALS> tutorials;
		@SerializedName("DEFAULT_WINNERS")
		@Expose
		private String dEFAULTWINNERS;

		/**
		 * The field is named exactly like its key; its getter and setter sit after the SPONSER
		 * class but belong to Data.
		 */
		@SerializedName("DEALS_ENDS_IN")
		@Expose
		private String DEALS_ENDS_IN;

		@SerializedName("DEFAULT_NUMBER_OF_QUESTIONS")
		@Expose
		private String dEFAULTNUMBEROFQUESTIONS;

		/**
		 * Initialised to the string "0" rather than null, so a Data built through its constructor
		 * and never set reads "0". A value present in the JSON replaces it. It is a String, so
		 * callers compare text, not a boolean.
		 */
		@SerializedName("IS_CONTEST_FREE")
		@Expose
		private String IS_CONTEST_FREE="0";

		/**
		 *
		 * @return
		 * The cONTESTID
		 */
		public String getCONTESTID() {
			return cONTESTID;
		}

		/**
		 *
		 * @param cONTESTID
		 * The CONTEST_ID
		 */
		public void setCONTESTID(String cONTESTID) {
			this.cONTESTID = cONTESTID;
		}

		/**
		 *
		 * @return
		 * The contestNameId
		 */
		public String getContestNameId() {
			return contestNameId;
		}

		/**
		 *
		 * @param contestNameId
		 * The CONTEST_NAME_ID
		 */
		public void setContestNameId(String contestNameId) {
			this.contestNameId = contestNameId;
		}

		/**
		 *
		 * @return
		 * The contestPoolId
		 */
		public String getContestPoolId() {
			return contestPoolId;
		}

		/**
		 *
		 * @param contestPoolId
		 * The CONTEST_POOL_ID
		 */
		public void setContestPoolId(String contestPoolId) {
			this.contestPoolId = contestPoolId;
		}

		/**
		 *
		 * @return
		 * The cONTESTSETID
		 */
		public String getCONTESTSETID() {
			return cONTESTSETID;
		}

		/**
		 *
		 * @param cONTESTSETID
		 * The CONTEST_SET_ID
		 */
		public void setCONTESTSETID(String cONTESTSETID) {
			this.cONTESTSETID = cONTESTSETID;
		}

		/**
		 *
		 * @return
		 * The cONTESTNAME
		 */
		public String getCONTESTNAME() {
			return cONTESTNAME;
		}

		/**
		 *
		 * @param cONTESTNAME
		 * The CONTEST_NAME
		 */
		public void setCONTESTNAME(String cONTESTNAME) {
			this.cONTESTNAME = cONTESTNAME;
		}

		/**
		 *
		 * @return
		 * The cOST
		 */
		public String getCOST() {
			return cOST;
		}

		/**
		 *
		 * @param cOST
		 * The COST
		 */
		public void setCOST(String cOST) {
			this.cOST = cOST;
		}

		/**
		 *
		 * @return
		 * The lOGOIMAGEPATH
		 */
		public String getLOGOIMAGEPATH() {
			return lOGOIMAGEPATH;
		}

		/**
		 *
		 * @param lOGOIMAGEPATH
		 * The LOGO_IMAGE_PATH
		 */
		public void setLOGOIMAGEPATH(String lOGOIMAGEPATH) {
			this.lOGOIMAGEPATH = lOGOIMAGEPATH;
		}

		/**
		 *
		 * @return
		 * The nUMBEROFSPOTS
		 */
		public String getNUMBEROFSPOTS() {
			return nUMBEROFSPOTS;
		}

		/**
		 *
		 * @param nUMBEROFSPOTS
		 * The NUMBER_OF_SPOTS
		 */
		public void setNUMBEROFSPOTS(String nUMBEROFSPOTS) {
			this.nUMBEROFSPOTS = nUMBEROFSPOTS;
		}

		/**
		 *
		 * @return
		 * The nUMBEROFSPOTSJOIN
		 */
		public String getNUMBEROFSPOTSJOIN() {
			return nUMBEROFSPOTSJOIN;
		}

		/**
		 *
		 * @param nUMBEROFSPOTSJOIN
		 * The NUMBER_OF_SPOTS_JOIN
		 */
		public void setNUMBEROFSPOTSJOIN(String nUMBEROFSPOTSJOIN) {
			this.nUMBEROFSPOTSJOIN = nUMBEROFSPOTSJOIN;
		}

		/**
		 *
		 * @return
		 * The dEFAULTMINIMUMSPOTS
		 */
		public String getDEFAULTMINIMUMSPOTS() {
			return dEFAULTMINIMUMSPOTS;
		}

		/**
		 *
		 * @param dEFAULTMINIMUMSPOTS
		 * The MINIMUM_SPOTS
		 */
		public void setDEFAULTMINIMUMSPOTS(String dEFAULTMINIMUMSPOTS) {
			this.dEFAULTMINIMUMSPOTS = dEFAULTMINIMUMSPOTS;
		}

		/**
		 *
		 * @return
		 * The wINNERS
		 */
		public List<PojoRewardBreakUpDeal.Data.WINNER> getwINNERS() {
			return wINNERS;
		}

		/**
		 *
		 * @param wINNERS
		 * The REWARD_BRAKUP
		 */
		public void setwINNERS(List<PojoRewardBreakUpDeal.Data.WINNER> wINNERS) {
			this.wINNERS = wINNERS;
		}

		/**
		 *
		 * @return
		 * The wINNINGPOOL
		 */
		public String getWINNINGPOOL() {
			return wINNINGPOOL;
		}

		/**
		 *
		 * @param wINNINGPOOL
		 * The WINNING_POOL
		 */
		public void setWINNINGPOOL(String wINNINGPOOL) {
			this.wINNINGPOOL = wINNINGPOOL;
		}

		/**
		 *
		 * @return
		 * The sPONSERS
		 */
		public List<SPONSER> getSPONSERS() {
			return sPONSERS;
		}

		/**
		 *
		 * @param sPONSERS
		 * The SPONSERS
		 */
		public void setSPONSERS(List<SPONSER> sPONSERS) {
			this.sPONSERS = sPONSERS;
		}

		/**
		 *
		 * @return
		 * The sTARTDATE
		 */
		public String getSTARTDATE() {
			return sTARTDATE;
		}

		/**
		 *
		 * @param sTARTDATE
		 * The START_DATE
		 */
		public void setSTARTDATE(String sTARTDATE) {
			this.sTARTDATE = sTARTDATE;
		}

		/**
		 *
		 * @return
		 * The sTARTTIME
		 */
		public String getSTARTTIME() {
			return sTARTTIME;
		}

		/**
		 *
		 * @param sTARTTIME
		 * The START_TIME
		 */
		public void setSTARTTIME(String sTARTTIME) {
			this.sTARTTIME = sTARTTIME;
		}

		/**
		 *
		 * @return
		 * The eNDDATE
		 */
		public String getENDDATE() {
			return eNDDATE;
		}

		/**
		 *
		 * @param eNDDATE
		 * The END_DATE
		 */
		public void setENDDATE(String eNDDATE) {
			this.eNDDATE = eNDDATE;
		}

		/**
		 *
		 * @return
		 * The eNDTIME
		 */
		public String getENDTIME() {
			return eNDTIME;
		}

		/**
		 *
		 * @param eNDTIME
		 * The END_TIME
		 */
		public void setENDTIME(String eNDTIME) {
			this.eNDTIME = eNDTIME;
		}

		/**
		 *
		 * @return
		 * The dISPLAYORDER
		 */
		public String getDISPLAYORDER() {
			return dISPLAYORDER;
		}

		/**
		 *
		 * @param dISPLAYORDER
		 * The DISPLAY_ORDER
		 */
		public void setDISPLAYORDER(String dISPLAYORDER) {
			this.dISPLAYORDER = dISPLAYORDER;
		}

		/**
		 *
		 * @return
		 * The mAXPOOLS
		 */
		public String getMAXPOOLS() {
			return mAXPOOLS;
		}

		/**
		 *
		 * @param mAXPOOLS
		 * The MAX_POOLS
		 */
		public void setMAXPOOLS(String mAXPOOLS) {
			this.mAXPOOLS = mAXPOOLS;
		}

		/**
		 *
		 * @return
		 * The rULESTEXT
		 */
		public String getRULESTEXT() {
			return rULESTEXT;
		}

		/**
		 *
		 * @param rULESTEXT
		 * The RULES_TEXT
		 */
		public void setRULESTEXT(String rULESTEXT) {
			this.rULESTEXT = rULESTEXT;
		}

		/**
		 * Returns the raw int without turning it into a boolean; callers decide which values count
		 * as locked.
		 */
		public int getISLOCK() {
			return iSLOCK;
		}

		public void setISLOCK(int iSLOCK) {
			this.iSLOCK = iSLOCK;
		}

		public String getLockType() {
			return lockType;
		}

		public void setLockType(String lockType) {
			this.lockType = lockType;
		}

		public String getLockMessage() {
			return lockMessage;
		}

		public void setLockMessage(String lockMessage) {
			this.lockMessage = lockMessage;
		}

		public String getAdultErrorMessage() {
			return adultErrorMessage;
		}

		public void setAdultErrorMessage(String adultErrorMessage) {
			this.adultErrorMessage = adultErrorMessage;
		}

		public String getContestTypeId() {
			return contestTypeId;
		}

		public void setContestTypeId(String contestTypeId) {
			this.contestTypeId = contestTypeId;
		}

		public String getCardName() {
			return cardName;
		}

		public void setCardName(String cardName) {
			this.cardName = cardName;
		}

		/**
		 * Raw int from IS_ADULT, 0 when absent, with no mapping applied.
		 */
		public int getIsAdult() {
			return isAdult;
		}

		public void setIsAdult(int isAdult) {
			this.isAdult = isAdult;
		}

		public String getUSERBALANCE() {
			return uSERBALANCE;
		}

		public void setUSERBALANCE(String uSERBALANCE) {
			this.uSERBALANCE = uSERBALANCE;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public String getStartEarningNoteText() {
			return startEarningNoteText;
		}

		public void setStartEarningNoteText(String startEarningNoteText) {
			this.startEarningNoteText = startEarningNoteText;
		}

		/**
		 * Returns the stored list itself, so adding or removing items through the result changes
		 * this object's data.
		 */
		public List<PojoSubmitBid.Data.TUTORIALS> getTutorials() {
			return tutorials;
		}

		public void setTutorials(List<PojoSubmitBid.Data.TUTORIALS> tutorials) {
			this.tutorials = tutorials;
		}

		public String getDEFAULTWINNERS() {
			return dEFAULTWINNERS;
		}

		public void setDEFAULTWINNERS(String dEFAULTWINNERS) {
			this.dEFAULTWINNERS = dEFAULTWINNERS;
		}

		public String getDEFAULTNUMBEROFQUESTIONS() {
			return dEFAULTNUMBEROFQUESTIONS;
		}

		public void setDEFAULTNUMBEROFQUESTIONS(String dEFAULTNUMBEROFQUESTIONS) {
			this.dEFAULTNUMBEROFQUESTIONS = dEFAULTNUMBEROFQUESTIONS;
		}

		public String getIS_CONTEST_FREE() {
			return IS_CONTEST_FREE;
		}

		public void setIS_CONTEST_FREE(String IS_CONTEST_FREE) {
			this.IS_CONTEST_FREE = IS_CONTEST_FREE;
		}

		/**
		 * One sponsor entry per element of the SPONSERS array. Its keys use mixed case (SponsorID,
		 * SponsorName and so on), unlike the upper-case keys of Data, and must match the reply's
		 * casing exactly to bind.
		 */
		public class SPONSER {

			@SerializedName("SponsorID")
			@Expose
			private String sPONSORID;
			@SerializedName("SponsorName")
			@Expose
			private String sPONSORNAME;
			@SerializedName("SponsorImage")
			@Expose
			private String sPONSORIMAGE;
			/**
			 * Bound to the key spelled "WesiteURL", while the field and getter say WEBSITEURL.
			 * Binding follows the annotation string, so that spelling must match the reply.
			 */
			@SerializedName("WesiteURL")
			@Expose
			private String wEBSITEURL;
			/**
			 * Held next to the website address as a second plain string; nothing here chooses
			 * between the two.
			 */
			@SerializedName("ApplicationURL")
			@Expose
			private String aPPLICATIONURL;

			/**
			 *
			 * @return
			 * The sPONSORID
			 */
			public String getSPONSORID() {
				return sPONSORID;
			}

			/**
			 *
			 * @param sPONSORID
			 * The SponsorID
			 */
			public void setSPONSORID(String sPONSORID) {
				this.sPONSORID = sPONSORID;
			}

			/**
			 *
			 * @return
			 * The sPONSORNAME
			 */
			public String getSPONSORNAME() {
				return sPONSORNAME;
			}

			/**
			 *
			 * @param sPONSORNAME
			 * The SponsorName
			 */
			public void setSPONSORNAME(String sPONSORNAME) {
				this.sPONSORNAME = sPONSORNAME;
			}

			/**
			 *

			 * @return
			 * The sPONSORIMAGE
			 */
			public String getSPONSORIMAGE() {
				return sPONSORIMAGE;
			}

			/**
			 *
			 * @param sPONSORIMAGE
			 * The SponsorImage
			 */
			public void setSPONSORIMAGE(String sPONSORIMAGE) {
				this.sPONSORIMAGE = sPONSORIMAGE;
			}

			/**
			 *
			 * @return
			 * The wEBSITEURL
			 */
			public String getWEBSITEURL() {
				return wEBSITEURL;
			}

			/**
			 *
			 * @param wEBSITEURL
			 * The WesiteURL
			 */
			public void setWEBSITEURL(String wEBSITEURL) {
				this.wEBSITEURL = wEBSITEURL;
			}

			/**
			 *

			 * @return
			 * The aPPLICATIONURL
			 */
			public String getAPPLICATIONURL() {
				return aPPLICATIONURL;
			}

			/**
			 *
			 * @param aPPLICATIONURL
			 * The ApplicationURL
			 */
			public void setAPPLICATIONURL(String aPPLICATIONURL) {
				this.aPPLICATIONURL = aPPLICATIONURL;
			}

		}

		/**
		 * Returns DEALS_ENDS_IN as received; no time arithmetic or formatting is applied.
		 */
		public String getDEALS_ENDS_IN() {
			return DEALS_ENDS_IN;
		}

		public void setDEALS_ENDS_IN(String DEALS_ENDS_IN) {
			this.DEALS_ENDS_IN = DEALS_ENDS_IN;
		}

	}
}
