/*
 * Runs a camera screen with two states: a live preview with the normal bottom bar, and a result
 * image with the share bar, both under a cover overlay whose page adapter follows the chosen
 * catalog category. A shot enters the result state through onCameraTakePictureStopped. A gallery
 * pick goes through a crop screen and then setToResultImageStats from onResume, and onBackToCamera
 * returns to the preview. Boolean flags carry state from onActivityResult to the onResume that
 * follows it. A location fix fans out to address, weather and POI lookups that feed the cover, and
 * saving or sharing draws the cover over the photo.
 */
package com.syvalor.xj;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.fragments.CameraSurfaceFragment;
import com.AlviNo.fragments.CoverSurfaceFragment;
import com.AlviNo.fragments.ImageSurfaceFragment;
import com.AlviNo.provider.ChinaStyleAdapter;
import com.AlviNo.provider.DailyPagerAdapter;
import com.AlviNo.provider.FoodAdapter;
import com.AlviNo.provider.MaganizeAdapter;
import com.AlviNo.provider.MoodAdapter;
import com.AlviNo.provider.TimeAdapter;
import com.AlviNo.provider.WeatherAdapter;
import com.AlviNo.service.location.LocationService;
import com.AlviNo.util.CamerRollSave;
import com.AlviNo.util.DailyBitmapUtility;
import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.ImageKeeper;
import com.AlviNo.util.SysMediaUtility;
import com.AlviNo.util.SysUtil;
import com.AlviNo.util.TBitmapUtility;
import com.AlviNo.view.material.MaterialClickDataItem;
import com.AlviNo.view.material.MaterialParentView;
import com.AlviNo.view.ui.PriceFontFitTextView;
import com.AlviNo.view.ui.TCatalogScrollView;
import com.AlviNo.view.ui.TShareScrollView;
import com.AlviNo.view.ui.TSysEditTextView;
import com.flurry.android.FlurryAgent;
import com.brinedor.ad.FotoAdFactory;
import com.brinedor.common.TextSelectActivity;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.geocoderlib.GeocoderListener;
import com.brinedor.geocoderlib.GeocoderResult;
import com.brinedor.geocoderlib.enums.GeocodingStatus;
import com.brinedor.geocoderlib.items.Geometry;
import com.brinedor.gps.LocationService2;
import com.brinedor.heartbeat.HeartBeatAsyncTask;
import com.brinedor.weather.WeatherManager;
import com.google.ads.AdView;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.syvalor.xj.Assistant.CamerActivityShareAssistant;
import com.syvalor.xj.Assistant.LayoutAssitant;
import com.syvalor.xj.Assistant.PoiAssistant;
import com.syvalor.xj.Assistant.WeChatShareAssistant;
import com.syvalor.xj.Assistant.WeatherAsssitant;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tjeannin.apprate.AppRate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts as the listener for the camera fragment, both scroll views, the container's layout passes,
 * the cover's edit events and share results; these are wired in onCreate, initTypeScrollView and
 * initFragmentInfo.
 */
