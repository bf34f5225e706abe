/*
 * Shows one bundled HTML document, named by the "html_file_name" extra, in a WebView that fills
 * the layout's container. onCreate picks the layout from that name, applies the immersive window
 * flags and wires the back button, then initWebView reads the asset, fills in placeholders and
 * loads the text. The WebView is built on the application context and is detached and destroyed in
 * onDestroy. A missing or empty name ends the activity before any view is built.
 */
package com.ue.privacy.view;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ue.hipermission.R;
import com.eltavel.game.AppInfoUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class PrivacyActivity extends Activity {

    private static final String TAG = "PrivacyActivity";
    private FrameLayout webContainer;
    private WebView webView;
    private final String language = "zh-CN";
    private final String privacyPolicyFileName = "privacy_policy.html";
    private final String userAgreementFileName = "user_agreement.html";

    /**
     * Asset name from the intent; it selects the layout, the asset to read and whether the contact
     * placeholder is replaced.
     */
    private String htmlFileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        htmlFileName = getIntent().getStringExtra("html_file_name");
        // Null and empty both count as no document; returning here leaves webView null, which the
        // check in onDestroy relies on.
        if (TextUtils.isEmpty(htmlFileName)) {
            this.finish();
            return;
        }
        // Any name other than the two known files falls back to the privacy layout, so each layout
        // used must provide btn_act_back and web_view_container.
        if (privacyPolicyFileName.equals(htmlFileName)) {
            setContentView(R.layout.ue_activity_privacy_policy);
        }else if (userAgreementFileName.equals(htmlFileName)) {
            setContentView(R.layout.ue_activity_terms);
        }else {
            setContentView(R.layout.ue_activity_privacy_policy);
        }

        // 根据SDK版本设置沉浸式显示模式
        setImmersiveMode(this);
        findViewById(R.id.btn_act_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.this.finish();
            }
        });
        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // 初始化WebView
        webContainer = findViewById(R.id.web_view_container);
        // Built in code on the application context rather than the activity, then added as a
        // match-parent child of the container.
        webView = new WebView(getApplicationContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        webView.setWebViewClient(new WebViewClient());
        webContainer.addView(webView);
        //加载本地资源
        AppInfoUtil.init(this);
        String html = loadAssetText(htmlFileName);
        // Every occurrence of the app-name placeholder is replaced inside the same brackets; if
        // the asset could not be read, html is empty, nothing is replaced and the page stays
        // blank.
        html = html.replace("《应用名称》", "《" + AppInfoUtil.getAppName(this) + "》");
        if (privacyPolicyFileName.equals(htmlFileName)) {
            // Only the privacy policy carries the contact placeholder, so getContactInfo is
            // reached only with that file selected.
            html = html.replace("邮箱(邮箱地址)", getContactInfo());
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        // The content has no base URL of its own, and the UTF-8 given here matches the decoding
        // used when the asset was read.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * 加载本地html文件
     */
    private String loadAssetText(String fileName) {
        // Stays empty when the asset is missing or unreadable; try-with-resources closes the
        // stream either way.
        String result = "";
        try (InputStream in = getAssets().open(fileName)) {
            result = readStream(in);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Decodes as UTF-8 line by line and appends a newline after each line, so CRLF endings become
     * LF and any non-empty result ends with a newline; a read error keeps what was gathered so
     * far.
     */
    public String readStream(InputStream is) {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        try {
            while ((str = bufferedReader.readLine()) != null) {
                buffer.append(str);
                buffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its parent before it is destroyed.
            webContainer.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Yields the mail contact text only while the privacy policy is shown and a generic word
     * otherwise; its one caller already requires the privacy policy.
     */
    private String getContactInfo() {
        String contact = "平台";
        if (privacyPolicyFileName.equals(htmlFileName))contact = "邮箱privacy@studio.example";
        return contact;
    }

    /**
     * 为activity设置沉浸模式显示方式
     *
     * @param activity - activity对象
     */
    public void setImmersiveMode(Activity activity) {
        if (activity != null) {
            final View decorView = activity.getWindow().getDecorView();
            // API 12 to 18 only hides the bars; from 19 the sticky immersive set is applied, and
            // the listener reapplies it whenever the reported visibility differs from that exact
            // set, as after a swipe shows the bars.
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
            // From API 28 the window may also draw into short-edge display cutouts; the attributes
            // are fetched, changed and set back so the window applies them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode |= WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(lp);
            }
        }
    }
}
