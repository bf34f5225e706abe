/*
 * Supplies the layout and logo ids for the base welcome screen, and opens GameActivity when the
 * base class asks for the main screen.
 */
package com.ue.newhilldash.huawei;

import android.content.Intent;

import com.ue.hipermission.R;
import com.ue.util._WelcomeActivity;

public class WelcomeActivity extends _WelcomeActivity {

    @Override
    public int getViewID(String param) {
        if ("setContentView".equals(param)) {
            return R.layout.activity_welcome;
        } else if ("imgLogin".equals(param)) {
            return R.id.imgLogin;
        }
        return super.getViewID(param);
    }

    @Override
    public void startMainActivity() {
        // The flag prevents a second launch if startMainActivity is called again.
        if (!isMainActStarted) {
            isMainActStarted = true;
            startActivity(new Intent(this, GameActivity.class));
            finish();
        }
    }

    @Override
    public boolean isNeedShowPrivacy() {
        // PrivacyPolicyDialog.check() itself skips the dialog once consent for this version is stored
        return true;
    }
}
