package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * View model factories of the fragments: there are no injected view models, so a fragment's
 * default factory is used as it is.
 */
public final class ViewModelFactories {
    public static ViewModelProvider.Factory wrapFactory(Fragment fragment, ViewModelProvider.Factory factory) {
        return factory;
    }
}
