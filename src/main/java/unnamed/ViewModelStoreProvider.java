package unnamed;

import androidx.fragment.app.Fragment;

public final class ViewModelStoreProvider extends FunctionBase implements ValueSupplier {
    public final int mode;
    public final OwnerFragment owner;

    public ViewModelStoreProvider(OwnerFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.owner = fragment;
    }

    /**
     * Mode 0 returns the host activity's ViewModelStore, 1 its creation extras, others its
     * factory; requireActivity throws when the fragment is not attached.
     */
    @Override
    public final Object get() {
        int mode = this.mode;
        Fragment fragment = this.owner;
        switch (mode) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
