package unnamed;

import android.os.Build;

/**
 * Value object for app identity in sessions reporting, made of appId and Android app details.
 * Device model, OS release, a fixed SDK version and the production log environment are not stored.
 * They are read again from Build and constants on every hashCode and toString call.
 */
public final class SessionsApplicationInfo {
    public final AndroidAppDetails androidAppInfo;
    public final String appId;

    public SessionsApplicationInfo(String appId, AndroidAppDetails androidAppInfo) {
        this.appId = appId;
        this.androidAppInfo = androidAppInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionsApplicationInfo)) {
            return false;
        }
        SessionsApplicationInfo applicationInfo = (SessionsApplicationInfo) obj;
        if (RuntimeChecks.areEqual(this.appId, applicationInfo.appId)
                && RuntimeChecks.areEqual(Build.MODEL, Build.MODEL)
                && RuntimeChecks.areEqual(Build.VERSION.RELEASE, Build.VERSION.RELEASE)
                && this.androidAppInfo.equals(applicationInfo.androidAppInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain over appId, model, SDK version, OS release, log
        // environment and app details, in the same order as toString. appId and androidAppInfo
        // must be non-null, or a NullPointerException is thrown here.
        int result = this.appId.hashCode() * 31;
        // 48517563 is the hash code of the session SDK version "3.0.4"
        result = ToastUtils.mixHash(((Build.MODEL.hashCode() + result) * 31 + 48517563) * 31, 31, Build.VERSION.RELEASE);
        result = (SessionLogEnvironment.LOG_ENVIRONMENT_PROD.hashCode() + result) * 31;
        return this.androidAppInfo.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SessionsApplicationInfo(appId=" + this.appId + ", deviceModel=" + Build.MODEL + ", sessionSdkVersion=3.0.4, osVersion=" + Build.VERSION.RELEASE + ", logEnvironment=" + SessionLogEnvironment.LOG_ENVIRONMENT_PROD + ", androidAppInfo=" + this.androidAppInfo + ")";
    }
}
