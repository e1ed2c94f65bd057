package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Suppliers of the fragment's shared (activity) view model: 0 the activity's view model store,
 * 1 its creation extras, 2 its factory.
 */
public final class DelegateProducer implements Function0 {
    public final Fragment fragment;
    public final int type;

    public DelegateProducer(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
