/*
 * Drives CoverCameraActivity under Robolectric through launch, shot, gallery pick and crop, back
 * handling, saving, sharing and its start-up side effects. ShadowJpegCamera replaces
 * android.hardware.Camera, so every shutter press synchronously yields an 80x60 red JPEG. setUp
 * registers a back camera at 90 degrees and a front one at 270. Each test builds the activity
 * through start(), which keeps the controller in a field so lifecycle steps can be driven later.
 * After each action the test idles the main looper for a fixed span so that posted UI work has run
 * before the asserts.
 */
package com.syvalor.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.fragments.CameraSurfaceFragment;
import com.AlviNo.fragments.ImageSurfaceFragment;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.ImageKeeper;
import com.AlviNo.util.SysUtil;
import com.syvalor.xj.stub.ServiceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The camera screen's uses, driven the way the app joins them. The device's back camera is
 * mounted at 90 degrees and shoots an 80x60 red JPEG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CoverCameraActivityTest.ShadowJpegCamera.class)
public class CoverCameraActivityTest {

    /** The device's camera: takePicture hands over a real JPEG, setParameters is remembered. */
    @Implements(Camera.class)
    public static class ShadowJpegCamera extends ShadowCamera {
        /**
         * Static, so it outlives each activity and test. Every setParameters call overwrites it,
         * and switchAndFlashButtons reads it right after each flash tap to see the mode last
         * applied.
         */
        static Camera.Parameters lastParameters;

        /**
         * Ignores the shutter and raw callbacks and calls the JPEG callback at once on the calling
         * thread with a null camera, so the picture is ready by the time performClick returns.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(jpeg(Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888), Color.RED), null);
        }

        @Implementation
        protected void setParameters(Camera.Parameters params) {
            // The base shadow's handling still runs, so the camera keeps behaving as ShadowCamera
            // does apart from the recording.
            super.setParameters(params);
            lastParameters = params;
        }
    }

    /**
     * Replaced by every call to start(); tests that start twice first take the old activity
     * through pause, stop and destroy.
     */
    ActivityController<CoverCameraActivity> controller;

    @Before
    public void setUp() {
        // Camera 0 faces back at 90 degrees, so its 80x60 shots come out 60x80 when upright;
        // camera 1 is the one bt_switch moves to.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
    }

    @After
    public void tearDown() {
        // Stopped after every test, whichever ones started it.
        ServiceStandIn.stop();
    }

