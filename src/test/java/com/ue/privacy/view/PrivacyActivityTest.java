/*
 * Robolectric test for PrivacyActivity. It starts the activity with an html_file_name extra and
 * reads the HTML it put into the WebView inside web_view_container. It checks that the placeholder
 * words were replaced by the app name and contact email, and that the back button finishes the
 * activity. It also checks that the user agreement file gets the app name.
 */
package com.ue.privacy.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ue.hipermission.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private PrivacyActivity open(String file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)
                .putExtra("html_file_name", file);
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    private String shownHtml(PrivacyActivity activity) {
        FrameLayout container = activity.findViewById(R.id.web_view_container);
        // Only sees HTML passed through loadDataWithBaseURL, and assumes the WebView is the
        // container's first child.
        return shadowOf((WebView) container.getChildAt(0)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsFilledPagesAndBackCloses() {
        PrivacyActivity policy = open("privacy_policy.html");
        String html = shownHtml(policy);
        assertTrue(html.contains("《爬坡冲刺》尊重"));
        assertTrue(html.contains("邮箱privacy@studio.example联系"));
        // Both placeholder words must be absent from the whole page, so a fill that replaced only
        // the first occurrence would fail here.
        assertFalse(html.contains("应用名称") || html.contains("邮箱地址"));
        policy.findViewById(R.id.btn_act_back).performClick();
        assertTrue(policy.isFinishing());

        assertTrue(shownHtml(open("user_agreement.html")).contains("欢迎使用《爬坡冲刺》"));
    }
}
