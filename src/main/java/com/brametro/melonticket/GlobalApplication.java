/*
 * Sets up process-wide state at startup: the static app references and member cache, a one-time
 * migration of cached member values, Kakao SDK settings, Glide, and an analytics tracker with
 * persisted device ids and a fresh session. The order in onCreate matters, since the migration
 * reads and writes through memberCache, which must be created first. Other code reaches this state
 * through getInstance, getCachedString and saveMemberBundle, which return null or do nothing when
 * onCreate has not run or onTerminate has cleared it. The advertising id lookup is started last on
 * a background coroutine.
 */
package com.brametro.melonticket;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.brametro.melonticket.model.MemberCache;
import com.kakao.sdk.common.model.ApplicationContextInfo;
import com.kakao.sdk.common.model.ApprovalType;
import com.kakao.sdk.common.model.SdkIdentifier;
import com.kakao.sdk.partner.model.KakaoPhase;
import com.kakao.sdk.partner.model.PhasedServerHosts;
import com.kakao.sdk.user.AppLifecycleObserver;
import com.kakao.tiara.data.Install;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.jsoup.internal.StringUtil;

import unnamed.AppLifecycleTracker;
import unnamed.TrackerConfig;
import unnamed.TrackerHolder;
import unnamed.AdvertisingIdCallback;
import unnamed.TrackerCore;
import unnamed.NamedThreadFactory;
import unnamed.SessionState;
import unnamed.ApplicationInfoHolder;
import unnamed.AdvertisingIdCoroutine;
import unnamed.SdkState;
import unnamed.SessionIds;
import unnamed.KeyProvider;
import unnamed.CursorUtil;
import unnamed.IdStore;
import unnamed.Globals;
import unnamed.LogUtils;
import unnamed.DeviceIds;
import unnamed.BaseApplication;

