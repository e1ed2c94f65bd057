package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity;
import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;
import com.brametro.melonticket.mobileticket.db.AppDatabase;
import com.brametro.melonticket.mobileticket.db.AppDatabase_Impl;

import java.util.UUID;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brametro.melonticket.mobileticket.repository.MobileTicketRepository;
import com.brametro.melonticket.mobileticket.viewmodel.MobileTicketViewModel;

/**
 * Type selects what get builds, and target must match the cast for that type or a
 * ClassCastException is thrown.
 */
public final class FactorySupplier implements ValueSupplier {

    public final int type;

    public final Object target;

    public FactorySupplier(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new SyncDao_Impl((AppDatabase_Impl) this.target);
            case 1:
                Object[] objArr = (Object[]) this.target;
                // Fails immediately on a null array instead of when the view is first read.
                objArr.getClass();
                return new ObjectArrayView(objArr);
            case 2:
                ((androidx.fragment.app.p) this.target).reportFullyDrawn();
                return null;
            case 3:
                // ":memory:" is SQLite's name for an in-memory database that is not kept on disk.
                return ((AnimatorHost) this.target).create(":memory:");
            case 4: {
                OpenHelperConfig config = (OpenHelperConfig) this.target;
                // The request's target is cleared before the helper receives it.
                ScheduleRequest request = new ScheduleRequest(18, false);
                request.target = null;
                SQLiteOpenHelper openHelper = new DatabaseOpenHelper(config.context, config.name, request, config.callback);
                // Write-ahead logging follows the config flag.
                openHelper.setWriteAheadLoggingEnabled(config.walEnabled);
                return openHelper;
            }
            case 5:
                SessionRepository sessionRepository = ((SessionHolder) this.target).repository;
                // Returns TRUE when there is no session or it has expired, otherwise FALSE.
                if (!sessionRepository.hasSession() || sessionRepository.isExpired()) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 6: {
                MobileTicketDetailActivity activity = (MobileTicketDetailActivity) this.target;
                int defaultInt = MobileTicketDetailActivity.DEFAULT_INT;
                SyncDao_Impl dao = AppDatabase.Companion.getInstance(GlobalApplication.instance).syncDao();
                TicketRepository repository = new TicketRepository(dao);
                // Cases 6, 7 and 8 differ only in the owner whose store holds the TicketViewModel.
                ViewModelFactory factory = new ViewModelFactory(repository, 1);
                ModelStore viewModelStore = activity.getViewModelStore();
                ModelExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                ModelProvider provider = new ModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
                TypeRef modelType = TypeRefs.of(TicketViewModel.class);
                String qualifiedName = modelType.qualifiedName();
                if (qualifiedName != null) {
                    // The key matches the provider's default key, so lookups by that default key
                    // within the same store return this same instance.
                    return (TicketViewModel) provider.get(modelType, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
                // Local and anonymous classes have no qualified name, so no key can be built.
                Internal.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            case 7: {
                MobileTicketGiftSendActivity activity = (MobileTicketGiftSendActivity) this.target;
                int defaultInt = MobileTicketGiftSendActivity.INITIAL_POSITION;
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
                SyncDao_Impl dao = AppDatabase.Companion.getInstance(GlobalApplication.instance).syncDao();
                TicketRepository repository = new TicketRepository(dao);
                ViewModelFactory factory = new ViewModelFactory(repository, 1);
                ModelStore viewModelStore = fragment.getViewModelStore();
                ModelExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                ModelProvider provider = new ModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
                TypeRef modelType = TypeRefs.of(TicketViewModel.class);
                String qualifiedName = modelType.qualifiedName();
                if (qualifiedName != null) {
                    return (TicketViewModel) provider.get(modelType, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
                Internal.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            case 9:
                PendingLookup lookup = (PendingLookup) this.target;
                return lookup.resolver.resolve(lookup.key);
            case 10:
                PolymorphicHandler handler = (PolymorphicHandler) this.target;
                return new ContextualDescriptor(DescriptorBuilders.build("kotlinx.serialization.Polymorphic", DescriptorKinds.POLYMORPHIC, new Descriptor[0], new BuilderAction(handler, 7)), handler.baseClass);
            case 11:
                ((IdGenerator) this.target).getClass();
                // Each call returns a new random 36-character string in the form 8-4-4-4-12.
                UUID randomUUID = UUID.randomUUID();
                randomUUID.getClass();
                String uuid = randomUUID.toString();
                uuid.getClass();
                return uuid;
            case 12:
                return MiscUtils.fromStoreOwner((StoreOwner) this.target);
            case 13: {
                LifecycleHost host = (StateRegistryOwner) this.target;
                // Returns only after the observer is registered on the host's lifecycle.
                host.getLifecycle().addObserver(new RegistryObserver(host, 0));
                return UnitValue.INSTANCE;
            }
            case 14: {
                BuiltDescriptor descriptor = (BuiltDescriptor) this.target;
                return CoroutineHelper.describe(descriptor, descriptor.elements);
            }
            default:
                FragmentCompanion companion = WindowAttributesFragment.Companion;
                // requireActivity fails while the fragment is not attached to an activity.
                return ((WindowAttributesFragment) this.target).requireActivity().getWindow().getAttributes();
        }
    }
}
