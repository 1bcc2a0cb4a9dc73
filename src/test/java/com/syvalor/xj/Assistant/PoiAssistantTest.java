/*
 * Checks the place list that PoiAssistant.poiRequest delivers to a cover fragment. A
 * CoverSurfaceFragment subclass keeps whatever setPoiItems receives. It is attached to a real
 * activity before the request is made. The test then polls until the list arrives and reads each
 * item's name and distance in order.
 */
package com.syvalor.xj.Assistant;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.AlviNo.fragments.CoverSurfaceFragment;
import com.brinedor.poi.FotoPoiItem;
import com.syvalor.xj.stub.ServiceStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The places near a fix come nearest first, each with its distance from the fix in metres.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiAssistantTest {

    /**
     * Null until setPoiItems runs; if the wait runs out it stays null, and the loop over it below
     * throws NullPointerException.
     */
    Vector<FotoPoiItem> got;

    @Test
    public void placesComeNearestFirstWithTheirDistance() throws Exception {
        ServiceStandIn.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoverSurfaceFragment fragment = new CoverSurfaceFragment() {
            @Override
            public void setPoiItems(Vector<FotoPoiItem> poiItems) {
                got = poiItems;
            }
        };
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "cover").commit();
        // commit only schedules the add; executePendingTransactions runs it now, so the fragment
        // is attached before poiRequest is handed it.
        activity.getSupportFragmentManager().executePendingTransactions();

        // 2.3522 is passed before 48.8566, the longitude and latitude that CoverDataTest sets on
        // its fix, in the opposite order.
        PoiAssistant.poiRequest(fragment, 2.3522, 48.8566, "FR");
        for (int i = 0; i < 100 && got == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }

        // the food places within 3 km of the centre of Paris
        List<String> names = new ArrayList<String>();
        List<Integer> distances = new ArrayList<Integer>();
        for (FotoPoiItem item : got) {
            names.add(item.name);
            distances.add(item.distance);
        }
        assertEquals(Arrays.asList("Café de la Place", "Le Petit Bistro", "Boulangerie Saint-Paul", "Brasserie du Parc"),
                names);
        // The distances strictly grow from 167 to 2353, so the expected names are in nearest-first
        // order; each distance is a whole number of metres.
        assertEquals(Arrays.asList(167, 386, 708, 2353), distances);
    }
}
