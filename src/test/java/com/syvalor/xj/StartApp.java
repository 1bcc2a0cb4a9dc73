/*
 * Resolves the launcher activity through the package manager, seeds Robolectric's camera and
 * location shadows, builds the activity, then steps the main looper in real time until the cover
 * fragment's three lookup fields are set or the wait runs out. ServiceStandIn is started first and
 * stopped only after the picture is saved. The decor view is drawn only after the wait, so the
 * picture shows whatever had arrived by then.
 */
package com.syvalor.xj;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import com.syvalor.xj.stub.ServiceStandIn;

/**
 * The start, not a test: runs the launcher activity in Robolectric with the local service and a
 * location fix in Paris on a 360x640 dp phone, then writes a picture of its screen to target/start.png.
 * Run by `mvn test -Dtest=StartApp`; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ServiceStandIn.start();

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // resolveActivity matches the MAIN/LAUNCHER filter in this package; with no match it gives
        // null, and the activityInfo read throws.
        ActivityInfo info = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        launch.setClassName(info.packageName, info.name);

        // The device: a back camera and a location fix in Paris.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Registered as camera 0, so the shadowed Camera.getCameraInfo(0, ...) returns it.
        ShadowCamera.addCameraInfo(0, back);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8566);
        fix.setLongitude(2.3522);
        fix.setTime(System.currentTimeMillis());
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Set before the activity is built, so it is already the last known fix when the activity
        // starts asking.
        locations.simulateLocation(fix);

        // setup() runs create, start, postCreate, resume and visible, so the window is attached
        // and laid out by the time it is drawn.
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch)
                .setup().get();

        // The main looper's clock follows the real one: the location request goes out 50 ms after
        // onResume, and the cover keeps what the place, weather and places lookups bring back.
        Fragment cover = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.cover_fragment);
        boolean lookedUp = false;
        // Each round is 50 ms of real sleep plus 50 ms of looper time, and there are at most 300
        // rounds, so the wait is about 15 s at most, as the message below says.
        for (int i = 0; i < 300 && !lookedUp; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            // Read by reflection; the loop ends as soon as all three are non-null.
            lookedUp = ReflectionHelpers.getField(cover, "geoItem") != null
                    && ReflectionHelpers.getField(cover, "weatherModel") != null
                    && ReflectionHelpers.getField(cover, "poiItems") != null;
        }
        System.out.println(lookedUp ? "start: place, weather and places are back" : "start: lookups not back after 15 s");

        View decor = activity.getWindow().getDecorView();
        // At w360dp-h640dp and xhdpi (2x) the screen is 720x1280 px, which sets the bitmap size
        // when the decor fills it.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ServiceStandIn.stop();
        System.out.println("start: screen written to target/start.png");
    }
}
