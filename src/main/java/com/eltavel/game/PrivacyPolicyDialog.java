/*
 * Gates app start on privacy consent: check compares the stored consent flag, and the version code
 * it was saved with, against the running version, then either reports acceptance at once or shows
 * a dialog. The dialog text has two tappable phrases that open agreement pages. Its exit and enter
 * buttons store the current version code with a false or true flag before calling onReject or
 * onAccept.
 */
package com.eltavel.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ue.hipermission.R;
import com.ue.privacy.view.PrivacyActivity;
import com.ue.privacy.view.PrivacyDialog;

public class PrivacyPolicyDialog {
    private Activity activity;
    private PrivacyCallback listener;
    /**
     * These SharedPrefs keys hold the version code as a long and consent as a boolean, matching
     * the 0L and false defaults read in check.
     */
    private String versionCodeKey = "sp_version_code";
    private long currentVersionCode;
    private long savedVersionCode;
    private String privacyAcceptedKey = "sp_privacy";
    private boolean privacyAccepted = false;

    public PrivacyPolicyDialog(Activity activity, PrivacyCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void check() {
        currentVersionCode = AppUtils.getVersionCode(activity);
        savedVersionCode = (long) SharedPrefs.get(activity, versionCodeKey, 0L);
        privacyAccepted = (boolean) SharedPrefs.get(activity, privacyAcceptedKey, false);

        // Shows the dialog on first run, when nothing stored reads as false and 0, after a
        // rejection, or whenever the version changes, e.g. accepted at version 5 but now running
        // 6.
        if (!privacyAccepted || savedVersionCode != currentVersionCode) {
            showPrivacyDialog();
        } else {
            if (listener != null) {
                listener.onAccept();
            }
        }
    }

    private void showPrivacyDialog() {
        PrivacyDialog dialog = new PrivacyDialog(activity);
        TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = dialog.findViewById(R.id.btn_enter);
        dialog.show();

        String string1 = activity.getResources().getString(R.string.privacy_tips);
        String string2 = AppUtils.getAppName(activity);
        String tips = String.format(string1, string2);

        String key1 = activity.getResources().getString(R.string.privacy_tips_key1);
        String key2 = activity.getResources().getString(R.string.privacy_tips_key2);
        // Both key phrases are found in the formatted text, and each span below covers start
        // through start + key length.
        int start1 = tips.indexOf(key1);
        int start2 = tips.indexOf(key2);

        SpannableString spannableString = new SpannableString(tips);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorBlue)), start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorBlue)), start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Passing true makes the size 18 dp rather than 18 px.
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The first phrase opens PrivacyActivity with user_agreement.html and the second with
        // privacy_policy.html, both passed in the html_file_name extra.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(activity, PrivacyActivity.class);
                intent.putExtra("html_file_name", "user_agreement.html");
                activity.startActivity(intent);
            }

            // Overridden without calling super, so no link color or underline is applied and the
            // phrase keeps its ForegroundColorSpan blue.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(activity, PrivacyActivity.class);
                intent.putExtra("html_file_name", "privacy_policy.html");
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod routes taps to the ClickableSpans, and the transparent highlight
        // hides the tap background.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spannableString);

        //调整dialog背景大小
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // For example, a 1080 px display gives an 864 px wide dialog.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(layoutParams);

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Storing the version with a false flag still makes check show the dialog next
                // time, since consent is false.
                SharedPrefs.put(activity, versionCodeKey, currentVersionCode);
                SharedPrefs.put(activity, privacyAcceptedKey, false);
                if (listener != null) {
                    listener.onReject();
                }
            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Saving true with the current version lets later checks skip the dialog until the
                // version code changes.
                SharedPrefs.put(activity, versionCodeKey, currentVersionCode);
                SharedPrefs.put(activity, privacyAcceptedKey, true);

                Toast.makeText(activity, activity.getString(R.string.confirmed), Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onAccept();
                }
            }
        });
    }

    /**
     * Result of check: onAccept when consent is already current or the enter button is pressed,
     * and onReject for the exit button.
     */
    public interface PrivacyCallback {
        void onAccept();

        void onReject();
    }
}
