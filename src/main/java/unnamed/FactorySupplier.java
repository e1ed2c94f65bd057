/*
 * For the view-model types, get builds a repository over the sync DAO of the shared app database,
 * wraps it in a factory, and asks a ViewModelProvider over the owner's store for
 * MobileTicketViewModel. The provider returns any instance already stored under the key, so
 * repeated calls on one owner yield the same view model, and the factory is used only when the
 * store lacks one. The database lookup, repository and factory are still built on every call, even
 * when the store already holds the model. The default type reads window attributes and touches no
 * database.
 */
package unnamed;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity;
import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;
import com.brametro.melonticket.mobileticket.db.AppDatabase;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brametro.melonticket.mobileticket.repository.MobileTicketRepository;
import com.brametro.melonticket.mobileticket.viewmodel.MobileTicketViewModel;

/**
 * Type selects what get builds, and target must match the cast for that type or a
 * ClassCastException is thrown: 6, 7 and 8 the mobile-ticket view model of the detail screen, the
 * gift send screen and the ticket list, any other the window attributes of the check dialog.
 */
public final class FactorySupplier implements ValueSupplier {

    public final int type;

    public final Object target;

    public FactorySupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 6: {
                MobileTicketDetailActivity activity = (MobileTicketDetailActivity) this.target;
                // The database instance is obtained through the application singleton, not through
                // the activity.
                SyncDao dao = AppDatabase.Companion.getInstance(GlobalApplication.instance).syncDao();
                MobileTicketRepository repository = new MobileTicketRepository(dao);
                // Cases 6, 7 and 8 differ only in the owner whose store holds the MobileTicketViewModel.
                ViewModelFactory factory = new ViewModelFactory(repository, 1);
                ViewModelStore viewModelStore = activity.getViewModelStore();
                // The owner's default creation extras go to the factory along with the store.
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
                Class<MobileTicketViewModel> modelType = MobileTicketViewModel.class;
                String qualifiedName = modelType.getCanonicalName();
                if (qualifiedName != null) {
                    // This key equals the one ViewModelProvider.get(Class) builds, so the model is
                    // shared with any other default lookup of this class on the same owner.
                    return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelType);
                }
                // getCanonicalName returns null only for local or anonymous classes, which a named
                // view model class is not, so this branch serves only as a guard.
                Internal.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            case 7: {
                MobileTicketGiftSendActivity activity = (MobileTicketGiftSendActivity) this.target;
                SyncDao dao = AppDatabase.Companion.getInstance(GlobalApplication.instance).syncDao();
                MobileTicketRepository repository = new MobileTicketRepository(dao);
                ViewModelFactory factory = new ViewModelFactory(repository, 1);
                ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
                Class<MobileTicketViewModel> modelType = MobileTicketViewModel.class;
                String qualifiedName = modelType.getCanonicalName();
                if (qualifiedName != null) {
                    return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelType);
                }
                Internal.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            case 8: {
                TicketListFragment fragment = (TicketListFragment) this.target;
                SyncDao dao = AppDatabase.Companion.getInstance(GlobalApplication.instance).syncDao();
                MobileTicketRepository repository = new MobileTicketRepository(dao);
                ViewModelFactory factory = new ViewModelFactory(repository, 1);
                ViewModelStore viewModelStore = fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
                Class<MobileTicketViewModel> modelType = MobileTicketViewModel.class;
                String qualifiedName = modelType.getCanonicalName();
                if (qualifiedName != null) {
                    return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelType);
                }
                Internal.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            default:
                // requireActivity throws IllegalStateException when the dialog fragment is not
                // attached to an activity.
                return ((TicketCheckDialogFragment) this.target).requireActivity().getWindow().getAttributes();
        }
    }
}
