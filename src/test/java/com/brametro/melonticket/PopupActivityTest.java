/*
 * Tests PopupActivity directly, with no server. open starts the popup with a URL extra and runs it
 * to resumed. navigateAndFinish feeds a URL to its WebViewClient and requires the popup to take
 * over that navigation, finish, and return RESULT_OK. The tests cover the mixed-content setting,
 * which URLs end the popup and what each puts in the result, a nested popup's result loading in
 * the outer one, both answers of the SSL dialog, the alert bridge, and closing by button or back.
 */
package com.brametro.melonticket;

import static com.brametro.melonticket.WebCallbacks.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The popup web window (J9): its URL rules, nested result, SSL consent, bridge, close and back. */
@RunWith(RobolectricTestRunner.class)
public class PopupActivityTest {
    private static final String JOIN = "https://m.shop.example/public/join.html";

    /** The popup as the bridge starts it: url (and title) under the hidden extra key, here "". */
    private static PopupActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class).putExtra("", url);
        return Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
    }

    /** The popup's page navigates to the url; the popup must end with RESULT_OK; returns its result. */
    private static Intent navigateAndFinish(PopupActivity popup, String url) {
        // shouldOverrideUrlLoading returning true means the popup handles the URL itself rather
        // than letting the WebView load it.
        assertTrue(shadowOf(popup.webView).getWebViewClient().shouldOverrideUrlLoading(popup.webView, request(url)));
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        return shadowOf(popup).getResultIntent();
    }

    @Test
    public void securePagesLoadNoPlainHttpContent() {
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, open(JOIN).webView.getSettings().getMixedContentMode());
    }

    @Test
    public void pageRulesEndThePopupWithRedirectOtpOrPlainClose() {
        PopupActivity popup = open(JOIN);
        // The popup loads its start URL as soon as it is created.
        assertEquals(JOIN, shadowOf(popup.webView).getLastLoadedUrl());
        // Three rules are checked. The app path finishes with the index page as the result. The
        // login scheme finishes with the otp query value, 482913 here. The close path finishes
        // with no string in the result.
        assertEquals("https://m.shop.example/public/index.html",
                navigateAndFinish(popup, "https://m.shop.example/app/").getStringExtra(""));
        assertEquals("482913", navigateAndFinish(open(JOIN), "mstapp://login?otp=482913&s=1").getStringExtra(""));
        assertNull(navigateAndFinish(open(JOIN), "https://m.shop.example/public/close/").getStringExtra(""));
    }

    @Test
    public void nestedPopupResultLoadsInTheOuterPopup() {
        PopupActivity outer = open(JOIN);
        Intent nestedIntent = new Intent(outer, PopupActivity.class).putExtra("", "https://m.shop.example/public/terms.html");
        // Robolectric only records startActivityForResult, so the nested popup is built by hand
        // from the recorded intent.
        outer.startActivityForResult(nestedIntent, 10001); // what the popup bridge's popup command does
        PopupActivity nested = Robolectric.buildActivity(PopupActivity.class,
                shadowOf(outer).getNextStartedActivityForResult().intent).setup().get();
        Intent result = navigateAndFinish(nested, "https://m.shop.example/app/");

        // Delivering the nested popup's result to the outer one makes the outer popup load the
        // returned page.
        shadowOf(outer).receiveResult(nestedIntent, Activity.RESULT_OK, result);
        assertEquals("https://m.shop.example/public/index.html", shadowOf(outer.webView).getLastLoadedUrl());
    }

    /**
     * Records which of proceed or cancel the dialog called.
     */
    static final class RecordingHandler extends SslErrorHandler {
        String answer;
        @Override public void proceed() { answer = "proceed"; }
        @Override public void cancel() { answer = "cancel"; }
    }

    @Test
    public void sslErrorAsksToContinueOrCancel() {
        PopupActivity popup = open(JOIN);
        RecordingHandler go = new RecordingHandler();
        shadowOf(popup.webView).getWebViewClient().onReceivedSslError(popup.webView, go, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(popup.getString(R.string.notification_error_ssl_cert_invalid), message.getText().toString());
        // The positive button should proceed. Idling the main looper lets any work posted by the
        // click run before the answer is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("proceed", go.answer);

        RecordingHandler stop = new RecordingHandler();
        shadowOf(popup.webView).getWebViewClient().onReceivedSslError(popup.webView, stop, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button should cancel.
        assertEquals("cancel", stop.answer);
    }

    @Test
    public void bridgeAlertRunsTheFirstPopupCommandSettingTheTitle() {
        // the (hidden, here empty) prefixes make every alert the first popup command: the title
        PopupActivity popup = open(JOIN);
        WebCallbacks.Answer answer = new WebCallbacks.Answer();
        // The alert's message text becomes the popup's title.
        shadowOf(popup.webView).getWebChromeClient().onJsAlert(popup.webView, JOIN, "Sign up", answer.result);
        assertEquals("Sign up", ((TextView) popup.findViewById(R.id.title)).getText().toString());
        // The alert must also be confirmed, so the page is not left waiting on it.
        assertEquals(Boolean.TRUE, answer.confirmed);
    }

    @Test
    public void closeButtonAndBackEndThePopup() {
        PopupActivity closed = open(JOIN);
        // The close view finishes the popup straight away.
        closed.findViewById(R.id.close).performClick();
        assertTrue(closed.isFinishing());

        PopupActivity popup = open(JOIN);
        shadowOf(popup.webView).setCanGoBack(true);
        // Back goes back in the page while there is history, and finishes the popup only once
        // there is none.
        popup.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(popup.webView).getGoBackInvocations());
        assertFalse(popup.isFinishing());
        shadowOf(popup.webView).setCanGoBack(false);
        popup.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(popup.isFinishing());
    }
}
