/*
 * Robolectric tests for WelcomeActivity's startup flow. On a first run a PrivacyDialog appears
 * after a delay, and its second link opens the privacy policy page. Its enter button stores
 * consent in SharedPrefs, as the sp_privacy flag plus the current version code, and GameActivity
 * starts a few seconds later. The second test stores both values first and expects no dialog and a
 * direct start. All waits are virtual main-looper time.
 */
package com.ue.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.eltavel.game.AppUtils;
import com.eltavel.game.SharedPrefs;
import com.ue.hipermission.R;
import com.ue.newhilldash.huawei.GameActivity;
import com.ue.newhilldash.huawei.WelcomeActivity;
import com.ue.privacy.view.PrivacyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both tests start with the same three permissions already granted before the activity is
        // built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void assertGameStarted(WelcomeActivity welcome) {
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void startAsksConsentThenOpensGame() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Three seconds of virtual time is enough for the dialog to appear.
        idle(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        assertTrue(text.toString().startsWith("欢迎使用爬坡冲刺"));
        // The tips text must carry exactly two clickable spans. The second one opens
        // PrivacyActivity with privacy_policy.html.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(tips);
        assertEquals("privacy_policy.html", shadowOf(welcome).getNextStartedActivity().getStringExtra("html_file_name"));

        dialog.findViewById(R.id.btn_enter).performClick();
        assertTrue((Boolean) SharedPrefs.get(app, "sp_privacy", false));
        // The version code is stored as a long, so it is read with a 0L default for the comparison
        // to match.
        assertEquals(AppUtils.getVersionCode(app), SharedPrefs.get(app, "sp_version_code", 0L));
        // The game start is delayed, so five more virtual seconds pass before the check.
        idle(5);
        assertGameStarted(welcome);
    }

    @Test
    public void consentStoredSkipsDialog() {
        // Both the flag and a matching version code are stored, which is the state the enter
        // button leaves behind.
        SharedPrefs.put(app, "sp_version_code", AppUtils.getVersionCode(app));
        SharedPrefs.put(app, "sp_privacy", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Eight seconds covers the three-second and five-second waits of the first test together.
        idle(8);
        assertNull(ShadowDialog.getLatestDialog());
        assertGameStarted(welcome);
    }
}
