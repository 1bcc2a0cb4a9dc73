/*
 * Asks ImageResourceOnline.onLineRes for a resource by package name and records in heard which of
 * the two callbacks fires. The test runs real time and the main looper together until some
 * callback has been heard. It then checks that the call handed back null and that exactly one
 * error, and no load, was reported.
 */
package com.ixlevia.ImageResource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syvalor.xj.stub.ServiceStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A package the service does not have reaches the callback as an error, and nothing is returned.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageResourceOnlineTest {

    /**
     * Filled only by the callback below; the wait loop stops as soon as the list holds anything.
     */
    final List<String> heard = new ArrayList<String>();

    @Test
    public void unknownPackageGivesAnError() throws Exception {
        ServiceStandIn.start();
        ImageResourceOnline res = ImageResourceOnline.onLineRes(RuntimeEnvironment.getApplication(), "mood_ad_0",
                new ImageResourceOnline.ImageResourceItemCallback() {
                    public void imageResourceItemLoaded(ImageResourceOnline res) {
                        heard.add("loaded");
                    }

                    public void imageResourceError(Exception e) {
                        heard.add("error");
                    }
                });
        // At most 100 rounds of 50 ms, about 5 s. The sleep gives work off the main thread real
        // time, and idleMainLooper runs whatever is queued on the main looper and moves its clock
        // on.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }

        assertNull(res);
        // Comparing the whole list as one string also fails if both callbacks were heard.
        assertEquals("[error]", heard.toString());
    }
}
