/*
 * Tests the cover frames on the camera screen without the network. startInParis builds
 * CoverCameraActivity and feeds its cover fragment a fixed time, place and weather directly. Tests
 * then pick a category by tag, swipe the pager a page at a time, and read text from the current
 * page that DailyPagerAdapter hands out. Edits go through the inline editor, through
 * TextSelectActivity and ImageSelecteActivity, whose results are passed back by hand, and through
 * the unit dialog. Every action is followed by 400 ms of main looper time so that posted work has
 * run before the asserts.
 */
package com.syvalor.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.AlviNo.fragments.CoverSurfaceFragment;
import com.AlviNo.provider.DailyPagerAdapter;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.cover.LoopLinePageIndicator;
import com.AlviNo.view.material.MaterialClickDataItem;
import com.AlviNo.view.material.MaterialParentView;
import com.brinedor.common.TextSelectActivity;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.geocoderlib.items.Geometry;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;
import com.ixlevia.moodImage.MoodImageManager;
import com.ixlevia.moodImage.TMoodResInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Vector;

/**
 * The cover frames on the camera screen: categories, inline edit, text pick, image pick and the
 * temperature unit, on 10 Feb 2024 12:30 (lunar new year) in Paris at
 * 18.4 C / 65.1 F.
 */
@RunWith(RobolectricTestRunner.class)
public class CoverFramesTest {

    /**
     * GregorianCalendar counts months from 0, so 1 is February.
     */
    static final Date NEW_YEAR = new GregorianCalendar(2024, 1, 10, 12, 30).getTime();

    @Test
    public void eachCategoryShowsItsFramesForTimePlaceAndWeather() throws Exception {
        CoverCameraActivity a = startInParis();
        // Parallel arrays: for each category, its page count and one string that must appear on
        // some page of it.
        String[] names = {"Chinese", "Weather", "Food", "Time", "Magazine", "Mood"};
        int[] counts = {6, 11, 11, 3, 11, 2};
        String[] shown = {"正月初一", "65F", "$10", "02/10/2024", "VOL.2", "Feb 10 Saturday"};
        for (int c = 0; c < names.length; c++) {
            tapCatalog(a, names[c]);
            // The indicator's count is the number of frames in the category.
            assertEquals(counts[c], ((LoopLinePageIndicator) a.findViewById(R.id.indicator)).getViewPageCount());
            StringBuilder all = new StringBuilder();
            for (int i = 0; i < counts[c]; i++) {
                all.append(texts(page(a)));
                // Visits every frame by reading the current page and then swiping one on,
                // counts[c] times.
                swipe(a, 1);
            }
            assertTrue(names[c] + ": " + all, all.toString().contains(shown[c]));
            // Every category except Food must show the city somewhere.
            assertTrue(names[c], names[c].equals("Food") || all.toString().contains("Paris"));
        }
    }

    @Test
    public void tappedFreeTextIsEditedInlineAndPriceKeepsDollar() throws Exception {
        CoverCameraActivity a = startInParis();
        TextView city = (TextView) page(a).findViewById(R.id.tx_city);
        // Tapping the city opens the inline editor holding Paris; typing Lyon and confirming
        // writes it back to the frame.
        assertEquals("Lyon", editInline(a, city, "Paris", "Lyon"));

        tapCatalog(a, "Food");
        // The next Food frame holds the price.
        swipe(a, 1);
        // The editor shows 10 without the dollar sign, and the frame adds the sign back to the
        // typed 15.
        assertEquals("$15", editInline(a, (TextView) page(a).findViewById(R.id.tx_price), "10", "15"));
    }

