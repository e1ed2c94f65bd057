package com.brametro.melonticket;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.TicketServer;

/** What the tests share: the stand-in server behind the app's API host setting, and waiting for the app's threads. */
public final class AppTestSupport {
    /** Starts the stand-in server and points the app's API host setting at it. */
    public static TicketServer startServer(Context context) throws Exception {
        TicketServer server = new TicketServer();
        context.getSharedPreferences(context.getString(R.string.app_name), 0).edit().putString("phase_type", server.url()).commit();
        return server;
    }

    /** Runs the main looper until the condition holds (the app's work also runs on its own threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest toast: the app's toasts show layout_melon_toast, whose text is tvSample. */
    public static String lastToastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tvSample);
        return text.getText().toString();
    }

    public static void clearToasts() {
        ShadowToast.reset();
    }
}
