/*
 * Plain holder for one selectable row, with getters and setters that do no checks. The constructor
 * fills only the title and detail, so data and imgType stay null and imgResId stays 0 until set.
 * The picked value is kept as an Object, so a reader must cast it back to whatever type was
 * stored.
 */
package com.brinedor.common;

/**
 * One row of TextSelectActivity: title, detail line, the value a pick returns, and for image rows
 * the image type ("NETWORK" or "RES") with its URL or drawable id.
 */
public class TSelectItem {

	String title;
	String detail;
	Object data;
	String imgType;
	String imgUrl;
	int imgResId;

	public TSelectItem(String title, String detail) {
		this.title = title;
		this.detail = detail;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public String getImgType() {
		return imgType;
	}

	public void setImgType(String imgType) {
		this.imgType = imgType;
	}

	/**
	 * null unless set.
	 */
	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getImgResId() {
		return imgResId;
	}

	public void setImgResId(int imgResId) {
		this.imgResId = imgResId;
	}
}
