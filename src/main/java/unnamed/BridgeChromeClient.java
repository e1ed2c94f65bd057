/*
 * Routes the WebView's JavaScript alerts, confirms, console messages and file-chooser requests to
 * native code, acting on them differently depending on `mode`. In mode 0 the host is a
 * `MainActivity`, and alerts carrying the bridge prefix are treated as commands by
 * `handleBridgeMessage`. In any other mode the host is a `PopupActivity`, and a smaller set of
 * commands is handled inside `onJsAlert`. A command alert is split into a prefix-stripped body,
 * matched against command prefixes in order, and acted on: preferences, intents, accounts, cached
 * member data or reloading the page. The `JsResult` is confirmed at the end of every path that
 * doesn't hand it to a dialog, so the page's `alert()` call returns.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.MainActivity;
import com.brametro.melonticket.PopupActivity;
import com.brametro.melonticket.R;
import com.brametro.melonticket.SettingPhaseActivity;
import com.brametro.melonticket.model.MemberCache;
import com.brametro.melonticket.model.TicketJobManager;

import org.jsoup.internal.StringUtil;

import java.util.Arrays;

/**
 * The host and mode are fixed at construction, and every callback casts `host` according to
 * `mode`. A host of the wrong activity type for its mode fails with a `ClassCastException` on the
 * first callback that casts it.
 */
public final class BridgeChromeClient extends WebChromeClient {
    /**
     * Mode 0 selects the main-screen behaviour. Any other value selects the popup behaviour in
     * `onJsAlert` and the default WebChromeClient behaviour for console and file-chooser
     * callbacks.
     */
    public final int mode;
    public final ActivityHost host;

    public BridgeChromeClient(ActivityHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // In mode 0, returning true marks the console message as handled, so WebView does not log
        // it itself.
        switch (mode) {
            case 0:
                consoleMessage.message();
                consoleMessage.lineNumber();
                consoleMessage.sourceId();

                return true;
        }

        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
        // In modes other than 0, the default implementation runs; it returns false and opens no
        // chooser.
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity) host;
                // WebView expects each file-chooser callback to receive exactly one value. A
                // still-pending earlier callback is answered with null (cancelled) before it is
                // replaced, otherwise that earlier request would never complete.
                if (activity.fileChooserCallback != null) activity.fileChooserCallback.onReceiveValue(null);
                // Stored on the activity so that the result of the chooser started below, under
                // request code 10002, can later be passed back to the page.
                activity.fileChooserCallback = callback;

                Intent fileSelectionIntent = new Intent("");
                fileSelectionIntent.addCategory("");
                fileSelectionIntent.setType("");

                try {
                    // If no app can handle the chooser, the exception is swallowed, but true is
                    // still returned and the callback stays stored on the activity.
                    activity.startActivityForResult(Intent.createChooser(fileSelectionIntent, ""), 10002);
                } catch (ActivityNotFoundException e) {
                    e.getMessage();
                }

