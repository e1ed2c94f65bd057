/*
 * Hosts the main ticketing WebView and routes everything that reaches it. onCreate builds the
 * screen: a splash, a centred progress spinner over the content, and retry and mobile-ticket
 * buttons for the network-error view. It then configures the WebView with JavaScript, DOM storage,
 * no cache, a combined user agent and a JavaScript bridge, starts a TicketJobManager, and
 * registers a connectivity callback that onDestroy unregisters. Deep-link intents, whether from
 * launch or onNewIntent, are kept in pendingIntent. Results of started activities return through
 * onActivityResult, keyed by request codes 10001 to 10004, and drive page loads, JavaScript calls
 * or the file-chooser callback.
 */
package com.brametro.melonticket;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.brametro.melonticket.api.StringCodec;
import com.brametro.melonticket.model.KakaoLoginData;
import com.brametro.melonticket.model.TicketJobManager;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import unnamed.AccountLoadTask;
import unnamed.AlertPopup;
import unnamed.ActivityHost;
import unnamed.BridgeChromeClient;
import unnamed.BackPressCallback;
import unnamed.CancelAction;
import unnamed.ConfirmAction;
import unnamed.ConnectionCallback;
import unnamed.ErrorButtonListener;
import unnamed.Failures;

import unnamed.InsetsListener;
import unnamed.JsBridge;
import unnamed.LogoutCallbackAdapter;
import unnamed.LogoutResultHandler;
import unnamed.LongClickBlocker;
import unnamed.TicketWebViewClient;
import unnamed.NetworkState;
import unnamed.StringTable;
import unnamed.ToastSupport;
import unnamed.ViewFinder;
import unnamed.TokenStore;
import unnamed.UserClient;

public class MainActivity extends AppCompatActivity implements ActivityHost {

    public WebView webView;

    public TicketJobManager ticketJobManager;

    /**
     * Intent that carried a VIEW action or the marker extra; set in onCreate and onNewIntent, and
     * null when the app was opened any other way.
     */
    public Intent pendingIntent = null;

    public ProgressBar progressBar;

    /**
     * Pending WebView file-chooser callback; onActivityResult passes it the parsed result for
     * request 10002 and then clears it, so each chooser is answered once.
     */
    public ValueCallback fileChooserCallback;

    /**
     * Whether joining is complete; read from default shared preferences in onCreate and set and
     * saved when request 10001 returns the matching redirect value.
     */
    public boolean joined = false;

    public KakaoLoginData kakaoLoginData = null;

    public View splashView;

    public ConnectivityManager connectivityManager;

    /**
     * Time in milliseconds of the last back press that showed the toast; handleBackPress measures
     * the two-second exit window from it.
     */
    public long lastBackPressTime = 0;

    public boolean pushEnableCode = true;

    public Integer netErrorCount = null;

    /**
     * Lifecycle-bound coroutine scope, so coroutines launched in it are cancelled when the
     * activity is destroyed.
     */
    public final CoroutineScope getActivityScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    public static void refresh(MainActivity activity) {
        activity.webView.reload();
    }

