/*
 * RES items carry a drawable id and NETWORK items carry URLs; valueOf needs the exact name.
 */
package com.ixlevia.model;

/**
 * Where an image comes from: a drawable of the app, or a URL.
 */
public enum EResType {
	RES,
	NETWORK
}
