/*
 * Three public entry points share one path. sendIntent writes the bytes to a fixed cache file and
 * wraps it in a JPEG send intent; the caller then either aims that intent at one package or wraps
 * it in a chooser. Each entry point reports exactly one result to the ShareResult, tagged with its
 * target string.
 */
package com.syvalor.xj.Assistant;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares the composed JPEG: straight to the Sina Weibo or Facebook app, or through the system
 * chooser. The bytes go to a file in the app's external cache that the receiving app reads.
 */
public class CamerActivityShareAssistant {

    public interface ShareResult {
        public void onShareResult(String shareTarget, boolean isSucc, String reason);
    }

    public void onSinaShare(Activity activity, byte[] jpeg, ShareResult result) {
        shareToApp(activity, jpeg, "com.sina.weibo", "sina", result);
    }

    public void onFacebookShare(Activity activity, byte[] jpeg, ShareResult result) {
        shareToApp(activity, jpeg, "com.facebook.katana", "facebook", result);
    }

    public void onMoreShare(Activity activity, byte[] jpeg, ShareResult result) {
        try {
            activity.startActivity(Intent.createChooser(sendIntent(activity, jpeg), null));
            // Success means the chooser was started, not that the user finished sharing.
            result.onShareResult("more", true, null);
        } catch (IOException e) {
            result.onShareResult("more", false, e.getMessage());
        }
    }

    /**
     * An app that is not installed gets nothing, and the result says so.
     */
    private void shareToApp(Activity activity, byte[] jpeg, String packageName, String target, ShareResult result) {
        try {
            // Checked before the file is written, so a missing app costs no disk write; the lookup
            // throws NameNotFoundException when the package is absent.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            Intent intent = sendIntent(activity, jpeg);
            intent.setPackage(packageName);
            activity.startActivity(intent);
            result.onShareResult(target, true, null);
        } catch (PackageManager.NameNotFoundException e) {
            result.onShareResult(target, false, "not installed");
        } catch (IOException e) {
            result.onShareResult(target, false, e.getMessage());
        }
    }

    private Intent sendIntent(Activity activity, byte[] jpeg) throws IOException {
        // Every share writes the same file name, so a new share replaces the previous image.
        File file = new File(activity.getExternalCacheDir(), "share.jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(jpeg);
        // Closed before the intent is built, so the receiving app reads a complete file.
        out.close();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        return intent;
    }
}
