/*
 * The base of every item type here; resId is 0 and resType null until set.
 */
package com.ixlevia.model;

/**
 * One image of a resource team: its drawable id and where it comes from.
 */
public class TResInfo {

	public int resId;
	EResType resType;

	public void setResType(EResType resType) {
		this.resType = resType;
	}

	public EResType getResType() {
		return resType;
	}
}
