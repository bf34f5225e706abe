/*
 * Grants the three runtime permissions up front, builds WelcomeActivity and prints each screen's
 * visible texts. If a dialog is showing after three seconds of looper time, its btn_enter is
 * tapped. After six more seconds, the activity the welcome screen started, if any, is built as
 * GameActivity and printed. Nothing is asserted, so the test fails only on an exception.
 */
package com.ue.newhilldash.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ue.hipermission.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// Starts the launcher activity under Robolectric as a user would and prints what the screens show.
// Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Granted before start so permission checks report them as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        print("Screen: " + welcome.getClass().getSimpleName(), welcome.getWindow().getDecorView());
        idle(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("Dialog:", dialog.getWindow().getDecorView());
            System.out.println("-> tapping the consent button");
            dialog.findViewById(R.id.btn_enter).performClick();
        }
        idle(6);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        if (next != null) {
            // Built from the captured intent, but always as GameActivity, whatever class the
            // intent names.
            Activity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
            print("Screen: " + game.getClass().getSimpleName(), game.getWindow().getDecorView());
        }
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void print(String title, View root) {
        System.out.println(title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A TextView is printed only when it is shown and non-empty, and is never descended into;
        // any other ViewGroup is walked child by child.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
