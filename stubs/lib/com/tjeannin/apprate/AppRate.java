// Stand-in for AppRate (com.tjeannin.apprate) with the setShow* texts the code sets: counts launches and days, then asks for a rating.
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRate implements DialogInterface.OnClickListener {
    private static final String PREFS_NAME = "apprate_prefs";
    private static final String PREF_LAUNCH_COUNT = "launch_count";
    private static final String PREF_DATE_FIRST_LAUNCH = "date_firstlaunch";
    private static final String PREF_DONT_SHOW_AGAIN = "dont_show_again";

    private Activity hostActivity;
    private SharedPreferences preferences;
    private DialogInterface.OnClickListener clickListener;
    private long minLaunchesUntilPrompt = 0;
    private long minDaysUntilPrompt = 0;
    private String showMessage = "If you enjoy this app, please take a moment to rate it. Thanks for your support!";
    private String showRate = "Rate it now";
    private String showDissmiss = "No, thanks";

    public AppRate(Activity hostActivity) {
        this.hostActivity = hostActivity;
        preferences = hostActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public AppRate setMinLaunchesUntilPrompt(long minLaunchesUntilPrompt) {
        this.minLaunchesUntilPrompt = minLaunchesUntilPrompt;
        return this;
    }

    public AppRate setMinDaysUntilPrompt(long minDaysUntilPrompt) {
        this.minDaysUntilPrompt = minDaysUntilPrompt;
        return this;
    }

    public AppRate setOnClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    public void setShowRate(String showRate) {
        this.showRate = showRate;
    }

    public void setShowDissmiss(String showDissmiss) {
        this.showDissmiss = showDissmiss;
    }

    // Clears the counts and the user's choice, so the prompt comes again once the thresholds are met.
    public static void reset(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

    // Counts this launch and shows the prompt once both thresholds are reached.
    public void init() {
        if (preferences.getBoolean(PREF_DONT_SHOW_AGAIN, false)) {
            return;
        }
        long launchCount = preferences.getLong(PREF_LAUNCH_COUNT, 0) + 1;
        long dateFirstLaunch = preferences.getLong(PREF_DATE_FIRST_LAUNCH, 0);
        if (dateFirstLaunch == 0) {
            dateFirstLaunch = System.currentTimeMillis();
        }
        preferences.edit().putLong(PREF_LAUNCH_COUNT, launchCount)
                .putLong(PREF_DATE_FIRST_LAUNCH, dateFirstLaunch).commit();

        if (launchCount >= minLaunchesUntilPrompt
                && System.currentTimeMillis() >= dateFirstLaunch + minDaysUntilPrompt * 24 * 60 * 60 * 1000) {
            // The prompt here has just two buttons; the AppRate library's own default dialog also
            // has a remind-later button, which starts the launch and day counts over.
            new AlertDialog.Builder(hostActivity)
                    .setTitle(hostActivity.getApplicationInfo().loadLabel(hostActivity.getPackageManager()))
                    .setMessage(showMessage)
                    .setPositiveButton(showRate, this)
                    .setNegativeButton(showDissmiss, this)
                    .show();
        }
    }

    // Either answer ends the prompt; the rate button opens the store page.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        preferences.edit().putBoolean(PREF_DONT_SHOW_AGAIN, true).commit();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            hostActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + hostActivity.getPackageName())));
        }
        if (clickListener != null) {
            clickListener.onClick(dialog, which);
        }
        dialog.dismiss();
    }
}
