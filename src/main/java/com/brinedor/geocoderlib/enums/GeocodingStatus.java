/*
 * Six outcomes; only OK comes with places, as GeocoderListener describes.
 */
package com.brinedor.geocoderlib.enums;

/**
 * The status strings of a geocoding answer.
 */
public enum GeocodingStatus {
    OK, ZERO_RESULTS, OVER_QUERY_LIMIT, REQUEST_DENIED, INVALID_REQUEST, UNKNOWN_ERROR
}