    /**
     * True does not show the splash; it asks the job manager to hide it, and only while the splash
     * is not GONE and the activity is not finishing. False hides the splash view directly.
     */
    public final void setSplashVisible(boolean visible) {
        if (visible) {
            if (splashView != null && splashView.getVisibility() != View.GONE && ticketJobManager != null && !isFinishing()) {
                ticketJobManager.sendHideSplash();
            }
        } else {
            if (splashView != null) {
                splashView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registered with the back-press dispatcher in onCreate; PopupActivity builds the same class
     * with 1 instead of 0.
     */
    public final BackPressCallback backPressCallback = new BackPressCallback(this, 0);

    /**
     * Does nothing unless a token is stored. Otherwise the logout request is enqueued
     * asynchronously and LogoutResultHandler gets the outcome together with the uninstall flag.
     */
    public static void logout(MainActivity activity, boolean uninstall) {
        if (TokenStore.getInstance().manager.provider.storage.token != null) {
            UserClient userClient = (UserClient) UserClient.lazyInstance.getValue();
            LogoutResultHandler handler = new LogoutResultHandler(activity, uninstall);
            userClient.api.logout().enqueue(new LogoutCallbackAdapter(userClient, handler));
        }
    }

    /**
     * Registered in onCreate for networks with internet capability and released in onDestroy.
     */
    public final ConnectionCallback networkCallback = new ConnectionCallback(this, 0);

    /**
     * INVISIBLE rather than GONE, so the error view keeps its layout space while hidden.
     */
    public final void setNetworkErrorVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.view_network_error).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.view_network_error).setVisibility(View.INVISIBLE);
        }
    }

    // 네트워크 가능 여부 체크
    public final boolean isNetworkAvailable() {
        Context context = getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // All three checks must pass; with no active network this returns false.
        return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
    }

    public static boolean isJoined(MainActivity activity) {
        return activity.joined;
    }

    public static WebView getWebView(MainActivity activity) {
        return activity.webView;
    }

    /**
     * Accounts of one type are fetched on the calling thread and then processed by AccountLoadTask
     * on the shared thread pool, keeping that work off the UI thread.
     */
    public static void loadAccounts(final MainActivity activity) {
        final NetworkState accountStore = new NetworkState(activity, 29);
        Account[] accounts = ((AccountManager) accountStore.accountManager).getAccountsByType(StringTable.get(""));
        new AccountLoadTask(activity, accountStore).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, accounts);
    }

    // 2초 안에 다시 누르면 종료, 아니면 안내 토스트 표시
    public static void handleBackPress(MainActivity self) {
        long currentTime = System.currentTimeMillis();
        // Example: a press at t=10000 stores 10000 and shows the toast. A press at 11500 falls
        // inside the window and finishes the activity. A press at 13000 is over 2000 ms later, so
        // it counts as a first press and restarts the window. Exactly 2000 ms later still
        // finishes.
        if (currentTime - self.lastBackPressTime > 2 * 1000) {
            self.lastBackPressTime = currentTime;
            String message = self.getString(R.string.backpressed_message);
            View toastView = LayoutInflater.from(GlobalApplication.appContext).inflate(R.layout.layout_melon_toast, null, false);
            // If the custom toast layout lacks tvSample, no toast is shown and Failures.raise is
            // called with that resource name instead.
            TextView sampleText = ViewFinder.findChildViewById(toastView, R.id.tvSample);
            if (sampleText != null) {
                CardView toastCard = (CardView) toastView;
                sampleText.setText(message);
                ToastSupport.show(new Toast(GlobalApplication.appContext), Toast.LENGTH_LONG, toastCard);
                return;
            }
            Failures.raise("Missing required view with ID: ".concat(toastView.getResources().getResourceName(R.id.tvSample)));
        } else {
            self.finish();
        }
    }

    public static void showJsAlert(Activity activity, String message, JsResult result) {
        // Code 0 makes the alert non-cancelable.
        showJsDialog(activity, message, 0, result);
    }

    /**
     * Both actions wrap the same JsResult, so the page's dialog call is resolved by whichever
     * button the user picks; any nonzero code lets the dialog be cancelled.
     */
    public static void showJsDialog(Activity activity, String message, int code, JsResult result) {
        AlertPopup dialog = new AlertPopup(activity);
        dialog.message = message;
        dialog.onConfirm = new ConfirmAction(result, 10);
        dialog.onCancel = new CancelAction(result, 1);
        dialog.cancelable = code != 0;
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // started.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        final View root = findViewById(android.R.id.content).getRootView();
        final Window window = getWindow();
        final View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        // False requests light status-bar icons.
        controller.setAppearanceLightStatusBars(false);

        // Below API 35 the window is told here to draw behind the system bars; on newer versions
        // this call is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (window != null) {
                WindowCompat.setDecorFitsSystemWindows(window, false);
            }
        }

        InsetsListener insetsListener = new InsetsListener(4);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        Context context = getApplicationContext();
        String joinedKey = StringTable.get("");
        // Defaults to false, so a fresh install counts as not joined.
        joined = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(joinedKey, false);

        Intent deepLink = getIntent();
        /* 최근 항목에서 실행된 경우를 제외하고, 딥링크 또는 데이터를 포함한 진입만 보관한다 */
        if (deepLink != null && (deepLink.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
                && (Intent.ACTION_VIEW.equals(deepLink.getAction()) ||
                    deepLink.hasExtra(StringCodec.decode("6a7d79")))) {
            pendingIntent = deepLink;
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Starts invisible; the full-size, centred RelativeLayout added to the root view lets it
        // overlay the page.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.INVISIBLE);

        RelativeLayout progressLayout = new RelativeLayout(this);
        progressLayout.setGravity(Gravity.CENTER);
        progressLayout.addView(progressBar);
        ((ViewGroup)root).addView(progressLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        splashView = findViewById(R.id.splash);
        splashView.setVisibility(View.VISIBLE);

        webView = findViewById(R.id.webView);
        // A static, process-wide setting, so it also covers the WebView in PopupActivity.
        WebView.setWebContentsDebuggingEnabled(false);

        webView.setWebViewClient(new TicketWebViewClient(this));

        webView.setWebChromeClient(new BridgeChromeClient(this, 0));

        //longclick disable
        webView.setOnLongClickListener(new LongClickBlocker(0));
        webView.setLongClickable(false);

        String[] userAgentParts = new String[2];
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // HTTP subresources on HTTPS pages are blocked.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Fixes text scaling at 100% regardless of the system font size.
        webSettings.setTextZoom(100);

        // Clearing the cache and disabling caching makes every load fetch fresh content.
        webView.clearCache(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        userAgentParts[0] = webSettings.getUserAgentString();
        userAgentParts[1] = NetworkState.baseUserAgent;
        // The default WebView agent and NetworkState.baseUserAgent are combined by buildUserAgent.
        webSettings.setUserAgentString(NetworkState.buildUserAgent(userAgentParts));
        // Page JavaScript reaches JsBridge as a global object under the name given here.
        webView.addJavascriptInterface(new JsBridge(), "melonTicket");

        // 쿠키 허용하기
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled for this WebView only.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // 네트워크 오류 관련
        LinearLayout btnRetry = findViewById(R.id.btn_retry);
        // One listener class serves both buttons: 0 for retry, 1 for the mobile-ticket button.
        btnRetry.setOnClickListener(new ErrorButtonListener(this, 0));
        LinearLayout btnMobileTicket = findViewById(R.id.btn_mobileTicket);
        btnMobileTicket.setOnClickListener(new ErrorButtonListener(this, 1));

        // Created and started last, after the WebView exists; onNewIntent, setSplashVisible and
        // finish all check it for null.
        ticketJobManager = new TicketJobManager(this);
        ticketJobManager.start();

        connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 네트워크 콜백 해제
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A null intent is ignored.
        if(intent == null) return;

        // A relaunch from the launcher icon returns here, before pendingIntent is touched, so an
        // earlier deep link is kept.
        Set<String> categories = intent.getCategories();
        if(categories != null) {
            for (String category: categories) {
                if (category.equals(Intent.CATEGORY_LAUNCHER)) {
                    // 런처 아이콘으로 다시 진입한 경우는 처리하지 않는다
                    return;
                }
            }
        }

        // Locks on the activity so that replacing pendingIntent and the job manager cannot
        // interleave with other blocks synchronized on this instance.
        synchronized (this) {
            boolean isAppLink = Intent.ACTION_VIEW.equals(intent.getAction()) ||
                    intent.hasExtra(StringCodec.decode("6a7d79"));
            if (isAppLink) {
                pendingIntent = intent;
                // If either call throws, a new job manager is created and started; the go-home job
                // is not re-sent in that case.
                try {
                    if (ticketJobManager != null) {
                        ticketJobManager.removeTicketStatus(TicketJobManager.TICKET_STATUS_IS_HOME);
                        ticketJobManager.sendGoHomeJob();
                    }
                } catch (Exception e) {
                    e.getMessage();
                    ticketJobManager = new TicketJobManager(this);
                    ticketJobManager.start();
                }
            }
        }
    }

    @Override
    public final void finish() {
        // Stops the job manager before the activity closes; skipped if it was never created.
        if(ticketJobManager != null) {
            ticketJobManager.Stop();
        }
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled chooser is handled before the RESULT_OK check below, because the callback
        // still has to receive a value, here null from parseResult. Without one, the page cannot
        // open the chooser again.
        if (requestCode == 10002 && resultCode == RESULT_CANCELED) {
            // 파일 선택이 취소되면 콜백에 결과를 전달하고 비운다
            if (fileChooserCallback == null) return;

            Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            fileChooserCallback.onReceiveValue(result);
            fileChooserCallback = null;
            return;
        }

        // Every other request code is acted on only after a successful result.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 10001:
                if (intent == null) break;
                // The redirect extra is checked first. If it equals the join marker, joined is set
                // and saved and the page's joinCompleteProc runs. Any other non-empty value is
                // loaded as a URL, and an empty value does nothing. The token extra is read only
                // when the redirect extra is absent.
                String redirectUrl = intent.getStringExtra(StringTable.get(""));
                if (redirectUrl != null) {
                    if (StringTable.get("").equals(redirectUrl)) {
                        joined = true;
                        Context context = getApplicationContext();
                        NetworkState.saveJoined(context, StringTable.get(""), joined);
                        webView.loadUrl("javascript:joinCompleteProc()");
                    } else if (!redirectUrl.isEmpty()) {
                        webView.loadUrl(redirectUrl);
                    }
                    break;
                }
                // OTP 인증 성공 이후 동작
                String tokenKey = intent.getStringExtra(StringTable.get(""));
                if (tokenKey != null) {
                    // The token is placed between double quotes as the argument of the page's
                    // otpTokenProc call.
                    webView.loadUrl("javascript:otpTokenProc(\"" + tokenKey + "\")");
                }
                break;
            case 10002:
                if (fileChooserCallback == null) break;
                Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                fileChooserCallback.onReceiveValue(result);
                fileChooserCallback = null;
                break;
            // 10003 loads the public index page, and 10004 reloads the current page.
            case 10003:
                webView.loadUrl("https://m.ticket.melon.com/public/index.html");
                break;
            case 10004:
                webView.reload();
                break;
        }
    }
}
