package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazy supplier bound to a fragment's host activity. Mode 0 returns its ViewModelStore, mode 1 its
 * default creation extras, and any other mode its default factory. Each call goes through
 * requireActivity, so it throws IllegalStateException while the fragment is not attached.
 */
public final class ViewModelStoreProvider implements Function0<Object>, ValueSupplier {
    public final int mode;
    public final Fragment owner;

    public ViewModelStoreProvider(Fragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return owner.requireActivity().getViewModelStore();
            case 1:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
