package unnamed;

import android.util.Log;

/** Stand-in for the Kakao SDK's log calls. */
public final class LogUtils {
    public static void error(String message) {
        Log.e("KakaoSdk", message);
    }
}
