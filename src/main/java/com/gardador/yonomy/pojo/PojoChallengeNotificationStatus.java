package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO class for the challenge notification status response.
 */
public class PojoChallengeNotificationStatus {

	/**
	 * Only these three keys are read from the response. Gson ignores any others.
	 */
	@Expose
	@SerializedName("successMessage")
	private String successMessage;
	@Expose
	@SerializedName("errorMessage")
	private String errorMessage;
	/**
	 * This is a primitive, so a missing "resultFlag" key leaves false, the same as an explicit
	 * false.
	 */
	@Expose
	@SerializedName("resultFlag")
	private boolean resultFlag;

	/**
	 * @return The errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @return The successMessage
	 */
	public String getSuccessMessage() {
		return successMessage;
	}

	/**
	 * @return The resultFlag
	 */
	public boolean isResultFlag() {
		return resultFlag;
	}

	/**
	 * @param errorMessage The errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @param resultFlag The resultFlag to set
	 */
	public void setResultFlag(boolean resultFlag) {
		this.resultFlag = resultFlag;
	}

	/**
	 * @param successMessage The successMessage to set
	 */
	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}
}
