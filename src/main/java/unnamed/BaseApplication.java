package unnamed;

import android.app.Application;

/** The application base class that GlobalApplication extends. */
public abstract class BaseApplication extends Application {
}
