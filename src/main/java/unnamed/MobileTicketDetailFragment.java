/*
 * Shows mobile tickets either as a paged ViewPager2 or as a vertical RecyclerView list, and
 * switches between the two with short weight and margin animations. onCreateView inflates the
 * layout and builds the binding. onActivityCreated then wires the adapters, the click listeners
 * and four view-model LiveData observers, and registers with the default EventBus; onDestroyView
 * unregisters it. The two handleCopyAction methods turn a numeric copy type into an analytics
 * click log and, for most types, an EventBus post carrying the ticket. getContext returns a lazily
 * built ComponentContextWrapper, the inflater is cloned into one, and the component manager is
 * created once under lock.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.res.ChkInInfo;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;
import com.brametro.melonticket.mobileticket.data.res.Tickets;
import com.brametro.melonticket.mobileticket.viewmodel.MobileTicketViewModel;
import com.kakao.tiara.data.ActionKind;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.lifecycle.ViewModelLazy;
import android.widget.LinearLayout;


public final class MobileTicketDetailFragment extends Fragment implements GeneratedComponentProvider {
    /**
     * Set from ContextUtils.isTablet the first time initComponent builds the wrapper. getContext
     * also returns the wrapper when this is true, even if the base context is null.
     */
    public boolean injected;
    /**
     * Monitor for the double-checked creation of componentManager in generatedComponent.
     */
    public final Object lock;
    /**
     * Adapter for the list mode, created in onActivityCreated and attached to recyclerList.
     */
    public TicketListAdapter listTypeAdapter;
    /**
     * Stays null until onCreateView finds every required view, so each method that reads it needs
     * a successful onCreateView first.
     */
    public MobileTicketDetailBinding binding;
    /**
     * Built once by initComponent from the base context and returned by getContext;
     * onAttach(Activity) checks that its activity matches the new one.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * Makes the generated component be fetched only on the first onAttach call, whichever overload
     * runs.
     */
    public boolean isInjectedFlag;
    /**
     * Current display mode: false, the initial value, means pager mode and true means list mode;
     * only onSwitchDetailType changes it.
     */
    public boolean isListType;
    public MobileTicketSyncResDto syncResult;
    public Tickets selectedTicket;
    /**
     * Index posted with TicketCheckEvent by handleCopyAction; handleCopyActionWithSource uses its
     * own position argument instead.
     */
    public int ticketIndex;
    public final long animationDuration;
    /**
     * productCode and productName become metaId and metaName in createClickLog, so a click logged
     * before they are filled carries empty strings.
     */
    public String productName, productCode, themeColor;
    /**
     * Resolves MobileTicketViewModel on the first getValue(), using the store, factory and extras
     * producers given in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Pager adapter for the view mode, created in onActivityCreated and set on the ViewPager2.
     */
    public TicketAdapter viewTypeAdapter;
    /**
     * volatile so the unsynchronized null test in generatedComponent sees a fully built instance
     * written by another thread.
     */
    public volatile ComponentManager componentManager;

    public MobileTicketDetailFragment() {
        this.injected = false;
        this.lock = new Object();
        this.isInjectedFlag = false;
        // The view model is not fetched here; onActivityCreated reads it through
        // viewModel.getValue() once the fragment is attached.
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(MobileTicketViewModel.class);
        // The producers go to ViewModelLazy in its store, factory, extras parameter order, so
        // their int arguments 0, 2 and 1 follow that order, not numeric order.
        final ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(this, 0);
        final ViewModelStoreProvider factoryProducer = new ViewModelStoreProvider(this, 2);
        final ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(this, 1);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        // The 100 ms duration is shared by animateWeight and animateTopMargin; the three strings
        // start empty rather than null, so click logs never carry a null meta id or name.
        this.animationDuration = 100;
        this.productName = "";
        this.productCode = "";
        this.themeColor = "";
    }

    
    /**
     * Builds an event with only the mobile-ticket section and the detail page set from string
     * resources. getString needs the fragment attached to a context, or it throws
     * IllegalStateException.
     */
    public final TiaraEvent createBaseLog() {
        final TiaraEvent event = new TiaraEvent(0);
        event.section = this.getString(R.string.tiara_common_section_mobile_ticket);
        event.page = this.getString(R.string.tiara_common_page_detail);
        return event;
    }

    
    /**
     * Extends the base event into a content-click log for the current production. Callers then set
     * copy and call build().track(), so each click sends one event.
     */
    public final TiaraEvent createClickLog() {
        final TiaraEvent event = createBaseLog();

        event.action = this.getString(R.string.tiara_action_name_move_page);
        event.actionKind = ActionKind.ClickContent;
        event.layer1 = this.getString(R.string.tiara_click_layer1_action_button);
        event.metaId = this.productCode;
        event.metaType = this.getString(R.string.tiara_event_meta_type_production);
        event.metaName = this.productName;

        return event;
    }

    /**
     * Animates the top margin of viewMiddleGradient from its current value to dp scaled by screen
     * density. Example: dp 250 at density 3.0 targets 750 px, and the int cast truncates, so 100
     * at density 1.25 gives 125. The listener is handed the same marginParams instance the start
     * value was read from.
     */
    public final void animateTopMargin(int dp) {
        MobileTicketDetailBinding binding = this.binding;
        final ViewGroup.LayoutParams layoutParams = binding.viewMiddleGradient.getLayoutParams();
        // The cast needs the view's parent to supply MarginLayoutParams; any other LayoutParams
        // type throws ClassCastException here.
        final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;

        // dp 값을 화면 밀도에 맞춰 px 로 변환한 값까지 애니메이션
        final android.animation.ValueAnimator marginAnimator =
                ValueAnimator.ofInt(new int[]{
                        marginParams.topMargin,
                        (int) (dp * this.requireActivity().getResources().getDisplayMetrics().density)});

        marginAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        marginAnimator.setDuration(animationDuration);
        marginAnimator.addUpdateListener(new MarginAnimationListener(marginParams, this));
        marginAnimator.start();
    }

    /**
     * Does work only while contextWrapper is null: it builds the wrapper from the base context,
     * then records isTablet into injected. getContext and both onAttach overloads call it, and
     * later calls leave both fields as they are.
     */
    public final void initComponent() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.injected = ContextUtils.isTablet(super.getContext());
        }
    }

    /**
     * Maps copyType 1 to 7 to one click log each, then posts an EventBus event carrying the ticket
     * for every type except 7. Any other value does nothing at all. Types 1 and 6 post
     * TicketCheckEvent with the stored ticketIndex. Types 2 to 5 post the gift, resend, cancel and
     * refuse events. Example: copyType 4 tracks the gift-cancel copy, then posts a CancelGiftEvent
     * with this ticket.
     */
    public final void handleCopyAction(Tickets ticket, int copyType) {
        // getClass() on a null ticket throws NullPointerException before any log is sent or event
        // posted.
        ticket.getClass();
        TiaraEvent event;
        String message;
        EventBus bus;
        switch (copyType) {
            case 1:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_activate);
                event.build().track();

                // Reads the field ticketIndex, so the posted index is whatever the fragment holds
                // at call time, not the position of the tapped item.
                EventBus.getDefault().post(new TicketCheckEvent(ticket, ticketIndex));
                break;

            case 2:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_gift);
                event.build().track();

                bus = EventBus.getDefault();
                final TicketGiftEvent giftEvent = new TicketGiftEvent();
                giftEvent.ticket = ticket;
                bus.post(giftEvent);
                break;

            case 3:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_gift_resend);
                event.build().track();

                bus = EventBus.getDefault();
                final ResendGiftEvent giftResendEvent = new ResendGiftEvent();
                giftResendEvent.ticket = ticket;
                bus.post(giftResendEvent);
                break;

            case 4:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_gift_cancel);
                event.build().track();

                bus = EventBus.getDefault();
                final CancelGiftEvent giftCancelEvent = new CancelGiftEvent();
                giftCancelEvent.ticket = ticket;
                bus.post(giftCancelEvent);
                break;

            case 5:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_gift_refuse);
                event.build().track();

                bus = EventBus.getDefault();
                final ReturnGiftEvent giftRefuseEvent = new ReturnGiftEvent();
                giftRefuseEvent.ticket = ticket;
                bus.post(giftRefuseEvent);
                break;

            case 6:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_used_complete);
                event.build().track();

                final ChkInInfo chkInInfo = ticket.getChkInInfo();
                String chkInType = null;

                if (chkInInfo != null) {
                    chkInType = chkInInfo.getChkInType();
                }
                // Intrinsics.areEqual accepts null, so a missing ChkInInfo leaves chkInType null
                // and takes the else branch. Only "BUTTON" shows the checked-in toast; any other
                // type, null included, posts TicketCheckEvent like type 1.
                if (Intrinsics.areEqual(chkInType, "BUTTON")) {
                    message = this.getString(R.string.mobileticket_status_checked_in);
                    // Inflated from the application context with no parent and attachToRoot false,
                    // so the view is detached and can be set as a custom Toast view.
                    final View toastLayout = LayoutInflater.from(GlobalApplication.appContext)
                            .inflate(R.layout.layout_melon_toast, null, false);
                    // The toast root is cast to CardView only after tvSample is found. The text is
                    // set before ToastSupport shows the toast for LENGTH_SHORT.
                    final TextView tvSample = ViewFinder.findChildViewById(toastLayout, R.id.tvSample);
                    if (tvSample != null) {
                        final CardView toastCard = (CardView) toastLayout;
                        tvSample.setText(message);
                        ToastSupport.show(new Toast(GlobalApplication.appContext), Toast.LENGTH_SHORT, toastCard);
                    } else {
                        // Raises through Failures with the resource name of tvSample; no toast is
                        // shown on this path.
                        Failures.raise("Missing required view with ID: "
                                .concat(toastLayout.getResources().getResourceName(R.id.tvSample)));
                    }
                } else {
                    EventBus.getDefault().post(new TicketCheckEvent(ticket, ticketIndex));
                }
                break;

            case 7:
                // Standby only logs the click; nothing is posted on the bus.
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_standby);
                event.build().track();
                break;
        }
    }

    /**
     * Same copy-type mapping and logs as handleCopyAction, except that types 1 and 6 post
     * TicketCheckEvent with the given position instead of ticketIndex. A change to one switch
     * needs the same change in the other for both callers to behave alike.
     */
    public final void handleCopyActionWithSource(Tickets ticket, int position, int copyType) {
        ticket.getClass();
        TiaraEvent event;
        String message;
        EventBus bus;
        switch (copyType) {
            case 1:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_activate);
                event.build().track();

                // position is the caller's argument; ticketIndex is neither read nor updated here.
                EventBus.getDefault().post(new TicketCheckEvent(ticket, position));
                break;

            case 2:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_gift);
                event.build().track();

                bus = EventBus.getDefault();
                final TicketGiftEvent giftEvent = new TicketGiftEvent();
                giftEvent.ticket = ticket;
                bus.post(giftEvent);
                break;

            case 3:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_gift_resend);
                event.build().track();

                bus = EventBus.getDefault();
                final ResendGiftEvent giftResendEvent = new ResendGiftEvent();
                giftResendEvent.ticket = ticket;
                bus.post(giftResendEvent);
                break;

            case 4:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_gift_cancel);
                event.build().track();

                bus = EventBus.getDefault();
                final CancelGiftEvent giftCancelEvent = new CancelGiftEvent();
                giftCancelEvent.ticket = ticket;
                bus.post(giftCancelEvent);
                break;

            case 5:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_gift_refuse);
                event.build().track();

                bus = EventBus.getDefault();
                final ReturnGiftEvent giftRefuseEvent = new ReturnGiftEvent();
                giftRefuseEvent.ticket = ticket;
                bus.post(giftRefuseEvent);
                break;

            case 6:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_used_complete);
                event.build().track();

                final ChkInInfo chkInInfo = ticket.getChkInInfo();
                String chkInType = null;

                if (chkInInfo != null) {
                    chkInType = chkInInfo.getChkInType();
                }
                // Same BUTTON test as handleCopyAction: a null ChkInInfo or any other type falls
                // to the else branch and posts with position.
                if (Intrinsics.areEqual(chkInType, "BUTTON")) {
                    message = this.getString(R.string.mobileticket_status_checked_in);
                    final View toastLayout = LayoutInflater.from(GlobalApplication.appContext)
                            .inflate(R.layout.layout_melon_toast, null, false);
                    final TextView tvSample = ViewFinder.findChildViewById(toastLayout, R.id.tvSample);
                    if (tvSample != null) {
                        final CardView toastCard = (CardView) toastLayout;
                        tvSample.setText(message);
                        ToastSupport.show(new Toast(GlobalApplication.appContext), Toast.LENGTH_SHORT, toastCard);
                    } else {
                        Failures.raise("Missing required view with ID: "
                                .concat(toastLayout.getResources().getResourceName(R.id.tvSample)));
                    }
                } else {
                    EventBus.getDefault().post(new TicketCheckEvent(ticket, position));
                }
                break;

            case 7:
                event = this.createClickLog();
                event.copy = this.getString(R.string.tiara_click_copy_standby);
                event.build().track();
                break;
        }
    }

    /**
     * Animates the LinearLayout weight of layoutViewtypeTop from its current weight to weightValue
     * over animationDuration. The cast requires that view's parent to be a LinearLayout. Example:
     * switching to list mode passes 0.3, so a current weight of 0.6 falls to 0.3 in 100 ms.
     */
    public final void animateWeight(float weightValue) {
        MobileTicketDetailBinding binding = this.binding;
        final ViewGroup.LayoutParams layoutParams = binding.layoutViewtypeTop.getLayoutParams();
        final android.animation.ValueAnimator weightAnimator =
                ValueAnimator.ofFloat(
                        ((LinearLayout.LayoutParams) layoutParams).weight,
                        weightValue);

        weightAnimator.setDuration(animationDuration);
        weightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        weightAnimator.addUpdateListener(new WeightUpdateListener(this, 1));
        weightAnimator.start();
    }

    /**
     * Double-checked locking: the outer null test skips the lock once componentManager exists, and
     * the inner test stops two threads that both saw null from each creating one.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Returns null before attach unless injected is already true. Otherwise it makes sure
     * contextWrapper exists and returns it instead of the base context, so code calling getContext
     * sees the wrapper.
     */
    @Override
    public final Context getContext() {
        Context context = null;
        if (super.getContext() != null || this.injected) {
            this.initComponent();
            context = this.contextWrapper;
        }
        return context;
    }

    /**
     * Every view model built through the default factory goes through ViewModelFactories.wrapFactory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs after onCreateView, so binding must already be set. It registers with EventBus here and
     * unregisters in onDestroyView, so onSwitchDetailType receives events only while the view
     * exists.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        this.viewTypeAdapter = new TicketAdapter(this);
        binding.viewpager.setAdapter(viewTypeAdapter);
        // Keeps up to three pages on each side of the current page created, so nearby tickets are
        // not rebound on each swipe.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.viewpager.registerOnPageChangeCallback(new PageChangeCallback(this));

        // Vertical and not reversed, so tickets appear top to bottom in adapter order.
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerList.addItemDecoration(new ListItemDecoration(requireActivity()));
        listTypeAdapter = new TicketListAdapter(requireActivity(), this);
        binding.recyclerList.setAdapter(listTypeAdapter);
        // All three buttons share one listener class; the int 0, 1 or 2 is its only per-button
        // argument.
        binding.btnListType.setOnClickListener(new TicketActionClickListener(this, 0));
        binding.btnViewType.setOnClickListener(new TicketActionClickListener(this, 1));
        binding.btnParking.setOnClickListener(new TicketActionClickListener(this, 2));
        final MobileTicketViewModel viewModel = (MobileTicketViewModel) this.viewModel.getValue();
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates. TicketInfoBinder 0 to 3 pair
        // with meta, product meta, sync and product sync in that order.
        viewModel.getMetaLiveData().observe(getViewLifecycleOwner(), new ResultObserver(new TicketInfoBinder(this, 0), 3));
        viewModel.getProdMetaLiveData().observe(getViewLifecycleOwner(), new ResultObserver(new TicketInfoBinder(this, 1), 3));
        viewModel.getSyncLiveData().observe(getViewLifecycleOwner(), new ResultObserver(new TicketInfoBinder(this, 2), 3));
        viewModel.getProdSyncLiveData().observe(getViewLifecycleOwner(), new ResultObserver(new TicketInfoBinder(this, 3), 3));
    }

    /**
     * checkState fails when contextWrapper was built for a different activity than the one now
     * attaching this instance. A null wrapper counts as a match, so the first attach always
     * passes. The generated component is fetched only on the first attach, and the
     * FragmentInjector cast throws ClassCastException if it is not one.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final Context wrapper = this.contextWrapper;
        boolean sameActivity = wrapper == null || ComponentManager.getActivity(wrapper) == activity;

        StateChecks.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponent();
        if (!this.isInjectedFlag) {
            this.isInjectedFlag = true;
            ((FragmentInjector) this.generatedComponent()).getClass();
        }
    }

    /**
     * Same one-time component fetch as the Activity overload, but without the same-activity check.
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponent();
        if (!this.isInjectedFlag) {
            this.isInjectedFlag = true;
            ((FragmentInjector) this.generatedComponent()).getClass();
        }
    }

    /**
     * Inflates the layout and checks each required child in a fixed order. missingId always holds
     * the id being checked, so the first missing view falls through to the error below with
     * its resource name. binding is assigned only when every check passes. Some views are checked
     * for presence but are not stored in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mobile_ticket_detail_viewtype, container, false);
        int missingId = R.id.btn_list_type;
        Button btnListType = ViewFinder.findChildViewById(inflate, missingId);
        if (btnListType != null) {
            missingId = R.id.btn_parking;
            RelativeLayout btnParking = ViewFinder.findChildViewById(inflate, missingId);
            if (btnParking != null) {
                missingId = R.id.btn_view_type;
                Button btnViewType = ViewFinder.findChildViewById(inflate, missingId);
                if (btnViewType != null) {
                    missingId = R.id.img_viewtype_divider;
                    if (ViewFinder.findChildViewById(inflate, missingId) != null) {
                        missingId = R.id.img_viewtype_top;
                        if (ViewFinder.findChildViewById(inflate, missingId) != null) {
                            missingId = R.id.iv_dot;
                            if (ViewFinder.findChildViewById(inflate, missingId) != null) {
                                missingId = R.id.iv_noImage;
                                ImageView ivNoImage = ViewFinder.findChildViewById(inflate, missingId);
                                if (ivNoImage != null) {
                                    missingId = R.id.layout_viewType_bottom;
                                    if (ViewFinder.findChildViewById(inflate, missingId) != null) {
                                        missingId = R.id.layout_viewType_top;
                                        ConstraintLayout layoutViewTypeTop = ViewFinder.findChildViewById(inflate, missingId);
                                        if (layoutViewTypeTop != null) {
                                            missingId = R.id.listView_layout;
                                            ConstraintLayout listViewLayout = ViewFinder.findChildViewById(inflate, missingId);
                                            if (listViewLayout != null) {
                                                // root is the inflated view itself cast to
                                                // ConstraintLayout, so the layout's top element must
                                                // be a ConstraintLayout or the cast throws.
                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                missingId = R.id.rsrvDisplayNo;
                                                if (ViewFinder.findChildViewById(inflate, missingId) != null) {
                                                    missingId = R.id.rv_list;
                                                    RecyclerView recyclerList = ViewFinder.findChildViewById(inflate, missingId);
                                                    if (recyclerList != null) {
                                                        missingId = R.id.tv_location;
                                                        TextView tvLocation = ViewFinder.findChildViewById(inflate, missingId);
                                                        if (tvLocation != null) {
                                                            missingId = R.id.tv_pageIndicator;
                                                            TextView tvPageIndicator = ViewFinder.findChildViewById(inflate, missingId);
                                                            if (tvPageIndicator != null) {
                                                                missingId = R.id.tv_perfDate;
                                                                TextView tvPerfDate = ViewFinder.findChildViewById(inflate, missingId);
                                                                if (tvPerfDate != null) {
                                                                    missingId = R.id.tv_perfNm;
                                                                    TextView tvPerfNm = ViewFinder.findChildViewById(inflate, missingId);
                                                                    if (tvPerfNm != null) {
                                                                        missingId = R.id.tv_rsrvDisplayNo;
                                                                        TextView tvRsrvDisplayNo = ViewFinder.findChildViewById(inflate, missingId);
                                                                        if (tvRsrvDisplayNo != null) {
                                                                            missingId = R.id.tv_rsrvMName;
                                                                            TextView tvRsrvMName = ViewFinder.findChildViewById(inflate, missingId);
                                                                            if (tvRsrvMName != null) {
                                                                                missingId = R.id.view_bottom_solid;
                                                                                View viewBottomSolid = ViewFinder.findChildViewById(inflate, missingId);
                                                                                if (viewBottomSolid != null) {
                                                                                    missingId = R.id.view_gradient;
                                                                                    View viewGradient = ViewFinder.findChildViewById(inflate, missingId);
                                                                                    if (viewGradient != null) {
                                                                                        missingId = R.id.view_middle_gradient;
                                                                                        View viewMiddleGradient = ViewFinder.findChildViewById(inflate, missingId);
                                                                                        if (viewMiddleGradient != null) {
                                                                                            missingId = R.id.viewpager;
                                                                                            ViewPager2 viewpager = ViewFinder.findChildViewById(inflate, missingId);
                                                                                            if (viewpager != null) {
                                                                                                // Argument order must match
                                                                                                // MobileTicketDetailBinding's constructor. Several
                                                                                                // arguments share a type (TextViews, Views,
                                                                                                // ConstraintLayouts), so a swap would still compile.
                                                                                                // root goes in both the first and eighth positions.
                                                                                                binding = new MobileTicketDetailBinding(
                                                                                                        root,
                                                                                                        btnListType,
                                                                                                        btnParking,
                                                                                                        btnViewType,
                                                                                                        ivNoImage,
                                                                                                        layoutViewTypeTop,
                                                                                                        listViewLayout,
                                                                                                        root,
                                                                                                        recyclerList,
                                                                                                        tvLocation,
                                                                                                        tvPageIndicator,
                                                                                                        tvPerfDate,
                                                                                                        tvPerfNm,
                                                                                                        tvRsrvDisplayNo,
                                                                                                        tvRsrvMName,
                                                                                                        viewBottomSolid,
                                                                                                        viewGradient,
                                                                                                        viewMiddleGradient,
                                                                                                        viewpager);
                                                                                                // root is the same object as inflate, now returned
                                                                                                // as the fragment's view with binding already set.
                                                                                                return root;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required child is missing. missingId names that child, and null is returned
        // after the failure is raised.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        Failures.raise("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    /**
     * Unregistering here pairs with the register in onActivityCreated, so a recreated view can
     * register again; EventBus throws if the same subscriber registers twice.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clones the inflater into a new ComponentContextWrapper built from it on each call, so views
     * inflated for this fragment get that wrapper as their context. This wrapper is separate from
     * the contextWrapper field.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        layoutInflater = layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
        return layoutInflater;
    }

    /**
     * Ignores events whose mode equals the current one, so repeated taps on the active button do
     * nothing. Otherwise it flips isListType and runs both animations. Pager mode uses the
     * viewtype_top_weight resource and a 250 dp margin; list mode uses weight 0.3 and 100 dp. With
     * the default posting thread mode, events must come from the main thread because this touches
     * views.
     */
    @Subscribe
    public void onSwitchDetailType(ToggleViewTypeEvent event) {
        if (event.isListType == isListType)
            return;

        if (isListType) {
            // The branch was chosen from the old value, so flipping here does not change which
            // path runs.
            isListType = !isListType;
            // listType -> viewType 변경
            float topWeight = ResourcesCompat.getFloat(this.getResources(), R.dimen.viewtype_top_weight);
            this.animateWeight(topWeight);

            this.animateTopMargin(250);

            binding.btnListType.setBackgroundResource(R.drawable.img_list_type_off);
            binding.btnViewType.setBackgroundResource(R.drawable.img_view_type_on);

            binding.viewpager.setVisibility(View.VISIBLE); // viewpager 보이기
            binding.viewGradient.setBackgroundResource(R.drawable.bg_gradient_view_type);
            binding.tvPageIndicator.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the list's layout space while the pager is shown,
            // so the layout does not reflow on each switch.
            binding.recyclerList.setVisibility(View.INVISIBLE);
            binding.listViewLayout.setVisibility(View.INVISIBLE);
        } else {
            isListType = !isListType;
            // viewType -> listType 변경
            animateWeight(0.3f);
            this.animateTopMargin(100);

            // Button images mirror the new mode: the list button on, the view button off.
            binding.btnListType.setBackgroundResource(R.drawable.img_list_type_on);
            binding.btnViewType.setBackgroundResource(R.drawable.img_view_type_off);

            binding.listViewLayout.setVisibility(View.VISIBLE);
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.viewGradient.setBackgroundResource(R.drawable.bg_gradient_list_type);
            // The pager is hidden with INVISIBLE, so its pages and offscreen limit stay in place
            // for the switch back.
            binding.viewpager.setVisibility(View.INVISIBLE); // viewpager 가리기
            binding.tvPageIndicator.setVisibility(View.INVISIBLE);
        }
    }

}
