package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.api.MtktApiService;
import com.brametro.melonticket.api.TktApiService;

import json.GsonProvider;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit services of the ticket API. Their host is the one the server-phase screen stores
 * (prefs named app_name, key "phase_type"); without one, the release host.
 */
public final class ApiClient {
    public static final String RELEASE_HOST = "https://api.shop.example";

    public static TktApiService getService() {
        return retrofit().create(TktApiService.class);
    }

    public static MtktApiService service() {
        return retrofit().create(MtktApiService.class);
    }

    public static String host() {
        Context context = GlobalApplication.instance;
        String host = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).getString("phase_type", "");
        return TextUtils.isEmpty(host) ? RELEASE_HOST : host;
    }

    /** One HTTP client for every service (its connection and thread pools are shared); it sends the page cookie. */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request.Builder request = chain.request().newBuilder();
        if (CookieHolder.cookie != null) {
            request.header("Cookie", CookieHolder.cookie);
        }
        return chain.proceed(request.build());
    }).build();

    /** Built per call, so that a newly chosen server phase takes effect at once. */
    private static Retrofit retrofit() {
        // answers come back on the main thread, as Retrofit does on Android
        return new Retrofit.Builder().baseUrl(host()).client(CLIENT).callbackExecutor(ContextCompat.getMainExecutor(GlobalApplication.instance))
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.Companion.getGson())).build();
    }
}
