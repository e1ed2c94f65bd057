package com.brametro.melonticket;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import common.base.android.util.log.Logger;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiClient;

/**
 * Registers the device for pushes: POSTs the given parameters as a form to the push-registration
 * URL on the API host. run() sends synchronously on the calling thread.
 */
public final class PushRegisterTask implements Runnable {

    public static final String PATH = "/app/push/register.json";

    private final HashMap<String, String> params;

    public PushRegisterTask(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        Request request = new Request.Builder().url(ApiClient.host() + PATH).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Logger.info("melonticket", "push registration: " + response.code());
        } catch (IOException e) {
            Logger.error("melonticket", e.getMessage());
        }
    }
}
