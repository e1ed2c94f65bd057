/*
 * When the advertising-id lookup delivers its result, copies the id and the limit-tracking flag
 * into the shared tracker config.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Hands the advertising id to the tracker. */
public final class AdvertisingIdCallback {
    public void onResult(AdvertisingIdClient.Info info) {
        TrackerConfig config = TrackerHolder.instance.config;
        config.adid = info.getId();
        config.limitAdTracking = info.isLimitAdTrackingEnabled();
    }
}
