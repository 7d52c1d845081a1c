/*
 * Holds one topic's id, image and title as plain strings that any getter or setter reads or
 * replaces, with no checks on any value.
 */
package com.gardador.yonomy.item;

public class Topic {

	String topicId;
	String topicImage;
	String topicTitle;

	public Topic(String topicId, String topicImage, String topicTitle) {
		this.topicId = topicId;
		this.topicImage = topicImage;
		this.topicTitle = topicTitle;
	}

	public String getTopicId() {
		return topicId;
	}

	public String getTopicImage() {
		return topicImage;
	}

	public String getTopicTitle() {
		return topicTitle;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public void setTopicImage(String topicImage) {
		this.topicImage = topicImage;
	}

	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}

	/**
	 * Leaves all three fields null, so callers must use the setters before any getter returns a
	 * value.
	 */
	public Topic() {
		super();
	}

}
