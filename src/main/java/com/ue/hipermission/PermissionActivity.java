/*
 * Lists the permissions that a PermissionHelper found missing and requests them when the button is
 * pressed. It reads its configuration from the static PermissionHelper.current, so it must be
 * started by PermissionHelper.check. When the system answers, it clears that field and finishes,
 * then reports each permission and the overall result to the helper's callback.
 */
package com.ue.hipermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionActivity extends Activity {
    private static final int REQUEST_CODE = 0x10;
    private PermissionHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate to take effect; a style of 0 keeps the
        // manifest theme.
        helper = PermissionHelper.current;
        if (helper != null && helper.style != 0) {
            setTheme(helper.style);
        }
        super.onCreate(savedInstanceState);
        // Without a pending helper there is nothing to list or report, so the screen closes at
        // once.
        if (helper == null) {
            finish();
            return;
        }
        setContentView(R.layout.permission_activity);
        ((TextView) findViewById(R.id.tv_permission_title)).setText(helper.title);
        ((TextView) findViewById(R.id.tv_permission_message)).setText(helper.message);
        LinearLayout items = findViewById(R.id.ll_permission_items);
        for (PermissionItem item : helper.permissions) {
            TextView tv = new TextView(this);
            tv.setText(item.permissionName);
            tv.setTextColor(helper.filterColor);
            // mutate gives this view its own drawable, so the color filter does not tint other
            // users of the same resource.
            Drawable icon = getResources().getDrawable(item.permissionIconRes).mutate();
            icon.setColorFilter(helper.filterColor, PorterDuff.Mode.SRC_IN);
            tv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            items.addView(tv);
        }
        findViewById(R.id.btn_permission_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request keeps the list's order, so index i in the result callback matches
                // position i in helper.permissions.
                String[] permissions = new String[helper.permissions.size()];
                for (int i = 0; i < permissions.length; i++) {
                    permissions[i] = helper.permissions.get(i).permission;
                }
                ActivityCompat.requestPermissions(PermissionActivity.this, permissions, REQUEST_CODE);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || helper == null) {
            return;
        }
        PermissionCallback callback = helper.callback;
        PermissionHelper.current = null;
        finish();
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                callback.onItemGranted(permissions[i], i);
            } else {
                allGranted = false;
                callback.onItemDenied(permissions[i], i);
            }
        }
        if (allGranted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
