/*
 * A dialog without a title that shows the ue_dialog_privacy layout and cannot be dismissed with
 * back or an outside tap.
 */
package com.ue.privacy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.ue.hipermission.R;

public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ue_dialog_privacy);
        setCancelable(false);
    }
}
