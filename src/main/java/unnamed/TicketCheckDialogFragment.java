/*
 * Bottom-sheet dialog that pages through mobile tickets in a ViewPager2. onCreate picks the ticket
 * list and start index, onCreateView builds the binding, and onViewCreated marks the dialog window
 * secure and wires the adapter, page callback and click listeners. onResume saves the activity
 * window's brightness and sets it to full, and onPause restores the saved value. The remaining
 * overrides give the fragment a component-aware context and inflater, creating the component
 * manager once under a lock.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.CommonDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.MarginPageTransformer;

import com.brametro.melonticket.mobileticket.viewmodel.MobileTicketViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TicketCheckDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentProvider {

    /**
     * Tickets to page through. Null when the view model has no data, in which case the adapter
     * stays empty and the page indicator gets a null count.
     */
    public List tickets;

    /**
     * Page shown first, taken from the KEY_SELECTED_INDEX argument.
     */
    public int selectedIndex;

    /**
     * Not-null delegate holding the activity window brightness captured in onResume. Reading it
     * before any value is set throws.
     */
    public final ReadWriteProperty brightnessHolder;

    /**
     * Set in onCreateView and cleared in onDismiss.
     */
    public TicketCheckDialogBinding binding;

    /**
     * The dialog's window, kept so onDismiss can clear the FLAG_SECURE that onViewCreated set.
     */
    public Window dialogWindow;
    /**
     * Lock for the double-checked creation of componentManager, which is volatile so other threads
     * see it once it is assigned.
     */
    public final Object componentLock;
    public volatile ComponentManager componentManager;

    public ComponentContextWrapper contextWrapper;
    /**
     * Set from ContextUtils.isTablet in ensureContext. getContext returns null only when the base
     * context is null and this is false.
     */
    public boolean injected;
    /**
     * Makes sure the component lookup in the two onAttach overloads runs only once.
     */
    public boolean injectStarted;

    public TicketCheckDialogFragment() {
        super();
        this.injected = false;

        this.componentLock = new Object();
        this.injectStarted = false;

        // The view model is built on first getValue, which happens in onCreate.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MobileTicketViewModel.class), new ViewModelStoreProvider(this, 0), new ViewModelStoreProvider(this, 2), new ViewModelStoreProvider(this, 1));

        // The host activity's window attributes are read only when first needed, because
        // requireActivity throws before the fragment is attached.
        this.layoutParamsLazy = new ValueHolder(() -> requireActivity().getWindow().getAttributes());

        this.brightnessHolder = Delegates.INSTANCE.notNull();
    }

    public final ViewModelLazy viewModelLazy;
    public final ValueHolder layoutParamsLazy;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before onCreateDialog builds the dialog.
        this.setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogFragment);

        List<Tickets> list;
        // When connected and the prod-sync value is non-null, tickets come only from that result.
        // Otherwise they are read from the sync live data.
        if (NetworkState.isConnected()) {
            Object value = ((MobileTicketViewModel) this.viewModelLazy.getValue()).getProdSyncLiveData().getValue();

            if (value != null) {
                CommonDto res;
                MobileTicketSyncResDto data;
                // Only an ApiSuccess with a non-null body and data yields tickets. Any other
                // non-null result gives a null list, with no fallback to the sync live data.
                if (value instanceof ApiSuccess && (res = (CommonDto) ((ApiSuccess) value).body) != null && (data = (MobileTicketSyncResDto) res.getData()) != null) {
                    list = data.getTickets();
                } else {
                    list = null;
                }
            } else {
                MobileTicketSyncResDto dto2 = (MobileTicketSyncResDto) ((MobileTicketViewModel) this.viewModelLazy.getValue()).getSyncLiveData().getValue();

                if (dto2 != null) {
                    list = dto2.getTickets();
                } else {
                    list = null;
                }
            }
        } else {
            MobileTicketSyncResDto dto = (MobileTicketSyncResDto) ((MobileTicketViewModel) this.viewModelLazy.getValue()).getSyncLiveData().getValue();

            if (dto != null) {
                list = dto.getTickets();
            } else {
                list = null;
            }
        }

        this.tickets = list;
        Integer idx = null;
        Bundle arguments = this.getArguments();

        if (arguments != null) {
            idx = arguments.getInt("KEY_SELECTED_INDEX");
        }

        // The unboxing throws when the fragment has no arguments, so callers must always pass a
        // bundle. A bundle without KEY_SELECTED_INDEX yields 0.
        this.selectedIndex = idx;

        this.setCancelable(true);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final BottomSheetBehavior behavior = ((BottomSheetDialog) dialog).getBehavior();
        // The sheet opens fully expanded, and skipCollapsed makes a drag down hide it instead of
        // stopping at the peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container, which the dialog handles itself.
        final View view = inflater.inflate(R.layout.fragment_ticket_check_dialog, container, false);

        int missingId = R.id.btn_confirm;
        // Required views are looked up one by one, and missingId always holds the last one tried. The
        // error below therefore names the view that was missing.
        Button confirm = ViewFinder.findChildViewById(view, missingId);

        if (confirm != null) {
            missingId = R.id.iv_handler;
            ImageView imageView = ViewFinder.findChildViewById(view, missingId);

            if (imageView != null) {
                // The layout root must be a ConstraintLayout, since it is cast here and returned
                // as the fragment view.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = R.id.tv_pageIndicator;
                TextView pageIndicator = ViewFinder.findChildViewById(view, missingId);

                if (pageIndicator != null) {
                    missingId = R.id.viewpager;
                    ViewPager2 viewPager = ViewFinder.findChildViewById(view, missingId);
                    if (viewPager != null) {
                        TicketCheckDialogBinding holder = new TicketCheckDialogBinding();
                        holder.confirmButton = confirm;
                        holder.rootLayout = rootLayout;
                        holder.pageIndicator = pageIndicator;
                        holder.viewPager = viewPager;
                        this.binding = holder;
                        return rootLayout;
                    }
                }
            }
        }

        // Reached when any required view is missing.
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        Window window = dialogWindow;
        if (window != null) {
            // Clears the secure flag on the window, but dialogWindow itself is kept.
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The dismiss event closes the dim dialog. Binding is cleared afterwards, so
        // nothing may read it once dismissed.
        EventBus.getDefault().post(new DimDialogDismissEvent());
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a ComponentContextWrapper as their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        WindowManager.LayoutParams layoutParams = getLayoutParams();
        final KProperty prop = brightnessProperties[0];
        // Throws "Property originBrihtness should be initialized before get." when unset.
        Float savedBrightness = (Float) brightnessHolder.getValue(this, prop);

        // onResume always runs before onPause, so the delegate already holds the brightness to
        // restore. setAttributes then applies the change to the activity window.
        layoutParams.screenBrightness = savedBrightness;
        requireActivity().getWindow().setAttributes(getLayoutParams());
    }

    @Override
    public final void onResume() {
        super.onResume();
        WindowManager.LayoutParams layoutParams = getLayoutParams();
        // Saves the current brightness before forcing it to 1.0F, the maximum screen brightness.
        brightnessHolder.setValue(this, brightnessProperties[0], layoutParams.screenBrightness);

        getLayoutParams().screenBrightness = 1.0F;
        requireActivity().getWindow().setAttributes(getLayoutParams());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        Window window = null;

        if (dialog != null) {
            window = dialog.getWindow();
        }

        // getDialog is non-null only while the fragment is shown as a dialog, and the next line
        // needs that window.
        dialogWindow = window;
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while tickets
        // are shown.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        TicketAdapter2 adapter = new TicketAdapter2(1);
        ArrayList items = new ArrayList();
        // The adapter gets its own list, and tickets are copied into it rather than shared.
        adapter.data = items;

        if (tickets != null) {
            items.clear();
            items.addAll(tickets);
            adapter.notifyDataSetChanged();
        }

        ((ViewPager2) binding.viewPager).setOffscreenPageLimit(3);

        // ViewPager2's first child is its internal RecyclerView. Turning off overscroll there
        // removes the edge glow.
        View child = ((ViewPager2) binding.viewPager).getChildAt(0);

        if (child != null) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        ((ViewPager2) binding.viewPager).setAdapter(adapter);
        // The dimension sets the gap between pages, and 90 px of padding on each side lets the
        // neighbouring pages show at the edges.
        int margin = this.getResources().getDimensionPixelOffset(R.dimen.ticket_check_page_margin);
        ((ViewPager2) binding.viewPager).setPageTransformer(new MarginPageTransformer(margin));

        ((ViewPager2) binding.viewPager).setPadding(90, 0, 90, 0);

        // The indicator starts at page 1 of the ticket count, which is null when there is no list.
        Integer ticketCount = tickets != null ? Integer.valueOf(tickets.size()) : null;
        ((TextView) binding.pageIndicator).setText(this.getString(R.string.mobileticket_page_indicator_format, 1, ticketCount));

        ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(new PageChangeCallback(this, adapter, 2));
        ((Button) binding.confirmButton).setOnClickListener(new ViewClickListener(this, 0));
        ((ViewPager2) binding.viewPager).setCurrentItem(this.selectedIndex, false);
        ((ConstraintLayout) binding.rootLayout).setOnClickListener(new ViewClickListener(this, 1));
    }

    /**
     * requireNonNull throws NullPointerException if the lazy holder yields null.
     */
    public final WindowManager.LayoutParams getLayoutParams() {
        return (WindowManager.LayoutParams) Objects.requireNonNull(this.layoutParamsLazy.getValue());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the manager only once, even when called from several
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach with injected false this returns null instead of creating a wrapper around
        // a null context.
        if (super.getContext() == null && !injected) {
            return null;
        }

        ensureContext();

        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be built through the generated component.
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper on first call only and sets injected at the same time.
     */
    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            injected = ContextUtils.isTablet(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeat attach must be to the same activity the existing wrapper belongs to, otherwise
        // the state check fails.
        StateChecks.checkState(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();

        // Calling getClass only forces the component to be created on the first attach.
        if (!injectStarted) {
            injectStarted = true;
            ((TicketCheckComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContext();

        if (!injectStarted) {
            injectStarted = true;
            ((TicketCheckComponent) generatedComponent()).getClass();
        }
    }

    public static final KProperty[] brightnessProperties;

    static {
        // Property metadata for the brightness delegate. Its name, originBrihtness, appears in the
        // delegate's exception when the value is read before it is set.
        brightnessProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(TicketCheckDialogFragment.class, "originBrihtness", "getOriginBrihtness()F", 0))};
    }
}
