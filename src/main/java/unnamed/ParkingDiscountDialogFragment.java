/*
 * A bottom-sheet dialog that pages through mobile tickets for one place. onCreate reads the
 * tickets and the place name from the ticket view model, picking between two live data sources by
 * network state. onCreateView inflates the layout and checks the three required child views into a
 * binding. onViewCreated fills an adapter, sets up the pager and page indicator, and registers
 * page-change, layout and click listeners. Dependency wiring goes through a lazily created
 * component manager and a wrapped context, and dismissal posts an event and drops the binding.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.CommonDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.MarginPageTransformer;

import com.brametro.melonticket.mobileticket.viewmodel.MobileTicketViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public final class ParkingDiscountDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentProvider
{
    /**
     * Created once by ensureContext from the host context, and getContext returns it in place of
     * the raw context.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * Set by ensureContext from ContextUtils.isTablet. When true, getContext skips its null-host
     * check and returns the wrapper.
     */
    public boolean contextFromParent = false;
    /**
     * Created lazily under lock. It is volatile so that a thread passing the unlocked check sees a
     * fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Keeps injection to one run, since either onAttach overload may be called.
     */
    public boolean injectionDone = false;
    public static ParkingDiscountDialogFragment instance = new ParkingDiscountDialogFragment();
    public ParkingDiscountBinding binding;
    /**
     * Resolves the MobileTicketViewModel on first use. Following ViewModelLazy's argument order,
     * the three providers, told apart by their index argument, supply the store, the factory and
     * the creation extras.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MobileTicketViewModel.class), new ViewModelStoreProvider(this, 0), new ViewModelStoreProvider(this, 2), new ViewModelStoreProvider(this, 1));
    /**
     * placeName and tickets are filled in onCreate and passed to the adapter in onViewCreated;
     * either may be null.
     */
    public String placeName;
    public GlobalLayoutListener globalLayoutListener;
    public List tickets;

    public ParkingDiscountDialogFragment()
    {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads from both creating one.
     */
    @Override
    public final Object generatedComponent()
    {
        if (componentManager == null)
        {
            synchronized (lock)
            {
                if (componentManager == null)
                {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns null before attachment unless contextFromParent is set. Otherwise it makes sure the
     * wrapper exists and returns it.
     */
    @Override
    public final Context getContext()
    {
        if (super.getContext() == null && !contextFromParent)
        {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // The default factory is wrapped by ViewModelFactories together with this fragment.
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper only on the first call, computing contextFromParent from the same host
     * context at that time.
     */
    public final void ensureContext()
    {
        if (contextWrapper == null)
        {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            contextFromParent = ContextUtils.isTablet(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // A repeat attach passes only if the wrapper's activity is the one being attached; a
        // different activity fails the state check.
        StateChecks.checkState(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The generated component is cast to the injector type, so the cast fails if it is another
        // type.
        if (!injectionDone)
        {
            injectionDone = true;
            ((ParkingDiscountDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, because DialogFragment reads it when
        // creating the dialog.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogFragment);
        // When online and the batch result holds a value, tickets come only from that value. If it
        // is empty or we are offline, tickets come from the sync result.
        if (NetworkState.isOnline())
        {
            // A result that is not a success, or one with no body or data, leaves tickets null
            // rather than reading the sync data.
            ApiResult apiResult = (ApiResult) ((MobileTicketViewModel) viewModelLazy.getValue()).getProdSyncLiveData().getValue();
            if (apiResult != null)
            {
                MobileTicketSyncResDto syncData;
                CommonDto commonDto;
                ApiSuccess apiSuccess = apiResult instanceof ApiSuccess ? (ApiSuccess) apiResult : null;
                if (apiSuccess == null || (commonDto = (CommonDto) apiSuccess.body) == null || (syncData = (MobileTicketSyncResDto) commonDto.getData()) == null)
                {
                    syncData = null;
                }
                tickets = syncData != null ? syncData.getTickets() : null;
            }
            else
            {
                MobileTicketSyncResDto mobileTicketSyncResDto = (MobileTicketSyncResDto) ((MobileTicketViewModel) viewModelLazy.getValue()).getSyncLiveData().getValue();
                tickets = mobileTicketSyncResDto != null ? mobileTicketSyncResDto.getTickets() : null;
            }
        }
        else
        {
            MobileTicketSyncResDto mobileTicketSyncResDto = (MobileTicketSyncResDto) ((MobileTicketViewModel) viewModelLazy.getValue()).getSyncLiveData().getValue();
            tickets = mobileTicketSyncResDto != null ? mobileTicketSyncResDto.getTickets() : null;
        }
        // Online, as for the tickets: a meta result that is not a success, or has no body, gives
        // no place name, and with no meta result yet the held meta is read.
        if (NetworkState.isOnline())
        {
            Object apiResult = ((MobileTicketViewModel) viewModelLazy.getValue()).getProdMetaLiveData().getValue();
            CommonDto commonDto;
            MobileTicketMetaResDto mobileTicketMetaResDto = apiResult == null ? (MobileTicketMetaResDto) ((MobileTicketViewModel) viewModelLazy.getValue()).getMetaLiveData().getValue()
                    : !(apiResult instanceof ApiSuccess) || (commonDto = (CommonDto) ((ApiSuccess) apiResult).body) == null ? null : (MobileTicketMetaResDto) commonDto.getData();
            placeName = mobileTicketMetaResDto != null ? mobileTicketMetaResDto.getPlaceName() : null;
        }
        else
        {
            MobileTicketMetaResDto mobileTicketMetaResDto = (MobileTicketMetaResDto) ((MobileTicketViewModel) viewModelLazy.getValue()).getMetaLiveData().getValue();
            placeName = mobileTicketMetaResDto != null ? mobileTicketMetaResDto.getPlaceName() : null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The sheet opens expanded and skips the collapsed state, so a hideable sheet dragged down
        // goes straight to hidden. The cast requires the parent class to have built a
        // BottomSheetDialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        BottomSheetBehavior behavior = ((BottomSheetDialog) dialog).getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Required children are checked in order, and missingId tracks the one being checked, so a
        // failure names the first missing view. The root is cast to ConstraintLayout and serves as
        // both the binding root and its layout.
        View view = inflater.inflate(R.layout.fragment_parking_discount_dialog, container, false);
        int missingId = R.id.iv_handler;
        if (ViewFinder.findChildViewById(view, R.id.iv_handler) != null)
        {
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = R.id.tv_pageIndicator;
            TextView pageIndicator = ViewFinder.findChildViewById(view, R.id.tv_pageIndicator);
            if (pageIndicator != null)
            {
                missingId = R.id.viewpager;
                ViewPager2 viewPager = ViewFinder.findChildViewById(view, R.id.viewpager);
                if (viewPager != null)
                {
                    binding = new ParkingDiscountBinding(layout, layout, pageIndicator, viewPager);
                    return layout;
                }
            }
        }
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // The dismissal event is posted, then the binding is cleared so no view is held after
        // dismiss.
        EventBus.getDefault().post(new DimDialogDismissEvent());
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        // Views inflated for this fragment go through an inflater clone bound to a component
        // context wrapper.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The adapter's items are replaced only when tickets is non-null.
        MobileTicketAdapter adapter = new MobileTicketAdapter(requireActivity(), placeName);
        if (tickets != null)
        {
            adapter.items.clear();
            adapter.items.addAll(tickets);
            adapter.notifyDataSetChanged();
        }
        ((ViewPager2) binding.viewPager).setOffscreenPageLimit(3);
        // ViewPager2's first child is its internal RecyclerView, so this turns off overscroll on
        // the list that actually scrolls.
        View firstChild = ((ViewPager2) binding.viewPager).getChildAt(0);
        if (firstChild != null)
        {
            firstChild.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        ((ViewPager2) binding.viewPager).setAdapter(adapter);
        ((ViewPager2) binding.viewPager).setPageTransformer(new MarginPageTransformer(getResources().getDimensionPixelOffset(R.dimen.ticket_check_page_margin)));
        ((ViewPager2) binding.viewPager).setPadding(90, 0, 90, 0);
        ((TextView) binding.pageIndicator).setText(getString(R.string.mobileticket_page_indicator_format, 1, adapter.items.size()));
        ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(new PageChangeCallback(this, adapter, 1));
        // Stored in a field, then added to the root's view tree observer, after which the root
        // gets its click listener.
        globalLayoutListener = new GlobalLayoutListener(this);
        ((ConstraintLayout) binding.root).getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        ((ConstraintLayout) binding.root).setOnClickListener(new ViewClickListener(this, 6));
    }

    /**
     * Repeats the Activity overload's steps without the activity check: it makes sure the wrapper
     * exists and injects at most once.
     */
    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureContext();
        if (!injectionDone)
        {
            injectionDone = true;
            ((ParkingDiscountDialogInjector) generatedComponent()).getClass();
        }
    }
}
