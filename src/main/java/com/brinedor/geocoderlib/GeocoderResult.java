/*
 * Plain carrier whose public, mutable fields are set by the constructor; items is kept as the list
 * given, in the order received.
 */
package com.brinedor.geocoderlib;

import com.brinedor.geocoderlib.enums.GeocodingStatus;

import java.util.List;

/**
 * A whole geocoding answer: its status and its places, best first.
 */
public class GeocoderResult {

    public GeocodingStatus status;
    public List<GeocoderItem> items;

    public GeocoderResult(GeocodingStatus status, List<GeocoderItem> items) {
        this.status = status;
        this.items = items;
    }
}
