/*
 * Holds the process-wide application Context in a static field, set as soon as the process starts,
 * and can install a handler that logs uncaught exceptions to a file before passing them on.
 */
package com.AlviNo.Application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public class AlviNoApplication extends Application {

    /**
     * Read by ImageKeeper and the pager adapters, which have no Context of their own; null until
     * onCreate runs.
     */
    public static Context context;

    /**
     * Non-null once installed, which is how createCrashHandle knows not to chain a second logger
     * onto the first.
     */
    private Thread.UncaughtExceptionHandler crashHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Appends each uncaught exception to crash.log in the app's files folder, then hands it on to
     * the handler that was there before. Installed once per process, whichever activity asks.
     */
    public void createCrashHandle(Activity activity) {
        if (crashHandler != null) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler = new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                try {
                    // FileWriter's true flag appends, so crash.log grows with each crash instead
                    // of keeping only the last one.
                    PrintWriter writer = new PrintWriter(new FileWriter(new File(getFilesDir(), "crash.log"), true));
                    writer.println(new Date() + " " + thread.getName());
                    ex.printStackTrace(writer);
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Passed on afterwards so the platform's usual crash handling still runs; with no
                // earlier handler, the logger is the last step.
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }
}
