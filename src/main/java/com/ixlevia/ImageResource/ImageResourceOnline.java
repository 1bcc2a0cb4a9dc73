/*
 * Loads or builds a list of image items plus a clickable flag. onLineRes sends resource?key= to
 * the service through a new task; when a body comes back, it builds a fresh instance from the JSON
 * and hands it to the callback. defaultDrawableResource builds an instance from three app
 * drawables with no network. Only these two factories fill instances, as the fields have no
 * setters.
 */
package com.ixlevia.ImageResource;

import android.content.Context;

import com.brinedor.weather.WeatherManagerRequestTask;
import com.ixlevia.model.EResType;
import com.syvalor.xj.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A resource package from the service at service_url, by key: its image items in order and
 * whether the user may pick among them.
 */
public class ImageResourceOnline {

    public interface ImageResourceItemCallback {

        public void imageResourceItemLoaded(ImageResourceOnline res);

        public void imageResourceError(Exception e);
    }

    private List<TImageResInfo> imageResInfos = new ArrayList<TImageResInfo>();
    private boolean clickable;

    public List<TImageResInfo> getImageResInfos() {
        return imageResInfos;
    }

    public boolean isClickable() {
        return clickable;
    }

    /**
     * Starts loading the package and returns null, as nothing is kept between calls; the callback
     * gets the package, or the error, on the main thread.
     */
    public static ImageResourceOnline onLineRes(Context context, final String resKey,
            final ImageResourceItemCallback callback) {
        WeatherManagerRequestTask task = new WeatherManagerRequestTask();
        task.setRequestTaskListene(new WeatherManagerRequestTask.WeatherManagerRequestTaskListener() {

            @Override
            public void onRequestDidFinishLoad(JSONObject result, String userInfo) {
                // A null body becomes an IOException naming the key, passed to imageResourceError.
                if (result == null) {
                    callback.imageResourceError(new IOException("resource " + resKey + " not loaded"));
                    return;
                }
                ImageResourceOnline res = new ImageResourceOnline();
                // false unless the body says true, since optBoolean defaults to false.
                res.clickable = result.optBoolean("clickable");
                JSONArray items = result.optJSONArray("items");
                // Items are added in array order, which is the order getImageResInfos returns.
                for (int i = 0; i < items.length(); i++) {
                    JSONObject o = items.optJSONObject(i);
                    TImageResInfo info = new TImageResInfo();
                    // The type text must be an exact EResType name, RES or NETWORK; the other
                    // strings become empty when missing, since optString defaults to empty.
                    info.setResType(EResType.valueOf(o.optString("type")));
                    info.setText(o.optString("text"));
                    info.setIcon(o.optString("icon"));
                    info.setImageUrl(o.optString("image"));
                    res.imageResInfos.add(info);
                }
                callback.imageResourceItemLoaded(res);
            }

            @Override
            public void onRequestDidFailedStatus(String error, String requestURL) {
            }

            @Override
            public void onConnectionFailed() {
            }
        });
        task.execute(context.getString(R.string.service_url) + "resource?key=" + resKey, "");
        return null;
    }

    /**
     * The built-in package: three mood faces with their texts.
     */
    public static ImageResourceOnline defaultDrawableResource() {
        int[] resIds = { R.drawable.face_mood_01, R.drawable.face_mood_02, R.drawable.face_mood_03 };
        // texts[i] belongs to resIds[i]; the loop runs over resIds, so the two arrays must stay
        // the same length.
        String[] texts = { "Have a nice day", "So cute", "Keep smiling" };
        ImageResourceOnline res = new ImageResourceOnline();
        // The built-in faces are always pickable.
        res.clickable = true;
        for (int i = 0; i < resIds.length; i++) {
            TImageResInfo info = new TImageResInfo();
            info.setResType(EResType.RES);
            // RES items keep the id both as resId and, in icon, as its decimal string, while
            // imageUrl stays null.
            info.resId = resIds[i];
            info.setIcon(String.valueOf(resIds[i]));
            info.setText(texts[i]);
            res.imageResInfos.add(info);
        }
        return res;
    }
}
