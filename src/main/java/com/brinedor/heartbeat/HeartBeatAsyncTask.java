/*
 * Sends one heartbeat per call. beat reads the app's version name, builds the request URL on the
 * calling thread and runs a new task with it, setting no listener on that task.
 */
package com.brinedor.heartbeat;

import android.content.Context;
import android.content.pm.PackageManager;

import com.brinedor.weather.WeatherManagerRequestTask;
import com.syvalor.xj.R;

/**
 * One background beat to the service at service_url with the app's package and version. The
 * answer is not used.
 */
public class HeartBeatAsyncTask extends WeatherManagerRequestTask {

    public static void beat(Context context) {
        // Stays empty when the package lookup fails, so the request still goes out with version=
        // and no value.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        new HeartBeatAsyncTask().execute(context.getString(R.string.service_url) + "heartbeat?package="
                + context.getPackageName() + "&version=" + version, "");
    }
}
