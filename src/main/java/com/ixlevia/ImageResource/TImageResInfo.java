/*
 * Adds three strings to TResInfo's id and type. All three are null until set, and the getters and
 * setters do no checks or conversion, so turning icon into a drawable id is left to the reader.
 */
package com.ixlevia.ImageResource;

import com.ixlevia.model.TResInfo;

/**
 * One item of an online resource package: its text, its thumbnail (a URL, or for RES a drawable
 * id as a decimal string) and its full image URL.
 */
public class TImageResInfo extends TResInfo {

	String text;
	String icon;
	String imageUrl;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
