package com.gardador.yonomy.pojo;

/**
 * Internal Pojo class for a selectable challenge opponent entry.
 */
public class PojoChallengeSelectOpponentInternal {

	/**
	 * Every String starts empty rather than null, so getters return "" until set. A setter given
	 * null still stores null. There are no Gson annotations here, so these names are not tied to
	 * any response key.
	 */
	private String name = "";
	private String yid = "";
	private String image = "";
	private String imageInternal = "";
	private String userID = "";
	private boolean isOnline = false;
	/**
	 * Both flags default to false. The setters drop the "is" prefix, so bean-style access sees the
	 * properties as online and header.
	 */
	private boolean isHeader = false;
	private String type = "";
	private String loginStatus = "";
	private String loginGameMode = "";

	/**
	 * 
	 * @return The image
	 */
	public String getImage() {
		return image;
	}

	/**
	 * 
	 * @return The imageInternal
	 */
	public String getImageInternal() {
		return imageInternal;
	}

	/**
	 * @return the loginGameMode
	 */
	public String getLoginGameMode() {
		return loginGameMode;
	}

	/**
	 * @return the loginStatus
	 */
	public String getLoginStatus() {
		return loginStatus;
	}

	/**
	 * 
	 * @return The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 
	 * @return The userID
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * @return the yid
	 */
	public String getYid() {
		return yid;
	}

	/**
	 * @return the isHeader
	 */
	public boolean isHeader() {
		return isHeader;
	}

	/**
	 * @return the isOnline
	 */
	public boolean isOnline() {
		return isOnline;
	}

	/**
	 * @param isHeader the isHeader to set
	 */
	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}

	/**
	 * 
	 * @param image The image
	 */
	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * 
	 * @param imageInternal The imageInternal
	 */
	public void setImageInternal(String imageInternal) {
		this.imageInternal = imageInternal;
	}

	/**
	 * @param loginGameMode the loginGameMode to set
	 */
	public void setLoginGameMode(String loginGameMode) {
		this.loginGameMode = loginGameMode;
	}

	/**
	 * @param loginStatus the loginStatus to set
	 */
	public void setLoginStatus(String loginStatus) {
		this.loginStatus = loginStatus;
	}

	/**
	 * 
	 * @param name The Name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param isOnline the isOnline to set
	 */
	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 
	 * @param userID The UserID
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * @param yid the yid to set
	 */
	public void setYid(String yid) {
		this.yid = yid;
	}

}