public class GlobalApplication extends BaseApplication {
    public static volatile GlobalApplication instance;
    public static MemberCache memberCache;
    public static FragmentActivity currentActivity;
    public static Context appContext;
    public RequestManager requestManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        GlobalApplication.instance = this;
        GlobalApplication.appContext = this.getApplicationContext();
        GlobalApplication.memberCache = new MemberCache(this.getApplicationContext(), "TicketMember");
        // Re-save the cached member data for installs older than version code 43
        if (PreferenceManager.getDefaultSharedPreferences(this).getLong("KEY_VERSION_CODE", -1L) < 43L) {
            try {
                String plainValue = GlobalApplication.getCachedString(CursorUtil.decrypt(""));
                String secretValue = GlobalApplication.getCachedString(CursorUtil.decrypt(""));
                String extraValue = GlobalApplication.getCachedString(CursorUtil.decrypt(""));
                // Re-saves only when all three cached values are present; a partial set is left as
                // it is.
                if (!TextUtils.isEmpty(plainValue) && !TextUtils.isEmpty(secretValue) && !TextUtils.isEmpty(extraValue)) {
                    GlobalApplication.saveMemberBundle(plainValue, secretValue, extraValue);
                }
            }
            catch (Exception exception) {
                // Any failure while reading ends here; saveMemberBundle returns without saving
                // when its arguments are blank, so these nulls store nothing.
                GlobalApplication.saveMemberBundle(null, null, null);
            }
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Written on every launch after the migration check, so that check always sees the code
        // stored by the previous launch.
        editor.putLong("KEY_VERSION_CODE", 60L);
        editor.apply();
        KakaoPhase phase;
        // The phase comes from "phase_name" in the preferences file named by app_name; a missing
        // or empty value becomes "release", so only "sandbox" in any case, such as "SandBox",
        // selects SANDBOX, while "beta" gives PRODUCTION.
        if ("sandbox".equalsIgnoreCase(TextUtils.isEmpty(this.getSharedPreferences(this.getString(R.string.app_name), MODE_PRIVATE).getString("phase_name", "")) ? "release" : this.getSharedPreferences(this.getString(R.string.app_name), MODE_PRIVATE).getString("phase_name", ""))) {
            phase = KakaoPhase.SANDBOX;
        } else {
            phase = KakaoPhase.PRODUCTION;
        }
        String appKey = this.getString(R.string.kakao_app_key);
        String customScheme = this.getString(R.string.kakao_scheme);
        PhasedServerHosts hosts = new PhasedServerHosts(phase);
        // When no custom scheme string is set, the scheme falls back to the app key itself.
        String scheme = customScheme == null ? "".concat(appKey) : customScheme;
        ApprovalType approvalType = new ApprovalType();
        SdkIdentifier identifier = new SdkIdentifier();
        // These static fields carry the Kakao host, approval and context settings built here to
        // any code that reads SdkState.
        SdkState.hosts = hosts;
        SdkState.loggingEnabled = true;
        SdkState.approvalType = approvalType;
        SdkState.contextInfo = new ApplicationContextInfo(this, appKey, scheme, identifier);
        try {
            // A failed registration is logged and startup continues without the observer.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(AppLifecycleObserver.getInstance());
        }
        catch (Exception exception) {
            LogUtils.error("Failed to register AppLifecycleObserver " + exception);
        }
        this.requestManager = Glide.get(this).getRequestManagerRetriever().get(this);
        try {
            // If the package is not found, the exception is dropped and
            // ApplicationInfoHolder.applicationInfo keeps its previous value.
            ApplicationInfoHolder.applicationInfo = this.getPackageManager().getApplicationInfo("com.brametro.melonticket", PackageManager.GET_META_DATA);
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.toString();
        }
        TrackerCore core = TrackerHolder.instance;
        TrackerConfig config = core.config;
        // The initialized flag makes the tracker setup run once per TrackerCore; a repeat call
        // only logs a warning and goes on to the advertising id step.
        if (core.initialized) {
            Log.w("", "already initialized.");
        } else {
            core.initialized = true;
            core.context = this;
            // tuid, uuid and install_date each follow read, generate if empty, then persist, so
            // they stay stable across launches; tuid is generated with true and uuid with false.
            String tuid = TrackerCore.readValue(this, "tuid");
            if (TextUtils.isEmpty(tuid)) {
                tuid = DeviceIds.generate(true);
                TrackerCore.writeValue(core.context, "tuid", tuid);
            }
            config.tuid = tuid;
            String uuid = TrackerCore.readValue(core.context, "uuid");
            if (TextUtils.isEmpty(uuid)) {
                uuid = DeviceIds.generate(false);
                TrackerCore.writeValue(core.context, "uuid", uuid);
            }
            config.uuid = uuid;
            String installDate = TrackerCore.readValue(core.context, "install_date");
            if (TextUtils.isEmpty(installDate)) {
                // Locale.US keeps the yyyy-MM-dd date in ASCII digits whatever the device locale,
                // and only the first launch writes it.
                installDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
                TrackerCore.writeValue(core.context, "install_date", installDate);
            }
            config.installDate = installDate;
            // The install attribution values are only read here and never generated, so any of
            // them may be empty when passed to the Install builder.
            String referrer = TrackerCore.readValue(core.context, "install_referrer");
            String campaign = TrackerCore.readValue(core.context, "install_campaign");
            String medium = TrackerCore.readValue(core.context, "install_medium");
            String source = TrackerCore.readValue(core.context, "install_source");
            String term = TrackerCore.readValue(core.context, "install_term");
            String content = TrackerCore.readValue(core.context, "install_content");
            String referrerClickTime = TrackerCore.readValue(core.context, "install_referrer_click_time");
            String installBeginTime = TrackerCore.readValue(core.context, "install_begin_time");
            String firstLaunchTime = TrackerCore.readValue(core.context, "install_first_launch_time");
            config.install = new Install.Builder().referrer(referrer).campaign(campaign).medium(medium).source(source).term(term).content(content)
                    .referrerClickTime(referrerClickTime).installBeginTime(installBeginTime).firstLaunchTime(firstLaunchTime).build();
            config.sessionTimeout = 300;
            config.storeIds = true;
            try {
                PackageManager packageManager = this.getPackageManager();
                config.appVersion = packageManager.getPackageInfo(this.getPackageName(), PackageManager.GET_META_DATA).versionName;
                BaseBundle metaData = packageManager.getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (metaData != null) {
                    // Deployment is set only when the manifest has metadata, defaulting to
                    // "production" when the key is absent; if the package is not found, appVersion
                    // and deployment stay unset.
                    config.deployment = metaData.getString("TIARA_DEPLOYMENT", "production");
                }
            }
            catch (PackageManager.NameNotFoundException nameNotFoundException) {
                nameNotFoundException.printStackTrace();
            }
            // With a core size of 1, a maximum of 2 and a queue of 100, a second thread starts
            // only once 100 tasks are queued; when both threads are busy and the queue is full,
            // the default abort policy rejects further tasks with RejectedExecutionException.
            core.executor = new ThreadPoolExecutor(1, 2, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(100), new NamedThreadFactory(3));
            SessionState sessionState = new SessionState();
            // Session ids are generated anew on each process start, unlike tuid and uuid, which
            // are reused from storage.
            sessionState.ids = new SessionIds(DeviceIds.generate(true), DeviceIds.generate(false), DeviceIds.generate(false));
            sessionState.core = core;
            // 300000 ms is 300 × 1000, the same span as config.sessionTimeout of 300 when that is
            // read as seconds.
            sessionState.timeoutMillis = 300000L;
            // elapsedRealtime counts from boot and does not jump with wall clock changes, so
            // session age is measured against it.
            sessionState.startTime = SystemClock.elapsedRealtime();
            sessionState.expired = false;
            core.sessionState = sessionState;
            // storeIds was set true just above, so this branch always runs on first
            // initialization.
            if (config.storeIds) {
                IdStore.put("TUID", tuid, 1, 10, IdStore.defaultTarget);
                IdStore.put("_UUID", uuid, 1, 10, IdStore.defaultTarget);
                SessionState currentSession = core.sessionState;
                SessionIds sessionIds;
                // The ids reference is read while holding the session's monitor, matching any
                // other code that changes ids under the same lock.
                synchronized (currentSession) {
                    sessionIds = currentSession.ids;
                }
                IdStore.put("TSID", sessionIds.tsid, 10, 12, IdStore.defaultTarget);
                IdStore.put("_SUID", sessionIds.suid, 10, 12, IdStore.defaultTarget);
                IdStore.put("_ISUID", sessionIds.isuid, 10, 12, IdStore.defaultTarget);
            }
            // Registered inside the one-time branch, so repeated setup never adds a second tracker
            // callback.
            this.registerActivityLifecycleCallbacks(new AppLifecycleTracker(core));
        }
        // These two steps run whether or not the tracker was already initialized.
        DeviceIds.prepare();
        AdvertisingIdCallback callback = new AdvertisingIdCallback();
        // The advertising id lookup runs on the IO dispatcher, off the main thread; the returned
        // Job is not kept, so nothing waits for or cancels it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdvertisingIdCoroutine(callback, null));
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // After clearing, getInstance and getCachedString both return null.
        GlobalApplication.instance = null;
        GlobalApplication.memberCache = null;
    }

