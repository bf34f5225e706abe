/*
 * Runs a splash sequence built to be extended: a logo fade-in, an optional privacy dialog, a
 * permission request with a background poll, then a fade-out before the main screen. getViewID,
 * isNeedShowPrivacy and startMainActivity are the hooks; their defaults here return the sentinel
 * 1, return false and only log. The flags isEndAnimationStarted and isMainActStarted keep the last
 * two steps to one run, since the permission callback, the poll and the back key can all reach
 * them. Timers run on the main looper, and onDestroy cancels a pending poll.
 */
package com.ue.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import com.ue.hipermission.PermissionCallback;
import com.ue.hipermission.PermissionHelper;
import com.ue.hipermission.PermissionItem;
import com.ue.hipermission.R;
import com.eltavel.game.PrivacyPolicyDialog;

import java.util.ArrayList;
import java.util.List;

public class _WelcomeActivity extends Activity {
    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setImmersiveMode(this);
        // An id of 1 means no layout was given, so the main screen starts at once; the fade-in
        // below then also sees 1 and calls startMainActivity again, which isMainActStarted turns
        // into a no-op.
        if (getViewID("setContentView") != 1) {
            setContentView(getViewID("setContentView"));
        }else{
            startMainActivity();
        }
        // Privacy and permission checks begin only after the two-second fade-in ends.
        startAndEndAnimation(STARTAnimation, new AnimationEndListener() {
            @Override
            public void onEnd() {
                PrivacyCheck();
            }
        });
    }

    /**
     * With the default isNeedShowPrivacy the dialog is skipped; when a subclass enables it,
     * accepting records isPrivacyConfirmed and moves on, while rejecting finishes and ends the
     * process.
     */
    private void PrivacyCheck() {
        if (isNeedShowPrivacy()) {
            //启动隐私政策及用户协议弹窗
             new PrivacyPolicyDialog(this, new PrivacyPolicyDialog.PrivacyCallback() {
                    @Override
                    public void onAccept() {
                        isPrivacyConfirmed = true;
                        GoPermissionsCheck();
                    }

                    @Override
                        public void onReject() {
                            // 用户拒绝后直接退出
                            _WelcomeActivity.this.finish();
                            System.exit(0);
                        }
                    }).check();
        }else {
            GoPermissionsCheck();
        }
    }

    /**
     * Above API 20 the permission dialog and the poll start together, and whichever first sees
     * both required permissions starts the fade-out; older versions go straight to the fade-out.
     */
    private void GoPermissionsCheck() {
        // 检查并请求权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            permissionsCheck();
            PermissionRunCheck();
        } else {
            startJumpCheck();
        }
    }

    /**
     * Selectors for startAndEndAnimation: START fades the logo from 0.1 to 1.0, any other value
     * fades it from 1.0 to 0.0.
     */
    private int STARTAnimation = 1;
    private int ENDAnimation = 2;

    /**
     * With no logo id this goes straight to startMainActivity and never calls the listener, so the
     * later steps of the flow do not run.
     */
    private void startAndEndAnimation(final int animation,final AnimationEndListener listener){
        if (getViewID("imgLogin") == 1) {
            startMainActivity();
            return;
        }
        imgLogin = findViewById(getViewID("imgLogin"));
        imgLogin.clearAnimation();
        AlphaAnimation aa = new AlphaAnimation(1.0f,0.0f);
        if (animation == STARTAnimation) aa = new AlphaAnimation(0.1f,1.0f);
        aa.setDuration(2000);//设置动画的过渡时间为2秒
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {

            }

            @Override
            public void onAnimationRepeat(Animation anim) {

            }

            @Override
            public void onAnimationEnd(Animation anim) {
                // The fade-out is not set to keep its last frame, so alpha is set to 0 here to
                // keep the logo hidden before the listener runs.
                if (animation == ENDAnimation) imgLogin.setAlpha(0.0f);
                listener.onEnd();
            }
        });//设置动画的监听，用于在不同的状态之间进行过渡的时候调用。
        imgLogin.startAnimation(aa);//给控件添加动画。
    }

    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Placeholder so removeCallbacks has a non-null target before PermissionRunCheck first
     * replaces it.
     */
    private Runnable mRunnable = new Runnable(){
        @Override
        public void run() {
        }
    };
    private int checkCount;

    /**
     * The first check runs 5 s after the call, then once per second; the check at about 125 s
     * makes checkCount 121, and polling stops without moving on. A new call cancels the old poll
     * and resets the count.
     */
    private void PermissionRunCheck(){
        checkCount = 0;
        mHandler.removeCallbacks(mRunnable);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                checkCount++;
                if (hasNecessaryGranted(_WelcomeActivity.this)){
                    mHandler.removeCallbacks(this);
                    checkCount = 0;
                    startJumpCheck();
                } else if (checkCount > 120) {
                    // 超过检查次数上限后停止轮询
                    mHandler.removeCallbacks(this);
                    checkCount = 0;
                } else {
                    mHandler.postDelayed(this,1000);
                }
            }
        };
        mHandler.postDelayed(mRunnable,5000);
    }

    private boolean isEndAnimationStarted = false;

    @Override
    protected void onDestroy() {
        // Cancels a pending poll so it cannot start the fade-out after the activity is gone.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 用新的Intent替换原Intent
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest intent when this instance is reused.
        setIntent(intent);
    }

    /**
     * Set only by accepting the privacy dialog; onKeyUp reads it to decide whether to show the
     * dialog again.
     */
    public boolean isPrivacyConfirmed = false;

    public void startJumpCheck() {
        startEndAnimation();
    }

    /**
     * Starts the end sequence at most once: a 2 s pause, a 2 s fade-out, then startMainActivity,
     * about 4 s after the first call.
     */
    public void startEndAnimation(){
        if (!isEndAnimationStarted) {
            isEndAnimationStarted = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAndEndAnimation(ENDAnimation, new AnimationEndListener() {
                        @Override
                        public void onEnd() {
                            startMainActivity();
                        }
                    });
                }
            },2000);
        }
    }

    public boolean isMainActStarted = false;

    /**
     * The default only logs, and the log text asks subclasses to override it; the flag makes
     * repeat calls from the several paths harmless.
     */
    public void startMainActivity(){
        if (!isMainActStarted) {
            isMainActStarted = true;
            Log.w("ueLog","Should overwrite this method to start your real MainActivity.");
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //权限确认窗口
    public void permissionsCheck() {
        // Three permissions are requested, but hasNecessaryGranted requires only phone state and
        // external write, so read storage may stay denied. Both onGranted and onDenied check again
        // and, while either required one is missing, show a toast and reopen the dialog until both
        // are granted.
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, getString(R.string.permission_phone), R.drawable.permission_ic_phone));
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage), R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage), R.drawable.permission_ic_storage));

        PermissionHelper.create(this)
                .title(getString(R.string.permission_dear_friend))
                .permissions(permissionItems)
                .filterColor(ResourcesCompat.getColor(getResources(), R.color.permissionColorGreen, getTheme()))
                .message(getString(R.string.permission_content))
                .style(R.style.PermissionDefaultNormalStyle)
                .check(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (!hasNecessaryGranted(_WelcomeActivity.this)) {
                            Toast.makeText(_WelcomeActivity.this, getString(R.string.permission_incomplete), Toast.LENGTH_LONG).show();
                            permissionsCheck();
                        } else {
                            startJumpCheck();
                        }
                    }

                    @Override
                    public void onDenied() {
                        if (!hasNecessaryGranted(_WelcomeActivity.this)) {
                            Toast.makeText(_WelcomeActivity.this, getString(R.string.permission_incomplete), Toast.LENGTH_LONG).show();
                            permissionsCheck();
                        } else {
                            startJumpCheck();
                        }
                    }

                    @Override
                    public void onItemGranted(String s, int i) {

                    }

                    @Override
                    public void onItemDenied(String s, int i) {

                    }
                });
    }

    //判断必要权限是否都有了
    private boolean hasNecessaryGranted(Context context) {
        int permissionPhone = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        int permissionWriteSD = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionPhone == PackageManager.PERMISSION_GRANTED
                && permissionWriteSD == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back press reaches the superclass; any other key is reported as not handled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return super.onKeyDown(keyCode, event);
            default:
                return false;
        }
    }

    /**
     * The default turns the privacy step off; a subclass returns true to show the dialog.
     */
    public boolean isNeedShowPrivacy(){
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A back release skips the superclass and resumes the flow at the first unmet
                // step: privacy, then permissions, then the fade-out.
                if (isNeedShowPrivacy()&&!isPrivacyConfirmed){
                    PrivacyCheck();
                }else if (!hasNecessaryGranted(this)){
                    Toast.makeText(this,getString(R.string.permission_incomplete),Toast.LENGTH_LONG).show();
                    permissionsCheck();
                } else {
                    startJumpCheck();
                }
                return false;
            default:
        }
        return false;
    }

    /**
     * Returns 1 for every name, and callers treat 1 as no id, so a subclass must supply real
     * layout and view ids here.
     */
    public int getViewID(String param){
        Log.w("ueLog","Should overwrite this method to give your real viewID:" + param + ".");
        return 1;
    }

    /**
     * 为activity设置沉浸模式显示方式
     *
     * @param activity - activity对象
     */
    public void setImmersiveMode(Activity activity) {
        if (activity != null) {
            final View decorView = activity.getWindow().getDecorView();
            // Same window setup as in PrivacyActivity: hide flags on API 12 to 18, sticky
            // immersive with a restoring listener from 19, short-edge cutouts from 28.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 设置沉浸模式，代码如下
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 布局延伸到导航栏区域
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 布局延伸到状态栏区域
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏状态栏
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // 设置沉浸模式
                // 加监听，保证隐藏
                decorView
                        .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                            @Override
                            public void onSystemUiVisibilityChange(int visibility) {
                                if (visibility != (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)) {
                                    decorView.setSystemUiVisibility(
                                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                                }
                            }
                        });
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode |= WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * Called when a fade started by startAndEndAnimation ends.
     */
    interface AnimationEndListener {
        void onEnd();
    }

    private ImageView imgLogin;

    /**
     * Reads the android_id key from the system settings table through the given context's content
     * resolver; nothing in this class calls it.
     */
    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), "android_id");
    }
}
