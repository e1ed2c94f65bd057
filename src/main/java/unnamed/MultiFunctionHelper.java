/*
 * Groups static helpers that build exceptions with concatenated messages and throw them, together
 * with one object that serves several callback interfaces. The type passed to the constructor
 * matters only in create, where it selects an executor or a registrar factory; apply, get and
 * onFailure behave the same for every type. apply encodes a session event to bytes, get tests
 * whether the gainmap decode workaround is needed, and onFailure logs a failed settings fetch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.server.response.FastParser;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiFunctionHelper implements ValueMapper, ValueProvider, OnFailureListener, InstanceFactory {
    public final int type;

    public MultiFunctionHelper(int selector) {
        this.type = selector;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * configProvider is not kept; this constructor always sets type 3, which create handles in its
     * default case.
     */
    public MultiFunctionHelper(ConfigProvider configProvider) {
        this.type = 3;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwParse(int n, String string) throws FastParser.ParseException {
        // The offending character is appended to the message; for example, n = 65 appends 'A'.
        throw new FastParser.ParseException(new StringBuilder(string).append((char)n).toString());
    }

    public static void throwIllegalState(Object object, String string) {
        throw new IllegalStateException(new StringBuilder(string).append(object).toString());
    }

    public static void throwIndexOutOfBounds(String string) {
        throw new IndexOutOfBoundsException(string);
    }

    public static void throwIllegalArgument(String string, Object object, Object object2, Object object3, Object object4) {
        // The four objects are appended in order with no separators between them.
        throw new IllegalArgumentException(new StringBuilder(string).append(object).append(object2).append(object3).append(object4).toString());
    }

    public static void throwIllegalStateBuilder(StringBuilder stringBuilder, Object object, Object object2) {
        stringBuilder.append(object);
        stringBuilder.append(object2);
        String message = stringBuilder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntime(Throwable throwable) {
        throw new RuntimeException(throwable);
    }

    public static void throwIllegalArgumentMessage(Object object, String string) {
        throw new IllegalArgumentException(new StringBuilder(string).append(object).toString());
    }

    public static void throwNullPointer(String string) {
        throw new NullPointerException(string);
    }

    public static void throwIllegalStateFormat(String string, Object object, Object object2, Object object3, Object object4) {
        throw new IllegalStateException(new StringBuilder(string).append(object).append(object2).append(object3).append(object4).toString());
    }

    public static void throwIo(Object object, String string) throws IOException {
        throw new IOException(new StringBuilder(string).append(object).toString());
    }

    /** Throws an IOException without declaring it. */
    public static void throwIoUnchecked(String string) {
        // The IOException is caught and passed through rethrow, so callers need no throws clause
        // but still receive an IOException.
        try {
            throw new IOException(string);
        }
        catch (Throwable throwable) {
            throw MultiFunctionHelper.rethrow(throwable);
        }
    }

    public static void throwIllegalArgumentQuoted(Object object, String string) {
        // A closing quote follows the object; for example, ("x", "bad \"") gives the message bad
        // "x".
        string = new StringBuilder(string).append(object).append('\"').toString();
        throw new IllegalArgumentException((String)string);
    }

    @Override
    public Object apply(Object object) {
        SessionEvent event = (SessionEvent) object;
        String encoded = SessionEvents.ENCODER.encode(event);
        // Every event is logged as SESSION_START, whatever its type.
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
        byte[] bytes = encoded.getBytes(TextCharsets.DEFAULT);
        return bytes;
    }

    @Override
    public Object get() {
        boolean needsWorkaround = false;
        // on API 34 a failed HARDWARE copy means the workaround is needed
        if (Build.VERSION.SDK_INT == 34) {
            // A 1x1 ALPHA_8 bitmap is enough for the test; copy returns null when the HARDWARE
            // copy cannot be made.
            Bitmap source = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap bitmap = source.copy(Bitmap.Config.HARDWARE, false);
            // Both bitmaps are recycled at once because they exist only for this test.
            source.recycle();
            if (bitmap == null) {
                needsWorkaround = true;
            }
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        // On any other API level the result is false and no bitmap is created.
        return needsWorkaround;
    }

    @Override
    public Object create(TintFilterHook tintFilterHook) {
        // Types 5, 6 and 7 return the executor from a different ExecutorsRegistrar lazy value, 8
        // returns the shared instance, and 15 and 17 call their registrar factories; every other
        // type, including 3, uses FirebaseSessionsRegistrar.a.
        switch (this.type) {
            case 5:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 6:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 8: {
                LazyValue lazy = ExecutorsRegistrar.a;
                return SharedExecutor.INSTANCE;
            }
            case 15:
                return FirebaseInstallationsRegistrar.a(tintFilterHook);
            case 17:
                return FirebaseSessionsRegistrar.b(tintFilterHook);
            default:
                return FirebaseSessionsRegistrar.a(tintFilterHook);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Failures are only logged, so a failed settings fetch goes no further.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }
}
