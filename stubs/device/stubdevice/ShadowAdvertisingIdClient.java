package stubdevice;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's advertising-id service (Google Play services), which this host lacks: a
 * Robolectric shadow of AdvertisingIdClient, registered in robolectric.properties. Like the device's
 * service, it makes one id for the device at random on the first lookup and returns it unchanged
 * after that; limit-ad-tracking is off.
 */
@Implements(AdvertisingIdClient.class)
public class ShadowAdvertisingIdClient {

    @Implementation
    protected static synchronized AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        SharedPreferences device = context.getSharedPreferences("stub_device_advertising_id", Context.MODE_PRIVATE);
        String id = device.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            device.edit().putString("id", id).commit();
        }
        return new AdvertisingIdClient.Info(id, false);
    }
}
