/*
 * Walks the welcome screen's permission flow under Robolectric. answer takes the activity the
 * welcome screen started, checks that it is PermissionActivity, taps its OK button and feeds the
 * same result for every requested permission back to it. A denial is expected to finish that
 * screen, show the incomplete toast and lead to another PermissionActivity. Only after the
 * permissions are granted does the welcome screen go on to GameActivity.
 */
package com.ue.hipermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavel.game.AppUtils;
import com.eltavel.game.SharedPrefs;
import com.ue.newhilldash.huawei.GameActivity;
import com.ue.newhilldash.huawei.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private PermissionActivity answer(WelcomeActivity welcome, int result) {
        // getNextStartedActivity consumes the intent, so each call returns the next screen the
        // welcome activity started.
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent so the screen gets the extras the welcome activity
        // passed.
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        asking.findViewById(R.id.btn_permission_ok).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same result, for example all denied.
        java.util.Arrays.fill(results, result);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Either answer finishes the permission screen.
        assertTrue(asking.isFinishing());
        return asking;
    }

    @Test
    public void deniedAsksAgainThenGrantedGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Stores the current version code and an accepted privacy flag before the welcome screen
        // is built.
        SharedPrefs.put(app, "sp_version_code", AppUtils.getVersionCode(app));
        SharedPrefs.put(app, "sp_privacy", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Three seconds of looper time let the welcome screen start the permission screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        PermissionActivity asking = answer(welcome, PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(R.string.permission_dear_friend),
                ((TextView) asking.findViewById(R.id.tv_permission_title)).getText().toString());
        // The denied screen shows the dear-friend title and three permission rows, and the
        // incomplete toast is the latest toast.
        assertEquals(3, ((LinearLayout) asking.findViewById(R.id.ll_permission_items)).getChildCount());
        assertEquals(app.getString(R.string.permission_incomplete), ShadowToast.getTextOfLatestToast());

        // Granting on the shadow application changes what permission checks report; the results
        // array given to onRequestPermissionsResult only feeds the callback.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer(welcome, PackageManager.PERMISSION_GRANTED);
        // Five more seconds let the welcome screen move on to GameActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(GameActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
