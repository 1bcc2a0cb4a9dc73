package com.syvalor.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.AlviNo.provider.DailyPagerAdapter;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.material.ChineseMaterialView3;
import com.AlviNo.view.material.MaterialParentView;
import com.brinedor.common.TextSelectActivity;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.geocoderlib.items.Geometry;
import com.syvalor.xj.stub.ServiceStandIn;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

/**
 * Place, weather, nearby places and the online mood resource on the camera screen, from a GPS
 * fix near Paris and the local service stand-in, and the heartbeat.
 */
@RunWith(RobolectricTestRunner.class)
public class CoverDataTest {

    @Before
    public void startServiceAndCamera() throws Exception {
        // Started before every test; the mood test stops it itself to see the built-in image.
        ServiceStandIn.start();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera 0 faces back, so the camera screen finds a camera to open.
        ShadowCamera.addCameraInfo(0, back);
    }

    static CoverCameraActivity startNearParis() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8566);
        fix.setLongitude(2.3522);
        fix.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        // The fix is simulated before the activity is built, so it is already the latest GPS
        // location when the screen starts; it is stamped with the current time.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        return Robolectric.buildActivity(CoverCameraActivity.class).setup().get();
    }

    /** Runs the main looper, its clock moving on, until done or ms have passed. */
    static void idleUntil(int ms, Callable<Boolean> done) throws Exception {
        // The check runs before each round. 5000 ms allows at most 100 rounds of a 50 ms sleep
        // plus 50 ms of looper time. A timeout returns quietly and leaves the failure to the
        // asserts that follow.
        for (int i = 0; i < ms / 50 && !done.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    static MaterialParentView page(Activity a) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        // The adapter hands out the material view for the pager's current item, so after a swipe
        // this is the new page.
        return ((DailyPagerAdapter) pager.getAdapter()).getMaterialView(pager.getCurrentItem());
    }

    static String text(Activity a, int id) {
        // Looks the id up only inside the current page; an id that is not a TextView throws
        // ClassCastException.
        return ((TextView) page(a).findViewById(id)).getText().toString();
    }

    static void tapCatalog(Activity a, String name) {
        // Catalog buttons are found by tag from the window's decor view; nothing is idled here,
        // and the caller's wait does that.
        a.getWindow().getDecorView().findViewWithTag(name).performClick();
    }

    @Test
    public void fixShowsCityAndCountry() throws Exception {
        final CoverCameraActivity a = startNearParis();
        tapCatalog(a, "Weather");
        // Waits on the country text, then checks both fields.
        idleUntil(5000, () -> text(a, R.id.tx_country).equals("France"));

        assertEquals("Paris", text(a, R.id.tx_city));
        assertEquals("France", text(a, R.id.tx_country));
    }

    @Test
    public void chineseFrameKeepsItsCityWhenTheAnswerHasNone() {
        ChineseMaterialView3 frame = new ChineseMaterialView3(RuntimeEnvironment.getApplication(), null);
        TextView city = (TextView) frame.findViewById(R.id.tx_location);
        String before = city.getText().toString();
        // An answer with a null city, and then no answer at all, must both leave the frame's
        // location text as it was.
        frame.setGeometry(new GeocoderItem(null, "France", new Geometry()));
        frame.setGeometry(null);

        assertEquals(before, city.getText().toString());
    }

    @Test
    public void fixShowsWeatherInChosenUnit() throws Exception {
        // The unit preference is set to Celsius before the activity reads it at start.
        SysUtil.setTempleStyleC(RuntimeEnvironment.getApplication(), true);
        final CoverCameraActivity a = startNearParis();
        tapCatalog(a, "Weather");
        idleUntil(5000, () -> text(a, R.id.tx_wea_text).equals("Partly Cloudy"));

        // 18.4 C at the station nearest to Paris: step 3, yellow
        assertEquals("Partly Cloudy", text(a, R.id.tx_wea_text));
        // 18.4 shows as the whole number 18, with the unit in a separate view.
        assertEquals("18", text(a, R.id.tx_temple));
        assertEquals("C", text(a, R.id.tx_temple_flag));
        ColorDrawable band = (ColorDrawable) page(a).findViewById(R.id.layout_tmple_frm).getBackground();
        assertEquals(a.getResources().getColor(R.color.weather_indicate_yellow), band.getColor());
    }

    @Test
    public void fixShowsBestRatedPlaceAndPlaceListDistances() throws Exception {
        final CoverCameraActivity a = startNearParis();
        tapCatalog(a, "Food");
        idleUntil(5000, () -> text(a, R.id.tx_address).startsWith("102 "));

        // The frame's place is Brasserie du Parc, the farthest of the four in PoiAssistantTest at
        // 2353 m, so it is not chosen for nearness.
        assertEquals("Brasserie du Parc", text(a, R.id.tx_poi));
        assertEquals("102 Boulevard du Montparnasse, Paris", text(a, R.id.tx_address));

        page(a).findViewById(R.id.tx_poi).performClick();
        Intent list = shadowOf(a).getNextStartedActivity();
        TextSelectActivity select = Robolectric.buildActivity(TextSelectActivity.class, list).setup().get();
        ListView rows = (ListView) select.findViewById(R.id.listview);
        // The list holds all four places, and each detail is digits followed by m.
        assertEquals(4, rows.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            String detail = (String) ((Map<?, ?>) rows.getAdapter().getItem(i)).get("ItemDetail");
            assertTrue(detail, detail.matches("\\d+m"));
        }
    }

    @Test
    public void moodAdFrameShowsOnlineResourceOrItsBuiltInOne() throws Exception {
        // With the service stopped, the online package cannot load, and the frame keeps its
        // built-in face_mood_01 image.
        ServiceStandIn.stop();
        CoverCameraActivity a = startNearParis();
        TextView city = (TextView) page(a).findViewById(R.id.tx_city);
        String cityBefore = city.getText().toString();
        final ImageView img = showAdFrame(a);
        // The condition is never true, so this runs the full 20 rounds, one second, giving a
        // failed load time to play out.
        idleUntil(1000, () -> false);

        // The city text is also unchanged after that second.
        assertEquals(cityBefore, city.getText().toString());
        assertEquals(R.drawable.face_mood_01, shadowOf(img.getDrawable()).getCreatedFromResId());

        ServiceStandIn.start();
        // A second activity, built after the service is back, shows the online image.
        final ImageView online = showAdFrame(startNearParis());
        // the package's first image is 64 x 32, the built-in one 48 x 48
        idleUntil(5000, () -> ((BitmapDrawable) online.getDrawable()).getBitmap().getWidth() == 64);

        assertEquals(64, ((BitmapDrawable) online.getDrawable()).getBitmap().getWidth());
    }

    static ImageView showAdFrame(Activity a) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        // The mood frame is the page after the current one.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        return (ImageView) page(a).findViewById(R.id.onlineImg);
    }

    @Test
    public void startSendsHeartbeat() throws Exception {
        // The record may hold entries from earlier activities, so it is emptied first.
        ServiceStandIn.heartbeats().clear();
        Robolectric.buildActivity(CoverCameraActivity.class).setup();
        idleUntil(5000, () -> !ServiceStandIn.heartbeats().isEmpty());

        // Exactly one heartbeat, carrying the app's package name and 1.0.
        assertEquals(Arrays.asList("com.syvalor.xj 1.0"), ServiceStandIn.heartbeats());
    }
}
