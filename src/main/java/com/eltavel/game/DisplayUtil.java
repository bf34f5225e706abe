/*
 * Static helpers for screen metrics, the media scanner, installed-package checks and opening
 * links; a link ending in ".apk" goes to a FileDownloader instead of an activity.
 */
package com.eltavel.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

public class DisplayUtil {

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // the resumed activity of this process, or null
    public static Activity getTopActivity() {
        // Reads the hidden ActivityThread record map by reflection and returns the first activity
        // whose mResumed flag is set; any reflection failure is printed and yields null.
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>) activitiesField.get(thread);
            Field resumedField = Activity.class.getDeclaredField("mResumed");
            resumedField.setAccessible(true);
            for (Object record : activities.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (resumedField.getBoolean(activity)) {
                    return activity;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void scanFile(Context context, File file) {
        // Broadcasts the file's URI to the media scanner; deleteFile uses the same broadcast to
        // refresh the entry after removing the file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public static void deleteFile(Context context, File file) {
        file.delete();
        scanFile(context, file);
    }

    /**
     * True only if the PackageManager knows the package; a NameNotFoundException means it is not
     * installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // a package link is downloaded here (the listener follows it), any other link opens in the browser
    public static void openLink(Context context, String url, DownloadListener listener, int x, int y) {
        if (url.endsWith(".apk")) {
            // Ensures the DownloadManager singleton exists before the storage file is resolved,
            // because its constructor initialises GameStorage.
            DownloadManager.getInstance(context);
            FileDownloader downloader = new FileDownloader(url, GameStorage.getStorageFile(url));
            downloader.addListener(listener);
            downloader.start();
            return;
        }
        openAppLink(context, url);
    }

    public static void openAppLink(Context context, String link) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the viewer; when no app handles
        // the link, the exception is printed and nothing opens.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
