/*
 * Plain data with public fields that any code may change; createFromDefault fills the four kept
 * values in one step.
 */
package com.brinedor.poi;

/**
 * A place near the photo: its name, address, rating (-1 when unrated) and distance in metres
 * (-1 when unknown). Items compare by identity.
 */
public class FotoPoiItem {

    public String name;
    public String address;
    public double rating = -1;
    public int distance = -1;

    /**
     * A built-in item, offered while no place list came. The city is not kept.
     */
    public static FotoPoiItem createFromDefault(String name, String city, String address, int distance, int rating) {
        FotoPoiItem item = new FotoPoiItem();
        item.name = name;
        item.address = address;
        item.distance = distance;
        // The int rating widens to double, so 4 becomes 4.0.
        item.rating = rating;
        return item;
    }
}