    @Test
    public void startShowsPreviewCoverAndHelpFullScreen() {
        CoverCameraActivity a = start();
        // The launch intent for the app's own package resolves to this activity, so it is the
        // launcher entry.
        assertEquals(CoverCameraActivity.class.getName(),
                a.getPackageManager().getLaunchIntentForPackage(a.getPackageName()).getComponent().getClassName());
        assertFalse(cameraFragment(a).isHidden());
        assertTrue(cameraFragment(a).isCameraOpen());
        assertTrue(imageFragment(a).isHidden());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lay_result_bottom).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.imageHelp).getVisibility());
        // With no photo taken yet, the cover carries today's month and day as DailyUtility formats
        // them.
        assertTrue(texts(a.findViewById(R.id.slideCoverView1)).contains(DailyUtility.getMonthAndDay(new Date())));
        // FLAG_FULLSCREEN is one bit among the window flags, so it is masked out rather than
        // compared.
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void helpGoesAtFirstTapAndStaysGone() {
        CoverCameraActivity a = start();
        // A tap on the flash button is enough to dismiss the help image.
        a.findViewById(R.id.bt_flash).performClick();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.imageHelp).getVisibility());
        controller.pause().stop().destroy();
        // A fresh activity built after the old one was destroyed still hides it, so the dismissal
        // is kept beyond one activity instance.
        assertEquals(View.INVISIBLE, start().findViewById(R.id.imageHelp).getVisibility());
    }

    @Test
    public void shutterShowsUprightPhotoWithShareBarAndFreesCamera() {
        CoverCameraActivity a = start();
        shoot(a);
        assertTrue(cameraFragment(a).isHidden());
        assertFalse(imageFragment(a).isHidden());
        // The shot is 80x60 from a camera mounted at 90 degrees; shown upright, it is 60 wide and
        // 80 high.
        assertEquals(60, imageFragment(a).getBitmap().getWidth());
        assertEquals(80, imageFragment(a).getBitmap().getHeight());
        // the photo sits under the cover
        assertEquals(a.findViewById(R.id.slideCoverView1).getTop(), a.findViewById(R.id.result_image_view).getTop());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_result_bottom).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.layout_bottom).getVisibility());
        // Once the shot is shown, the camera is closed and not just hidden along with its
        // fragment.
        assertFalse(cameraFragment(a).isCameraOpen());
    }

    @Test
    public void switchAndFlashButtons() {
        CoverCameraActivity a = start();
        a.findViewById(R.id.bt_switch).performClick();
        // Starting from the back camera 0, the first tap opens 1 and the second goes back to 0.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        a.findViewById(R.id.bt_switch).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        View flash = a.findViewById(R.id.bt_flash);
        flash.performClick();
        // Taps alternate between torch and auto, and the button's background follows:
        // btn_flash_on_dn for torch, btn_flash_on for auto.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, ShadowJpegCamera.lastParameters.getFlashMode());
        assertEquals(R.drawable.btn_flash_on_dn, shadowOf(flash.getBackground()).getCreatedFromResId());
        flash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, ShadowJpegCamera.lastParameters.getFlashMode());
        assertEquals(R.drawable.btn_flash_on, shadowOf(flash.getBackground()).getCreatedFromResId());
    }

    @Test
    public void galleryPickIsCroppedAndShownWithItsPlaceAndTime() throws Exception {
        // Started only in this test, which is the one that waits for a place name on the cover.
        ServiceStandIn.start();
        CoverCameraActivity a = start();
        a.findViewById(R.id.bt_gallery).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The wide photo carries no EXIF data. Only the tall one gets a position and a capture
        // time, so the place and time on the cover show which pick was kept.
        File wide = photo(300, 200);
        File tall = photo(200, 300);
        ExifInterface exif = new ExifInterface(tall.getPath());
        // EXIF rationals as degrees, minutes and seconds: 48 + 51/60 + 24/3600 ≈ 48.8567 N and 2 +
        // 21/60 + 8/3600 ≈ 2.3522 E, the same point the other tests use for Paris.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "48/1,51/1,24/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "2/1,21/1,8/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2019:07:04 10:20:30");
        exif.saveAttributes();
        // The picker would cover the activity, so it is paused before the result arrives and
        // resumed only after the crop result has been delivered.
        controller.pause();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wide)));
        // Receiving the picked image makes the activity start the crop screen. Its intent is
        // captured here to build that screen and to match its result later.
        Intent cropIntent = shadowOf(a).getNextStartedActivity();

        // The crop screen fits the photo to the screen width, and its own gallery button picks
        // another one.
        ActivityController<CropImageActivity> cropController = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup();
        CropImageActivity crop = cropController.get();
        Bitmap shown = shownBitmap((ImageView) crop.findViewById(R.id.img));
        // 300x200 fitted to a width of 320 gives a height of 200 * 320 / 300 = 213.3, kept as 213.
        assertEquals(320, shown.getWidth());
        assertEquals(213, shown.getHeight());
        crop.findViewById(R.id.bt_gallery).performClick();
        Intent cropPick = shadowOf(crop).getNextStartedActivity();
        shadowOf(crop).receiveResult(cropPick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(tall)));
        // A 410-high bitmap means the tall photo now fills the view in place of the wide one.
        assertEquals(410, shownBitmap((ImageView) crop.findViewById(R.id.img)).getHeight());

        crop.findViewById(R.id.bt_ok).performClick();
        // 300 ms of looper time runs the posted work before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(crop.isFinishing());
        // Results are not routed between separately built activities, so the crop screen's code
        // and intent are handed to the camera screen by hand.
        shadowOf(a).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        controller.resume();
        idle();

        assertFalse(imageFragment(a).isHidden());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_result_bottom).getVisibility());
        // The kept photo's width is SysUtil's output width, whatever the width of the picked file.
        assertEquals(SysUtil.getOutPutWidth(), imageFragment(a).getBitmap().getWidth());
        // GregorianCalendar counts months from 0, so 6 is the seventh month, the 07 written into
        // the EXIF time.
        Date taken = new GregorianCalendar(2019, 6, 4, 10, 20, 30).getTime();
        View cover = a.findViewById(R.id.slideCoverView1);
        assertTrue(texts(cover).contains(DailyUtility.getMonthAndDay(taken)));
        // The date shows at once but the place name comes later, so this polls for up to 50 rounds
        // of 100 ms and idles between checks.
        for (int i = 0; i < 50 && !texts(cover).contains("Paris"); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(texts(cover).contains("Paris"));
    }

    @Test
    public void cropWithoutOrientationShowsPhotoUnturned() throws IOException {
        // The path arrives as the imagePath extra, and the file holds no orientation data.
        Intent it = new Intent().putExtra("imagePath", photo(300, 200).getPath());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, it).setup().get();
        Bitmap shown = shownBitmap((ImageView) crop.findViewById(R.id.img));
        // The width stays the long side: 300x200 fitted to 320 gives 320x213, the same as when the
        // photo comes from the gallery.
        assertEquals(320, shown.getWidth());
        assertEquals(213, shown.getHeight());
    }

    @Test
    public void backLeavesResultThenAsksToExit() {
        CoverCameraActivity a = start();
        shoot(a);
        // On the result, bt_back_button returns to a live preview with the camera reopened and the
        // share bar hidden.
        a.findViewById(R.id.bt_back_button).performClick();
        idle();
        assertFalse(cameraFragment(a).isHidden());
        assertTrue(cameraFragment(a).isCameraOpen());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lay_result_bottom).getVisibility());

        shoot(a);
        // While a result is shown, the first back key returns false and only leaves the result; no
        // exit dialog appears yet.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertTrue(imageFragment(a).isHidden());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // From the preview, the back key returns true and shows the exit confirmation with
        // R.string.exit_system.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals(a.getString(R.string.exit_system), shadowOf(exit).getMessage().toString());
    }

    @Test
    public void saveWritesComposedPhotoToPictures() throws IOException {
        CoverCameraActivity a = start();
        shoot(a);
        // Share targets are found by tag inside the tShareScrollView bar; sync_roll saves the
        // photo.
        a.findViewById(R.id.tShareScrollView).findViewWithTag("sync_roll").performClick();
        // 300 ms lets the posted saving work run before the folder is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Robolectric gives each test fresh storage, so exactly one file means exactly one save.
        assertEquals(1, saved.length);
        Bitmap composed = decode(saved[0]);
        assertEquals(60, composed.getWidth());
        assertEquals(80, composed.getHeight());
        // below the square cover the photo shows
        assertEquals(255, Color.red(composed.getPixel(30, 75)), 10);
        // The saved path is also handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals(a.getString(R.string.save_camera_roll_succ), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shotWithoutBytesIsNeitherSavedNorShared() {
        CoverCameraActivity a = start();
        // a camera mounted at 0 degrees hands its bytes on as they come, here none
        a.onCameraTakePictureStopped(null);
        idle();
        View bar = a.findViewById(R.id.tShareScrollView);
        bar.findViewWithTag("sync_more").performClick();
        bar.findViewWithTag("sync_roll").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // No started activity and no toast means both taps were ignored, since there is no picture
        // to work from.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsComposedPhotoToEachTarget() throws IOException {
        CoverCameraActivity a = start();
        shoot(a);
        View bar = a.findViewById(R.id.tShareScrollView);
        bar.findViewWithTag("sync_sina").performClick();
        // Before any target package is installed, a target tap starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        for (String pkg : new String[]{"com.sina.weibo", "com.facebook.katana", "com.tencent.mm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            // Installing the packages in the shadow PackageManager is what lets the same tap go
            // through.
            shadowOf(a.getPackageManager()).installPackage(info);
        }

        bar.findViewWithTag("sync_sina").performClick();
        assertSentPhoto(shadowOf(a).getNextStartedActivity(), "com.sina.weibo");
        bar.findViewWithTag("sync_fb").performClick();
        assertSentPhoto(shadowOf(a).getNextStartedActivity(), "com.facebook.katana");
        bar.findViewWithTag("sync_more").performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain ACTION_SEND with no package; assertSentPhoto checks its stream
        // the same way.
        assertSentPhoto((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT), null);

        for (int scene = 0; scene < 2; scene++) {
            // The last two tags differ only in the scene extra, 0 and then 1. They send the image
            // as raw bytes in imageData instead of as a stream.
            bar.findViewWithTag(scene == 0 ? "sync_wechat" : "sync_moment").performClick();
            Intent wechat = shadowOf(a).getNextStartedActivity();
            assertEquals("com.tencent.mm", wechat.getPackage());
            assertEquals(scene, wechat.getIntExtra("scene", -1));
            byte[] image = wechat.getByteArrayExtra("imageData");
            // A height of 80 matches the composed upright photo.
            assertEquals(80, BitmapFactory.decodeByteArray(image, 0, image.length).getHeight());
        }
    }

    @Test
    public void startInstallsCrashHandlerRegistersPushAndRatesLater() throws IOException {
        final Throwable[] handedOn = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A recorder is installed before start, so the handler the activity installs has it as its
        // predecessor.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        CoverCameraActivity a = start();
        RuntimeException crash = new RuntimeException("boom");
        // Calling the new default handler writes crash.log in the files dir and hands the
        // throwable on to the recorder.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        // Restored before any assert, so a failure does not leave the recorder installed for later
        // tests.
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertEquals(crash, handedOn[0]);
        assertTrue(new String(Files.readAllBytes(new File(a.getFilesDir(), "crash.log").toPath())).contains("boom"));

        // Start leaves this sender id under senderIds in the com.google.android.gcm preferences.
        assertEquals("YOUR_GCM_SENDER_ID",
                a.getSharedPreferences("com.google.android.gcm", 0).getString("senderIds", null));

        // first launch: no prompt; the 15th launch three days later: the prompt
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Sets launch_count to 14 and the first launch to 3 days (3 * 86400000 ms) plus one second
        // ago, so the next start makes the 15th launch past the 3-day mark.
        a.getSharedPreferences("apprate_prefs", 0).edit().putLong("launch_count", 14)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 3 * 86400000L - 1000).commit();
        // The old activity is destroyed first, so the prompt can only come from the new start.
        controller.pause().stop().destroy();
        start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void resultAndPageViewScreensOpen() throws IOException {
        start();
        // A 40x30 bitmap is stored as ImageResult; a shown width of 40 proves the result screen
        // read that one.
        ImageKeeper.stPutPNG("ImageResult", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        ResultImageAcitvity result = Robolectric.buildActivity(ResultImageAcitvity.class).setup().get();
        assertEquals(40, shownBitmap((ImageView) result.findViewById(R.id.imageViewResult)).getWidth());
        PageViewActivity page = Robolectric.buildActivity(PageViewActivity.class).setup().get();
        assertFalse(page.isFinishing());
        assertTrue(((ViewGroup) page.findViewById(android.R.id.content)).getChildCount() > 0);
    }

    /**
     * Checks a send intent's action and target package (null for the chooser's inner intent), and
     * that its stream file decodes to the 60x80 composed photo.
     */
    private void assertSentPhoto(Intent send, String pkg) throws IOException {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(pkg, send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap sent = decode(new File(stream.getPath()));
        assertEquals(60, sent.getWidth());
        assertEquals(80, sent.getHeight());
    }

    /** BitmapFactory.decodeFile needs java.io opened to Robolectric; a stream does not. */
    private static Bitmap decode(File file) throws IOException {
        // decodeStream returns null for bytes it cannot decode; the stream is closed after
        // decoding.
        FileInputStream in = new FileInputStream(file);
        Bitmap bmp = BitmapFactory.decodeStream(in);
        in.close();
        return bmp;
    }

    private CoverCameraActivity start() {
        // setup runs create, start, resume and the first layout, and the idle then runs whatever
        // the activity queued on the main looper.
        controller = Robolectric.buildActivity(CoverCameraActivity.class).setup();
        idle();
        return controller.get();
    }

    private void shoot(CoverCameraActivity a) {
        // The shadow camera delivers its JPEG synchronously inside the click; 100 ms of looper
        // time then runs anything queued after it.
        a.findViewById(R.id.bt_camera).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static CameraSurfaceFragment cameraFragment(CoverCameraActivity a) {
        return (CameraSurfaceFragment) a.getSupportFragmentManager().findFragmentById(R.id.camera_fragment);
    }

    private static ImageSurfaceFragment imageFragment(CoverCameraActivity a) {
        return (ImageSurfaceFragment) a.getSupportFragmentManager().findFragmentById(R.id.image_fragment);
    }

    private static Bitmap shownBitmap(ImageView view) {
        return ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Collects text depth first: each TextView gives its text plus a newline, a ViewGroup gives
     * the joined texts of its children, and any other view gives nothing. TextView subclasses such
     * as EditText count as text.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Registers the id with ShadowCamera, so Camera.getNumberOfCameras and getCameraInfo report
     * this camera.
     */
    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Overwrites the whole bitmap with one colour and encodes it as a JPEG at quality 100; it is
     * package-visible so the shadow can use it.
     */
    static byte[] jpeg(Bitmap bmp, int color) {
        bmp.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    private static File photo(int w, int h) throws IOException {
        // A temporary JPEG file of the given width and height in one flat colour.
        File file = File.createTempFile("photo", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(jpeg(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), Color.BLUE));
        out.close();
        return file;
    }
}
