/*
 * Plain holder filled through setters. The list's wildcard type lets a subclass keep mood or
 * weather items, but through this type the list can only be read, not added to.
 */
package com.ixlevia.model;

import android.widget.TextView;

import java.util.List;

/**
 * A named group of images, in display order, and the text view its chosen image's text goes to.
 */
public class ImageResTeam {

	String id;
	List<? extends TResInfo> resItems;
	TextView withTextView;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<? extends TResInfo> getResItems() {
		return resItems;
	}

	public void setResItems(List<? extends TResInfo> resItems) {
		this.resItems = resItems;
	}

	public void setWithTextView(TextView withTextView) {
		this.withTextView = withTextView;
	}
}