    private String editInline(CoverCameraActivity a, TextView text, String shown, String typed) {
        text.performClick();
        // dailyEditTextView holds the field at child 0 and the confirm button at child 1.
        ViewGroup editor = (ViewGroup) a.findViewById(R.id.dailyEditTextView);
        assertEquals(View.VISIBLE, editor.getVisibility());
        EditText field = (EditText) editor.getChildAt(0);
        assertEquals(shown, field.getText().toString());
        field.setText(typed);
        editor.getChildAt(1).performClick();
        // Confirming hides the editor again; the frame's text is then read back.
        assertEquals(View.INVISIBLE, editor.getVisibility());
        return text.getText().toString();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseFramesShowLunarDateAndPickedPoemVertically() throws Exception {
        CoverCameraActivity a = startInParis();
        assertEquals("正月初一", ((TextView) page(a).findViewById(R.id.tx_date_chinese)).getText().toString());
        swipe(a, 3);
        // Three frames on, the lunar date is written one character per line, joined with \r\n.
        assertEquals("正\r\n月\r\n初\r\n一", ((TextView) page(a).findViewById(R.id.tx_date)).getText().toString());

        TextView poem = (TextView) page(a).findViewById(R.id.tx_text);
        poem.performClick();
        Intent list = shadowOf(a).getNextStartedActivity();
        TextSelectActivity select = Robolectric.buildActivity(TextSelectActivity.class, list).setup().get();
        ListView rows = (ListView) select.findViewById(R.id.listview);
        // Row 1's title is what the poem should become once it is picked.
        String picked = (String) ((Map<?, ?>) rows.getAdapter().getItem(1)).get("ItemTitle");
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        // The list's result is handed back to the camera screen by hand.
        shadowOf(a).receiveResult(list, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        // split("") yields one string per character with no leading empty entry, so the poem shows
        // each character on its own line.
        assertEquals(String.join("\r\n", picked.split("")), poem.getText().toString());
        // recreated without its data, as after the process died, the list closes
        assertTrue(Robolectric.buildActivity(TextSelectActivity.class, list).setup().get().isFinishing());
    }

    @Test
    public void typedTextComesBackFromAListWithoutStrings() {
        MaterialClickDataItem item = new MaterialClickDataItem();
        item.setType(MaterialParentView.E_Click_Item_Type.STRINGS);
        // The list reads its item from the static data_item and leaves its answer in the static
        // result_data_item, so no intent is needed; both stay set for later tests.
        TextSelectActivity.data_item = item;
        TextSelectActivity select = Robolectric.buildActivity(TextSelectActivity.class).setup().get();
        ((EditText) select.findViewById(R.id.edit_text)).setText("Hello");
        select.findViewById(R.id.btn_ok).performClick();
        // The typed text comes back exactly as it was typed.
        assertEquals("Hello", TextSelectActivity.result_data_item);
    }

    @Test
    public void typedPlaceWithNoPlacesNearbyClosesTheList() throws Exception {
        CoverCameraActivity a = startInParis();
        tapCatalog(a, "Food");
        ((CoverSurfaceFragment) a.getSupportFragmentManager().findFragmentById(R.id.cover_fragment))
                .setPoiItems(new Vector<FotoPoiItem>());
        // The place list was emptied first, so the list opened here has no places in it.
        page(a).findViewById(R.id.tx_poi).performClick();
        TextSelectActivity select = Robolectric.buildActivity(TextSelectActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) select.findViewById(R.id.edit_text)).setText("Chez Nous");
        select.findViewById(R.id.btn_ok).performClick();
        // Confirming a typed name closes the list.
        assertTrue(select.isFinishing());
    }

    @Test
    public void pickedFaceReplacesPictureAndMoodText() throws Exception {
        CoverCameraActivity a = startInParis();
        ImageView face = (ImageView) page(a).findViewById(R.id.img_face_1);
        TextView mood = (TextView) page(a).findViewById(R.id.tx_text);
        // The mood text is cleared before the pick.
        mood.setText("");
        face.performClick();
        ImageSelecteActivity select = Robolectric.buildActivity(ImageSelecteActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ViewPager thumbs = (ViewPager) select.findViewById(R.id.pager);
        GridView grid = (GridView) thumbs.getChildAt(0).findViewById(R.id.gridView1);
        // Position 2 of the first grid page is item 2 of the mood_id_cartoon_cute_1 group looked
        // up below.
        grid.performItemClick(null, 2, 2);

        TMoodResInfo picked = (TMoodResInfo) MoodImageManager.getInstance().getById("mood_id_cartoon_cute_1")
                .getResItems().get(2);
        assertEquals(picked.resId, shadowOf(face.getDrawable()).getCreatedFromResId());
        // The mood text must now be part of the picked item's getWithText("us") text.
        assertTrue(picked.getWithText("us").contains(mood.getText().toString()));
        assertTrue(select.isFinishing());
    }

    @Test
    public void temperatureTapSwitchesToFahrenheit() throws Exception {
        // Celsius is set before start, so the frame first shows 18.
        SysUtil.setTempleStyleC(org.robolectric.RuntimeEnvironment.getApplication(), true);
        CoverCameraActivity a = startInParis();
        tapCatalog(a, "Weather");
        TextView temp = (TextView) page(a).findViewById(R.id.tx_temple);
        TextView unit = (TextView) page(a).findViewById(R.id.tx_temple_flag);
        assertEquals("18", temp.getText().toString());

        temp.performClick();
        Dialog units = ShadowDialog.getLatestDialog();
        ((ListView) units.findViewById(R.id.listView1)).performItemClick(null, 1, 1);

        // Choosing row 1 of the unit dialog closes it, switches the stored unit to Fahrenheit and
        // redraws the frame: 65.1 shows as 65 with an F.
        assertFalse(units.isShowing());
        assertFalse(SysUtil.isTempleStyleC(a));
        assertEquals("65", temp.getText().toString());
        assertEquals("F", unit.getText().toString());
    }

    static CoverCameraActivity startInParis() throws Exception {
        // A default CameraInfo under id 0 is enough for the camera screen to start.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CoverCameraActivity a = Robolectric.buildActivity(CoverCameraActivity.class).setup().get();
        CoverSurfaceFragment cover = (CoverSurfaceFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.cover_fragment);
        Geometry geo = new Geometry();
        geo.setLocationLat(48.8566);
        geo.setLocationLon(2.3522);
        // The JSONObject constructor is not public, so it is opened by reflection.
        Constructor<WeatherModel> weather = WeatherModel.class.getDeclaredConstructor(JSONObject.class);
        weather.setAccessible(true);
        // Time, place and weather are set straight on the cover fragment, without location or
        // network.
        cover.setPhotoTime(NEW_YEAR);
        cover.setGeometry(new GeocoderItem("Paris", "France", geo));
        // org.json accepts unquoted keys and single-quoted strings, so the weather JSON is written
        // loosely.
        cover.setWeatherModel(weather.newInstance(new JSONObject(
                "{temp_c:18.4,temp_f:65.1,weather:'Partly Cloudy',icon:'partlycloudy'}")));
        idle();
        return a;
    }

    static void idle() {
        // 400 ms of looper time after each action, longer than the 100 ms used in
        // CoverCameraActivityTest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static void tapCatalog(Activity a, String name) {
        a.getWindow().getDecorView().findViewWithTag(name).performClick();
        idle();
    }

    static void swipe(Activity a, int pages) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        // The move is relative to the current page, so repeated calls walk through the category.
        pager.setCurrentItem(pager.getCurrentItem() + pages);
        idle();
    }

    static MaterialParentView page(Activity a) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        // The material view for the pager's current item, fetched from the adapter on every call.
        return ((DailyPagerAdapter) pager.getAdapter()).getMaterialView(pager.getCurrentItem());
    }

    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // The ViewGroup test sits in the loop condition, so a leaf view that is not text gives an
        // empty string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }
}
