/*
 * Runs one launch of the app and reports its outcome. It lists the requests the TicketServer
 * received, the URL the WebView loaded, the tracker's advertising-id settings, a text tree of the
 * visible window, and a snapshot image. main runs the single test through JUnitCore so that it
 * works as a plain program. start waits first for the launch to settle, then for the tracker, and
 * only then prints and draws, so the output shows a finished start.
 */
package com.brametro.melonticket;

import static com.brametro.melonticket.AppTestSupport.startServer;
import static com.brametro.melonticket.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.TicketServer;
import unnamed.TrackerHolder;

/**
 * The app's start here, with Robolectric as the host: the stand-in ticket server on 127.0.0.1 behind
 * the API host setting, the application from the manifest, MainActivity from a MAIN/LAUNCHER intent,
 * the main looper run; then the window's visible views are printed and a PNG of it is written to
 * target/start.png. Run by the README's start command (not a test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    public static void main(String[] args) {
        // Going through JUnitCore keeps the Robolectric runner, which provides the Android
        // environment. Calling start() directly would run without an application or shadows.
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 0 only when no failure was recorded, so a shell can check the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // try-with-resources closes the server even when a wait times out or drawing throws.
        try (TicketServer server = startServer(RuntimeEnvironment.getApplication())) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            // Either a loaded page or a visible network error view counts as the launch being
            // settled. Waiting for only one of them would time out after ten seconds on the other
            // path.
            waitUntil(() -> shadowOf(activity.webView).getLastLoadedUrl() != null
                    || activity.findViewById(R.id.view_network_error).getVisibility() == View.VISIBLE);
            System.out.println("server requests: " + server.requests);
            System.out.println("WebView loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
            // The advertising id reaches the tracker on another thread, so it gets its own wait
            // rather than being assumed ready after the page load.
            waitUntil(() -> TrackerHolder.instance.config.adid != null);
            System.out.println("tracker adid: " + TrackerHolder.instance.config.adid
                    + ", limitAdTracking: " + TrackerHolder.instance.config.limitAdTracking);
            View root = activity.getWindow().getDecorView();
            print(root, "");
            // Math.max keeps both sizes at least 1, because createBitmap rejects zero sizes when
            // the window was never laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote target/start.png");
            activity.finish();
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so the printout
        // lists only what is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id get no name. For example, a TextView with id title showing Hi, one
        // level deep, prints as two spaces followed by TextView #title "Hi".
        String name = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
