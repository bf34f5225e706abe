/*
 * Builder for a permission check: each setter returns the helper for chaining, and check filters
 * the configured items down to those not yet granted. If none are missing, the callback gets
 * onGranted at once. Otherwise the helper narrows its list, publishes itself in current and starts
 * PermissionActivity, which reads that field and later clears it.
 */
package com.ue.hipermission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    // the check PermissionActivity is showing
    static PermissionHelper current;

    private Activity activity;
    String title;
    String message;
    int filterColor;
    int style;
    /**
     * Defaults to an empty list, so a check with no items calls onGranted directly.
     */
    List<PermissionItem> permissions = new ArrayList<PermissionItem>();
    PermissionCallback callback;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper create(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper title(String title) {
        this.title = title;
        return this;
    }

    public PermissionHelper permissions(List<PermissionItem> permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionHelper filterColor(int filterColor) {
        this.filterColor = filterColor;
        return this;
    }

    public PermissionHelper message(String message) {
        this.message = message;
        return this;
    }

    public PermissionHelper style(int style) {
        this.style = style;
        return this;
    }

    public void check(PermissionCallback callback) {
        this.callback = callback;
        List<PermissionItem> missing = new ArrayList<PermissionItem>();
        for (PermissionItem item : permissions) {
            if (ContextCompat.checkSelfPermission(activity, item.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // Replacing the list means the activity shows and requests only the missing items, and the
        // callback indices refer to this narrowed list.
        permissions = missing;
        current = this;
        activity.startActivity(new Intent(activity, PermissionActivity.class));
    }
}