    /**
     * Returns null, after logging, when onCreate has not yet set the instance or onTerminate has
     * cleared it.
     */
    public static GlobalApplication getInstance() {
        GlobalApplication globalApplication = instance;
        if (globalApplication != null) {
            return globalApplication;
        }
        Globals.log("this application does not inherit GlobalApplication");
        return null;
    }

    /**
     * Returns null when the member cache does not exist.
     */
    public static String getCachedString(String key) {
        MemberCache memberCache = GlobalApplication.memberCache;
        if (memberCache != null) {
            return memberCache.getString(key);
        }
        return null;
    }

    // Stores the values in the member cache; the second one is saved encrypted and Base64 encoded
    public static void saveMemberBundle(String plainValue, String secretValue, String extraValue) {
        // Nothing is saved unless the cache exists and all three values are non-blank; blank or
        // null arguments make it return silently.
        if (GlobalApplication.memberCache != null && !StringUtil.isBlank(plainValue) && !StringUtil.isBlank(secretValue) && !StringUtil.isBlank(extraValue)) {
            Bundle bundle = new Bundle();
            bundle.putString(CursorUtil.decrypt(""), plainValue);
            String secretKey = CursorUtil.decrypt("");
            String encodedValue = null;
            if (!TextUtils.isEmpty(secretValue)) {
                try {
                    // The secret is encrypted with the key KeyProvider returns for the instance,
                    // then the resulting string's bytes are Base64 encoded with DEFAULT flags,
                    // which end the output with a line break.
                    encodedValue = Base64.encodeToString(CursorUtil.encrypt(KeyProvider.keyFor(GlobalApplication.instance), secretValue).getBytes(), Base64.DEFAULT);
                }
                catch (Exception exception) {
                    // On failure encodedValue stays null, so the secret entry is stored as null
                    // while the other two values are still saved.
                    exception.toString();
                }
            }
            bundle.putString(secretKey, encodedValue);
            bundle.putString(CursorUtil.decrypt(""), extraValue);
            // All three entries are written in a single save call.
            GlobalApplication.memberCache.save(bundle);
        }
    }
}
