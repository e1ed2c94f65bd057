package unnamed;

import android.view.View;
import android.widget.Toast;

/** Shows a toast with the app's own view. */
public final class ToastSupport {
    public static void show(Toast toast, int duration, View view) {
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }
}
