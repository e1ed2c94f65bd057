/*
 * Secondary WebView screen that opens the URL passed in the launching intent. It shows a title
 * from the intent, or the default alert title, and hands the intent to the close button's handler.
 * The WebView is set up much like the main screen, with JavaScript, DOM storage, blocked mixed
 * content, a combined user agent and blocked long-press, but the cache is left alone and a
 * popup-specific WebViewClient is used. When an activity started with request 10001 returns OK, it
 * loads the returned redirect URL or, if there is none, a URL built from the returned token.
 */
package com.brametro.melonticket;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;


import unnamed.ActivityHost;
import unnamed.BridgeChromeClient;
import unnamed.BackPressCallback;
import unnamed.ClickAction;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.InsetsListener;
import unnamed.JsBridge;
import unnamed.LongClickBlocker;
import unnamed.NetworkState;
import unnamed.PopupWebViewClient;
import unnamed.StringTable;

public class PopupActivity extends AppCompatActivity implements ActivityHost {

    public WebView webView;

    /**
     * Self-reference, assigned in onCreate.
     */
    public PopupActivity popupActivity;

    /**
     * Same back-press class as MainActivity, built with 1 instead of 0.
     */
    public final BackPressCallback backPressCallback = new BackPressCallback(this, 1);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Failed or cancelled results are ignored.
        if (RESULT_OK != resultCode) return;

        if (10001 == requestCode) {
            if (intent != null) {
                String redirectUrl = intent.getStringExtra(StringTable.get(""));
                // A null or empty redirect falls through to the token extra.
                if (redirectUrl != null && !redirectUrl.isEmpty()) {
                    webView.loadUrl(redirectUrl);
                } else {
                    // OTP 인증 성공 이후 동작
                    String tokenKey = intent.getStringExtra(StringTable.get(""));
                    if (tokenKey != null) {
                        webView.loadUrl("" + tokenKey + "");
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);

        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        popupActivity = this;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        View root = findViewById(android.R.id.content).getRootView();
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        controller.setAppearanceLightStatusBars(false);

        // Below API 35 the window is set to draw behind the system bars, as in MainActivity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (window != null) {
                WindowCompat.setDecorFitsSystemWindows(window, false);
            }
        }

        // Built with 11 here; MainActivity passes 4.
        InsetsListener insetsListener = new InsetsListener(11);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        webView = findViewById(R.id.webView);
        webView.setBackgroundColor(android.graphics.Color.WHITE);
        webView.setWebViewClient(new PopupWebViewClient(this));
        webView.setOnLongClickListener(new LongClickBlocker(1));
        webView.setLongClickable(false);

        webView.setWebChromeClient(new BridgeChromeClient(this, 1));

        String[] userAgentParts = new String[2];
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        userAgentParts[0] = webSettings.getUserAgentString();
        userAgentParts[1] = NetworkState.baseUserAgent;
        webSettings.setUserAgentString(NetworkState.buildUserAgent(userAgentParts));
        webView.addJavascriptInterface(new JsBridge(), "");

        // WebView로 열 URL
        Intent intent = getIntent();
        String url = intent.getStringExtra(StringTable.get(""));
        // Without a non-empty URL extra nothing is loaded and the WebView stays blank.
        if (webView != null && url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }

        TextView tvTitle = findViewById(R.id.title);
        // 제목 String
        String title = intent.getStringExtra(StringTable.get(""));
        // A missing or empty title extra falls back to the alert_title string.
        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(getString(R.string.alert_title));
        }

        // 닫기 버튼
        findViewById(R.id.close).setOnClickListener(new ClickAction(2, this, intent));
    }

}
