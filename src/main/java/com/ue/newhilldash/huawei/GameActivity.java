/*
 * Main game screen opened after the welcome screen; here it only shows an empty FrameLayout.
 */
package com.ue.newhilldash.huawei;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
