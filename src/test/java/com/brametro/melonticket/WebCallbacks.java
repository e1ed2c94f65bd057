package com.brametro.melonticket;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;

import java.util.Collections;
import java.util.Map;

/** What a WebView hands its clients: a navigation request, and a dialog result that records its answer. */
final class WebCallbacks {
    /** A page's navigation to the url, as the WebView asks shouldOverrideUrlLoading. */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** A JsResult whose answer is null until the app confirms it (Robolectric keeps cancel() to itself: wasCancelled()). */
    static final class Answer {
        Boolean confirmed;
        final JsResult result = new JsResult(r -> confirmed = r.getResult());
    }
}
