/*
 * Maps a reply that lists locations. Each object in the "Content" array becomes one inner Content
 * with an ID, a name and an active marker, next to a result flag and success text.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoLocation {

	@SerializedName("Content")
	@Expose
	private List<Content> content = null;
	/**
	 * A primitive, so when the reply omits "resultFlag" the value reads as false rather than null.
	 */
	@SerializedName("resultFlag")
	@Expose
	private boolean resultFlag;
	@SerializedName("successMessage")
	@Expose
	private String successMessage;

	public List<Content> getContent() {
		return content;
	}

	public String getSuccessMessage() {
		return successMessage;
	}

	public boolean isResultFlag() {
		return resultFlag;
	}

	public void setContent(List<Content> content) {
		this.content = content;
	}

	public void setResultFlag(boolean resultFlag) {
		this.resultFlag = resultFlag;
	}

	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}


	public class Content {

		/**
		 * Kept as text: Gson's string reading also accepts JSON booleans and numbers, so a JSON
		 * true arrives here as "true" and callers compare strings.
		 */
		@SerializedName("IsActive")
		@Expose
		private String isActive;
		@SerializedName("locationID")
		@Expose
		private String locationID;
		@SerializedName("LocationName")
		@Expose
		private String locationName;

		public String getIsActive() {
			return isActive;
		}

		public String getLocationID() {
			return locationID;
		}

		public String getLocationName() {
			return locationName;
		}

		public void setIsActive(String isActive) {
			this.isActive = isActive;
		}

		public void setLocationID(String locationID) {
			this.locationID = locationID;
		}

		public void setLocationName(String locationName) {
			this.locationName = locationName;
		}
	}
}
