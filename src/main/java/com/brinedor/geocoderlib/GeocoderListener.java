/*
 * Callback contract that a reverse geocoding client reports to. An implementer must supply all six
 * methods, even those it does not need. After the status call, each answer goes to only one of the
 * outcome branches.
 */
package com.brinedor.geocoderlib;

import com.brinedor.geocoderlib.enums.GeocodingStatus;

/**
 * Outcomes of one reverse geocoding request, all called on the main thread. Every answer gets
 * its status first; then an OK answer gets the whole result and its best item, ZERO_RESULTS gets
 * onAddressZeroResult and any other status its message. No answer gives onConnectionFailed.
 */
public interface GeocoderListener {

    public void onAddressGotStatus(GeocodingStatus status);

    public void onAddressGotResults(GeocoderResult result);

    public void onAddressGotResult(GeocoderItem result);

    public void onAddressGotFailedStatus(String message);

    public void onConnectionFailed();

    public void onAddressZeroResult();
}
