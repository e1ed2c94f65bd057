/*
 * Runnable with three modes. Mode 0, on API 33 and above, moves locales the app stored itself into
 * the platform locale service once. It then enables a marker component so that later runs skip the
 * move, and in every case it sets AppLocaleStore.localesInitialized. Mode 1 creates a one-thread
 * executor and runs a mode 2 task on it. Mode 2, and any other value, calls ListenerBase.launch
 * with a new DispatchExecutor.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppLocalesInitTask implements Runnable {

    public final int mode;
    public final Context context;

    public AppLocalesInitTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        ComponentName componentName;
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                // Below API 33 nothing is moved, but localesInitialized is still set at the end.
                if (Build.VERSION.SDK_INT >= 33) {
                    componentName =
                            new ComponentName(
                                    context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The component's enabled state works as a stored "done" marker: once this
                    // code enables it, the whole migration block is skipped on later runs.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName)
                            != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        AppLocaleList dynamicLocales;
                        if (Build.VERSION.SDK_INT >= 33) {
                            Object localeManager = null;
                            // Takes the system locale service from the first registered delegate
                            // that is still alive and still holds a context; cleared references
                            // and delegates without a context are skipped.
                            CompactSetIterator iterator = new CompactSetIterator(AppLocaleStore.activeDelegates);
                            // The first live delegate that still has a context supplies the locale service.
                            while (iterator.hasNext()) {
                                AppLocaleStore delegate =
                                        (AppLocaleStore) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((BackInvokedAction) delegate).context;
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService("locale");
                                break;
                            }
                            // If no such delegate exists, the locales count as empty, which lets
                            // the stored tags be applied below.
                            dynamicLocales =
                                    localeManager != null
                                            ? new AppLocaleList(
                                                    new LocaleListWrapper(
                                                            LocaleManagerCalls.getApplicationLocales(localeManager)))
                                            : AppLocaleList.EMPTY;
                        } else {
                            dynamicLocales = AppLocaleStore.requestedLocales;
                            if (dynamicLocales == null) {
                                dynamicLocales = AppLocaleList.EMPTY;
                            }
                        }
                        // Stored locales are pushed only when the platform reports none for the
                        // app, so a locale already set through the system is not overwritten.
                        if (dynamicLocales.delegate.localeList.isEmpty()) {
                            String storedTags = LocaleStorageUtils.readStoredLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleManagerCalls.setApplicationLocales(
                                        systemService, LocaleListFactory.forLanguageTags(storedTags));
                            }
                        }
                        // The marker is enabled even when nothing was pushed. DONT_KILL_APP asks
                        // the package manager not to kill the process for this change.
                        context.getPackageManager()
                                .setComponentEnabledSetting(
                                        componentName,
                                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                        PackageManager.DONT_KILL_APP);
                    }
                }
                AppLocaleStore.localesInitialized = true;
                return;
            case 1:
                // Core size 0, maximum 1, unbounded queue: at most one worker thread runs the mode
                // 2 task, off the caller's thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>())
                        .execute(new AppLocalesInitTask(context, 2));
                return;
            default:
                // Reached directly for mode 2, or on the executor thread when mode 1 started it,
                // with the shared default callback and false.
                ListenerBase.launch(context, new DispatchExecutor(1), ListenerBase.defaultCallback, false);
                return;
        }
    }
}
