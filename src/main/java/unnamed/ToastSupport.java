package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * Shows the app's custom toast view.
 */
public final class ToastSupport {
    public static void show(Toast toast, int duration, View view) {
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }

}