                return true;
        }

        return super.onShowFileChooser(webView, callback, fileChooserParams);
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        switch (mode) {
            case 0:
                // Main-screen alerts are handled entirely by `handleBridgeMessage`, which always
                // returns true.
                return handleBridgeMessage(webView, url, message, result);

            default:
                // This cast sits outside the try block, so a host that is not a `PopupActivity`
                // throws straight out of the callback instead of confirming the result.
                PopupActivity activity = (PopupActivity) host;
                try {
                    Context context = webView.getContext();

                    // An alert without the bridge prefix is shown as an ordinary dialog. The
                    // `JsResult` is handed to that dialog, so this path returns without confirming
                    // it here.
                    if (!message.startsWith(EncodedStrings.decode(""))) {
                        if (context instanceof Activity) MainActivity.showJsDialog((Activity) context, message, 0, result);
                        return true;
                    }

                    // From here on every command is matched against `body`, the message with the
                    // bridge prefix removed. The first prefix that matches wins, so a command
                    // whose prefix starts with another command's prefix must stay above it.
                    String body = message.substring(EncodedStrings.decode("").length());

                    if (body.startsWith(EncodedStrings.decode(""))) {
                        String naviTitle = body.substring(EncodedStrings.decode("").length());
                        // The popup's title view only changes when the page sends a non-empty
                        // title.
                        if (!naviTitle.isEmpty()) ((TextView) activity.findViewById(R.id.title)).setText(naviTitle);
                    } else if (body.startsWith(EncodedStrings.decode(""))) {
                        int trIdx = body.indexOf(EncodedStrings.decode(""));
                        // `trIdx > 0` means a separator was found after the start. For example,
                        // with a 4-character command prefix and a separator at index 20, the URL
                        // is characters 4 to 19. Without a separator, everything after the prefix
                        // is taken.
                        String finishUrl = ((trIdx > 0) ? body.substring(EncodedStrings.decode("").length(), trIdx) : body.substring(EncodedStrings.decode("").length()));

                        Intent intent = new Intent();
                        intent.putExtra(EncodedStrings.decode(""), finishUrl);
                        // The URL travels back as a result extra to whichever activity started
                        // this popup for a result, and the popup then closes.
                        activity.popupActivity.setResult(Activity.RESULT_OK, intent);
                        activity.popupActivity.finish();
                    } else if (body.startsWith(EncodedStrings.decode(""))) {
                        activity.popupActivity.finish();
                    } else if (body.startsWith(EncodedStrings.decode(""))) {
                        String plainValue = null;
                        String secretValue = null;
                        String extraValue = null;
                        try {
                            // `split` without a limit drops trailing empty fields. Fields beyond
                            // the third are ignored by the loop, and missing ones stay null.
                            // Jsoup's `isBlank` treats null as blank, so fewer than three
                            // non-blank fields means nothing is saved.
                            String[] param = body.substring(EncodedStrings.decode("").length()).split(EncodedStrings.decode(""));

                            for (int l = 0; l < param.length; ++l) {
                                if (l == 0) {
                                    plainValue = param[l];
                                } else if (l == 1) {
                                    secretValue = param[l];
                                } else if (l == 2) {
                                    extraValue = param[l];
                                }
                            }

                            if (GlobalApplication.getInstance() != null && !StringUtil.isBlank(plainValue) && !StringUtil.isBlank(secretValue) && !StringUtil.isBlank(extraValue)) {
                                GlobalApplication.getInstance().saveMemberBundle(plainValue, secretValue, extraValue);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else if (body.startsWith(EncodedStrings.decode(""))) {
                        String whData = null;
                        String phData = null;
                        try {
                            String[] param = body.substring(EncodedStrings.decode("").length()).split(EncodedStrings.decode(""));

                            for (int l = 0; l < param.length; ++l) {
                                if (l == 0) {
                                    whData = param[l];
                                } else if (l == 1) {
                                    phData = param[l];
                                }
                            }

                            String savedId = GlobalApplication.getInstance().getCachedString(EncodedStrings.decode(""));
                            // The cached value is hashed before comparing, so the page must send
                            // the hashed form as the second field. The cache is cleared only when
                            // both the stored ID and the hash match what the page sent.
                            String savedPn = HashUtil.hash(GlobalApplication.getInstance().getCachedString(EncodedStrings.decode("")));
                            if (GlobalApplication.getInstance() != null && !StringUtil.isBlank(savedId) && savedId.equals(whData) && !StringUtil.isBlank(savedPn) && savedPn.equals(phData)) {
                                MemberCache memberCache = GlobalApplication.getInstance().memberCache;
                                if (memberCache != null) memberCache.clearAll();
                            }
                        } catch (Exception e) {
                            // Any failure while reading or comparing the cached values also clears
                            // the member cache, so an error errs towards removing the data.
                            e.getMessage();
                            if (GlobalApplication.getInstance() != null) {
                                MemberCache memberCache = GlobalApplication.getInstance().memberCache;
                                if (memberCache != null) memberCache.clearAll();
                            }
                        }
                    } else if (body.startsWith(EncodedStrings.decode(""))) {
                        int trIdx = body.indexOf(EncodedStrings.decode(""));
                        String naviStyle;
                        String naviTitle;
                        if (trIdx > 0) {
                            // The style comes before the separator and the title after it. Without
                            // a separator, the whole remainder is the style and the title is
                            // empty.
                            naviStyle = body.substring(EncodedStrings.decode("").length(), trIdx);
                            naviTitle = body.substring(trIdx + EncodedStrings.decode("").length());
                        } else {
                            naviStyle = body.substring(EncodedStrings.decode("").length());
                            naviTitle = "";
                        }

                        Intent intent = new Intent(context, PopupActivity.class);
                        intent.putExtra(EncodedStrings.decode(""), naviTitle);
                        intent.putExtra(EncodedStrings.decode(""), naviStyle);
                        try {
                            // The popup opens another `PopupActivity` under the same request code
                            // 10001 that the main screen uses.
                            activity.startActivityForResult(intent, 10001);
                        } catch (ActivityNotFoundException e) {
                            e.getMessage();
                        }
                    }

                    // Confirming the result is what lets the page's `alert()` call return. It runs
                    // both after a handled command and after an unknown one.
                    result.confirm();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any error inside command handling, the result is still confirmed so the
                    // page is not left blocked on the alert.
                    result.confirm();
                }

                return true;
        }
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
        // Confirms are handled the same way in every mode: shown as a dialog with code 2, which
        // takes charge of the result.
        Context context = webView.getContext();
        if (context instanceof Activity) MainActivity.showJsDialog((Activity) context, message, 2, result);

        return true;
    }

    private boolean handleBridgeMessage(WebView webView, String url, String message, JsResult result) {
        MainActivity activity = (MainActivity) host;
        Context context = webView.getContext();

        try {
            // Non-command alerts go to `showJsAlert` together with the result, so this early
            // return leaves confirming the result to the alert.
            if (!message.startsWith(EncodedStrings.decode(""))) {
                if (context instanceof Activity) MainActivity.showJsAlert((Activity) context, message, result);
                return true;
            }

            String body = message.substring(EncodedStrings.decode("").length());

            if (body.startsWith(EncodedStrings.decode(""))) {
                int trIdx = body.indexOf(EncodedStrings.decode(""));
                // A key/value command is ignored unless a separator follows the prefix. One
                // particular key additionally notifies `PrefObserver` with the saved value.
                if (trIdx > 0) {
                    String key = body.substring(EncodedStrings.decode("").length(), trIdx);
                    String value = body.substring(trIdx + EncodedStrings.decode("").length());
                    Prefs.putString(context, key, value);
                    if (key.equals(EncodedStrings.decode(""))) PrefObserver.onSaved(value);
                }
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                // Reads the stored preference named by the rest of the body and loads a URL built
                // around it, which is how the value is passed back into the page.
                webView.loadUrl("" + Prefs.getString(context, body.substring(EncodedStrings.decode("").length())) + "");
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                String packageName = body.substring(EncodedStrings.decode("").length());
                // Reports back to the page whether the named package has a launchable activity, by
                // choosing between two URL fragments.
                webView.loadUrl("" + (context.getPackageManager().getLaunchIntentForPackage(packageName) != null ? "" : "") + "");
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                String target = body.substring(EncodedStrings.decode("").length());
                // A target containing neither of the two markers is treated as a package name and
                // launched directly. Otherwise it is parsed as a URI and sent out in an intent.
                if (!target.contains("") && !target.contains("")) {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(target);
                    if (launchIntent != null) {
                        // `setFlags` replaces every flag that `getLaunchIntentForPackage` put on
                        // the intent with none.
                        launchIntent.setFlags(0);
                        try {
                            context.startActivity(launchIntent);
                        } catch (ActivityNotFoundException e) {
                            e.getMessage();
                        }
                    }
                } else {
                    Intent intent = new Intent("");
                    intent.setData(Uri.parse(target));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.getMessage();
                    }
                }
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                int trIdx = body.indexOf(EncodedStrings.decode(""));
                String naviAt = "";
                boolean noBack = false;
                if (trIdx > 0) {
                    naviAt = body.substring(EncodedStrings.decode("").length(), trIdx);
                    // `Boolean.parseBoolean` yields true only for "true" in any letter case. Any
                    // other text after the separator leaves the current activity open.
                    noBack = Boolean.parseBoolean(body.substring(trIdx + EncodedStrings.decode("").length()));
                }

                Intent intent = new Intent("");
                // The new-task flag and the extra category are added only when the target is this
                // app's own package name.
                if (!StringUtil.isBlank(naviAt) && naviAt.equals(activity.getPackageName())) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory("");
                }

                intent.setData(Uri.parse("".concat(naviAt)));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.getMessage();
                }

                // The activity is finished after the launch attempt, even if no app handled the
                // intent.
                if (noBack) activity.finish();
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                String externalUrl = body.substring(EncodedStrings.decode("").length());

                Intent intent = new Intent("", Uri.parse(externalUrl));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.getMessage();
                }
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                int trIdx = body.indexOf(EncodedStrings.decode(""));
                String naviStyle;
                String naviTitle = "";
                if (trIdx > 0) {
                    naviStyle = body.substring(EncodedStrings.decode("").length(), trIdx);
                    naviTitle = body.substring(trIdx + EncodedStrings.decode("").length());
                } else {
                    naviStyle = body.substring(EncodedStrings.decode("").length());
                }

                // For styles with a certain prefix, push enabling is switched off and the current
                // joined state is saved before the popup opens.
                if (naviStyle.startsWith("")) {
                    activity.pushEnableCode = false;
                    Prefs.putBoolean(activity.getApplicationContext(), EncodedStrings.decode(""), MainActivity.isJoined(activity));
                }

                Intent intent = new Intent(context, PopupActivity.class);
                intent.putExtra(EncodedStrings.decode(""), naviTitle);
                intent.putExtra(EncodedStrings.decode(""), naviStyle);
                try {
                    activity.startActivityForResult(intent, 10001);
                } catch (ActivityNotFoundException e) {
                    e.getMessage();
                }
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                // The limit of -1 keeps trailing empty fields, and `copyOf` pads or truncates the
                // array to exactly three. For example, a body with two fields becomes those two
                // plus a null, and the null is passed as the third extra.
                String[] param = Arrays.copyOf(body.substring(EncodedStrings.decode("").length()).split("", -1), 3);

                // This choice depends on the URL of the page that raised the alert, not on the
                // message body.
                if (url != null && url.startsWith("")) {
                    activity.pushEnableCode = false;
                    Prefs.putBoolean(activity.getApplicationContext(), EncodedStrings.decode(""), MainActivity.isJoined(activity));
                }

                Intent intent = new Intent(context, PopupActivity.class);
                intent.putExtra(EncodedStrings.decode(""), param[0]);
                intent.putExtra(EncodedStrings.decode(""), param[1]);
                intent.putExtra(EncodedStrings.decode(""), param[2]);
                try {
                    activity.startActivityForResult(intent, 10001);
                } catch (ActivityNotFoundException e) {
                    e.getMessage();
                }
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                webView.loadUrl("");
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                activity.startActivityForResult(new Intent(activity, SettingPhaseActivity.class), 10003);
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                int trIdx = body.indexOf(EncodedStrings.decode(""));
                // Only the part before the separator, if there is one, is loaded as a URL;
                // anything after it is dropped.
                String naviTitle = (trIdx > 0) ? body.substring(EncodedStrings.decode("").length(), trIdx) : body.substring(EncodedStrings.decode("").length());

                webView.loadUrl(naviTitle);
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                MainActivity.refresh(activity);
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                String emailAddress = body.substring(EncodedStrings.decode("").length());

                // An empty address sends no request. Otherwise the request runs on the shared
                // thread pool, so it can overlap other AsyncTasks instead of waiting in the serial
                // queue.
                if (!emailAddress.isEmpty()) {
                    NetworkState networkState = new NetworkState(context, 29);
                    new RequestTask(networkState, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{ emailAddress });
                }
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                int trIdx = body.indexOf(EncodedStrings.decode(""));
                if (trIdx > 0) {
                    String cipherText = body.substring(EncodedStrings.decode("").length() + trIdx);
                    String sendEmail = body.substring(EncodedStrings.decode("").length(), trIdx);
                    // Both the address before the separator and the token after it must be
                    // non-empty before any account is touched.
                    if (!sendEmail.isEmpty() && !cipherText.isEmpty()) {
                        try {
                            NetworkState networkState = new NetworkState(context, 29);
                            AccountManager accountManager = (AccountManager) networkState.accountManager;
                            // An existing account for the address only has its auth token
                            // replaced.
                            if (networkState.getAccount(sendEmail) != null) {
                                if (!TextUtils.isEmpty(cipherText)) {
                                    accountManager.setAuthToken(networkState.getAccount(sendEmail), EncodedStrings.decode(""), cipherText);
                                }
                            } else {
                                Account userAccount = new Account(sendEmail, EncodedStrings.decode(""));

                                // `addAccountExplicitly` returns false if the account could not be
                                // added, for example because it already exists. In that case no
                                // token is set.
                                if (accountManager.addAccountExplicitly(userAccount, "", null)) {
                                    accountManager.setAuthToken(userAccount, EncodedStrings.decode(""), cipherText);
                                }
                            }
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                // `||` short-circuits, so the token chain is only read when the user counts as
                // joined. The page is reloaded and push state reset when either check fails.
                if (!MainActivity.isJoined(activity) || TokenStore.getInstance().manager.provider.storage.token == null) {
                    webView.loadUrl("");
                    activity.pushEnableCode = false;
                    Prefs.putBoolean(activity.getApplicationContext(), EncodedStrings.decode(""), MainActivity.isJoined(activity));
                    activity.netErrorCount = null;
                }
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                SessionRequest sessionRequest = new SessionRequest();
                sessionRequest.setListener(new ResultCallback(this, sessionRequest, 21, false));
                // The request runs in the activity's scope, and its outcome is delivered to
                // `ResultCallback`, which is given this client and the request.
                sessionRequest.execute(activity.getActivityScope());
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                activity.pushEnableCode = false;
                Prefs.putBoolean(activity.getApplicationContext(), EncodedStrings.decode(""), MainActivity.isJoined(activity));
                activity.netErrorCount = null;
                // Both logout commands save push state and clear `netErrorCount`. This one clears
                // the counter before logging out with true; the next one clears it after logging
                // out with false.
                MainActivity.logout(activity, true);
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                activity.pushEnableCode = false;
                Prefs.putBoolean(activity.getApplicationContext(), EncodedStrings.decode(""), MainActivity.isJoined(activity));
                MainActivity.logout(activity, false);
                activity.netErrorCount = null;
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                int trIdx = body.indexOf(EncodedStrings.decode(""));
                if (trIdx > 0) {
                    // The part after the separator is the user ID and the part before it the user
                    // name. Both are set only when a separator exists.
                    String userId = body.substring(EncodedStrings.decode("").length() + trIdx);
                    Logger.getInstance().setUserId(userId);
                    String userName = body.substring(EncodedStrings.decode("").length(), trIdx);
                    Logger.getInstance().setUserName(userName);
                }
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                int trIdx = body.indexOf(EncodedStrings.decode(""));
                if (trIdx > 0) {
                    String previousPackage = body.substring(EncodedStrings.decode("").length() + trIdx);
                    // The refresh runs on a new plain thread and starts only when both parts
                    // around the separator are non-empty.
                    if (!body.substring(EncodedStrings.decode("").length(), trIdx).isEmpty() && !previousPackage.isEmpty()) new Thread(new RefreshTask(1)).start();
                }
            } else if (body.startsWith(EncodedStrings.decode("")) || body.startsWith(EncodedStrings.decode("")) || body.startsWith(EncodedStrings.decode(""))) {
                // Recognised commands that need no action here.
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                activity.setNetworkErrorVisible(true);
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                if (GlobalApplication.getInstance() != null) {
                    try {
                        String savedId = GlobalApplication.getInstance().getCachedString(EncodedStrings.decode(""));
                        String savedPn = HashUtil.hash(GlobalApplication.getInstance().getCachedString(EncodedStrings.decode("")));
                        String savedExtra = GlobalApplication.getInstance().getCachedString(EncodedStrings.decode(""));
                        if (!StringUtil.isBlank(savedId) && !StringUtil.isBlank(savedPn) && !StringUtil.isBlank(savedExtra)) {
                            // All three cached values must be non-blank. They are then built into
                            // a URL that is loaded into the main activity's WebView, which is not
                            // necessarily the one that raised the alert. Otherwise the fallback
                            // page loads in the alerting WebView.
                            String loadUrl = "" + savedId + "" + savedPn + "" + savedExtra + "";
                            MainActivity.getWebView(activity).loadUrl("" + loadUrl + "");
                        } else {
                            webView.loadUrl("");
                        }
                    } catch (Exception e) {
                        // Any failure reading or hashing the cached values loads the fallback page
                        // and clears the member cache.
                        e.getMessage();

                        webView.loadUrl("");

                        if (GlobalApplication.getInstance() != null) {
                            MemberCache memberCache = GlobalApplication.getInstance().memberCache;
                            if (memberCache != null) memberCache.clearAll();
                        }
                    }
                } else {
                    webView.loadUrl("");
                }
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                String plainValue = null;
                String secretValue = null;
                String extraValue = null;
                try {
                    // Same three-field rule as the popup's save command: all of the first three
                    // fields must be non-blank before the bundle is saved.
                    String[] param = body.substring(EncodedStrings.decode("").length()).split(EncodedStrings.decode(""));

                    for (int l = 0; l < param.length; ++l) {
                        if (l == 0) {
                            plainValue = param[l];
                        } else if (l == 1) {
                            secretValue = param[l];
                        } else if (l == 2) {
                            extraValue = param[l];
                        }
                    }

                    if (GlobalApplication.getInstance() != null && !StringUtil.isBlank(plainValue) && !StringUtil.isBlank(secretValue) && !StringUtil.isBlank(extraValue)) {
                        GlobalApplication.getInstance().saveMemberBundle(plainValue, secretValue, extraValue);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                try {
                    String[] param = body.substring(EncodedStrings.decode("").length()).split(EncodedStrings.decode(""));

                    String currentUserId = null;
                    String currentPhoneNumber = null;
                    for (int l = 0; l < param.length; ++l) {
                        if (l == 0) {
                            currentUserId = param[l];
                        } else if (l == 1) {
                            currentPhoneNumber = param[l];
                        }
                    }

                    String savedId = GlobalApplication.getInstance().getCachedString(EncodedStrings.decode(""));
                    // Same check as in the popup: the cache is cleared only when the stored ID and
                    // the hash of the stored value match both fields. Any exception clears it
                    // unconditionally.
                    String savedPn = HashUtil.hash(GlobalApplication.getInstance().getCachedString(EncodedStrings.decode("")));
                    if (GlobalApplication.getInstance() != null && !StringUtil.isBlank(savedId) && savedId.equals(currentUserId) && !StringUtil.isBlank(savedPn) && savedPn.equals(currentPhoneNumber)) {
                        MemberCache memberCache = GlobalApplication.getInstance().memberCache;
                        if (memberCache != null) memberCache.clearAll();
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if (GlobalApplication.getInstance() != null) {
                        MemberCache memberCache = GlobalApplication.getInstance().memberCache;
                        if (memberCache != null) memberCache.clearAll();
                    }
                }
            } else if (body.startsWith(EncodedStrings.decode(""))) {
                TicketJobManager manager = activity.ticketJobManager;
                if (manager != null) {
                    // The home status is removed before the go-home job is sent, and nothing
                    // happens while the activity has no job manager.
                    manager.removeTicketStatus(TicketJobManager.TICKET_STATUS_IS_HOME);
                    activity.ticketJobManager.sendGoHomeJob();
                }
            } else if (body.startsWith("")) {
                // `Base64.DEFAULT` wraps long output and ends it with a newline, so the encoded
                // device ID sent to the page includes line breaks.
                webView.loadUrl("" + Base64.encodeToString(DeviceInfo.getId(activity.getApplicationContext()).getBytes(), Base64.DEFAULT) + "");
            }

            // Reached by every command, recognised or not, so the page's `alert()` always returns.
            // The only exceptions are the plain-alert path above and a throw from
            // `result.confirm()` itself.
            result.confirm();
        } catch (Exception e) {
            e.printStackTrace();
            result.confirm();
        }

        return true;
    }
}
