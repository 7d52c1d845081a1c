/*
 * Holds the parsed reply of a call that returns learners. Gson fills the outer object's status
 * fields and turns each element of the "LearnerList" JSON array into one inner LearnerList entry.
 * Every method only reads or assigns a field, so callers check resultFlag and the message fields
 * before reading the list.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoLearnerList {

	@SerializedName("errorMessage")
	@Expose
	private String errorMessage;
	/**
	 * Stays null, not empty, when the reply has no "LearnerList" key, so callers must null-check
	 * it before iterating.
	 */
	@SerializedName("LearnerList")
	@Expose
	private List<LearnerList> learnerList = null;
	/**
	 * Boxed, so an absent "resultFlag" key leaves it null, and unboxing it in a condition then
	 * throws NullPointerException.
	 */
	@SerializedName("resultFlag")
	@Expose
	private Boolean resultFlag;
	@SerializedName("successMessage")
	@Expose
	private String successMessage;

	public String getErrorMessage() {
		return errorMessage;
	}

	public List<LearnerList> getLearnerList() {
		return learnerList;
	}

	public Boolean getResultFlag() {
		return resultFlag;
	}

	public String getSuccessMessage() {
		return successMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setLearnerList(List<LearnerList> learnerList) {
		this.learnerList = learnerList;
	}

	public void setResultFlag(Boolean resultFlag) {
		this.resultFlag = resultFlag;
	}

	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}


	/**
	 * Non-static, so code outside Gson needs an outer instance to build one, as in list.new
	 * LearnerList().
	 */
	public class LearnerList {

		@SerializedName("LearnerImagePath")
		@Expose
		private String learnerImagePath;
		@SerializedName("LearnerUserID")
		@Expose
		private String learnerUserID;
		/**
		 * Gson matches this key text exactly, so it must keep its present spelling; renaming the
		 * Java field or its accessors does not change the mapping.
		 */
		@SerializedName("LernerUserName")
		@Expose
		private String lernerUserName;

		public String getLearnerImagePath() {
			return learnerImagePath;
		}

		public String getLearnerUserID() {
			return learnerUserID;
		}

		public String getLernerUserName() {
			return lernerUserName;
		}

		public void setLearnerImagePath(String learnerImagePath) {
			this.learnerImagePath = learnerImagePath;
		}

		public void setLearnerUserID(String learnerUserID) {
			this.learnerUserID = learnerUserID;
		}

		public void setLernerUserName(String lernerUserName) {
			this.lernerUserName = lernerUserName;
		}
	}
}
