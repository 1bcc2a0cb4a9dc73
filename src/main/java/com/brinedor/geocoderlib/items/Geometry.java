/*
 * A mutable point: lat and lon start at 0.0 and change only through their setters. photoTime is a
 * public field with no accessor and stays null until some code assigns it.
 */
package com.brinedor.geocoderlib.items;

import java.util.Date;

/**
 * A point as latitude and longitude, 0 meaning unknown, with the photo's capture time when it
 * came from EXIF.
 */
public class Geometry {

    private double locationLat;
    private double locationLon;

    public Date photoTime;

    public double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    public double getLocationLon() {
        return locationLon;
    }

    public void setLocationLon(double locationLon) {
        this.locationLon = locationLon;
    }
}
