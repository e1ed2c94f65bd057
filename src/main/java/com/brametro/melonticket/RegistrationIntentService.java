/*
 * Stores a new messaging token and registers it with the server on an IntentService worker thread,
 * with local broadcasts before and after. onHandleIntent announces that generation has started,
 * saves a non-empty token to private preferences and calls sendTokenToServer. That method gathers
 * app version, OS level, device model and a Base64 device ID into a parameter map with the token.
 * It passes the map to PushRegisterTask only when NetworkState holds a non-empty saved value. A
 * completion broadcast carrying the token always follows, even when the token was empty.
 */
package com.brametro.melonticket;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.brametro.melonticket.api.StringCodec;

import unnamed.NetworkState;

import common.base.android.util.log.Logger;

import java.util.HashMap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * FCM 토큰을 저장하고 등록 작업을 수행해줍니다. Background 서비스로 처리되기 때문에 Activity와는 별도의 스레드를 사용합니다.
 *
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        // The name labels the worker thread that IntentService creates for onHandleIntent.
        super("RegistrationIntentService");
    }

    private void sendTokenToServer(String fcmToken) {
        // Stays empty if the package lookup fails, and is sent that way.
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String osVer = String.valueOf(Build.VERSION.SDK_INT);
        String osName = Build.MODEL;
        // NO_WRAP keeps the encoded device ID on one line with no trailing newline.
        String deviceId = Base64.encodeToString(DeviceUtil.getDeviceId(getApplicationContext()).getBytes(), Base64.NO_WRAP);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringCodec.decode("787963496b664b63"), deviceId);
        params.put(StringCodec.decode("787963496b664d7443696c"), osVer);
        params.put(StringCodec.decode("787963496b664f687169725b50727c"), osName);

        // The values here and below are fixed decoded constants; only the device fields, the
        // version name and the token change between calls.
        params.put(StringCodec.decode("6f797b445c7a726256637a70"), StringCodec.decode("4c2e25103831"));
        params.put(StringCodec.decode("7d6c6574717367447a687b"), StringCodec.decode("4c2d25103837"));

        params.put(StringCodec.decode("7d6c65766d71"), versionName);
        params.put(StringCodec.decode("6c696648466c766e7375477b"), StringCodec.decode("45"));
        params.put(StringCodec.decode("717d7b4e6d714f687169477b"), StringCodec.decode("45"));

        params.put(StringCodec.decode("717d7b4e6d714f6871694d61506d6d79757170"), StringCodec.decode("2c2e2f1038"));
        params.put(StringCodec.decode("717d7b4e6d714f6871695b7b554b704079"), StringCodec.decode("2c2b2f1038"));

        params.put(StringCodec.decode("787963496b6656687e6970"), fcmToken);
        params.put(StringCodec.decode("7f7967545c7a7262"), StringCodec.decode("582c"));

        // Registration depends on this saved value: if it is null or empty, the token is stored
        // locally but nothing is sent.
        String savedValue = NetworkState.getString(getApplicationContext(), StringCodec.decode("717978426d7149626c"));
        if (savedValue != null && savedValue.length() > 0) {
            params.put(StringCodec.decode("717978426d7149626c"), savedValue);
            new PushRegisterTask(params).run();
        }
    }

    /**
     * Called when new token for incoming FCM messages has been requested.
     */
    @SuppressLint("LongLogTag")
    @Override
    protected void onHandleIntent(Intent intent) {
        /**
         * 현재 Token 을 업데이트 한다고 Broadcast(intent) 를 날린다.
         */
        LocalBroadcastManager.getInstance(RegistrationIntentService.this).sendBroadcast(new Intent("registrationGenerating"));

        /**
         * Get token
         */
        String fcmToken = intent.getStringExtra("TOKEN");

        // String literals are interned, so every block that locks on this literal in the process
        // shares one monitor.
        synchronized ("RegistrationIntentService") {
            // A null or empty token skips storing and sending, but both broadcasts are still sent.
            if (!TextUtils.isEmpty(fcmToken)) {
                SharedPreferences.Editor pref = getSharedPreferences(StringCodec.decode("71687e0d7b6676737c627966"), MODE_PRIVATE).edit();
                pref.putString(StringCodec.decode("6c69664825776d6c7062"), fcmToken);
                // commit writes synchronously, which blocks only this worker thread.
                pref.commit();

                sendTokenToServer(fcmToken);
            }

            Logger.info("melonticket", "GCM Registration Token received");
        }

        /*
         * 토큰 처리가 끝나면 complete라는 신호를 날린다.
         */
        intent = new Intent("registrationComplete");
        // Listeners receive the same token that was just handled, which may be null.
        intent.putExtra(StringCodec.decode("68737e4566"), fcmToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
