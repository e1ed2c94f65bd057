/*
 * Drives restore and save for a StateRegistry that keeps its state under one fixed Bundle key.
 * performRestore attaches the registry if needed, then must run before the owner's lifecycle
 * reaches STARTED and only once; it keeps the nested bundle for later. performSave merges that
 * restored bundle with fresh output from every registered provider and writes the result back
 * under the same key.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateRegistryController {
    public final StateRegistry registry;
    public final RegistryHandle legacyHandler;

    public SavedStateRegistryController(StateRegistry registry) {
        this.registry = registry;
        this.legacyHandler = new RegistryHandle(registry);
    }

    public final void performRestore(Bundle bundle) {
        StateRegistry registry = this.registry;
        LifecycleHost owner = registry.owner;
        if (!registry.attached) {
            registry.attach();
        }
        TrackedLifecycle lifecycle = (TrackedLifecycle) owner.getLifecycle();
        // STARTED or any later stage, such as RESUMED, is rejected, while earlier stages like
        // CREATED pass; note that attach has already run by this point.
        if (lifecycle.currentState.compareTo(LifecycleStage.STARTED) >= 0) {
            Log2.illegalStateWith(lifecycle.currentState, "performRestore cannot be called when owner is ");
            return;
        }
        if (!registry.restored) {
            // A null bundle or a missing key leaves restoredState null, and restored is still set,
            // so a second call fails.
            registry.restoredState = (bundle == null || !bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) ? null : BundleHelper.requireBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key");
            registry.restored = true;
        } else {
            Internal.illegalState("SavedStateRegistry was already restored.");
        }
    }

    public final void performSave(Bundle bundle) {
        StateRegistry registry = this.registry;
        Bundle savedState = BundleFactory.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
        Bundle restoredState = registry.restoredState;
        if (restoredState != null) {
            // Restored entries are copied first, so a provider writing the same key overwrites
            // them, while keys no provider claims carry over into the save.
            savedState.putAll(restoredState);
        }
        synchronized (registry.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) registry.providers.entrySet()) {
                String key = (String) entry.getKey();
                Bundle providerState = ((SavedStateSource) entry.getValue()).saveState();
                key.getClass();
                savedState.putBundle(key, providerState);
            }
        }
        // When neither restored state nor any provider produced an entry, the output bundle gains
        // no key at all.
        if (!savedState.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState);
        }
    }
}
