/*
 * Static helpers for Android's OnBackInvokedDispatcher. They fetch an activity's dispatcher, wrap
 * a BackInvokedAction in BackInvokedCallbackAdapter and register it through BackInvokedCompat, and
 * later unregister it by handle. Dispatchers arrive as Object and are cast, so callers must pass a
 * real OnBackInvokedDispatcher.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedHelper {
	public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
		return activity.getOnBackInvokedDispatcher();
	}

	public static OnBackInvokedCallback registerCallback(Object dispatcher, BackInvokedAction backInvokedAction) {
		Objects.requireNonNull(backInvokedAction);
		BackInvokedCallbackAdapter callback = new BackInvokedCallbackAdapter(backInvokedAction, 0);
		BackInvokedCompat.register((OnBackInvokedDispatcher) dispatcher, callback);
		// The returned adapter is the handle that unregisterCallback takes back and converts
		// through BackInvokedCompat.toCallback.
		return callback;
	}

	public static void unregisterCallback(Object dispatcher, Object callbackHandle) {
		OnBackInvokedCallback callback = BackInvokedCompat.toCallback(callbackHandle);
		((OnBackInvokedDispatcher) dispatcher)
				.unregisterOnBackInvokedCallback(callback);
	}
}
