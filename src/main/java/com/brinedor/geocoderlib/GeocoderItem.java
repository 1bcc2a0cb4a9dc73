/*
 * The constructor sets the three values once, and they are only read afterwards. The Geometry is
 * held by reference, so changes made to it through getGeometry show in this item.
 */
package com.brinedor.geocoderlib;

import com.brinedor.geocoderlib.items.Geometry;

/**
 * One place of a geocoding answer: city and country in the asked language, and its point.
 */
public class GeocoderItem {

    private String city;
    private String country;
    private Geometry geometry;

    public GeocoderItem(String city, String country, Geometry geometry) {
        this.city = city;
        this.country = country;
        this.geometry = geometry;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Geometry getGeometry() {
        return geometry;
    }
}