public class CoverCameraActivity extends FullscreenActivity implements CameraSurfaceFragment.OnCameraStatusListener,
        TCatalogScrollView.ItemSelectedCallback, ViewTreeObserver.OnGlobalLayoutListener,
        MaterialParentView.EditEventListener, CamerActivityShareAssistant.ShareResult {
    static String TAG = "CoverCameraActivity";

    /**
     * Distinct request codes keep the kinds of result apart in onActivityResult.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private static final int TEXT_PICKED_WITH_DATA = 3022;
    private static final int IMAGE_PICKED_WITH_DATA = 3023;
    private static final int IMAGE_CROP_WITH_DATA = 3024;

    PointF start = new PointF();
    PointF mid = new PointF();
    float oldDist = 1f;

    View container;

    CameraSurfaceFragment cameraFragment;
    ImageSurfaceFragment image_fragment;
    CoverSurfaceFragment cover_fragment;
    Display display;

    Button flash_mode_btn;

    Bitmap bmp;
    int screenwdh;
    int screenhgt;
    /**
     * Width passed to every fragment's setLayout and to the image setters; set once in onCreate.
     */
    int preview_Width;
    static Bitmap mutableBitmap;
    Bitmap itembmp;
    /**
     * Catalog category whose adapter the cover shows; itemSelected compares against it so that
     * selecting the same category again does not rebuild the adapter.
     */
    String lastItemName;
    Uri selectImageUri;

    WeatherManager weatherManager;

    ProgressDialog mDialog;

    TSysEditTextView sysEditView;
    private AdView adView;

    View for_eidt_fousView;
    MaterialParentView for_eidt_parent;
    ImageView for_eidt_image_view;

    TextView for_eidt_eidt_text;

    File imageFile = null;
    File imageFileFolder = null;

    /**
     * Only ever set to the auto or torch constant, through setCameraFlashMode.
     */
    private String mCurFlashMode = Camera.Parameters.FLASH_MODE_AUTO;
    private LocationService2 loctionService;
    private IWXAPI api;
    /**
     * One share assistant instance serves every share target.
     */
    CamerActivityShareAssistant ShareAssistant = new CamerActivityShareAssistant();


    /**
     * * Called when the activity is first created. *
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera);

        loadAd();

        layout_bottom_normal = findViewById(R.id.layout_bottom);
        layout_bottom_share = findViewById(R.id.lay_result_bottom);

        ViewGroup vCatalogView = (ViewGroup) findViewById(R.id.layout_catalog);
        ViewGroup.LayoutParams layout = vCatalogView.getLayoutParams();
        int screenDp = DensityUtil.screenDp(this);
        // Catalog sizes scale up from a 320 dp baseline. At 360 dp the rate is 1.125, so a 100 px
        // tall bar becomes 112 px and its children are resized by the same rate. Screens of 320 dp
        // or less keep the layout sizes.
        if (screenDp > 320) {
            float rate = screenDp / 320.0f;
            layout.height = (int) ((float) layout.height * rate);

            DensityUtil.resizeChildRecursive(vCatalogView, rate);

        }

        // Fragments are looked up before the buttons are wired, because initTypeScrollView and
        // every click handler use cover_fragment.
        initFragment();
        initTypeScrollView();

        camearButton();
        galleryButton();
        cameraSwitchButton();
        flashModelButton();

        backButton();

        relayoutBottom();

        TShareScrollView shareView = (TShareScrollView) findViewById(R.id.tShareScrollView);
        shareView.setCallback(this);

        sysEditView = (TSysEditTextView) findViewById(R.id.dailyEditTextView);
        sysEditView.setVisibility(View.INVISIBLE);

        preview_Width = LayoutAssitant.getCollageWidth(CoverCameraActivity.this).y;

        container = findViewById(R.id.Container);
        // onGlobalLayout then runs on every layout pass of the container and sizes the fragments
        // once real dimensions exist.
        container.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // register to google cloud message
        registerMsgToken();

        HeartBeatAsyncTask.beat(this);

        // crash handle
        AlviNoApplication application = (AlviNoApplication) getApplication();
        application.createCrashHandle(this);

        // location request
        loctionService = new LocationService2(this);

        registWeChat();
    }

    private void registWeChat() {
        // The client is created and registered with the same app id; only success is logged, and a
        // failed registration is silent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        boolean result = api.registerApp("YOUR_WECHAT_APP_ID");
        if (result)
            Log.v(TAG, "regist we chat success");

    }

    private void loadAd() {
        // Any failure building the banner is printed and ignored, so the screen works without an
        // ad. The banner is added only when both it and its container exist.
        try {
            adView = FotoAdFactory.createAlviNoBanner(this);
            RelativeLayout adlayout = (RelativeLayout) findViewById(R.id.activitycamera_adcontainer);
            if (adView != null && adlayout != null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                adView.setLayoutParams(params);
                adlayout.addView(adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Registers for push messages and records that Google services are present.
     */
    protected void registerMsgToken() {

        try {

            // The device and manifest checks throw when push messaging can't be used, which jumps
            // to the catch block. Registration is requested only when no registration id is stored
            // yet.
            GCMRegistrar.checkDevice(this);
            GCMRegistrar.checkManifest(this);
            if (GCMRegistrar.getRegistrationId(this).equals("")) {
                GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
            }

            // Whether the checks pass or throw, the same preference flag ends up stored as true.
            SharedPreferences settings = getSharedPreferences("com.insta_daily.android.WantuSetting",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putBoolean("com.insta_daily.android.isHaveGooleService", true);
            editor.commit();

        } catch (Exception e) {

            SharedPreferences settings = getSharedPreferences("com.insta_daily.android.WantuSetting",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putBoolean("com.insta_daily.android.isHaveGooleService", true);
            editor.commit();
        }
    }

    /**
     * Places the three side buttons by left margin in dp, keeping 53 dp clear on each side of the
     * screen middle. Example on a 360 dp screen: halfDp is 180, gallery is at (180-53-34)/2 = 46,
     * and rightInterval is (180-53-24-38)/3 = 21 with integer division. That puts switch at
     * 180+53+21 = 254 and flash at 254+38+21 = 313, each converted to pixels.
     */
    private void relayoutBottom() {
        View bt_gallery = findViewById(R.id.bt_gallery);
        View bt_Switch = findViewById(R.id.bt_switch);
        View bt_flash = findViewById(R.id.bt_flash);

        FrameLayout.LayoutParams bt_gallery_lay = ((FrameLayout.LayoutParams) bt_gallery.getLayoutParams());
        FrameLayout.LayoutParams bt_flash_lay = ((FrameLayout.LayoutParams) bt_flash.getLayoutParams());
        FrameLayout.LayoutParams bt_Switch_lay = ((FrameLayout.LayoutParams) bt_Switch.getLayoutParams());

        int bt_gallery_width = 34;
        int bt_Switch_width = 38;
        int bt_flash_width = 24;

        int dp = DensityUtil.screenDp(this);

        int halfDp = dp / 2;

        int galleryDpPos = (halfDp - 53 - bt_gallery_width) / 2;

        int galleryPixPos = DensityUtil.dip2px(this, galleryDpPos);

        bt_gallery_lay.leftMargin = galleryPixPos;

        int rightInterval = (halfDp - 53 - bt_flash_width - bt_Switch_width) / 3;

        int bt_swich_dp_pos = halfDp + 53 + rightInterval;

        int bt_swich_pix_pos = DensityUtil.dip2px(this, bt_swich_dp_pos);

        bt_Switch_lay.leftMargin = bt_swich_pix_pos;


        int bt_flash_dp_pos = halfDp + 53 + rightInterval + bt_Switch_width + rightInterval;

        int bt_flash_pix_pos = DensityUtil.dip2px(this, bt_flash_dp_pos);

        bt_flash_lay.leftMargin = bt_flash_pix_pos;
    }

    /**
     * Only the camera and image fragments are toggled; the cover fragment keeps its layout
     * visibility and sits over either one.
     */
    private void initFragment() {
        cameraFragment = (CameraSurfaceFragment) getSupportFragmentManager().findFragmentById(R.id.camera_fragment);
        image_fragment = (ImageSurfaceFragment) getSupportFragmentManager().findFragmentById(R.id.image_fragment);
        cover_fragment = (CoverSurfaceFragment) getSupportFragmentManager().findFragmentById(R.id.cover_fragment);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(cameraFragment);
        ft.hide(image_fragment);
        ft.commit();
    }

    private void initTypeScrollView() {

        TCatalogScrollView catalogView = (TCatalogScrollView) findViewById(R.id.tCatalogScrollView1);
        catalogView.setCallback(this);

        // On screens exactly 480 px wide the catalog gets a 1 dp left margin. A failing cast of
        // the layout params is ignored.
        if (DensityUtil.screenWidth(this) == 480) {
            try {
                FrameLayout.LayoutParams catalogView_lay = ((FrameLayout.LayoutParams) catalogView.getLayoutParams());
                int pix = DensityUtil.dip2px(this, 1);
                catalogView_lay.leftMargin = pix;
            } catch (Exception e) {

            }
        }

        // The starting category depends on the device language. lastItemName is set to the same
        // name the catalog reports, so a first tap on that category does not rebuild the adapter.
        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            lastItemName = "Chinese";
            cover_fragment.setEidtEventListener(this);
            cover_fragment.setPageViewAdapter(new ChinaStyleAdapter());
        } else {
            lastItemName = "Mood";
            cover_fragment.setEidtEventListener(this);
            cover_fragment.setPageViewAdapter(new MoodAdapter());
        }

    }

    private void camearButton() {
        final Button cameraButton = (Button) findViewById(R.id.bt_camera);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled and re-enabled within this one click;
                // onCameraTakePictureStopped enables it again when the photo arrives.
                cameraButton.setEnabled(false);
                cover_fragment.userHaveReadHelpImage();
                cameraFragment.takePicture();
                cameraButton.setEnabled(true);
                FlurryAgent.logEvent("useCameraPhoto");
            }
        });
    }

    private void galleryButton() {
        Button bt_gallery = (Button) findViewById(R.id.bt_gallery);
        bt_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    cover_fragment.userHaveReadHelpImage();
                    // Clearing isNeedResumeCamera makes the onResume after the picker closes skip
                    // the location request and rating setup. onResume sets it back to true at its
                    // end.
                    isNeedPauseCamera = false;
                    isNeedResumeCamera = false;
                    Intent intent = getPhotoPickIntent();
                    startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(CoverCameraActivity.this, R.string.photoPickerNotFoundText, Toast.LENGTH_LONG).show();
                }
                FlurryAgent.logEvent("useGalleryPhoto");
            }
        });
    }

    private void cameraSwitchButton() {
        Button bt_switch_camera = (Button) findViewById(R.id.bt_switch);
        bt_switch_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cover_fragment.userHaveReadHelpImage();
                switchCamera();
            }
        });
    }

    private void flashModelButton() {
        flash_mode_btn = (Button) findViewById(R.id.bt_flash);
        flash_mode_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cover_fragment.userHaveReadHelpImage();
                // Taps alternate auto, torch, auto, and the background drawable shows the new
                // state. A tap with any other stored mode changes nothing.
                if (mCurFlashMode == Camera.Parameters.FLASH_MODE_AUTO) {
                    setCameraFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    flash_mode_btn.setBackgroundResource(R.drawable.btn_flash_on_dn);
                } else if (mCurFlashMode == Camera.Parameters.FLASH_MODE_TORCH) {
                    setCameraFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                    flash_mode_btn.setBackgroundResource(R.drawable.btn_flash_on);
                }
            }
        });
    }

    private void backButton() {
        Button back_mode_btn = (Button) findViewById(R.id.bt_back_button);
        back_mode_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackToCamera();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Location and the rating prompt are set up only on a plain resume. They are skipped after
        // the gallery or crop flow, after the more-share screen, and after an edit screen. The
        // location request runs 50 ms later, after this method has returned.
        if (isNeedResumeCamera && !isOnShareMoreClick && !isEidAcitityReturn) {

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    requestLocation();
                }
            }, 50);

            int statusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());

            if (statusCode == ConnectionResult.SUCCESS) {
                try {
                    // The rating library gets thresholds of 3 days and 15 launches, and any
                    // exception from it is dropped.
                    new AppRate(this).setMinDaysUntilPrompt(3).setMinLaunchesUntilPrompt(15).init();
                } catch (Exception e) {
                }
            }
        }
        // Runs on every resume. In camera state the overlay's photo time is reset to the current
        // moment; a shown or just cropped image keeps its own.
        initFragmentInfo();

        // On the first resume the container is not laid out yet, so both sizes are 0 and
        // onGlobalLayout applies the real size later.
        int width = container.getWidth();
        int height = container.getHeight();
        itemsLayout(width, height);

        // onActivityResult runs before this method, so a successful crop is picked up here.
        // initFragmentInfo above must still see the flag set, which keeps the photo time read from
        // the picked image.
        if (isCropImageReturnSucc) {
            // check if the crop image is ok,and show image.
            isCropImageReturnSucc = false;

            Bitmap bmp = ImageKeeper.stGet("CropImage.png");
            setToResultImageStats(bmp);
        }
        // Both one-shot flags are reset, so the next ordinary resume does the full setup.
        isEidAcitityReturn = false;
        isNeedResumeCamera = true;
    }

    @Override
    public void onPause() {
        isNeedPauseCamera = true;

        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner stops loading and is dropped once the activity is destroyed.
        if (null != adView) {
            adView.stopLoading();
            adView = null;
        }

    }


    /**
     * Asks for any content of an image MIME type; the choice comes back under
     * PHOTO_PICKED_WITH_DATA.
     */
    public Intent getPhotoPickIntent() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");

        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results whose code is not RESULT_OK are ignored for every request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TEXT_PICKED_WITH_DATA:
                    // Marks the coming onResume as a return from an editor, so it skips location
                    // and rating setup.
                    isEidAcitityReturn = true;
                    if (resultCode == RESULT_OK && data != null) {
                        // The chosen item comes back through a static field on TextSelectActivity,
                        // not through the intent. The intent only carries isWithEdit, which
                        // defaults to true. The item is applied to the parent and text view that
                        // onEditClick remembered.
                        Object item = TextSelectActivity.result_data_item;
                        boolean isWithEdit = data.getBooleanExtra("isWithEdit", true);
                        if (item != null && for_eidt_parent != null) {
                            for_eidt_parent.setUserEditText(for_eidt_eidt_text, isWithEdit, item);
                        }
                    }
                    break;
                case IMAGE_CROP_WITH_DATA:

                    // Keeps the coming onResume from treating the return from the crop screen as a
                    // plain resume.
                    isNeedResumeCamera = false;

                    if (data == null) {
                        Toast.makeText(CoverCameraActivity.this, "Load photo from gallery failed", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The image URI read from the result is used to look up the photo's stored
                    // position and time.
                    String s_uri = data.getStringExtra("imageUri");

                    if (s_uri != null) {
                        Uri uri = Uri.parse(s_uri);
                        Geometry geo = SysMediaUtility.getGeoOfUri(CoverCameraActivity.this, uri);
                        // A position is used only if latitude and longitude are both non-zero, so
                        // a point exactly on the equator or the prime meridian is dropped. The
                        // photo time is applied on its own whenever it is present.
                        if (null != geo && geo.getLocationLat() != 0 && geo.getLocationLon() != 0) {
                            locationReturned(geo);
                        }

                        if (null != geo && null != geo.photoTime) {
                            cover_fragment.setPhotoTime(geo.photoTime);
                        }

                    }

                    if (resultCode == RESULT_CANCELED) {
                        isNeedResumeCamera = true;
                    }

                    isCropImageMode = true;

                    // The cropped image is exchanged through ImageKeeper under a fixed name rather
                    // than the intent. If it is missing, a toast is shown and the result state is
                    // never entered.
                    Bitmap bmp = ImageKeeper.stGet("CropImage.png");
                    if (bmp == null) {
                        Toast.makeText(CoverCameraActivity.this, "Load photo from gallery failed", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The following onResume consumes this flag and shows the stored image.
                    isCropImageReturnSucc = true;

                    break;
                case PHOTO_PICKED_WITH_DATA:

                    if (data == null) {
                        Toast.makeText(CoverCameraActivity.this, "Load photo from gallery failed", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The gallery URI is turned into a file path and an orientation. Both go to
                    // the crop screen together with the URI, and its result returns under
                    // IMAGE_CROP_WITH_DATA.
                    selectImageUri = data.getData();
                    String path = DailyBitmapUtility.getImagePathGalleryFromUri(CoverCameraActivity.this, selectImageUri);
                    int orientation = TBitmapUtility.getOrientation(CoverCameraActivity.this, selectImageUri);


                    isNeedResumeCamera = false;
                    isNeedPauseCamera = true;

                    Intent intent = new Intent(CoverCameraActivity.this, CropImageActivity.class);
                    intent.putExtra("imageOrientation", orientation);
                    intent.putExtra("imagePath", path);
                    intent.putExtra("imageUri", selectImageUri.toString());
                    startActivityForResult(intent, IMAGE_CROP_WITH_DATA);

                    break;
                default:
                    break;
            }
        }
    }

    private void initFragmentInfo() {
        Date now = new Date();
        // Both listeners are set again on every resume, before onResume's size pass.
        cameraFragment.setOnCameraStatusListener(this);
        cover_fragment.setEidtEventListener(this);
        if (image_fragment.isHidden() && !isCropImageReturnSucc) {
            cover_fragment.setPhotoTime(now);
        }
    }

    public void clearEveryThing() {
        // Releases only the camera; fragment visibility and flags are left as they are.
        cameraFragment.releaseCamera();
    }

    private void switchCamera() {
        try {
            cameraFragment.switchCamera();
        } catch (Exception e) {
            Toast.makeText(CoverCameraActivity.this, "Could not Switch to camera,please restart phone and try again", Toast.LENGTH_LONG).show();
        }
    }


    private void setCameraFlashMode(String mode) {
        try {
            // The mode is recorded before the camera call, so mCurFlashMode and the button follow
            // the tap even if the camera call throws.
            mCurFlashMode = mode;
            cameraFragment.setCameraFlashMode(mode);

        } catch (Exception e) {
        }
    }


    private void requestLocation() {
        // The listener reports longitude before latitude, and both go into a new Geometry by name.
        // A failed fetch does nothing.
        loctionService.requestLocation(new LocationService2.GPSListener() {

            @Override
            public void onLocationReturn(LocationService2.EGPS_PROVIDER provider, double longtitude, double latitude) {
                Geometry geo = new Geometry();
                geo.setLocationLat(latitude);
                geo.setLocationLon(longtitude);

                locationReturned(geo);
            }

            @Override
            public void onLocationFetchFail() {

            }
        });

    }

    /**
     * Fans one position out to three separate lookups: reverse geocoding, weather and points of
     * interest. All of their results go to cover_fragment, and the POI request also gets the
     * device's country code.
     */
    private void locationReturned(Geometry geo) {

        requestLocationByGeometry(geo);
        // weather request
        new WeatherAsssitant().requestWeather(CoverCameraActivity.this, geo, cover_fragment);

        // poi request
        PoiAssistant.poiRequest(
                cover_fragment,
                geo.getLocationLon(),
                geo.getLocationLat(),
                Locale.getDefault().getCountry());
    }

    private void requestLocationByGeometry(Geometry geo) {
        // Only a single-item address result is used, and only when it is not null. Every status,
        // multi-result and failure callback is ignored.
        LocationService.instance().requestLocationByGeometry(geo, new GeocoderListener() {

            @Override
            public void onAddressGotStatus(GeocodingStatus status) {
            }

            @Override
            public void onAddressGotResults(GeocoderResult result) {

            }

            @Override
            public void onAddressGotResult(GeocoderItem result) {
                if (result != null) {
                    cover_fragment.setGeometry(result);
                }
            }

            @Override
            public void onAddressGotFailedStatus(String message) {

            }

            @Override
            public void onConnectionFailed() {

            }

            @Override
            public void onAddressZeroResult() {

            }
        });
    }

    public String fromInt(int val) {
        return String.valueOf(val);
    }

    @Override
    public void onCameraTakePictureDealPhoto() {

    }

    @Override
    public void onCameraTakePictureStopped(byte[] data) {

        // The picture bytes arrive through the listener, and all fragment and view work is moved
        // to the UI thread. The camera is released last, after the image fragment has the bytes
        // and is shown.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The image is stamped with the current time and the Camera origin. onBackToCamera
                // reads the origin to decide whether to ask for a fresh location.
                image_fragment.setImageByte(data, preview_Width);
                image_fragment.setImageOperationTime(new Date());
                // set the origin from camera
                image_fragment.setImageOrgin(ImageSurfaceFragment.E_Image_Origin.Camera);

                // The normal bar slides out and the share bar slides in, the reverse of the slides
                // in onBackToCamera.
                Animation translate = AnimationUtils.loadAnimation(CoverCameraActivity.this, R.anim.slide_left);
                layout_bottom_normal.startAnimation(translate);
                layout_bottom_normal.setVisibility(View.INVISIBLE);
                Animation translate2 = AnimationUtils.loadAnimation(CoverCameraActivity.this, R.anim.slide_left_2);
                layout_bottom_share.startAnimation(translate2);
                layout_bottom_share.setVisibility(View.VISIBLE);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.hide(cameraFragment);
                ft.show(image_fragment);
                ft.commit();
                // Makes onGlobalLayout re-layout, even if the container size has not changed,
                // until the shown image has been placed.
                isForceLayout = true;
                Button cameraButton = (Button) findViewById(R.id.bt_camera);
                cameraButton.setEnabled(true);
                cameraFragment.releaseCamera();
            }
        });
    }

    /**
     * Offers the rating prompt with watermark-removal texts at most twice, counted in preferences,
     * and only when Google Play services are available. Example: a stored count of 0 shows it and
     * stores 1, a count of 1 shows it and stores 2, and from 2 on nothing is shown.
     */
    protected void customAppRate() {
        int statusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());

        if (statusCode == ConnectionResult.SUCCESS) {

            try {
                SharedPreferences settings = getSharedPreferences("com.insta_daily.android.WantuSetting",
                        Context.MODE_PRIVATE);

                int count = settings.getInt("com.alvino.rate.show", 0);

                if (2 > count) {
                    AppRate rate = new AppRate(this);

                    rate.setOnClickListener(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The positive button hides the watermark; any other button resets the
                            // rating library's state.
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    SysUtil.hideWaterMarker(CoverCameraActivity.this);
                                    break;
                                default:
                                    AppRate.reset(CoverCameraActivity.this);
                                    break;

                            }
                        }
                    });

                    rate.setShowMessage(getString(R.string.water_mark_remove_rate));
                    rate.setShowRate(getString(R.string.water_mark_remove_rate_go));
                    rate.setShowDissmiss(getString(R.string.water_mark_remove_rate_dismiss));
                    // Zero thresholds make the prompt eligible at once.
                    rate.setMinDaysUntilPrompt(0).setMinLaunchesUntilPrompt(0).init();

                    // The counter is read again after init, incremented, and written back with
                    // commit.
                    count = settings.getInt("com.alvino.rate.show", 0);
                    count += 1;
                    SharedPreferences.Editor edit = settings.edit();
                    edit.putInt("com.alvino.rate.show", count);
                    edit.commit();
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void itemSelected(String filterName, Object obj) {
        // A catalog tap swaps the cover's adapter only when the category changed. An unknown name
        // leaves the adapter as it is but still becomes lastItemName, and a null lastItemName
        // blocks every swap.
        if (obj instanceof TCatalogScrollView) {
            cover_fragment.userHaveReadHelpImage();
            if (lastItemName != null && lastItemName.compareTo(filterName) != 0) {
                DailyPagerAdapter adapter = null;
                if (filterName.compareTo("Chinese") == 0) {
                    adapter = new ChinaStyleAdapter();
                } else if (filterName.compareTo("Magazine") == 0) {
                    adapter = new MaganizeAdapter();
                } else if (filterName.compareTo("Weather") == 0) {
                    adapter = new WeatherAdapter();
                } else if (filterName.compareTo("Food") == 0) {
                    adapter = new FoodAdapter();
                } else if (filterName.compareTo("Mood") == 0) {
                    adapter = new MoodAdapter();
                } else if (filterName.compareTo("Time") == 0) {
                    adapter = new TimeAdapter();
                }
                if (adapter != null) {
                    cover_fragment.setEidtEventListener(this);
                    cover_fragment.setPageViewAdapter(adapter);
                }
                lastItemName = filterName;
            }

        }

        // Every share tap works on the composed result, and a null from getResultBitmap makes the
        // tap do nothing.
        if (obj instanceof TShareScrollView) {

            if (filterName.compareTo("sync_roll") == 0) {

                handleSaveToCamerRoll();

            } else if (filterName.compareTo("sync_sina") == 0) {

                Bitmap bmp = getResultBitmap();
                if (bmp == null) {
                    return;
                }
                // Sina, Facebook and more-share get JPEG bytes at quality 100. The composite is
                // recycled once compressed, since only the bytes are passed on.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] new_data = baos.toByteArray();

                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }

                ShareAssistant.onSinaShare(CoverCameraActivity.this, new_data, this);
            } else if (filterName.compareTo("sync_fb") == 0) {

                Bitmap bmp = getResultBitmap();
                if (bmp == null) {
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] new_data = baos.toByteArray();

                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }

                ShareAssistant.onFacebookShare(CoverCameraActivity.this, new_data, this);

            } else if (filterName.compareTo("sync_more") == 0) {

                // Set before composing, so the resume after the share chooser skips location and
                // rating setup; onBackToCamera clears it.
                isOnShareMoreClick = true;

                Bitmap bmp = getResultBitmap();
                if (bmp == null) {
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] new_data = baos.toByteArray();

                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }

                ShareAssistant.onMoreShare(CoverCameraActivity.this, new_data, this);
            } else if (filterName.compareTo("sync_wechat") == 0) {
                Bitmap bmp = getResultBitmap();
                if (bmp == null) {
                    return;
                }
                // WeChat targets take the bitmap itself rather than JPEG bytes, and it is not
                // recycled here.
                WeChatShareAssistant wechat = new WeChatShareAssistant(this);
                wechat.sendWeChatSession(bmp);
            } else if (filterName.compareTo("sync_moment") == 0) {
                Bitmap bmp = getResultBitmap();
                if (bmp == null) {
                    return;
                }
                WeChatShareAssistant wechat = new WeChatShareAssistant(this);
                wechat.sendWeChatTimeLine(bmp);
            }

        }

    }

    /**
     * Draws the photo first and the cover on top, both from the top-left corner, into a new
     * ARGB_8888 bitmap the size of the photo. The caller owns the returned bitmap. Each missing
     * input is logged to Flurry with its own reason; without a photo the result is null.
     */
    protected Bitmap getResultBitmap() {
        HashMap<String, String> map = new HashMap<String, String>();

        Bitmap image = image_fragment.getBitmap();

        if (image == null) {
            map.put("reason", "image_fragment_get");
            FlurryAgent.logEvent("getResultBitmapErro", map);
            return null;
        }

        Bitmap newBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);

        if (newBitmap == null) {
            map.clear();
            map.put("reason", "newBitmap_create");
            FlurryAgent.logEvent("getResultBitmapErro", map);
        }

        Bitmap coverBitmap = cover_fragment.getBitmap();
        if (coverBitmap == null) {
            map.clear();
            map.put("reason", "coverBitmap_get");
            FlurryAgent.logEvent("getResultBitmapErro", map);
        }

        // The cover is scaled to a square with the photo's width as its side. Example: for a 1080
        // x 1350 photo the cover becomes 1080 x 1080 and covers the top 1080 rows. The source
        // cover is recycled at once, and the scaled copy is recycled after drawing.
        Bitmap cover_Decorator = TBitmapUtility.extractThumbnail(coverBitmap, image.getWidth(), image.getWidth());

        if (coverBitmap != null && !coverBitmap.isRecycled()) {
            coverBitmap.recycle();
        }
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(image, 0, 0, paint);

        canvas.drawBitmap(cover_Decorator, 0, 0, paint);

        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        cover_Decorator.recycle();
        return newBitmap;
    }

    /**
     * True from a more-share tap until onBackToCamera; onResume skips its one-time setup while it
     * is set.
     */
    private boolean isOnShareMoreClick = false;

    protected void handleSaveToCamerRoll() {

        // A missing SD card is only logged, and the save is still attempted.
        boolean isHaveSdCard = CamerRollSave.isHaveSdCard();
        if (isHaveSdCard == false) {
            FlurryAgent.logEvent("notSdCard");
        }

        showProcessDialog();

        // The progress dialog is shown first, and the compose-and-save work is posted 200 ms later
        // on the main thread, so the dialog can appear before that work blocks it.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                Bitmap newBitmap = getResultBitmap();
                if (newBitmap == null) {
                    dismissProcessDialog();
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The composite is compressed to JPEG at quality 100 and recycled before saving,
                // as only the bytes are needed.
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] data = baos.toByteArray();
                newBitmap.recycle();

                CamerRollSave.savePhoto2CameraRoll(CoverCameraActivity.this, data);
                dismissProcessDialog();
                Toast.makeText(CoverCameraActivity.this, R.string.save_camera_roll_succ, Toast.LENGTH_LONG).show();
                FlurryAgent.logEvent("PhotoSaveToRoll");
            }
        }, 200);
    }

    private boolean isForceLayout = false;
    /**
     * Last container size stored by onGlobalLayout; it stays 0 until a pass runs with the camera
     * open.
     */
    private int eldWidth = 0;
    private int eldHeight = 0;

    /**
     * Zero sizes are ignored. The size is stored only while the camera is open, so a size change
     * seen with the camera closed keeps re-running the layout until the camera opens.
     * isForceLayout makes every pass re-layout until a shown result image has been placed.
     */
    @Override
    public void onGlobalLayout() {
        int width = container.getWidth();
        int height = container.getHeight();
        if (width > 0 && height > 0) {
            if (isForceLayout || eldWidth != width || eldHeight != height) {

                if (cameraFragment.isCameraOpen()) {
                    eldWidth = width;
                    eldHeight = height;
                }

                itemsLayout(width, height);
            }
        }
    }

    private void itemsLayout(int width, int height) {
        // The preview and the image are laid out only while their fragment is visible. The cover
        // is laid out in both states.
        if (null != cameraFragment && !cameraFragment.isHidden()) {
            cameraFragment.setLayout(width, height, preview_Width);
        }

        // A forced layout is started by onCameraTakePictureStopped or setToResultImageStats and
        // ends here.
        if (null != image_fragment && !image_fragment.isHidden()) {
            image_fragment.setLayout(width, height, preview_Width);
            isForceLayout = false;
        }

        if (cover_fragment != null) {
            cover_fragment.setLayout(width, height, preview_Width);
        }
    }

    /**
     * There are two paths. Plain text is edited in place in the overlay edit view, while items
     * that have a data source open TextSelectActivity. The parent and text view are kept in fields
     * so that a later result goes to the same view.
     */
    @Override
    public void onEditClick(MaterialParentView parent, TextView edit, boolean isEditText, boolean isWithString,
                            int selectedPosition) {
        boolean isFocused = sysEditView.isEditFocused();
        for_eidt_parent = parent;
        for_eidt_eidt_text = edit;
        if (!isWithString) {

            String text = for_eidt_eidt_text.getText().toString();

            // Price fields are edited from their price text, not from the displayed text.
            if (edit instanceof PriceFontFitTextView) {

                PriceFontFitTextView priceEdit = (PriceFontFitTextView) edit;

                sysEditView.setText(priceEdit.getPriceText());
            } else {

                sysEditView.setText(text);
            }

            sysEditView.setEditTextViewInfo(for_eidt_parent, for_eidt_eidt_text);
            sysEditView.setVisibility(View.VISIBLE);
            sysEditView.forEidtFocused();
            // toggleSoftInput flips the keyboard, so it is called only when the overlay did not
            // already have focus; calling it otherwise would hide an open keyboard.
            if (!isFocused) {
                InputMethodManager imm = (InputMethodManager) sysEditView.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            MaterialClickDataItem item = parent.getTextDataSource(edit);
            // Input reaches TextSelectActivity through its static fields, set before the start.
            // data_item is assigned even when null, but the screen opens only for a non-null item.
            TextSelectActivity.data_item = item;
            if (item != null) {

                isEidAcitityReturn = true;

                String text = for_eidt_eidt_text.getText().toString();
                TextSelectActivity.defaultText = text;
                TextSelectActivity.defaultPosition = selectedPosition;
                Intent intent = new Intent(CoverCameraActivity.this, TextSelectActivity.class);
                intent.putExtra("isWithEdit", isEditText);
                startActivityForResult(intent, TEXT_PICKED_WITH_DATA);
                overridePendingTransition(R.anim.push_up_in, android.R.anim.fade_in);
            }
        }
    }

    @Override
    public void onImageClick(MaterialParentView parent, ImageView imgView,
                             MaterialParentView.E_Image_Click_Item_Type imgClickType, String obj_id, int selectedPosition) {
        // Inputs reach ImageSelecteActivity through static fields. It is started without a request
        // code, so onActivityResult sees no return from it; the flag only makes onResume skip its
        // one-time setup.
        for_eidt_parent = parent;
        for_eidt_image_view = imgView;
        ImageSelecteActivity.imgClickType = imgClickType;
        ImageSelecteActivity.materialView = parent;
        ImageSelecteActivity.imgView = imgView;

        isEidAcitityReturn = true;

        Intent intent = new Intent(CoverCameraActivity.this, ImageSelecteActivity.class);

        if (obj_id != null) {
            intent.putExtra("obj_id", obj_id);
        }

        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in priority order: close the edit overlay, then leave the result state,
        // then ask to exit from the camera state. Only the exit case returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sysEditView != null && sysEditView.getVisibility() == View.VISIBLE) {
                sysEditView.setVisibility(View.INVISIBLE);
            } else if (!image_fragment.isHidden()) {
                onBackToCamera();
            } else if (!cameraFragment.isHidden()) {
                ExitDialog(CoverCameraActivity.this).show();
                return true;
            }
        }

        return false;
    }

    /**
     * Set when an edit or selection screen opens or returns; onResume clears it after skipping its
     * setup.
     */
    private boolean isEidAcitityReturn = false;

    private boolean isCropImageMode = false;
    /**
     * Set by a successful crop result and cleared by the onResume that shows the image.
     */
    private boolean isCropImageReturnSucc = false;
    private boolean isNeedPauseCamera = true;
    /**
     * Cleared by the gallery and crop flows so that their return resume skips setup; onResume and
     * resetStats set it back.
     */
    private boolean isNeedResumeCamera = true;

    /**
     * Returns the flow flags to their start values; isEidAcitityReturn and isOnShareMoreClick are
     * reset elsewhere.
     */
    private void resetStats() {
        selectImageUri = null;
        isCropImageMode = false;
        isCropImageReturnSucc = false;
        isNeedPauseCamera = true;
        isNeedResumeCamera = true;
    }

    protected void onBackToCamera() {

        resetStats();

        // A fresh location is requested when the image came from the gallery, whose stored
        // position may have been sent to the cover, or when the image fragment reports a show time
        // of at least 108000000.
        if (image_fragment.getImageOrigin() == ImageSurfaceFragment.E_Image_Origin.Gallery
                || image_fragment.getThisUiShowLastTime() >= 108000000) {
            requestLocation();
        }
        // The image is cleared with null before the camera restarts, and the photo time goes back
        // to now at the end.
        image_fragment.setImageByte(null, preview_Width);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(image_fragment);
        ft.show(cameraFragment);
        ft.commit();
        cameraFragment.restartCamera();

        Animation translate2 = AnimationUtils.loadAnimation(this, R.anim.slide_right_2);
        layout_bottom_share.startAnimation(translate2);
        layout_bottom_share.setVisibility(View.INVISIBLE);
        Animation translate = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        layout_bottom_normal.startAnimation(translate);
        layout_bottom_normal.setVisibility(View.VISIBLE);
        // Drops any forced layout still pending from the result state.
        isForceLayout = false;

        isOnShareMoreClick = false;
        cover_fragment.setPhotoTime(new Date());
    }

    /**
     * Enters the result state for a gallery image without the slide animations used for camera
     * shots. isForceLayout makes the next layout pass place the image, and the transaction is
     * committed after the bars are switched.
     */
    protected void setToResultImageStats(Bitmap bitmap) {
        image_fragment.setImageBitmap(bitmap, preview_Width);
        image_fragment.setImageOperationTime(new Date());
        image_fragment.setImageOrgin(ImageSurfaceFragment.E_Image_Origin.Gallery);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(cameraFragment);
        ft.show(image_fragment);
        isForceLayout = true;
        layout_bottom_normal.setVisibility(View.INVISIBLE);
        layout_bottom_share.setVisibility(View.VISIBLE);

        ft.commit();
    }

    View layout_bottom_share;

    View layout_bottom_normal;

    /**
     * Share outcomes are received but not acted on.
     */
    @Override
    public void onShareResult(String shareTarget, boolean isSucc, String reason) {
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        // Builds only the processing dialog; any other id returns null. The instance is also kept
        // in mDialog.
        ProgressDialog dialog = null;

        switch (id) {
            case DIALG_PROCESS:
                dialog = new ProgressDialog(this);
                dialog.setMessage(getResources().getString(R.string.tip_processing));
                dialog.setIndeterminate(true);
                // The user can cancel the dialog, and the posted save still runs.
                dialog.setCancelable(true);
                mDialog = dialog;
                break;

            default:
                break;
        }
        return dialog;
    }

    private void showProcessDialog() {
        showDialog(DIALG_PROCESS);
    }

    /**
     * removeDialog discards the cached dialog, so the next showDialog builds a fresh one through
     * onCreateDialog.
     */
    private void dismissProcessDialog() {
        mDialog = null;
        removeDialog(DIALG_PROCESS);
    }

    private static final int DIALG_PROCESS = 1;

    /**
     * Yes finishes the activity; No only cancels the dialog.
     */
    private Dialog ExitDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setIcon(R.drawable.logo);
        builder.setTitle(getResources().getString(R.string.tip));
        builder.setMessage(getResources().getString(R.string.exit_system));
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        return builder.create();
    }



}
