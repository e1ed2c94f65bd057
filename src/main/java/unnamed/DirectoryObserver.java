/*
 * Watches one directory path and hands the name from each event to every ResultHandler in
 * listeners, which is a copy-on-write list so handlers can be added while events are delivered.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DirectoryObserver extends FileObserver {

    public static final LinkedHashMap observers = new LinkedHashMap();
    public static final Object lock = new Object();
    public final CopyOnWriteArrayList listeners;

    public DirectoryObserver(String str) {
        // Mask 128 is FileObserver.MOVED_TO, so only files moved into the watched path raise
        // events.
        super(str, 128);
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public final void onEvent(int i, String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ResultHandler) it.next()).invoke(str);
        }
    }
}
