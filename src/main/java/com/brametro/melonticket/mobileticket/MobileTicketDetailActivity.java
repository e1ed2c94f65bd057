/*
 * Runs the mobile ticket detail screen for one product and reservation. onCreate checks that the
 * required views exist, reads two intent extras and stores them, adds the view-type fragment,
 * observes eight view model result streams (each with its own callback case), and then launches a
 * load coroutine whose case depends on connectivity. EventBus handlers, registered in onCreate and
 * unregistered in onDestroy, react to events posted by fragments and dialogs: viewing, sending,
 * resending, returning and cancelling gifts, ticket check and staff confirmation. Most of them
 * check the network first and show an offline toast when it is down. Dialogs are shown on
 * GlobalApplication.currentActivity, which onResume sets to this activity.
 */
package com.brametro.melonticket.mobileticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.res.ChkInInfo;
import com.brametro.melonticket.mobileticket.data.res.Tickets;
import com.brametro.melonticket.mobileticket.viewmodel.MobileTicketViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityComponentBuilder;
import unnamed.ActivityEntryPoint;
import unnamed.ActivityInjector;
import unnamed.AppConfig;
import unnamed.ApplicationComponent;
import unnamed.BackgroundWorker;
import unnamed.BaseActivity;
import unnamed.CancelGiftEvent;
import unnamed.ChangedEvent;
import unnamed.CopyListSelectedEvent;
import unnamed.CopyViewSelectedEvent;
import unnamed.Coroutines;
import unnamed.DimDialogDismissEvent;
import unnamed.DimDismissRunnable;
import unnamed.ErrorReporter;
import unnamed.GeneratedComponentOwner;
import unnamed.GiftSelectEvent;
import unnamed.GiftTicketSelectDialog;
import unnamed.GiftViewerDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListenerBase;
import unnamed.LoadingDialogFragment;
import unnamed.InsetsListener;
import unnamed.Logger;
import unnamed.MelonAlertDialog;
import unnamed.MobileTicketDetailClickListener;
import unnamed.MobileTicketDetailComponent;
import unnamed.MobileTicketDetailDelegate;
import unnamed.MobileTicketDetailFragment;
import unnamed.MobileTicketSuspendLambda;
import unnamed.Failures;
import unnamed.NetworkState;
import unnamed.ParkingDiscountDialogFragment;
import unnamed.ParkingDiscountMissingEvent;
import unnamed.RecordExceptionTask;
import unnamed.ResendGiftEvent;
import unnamed.MobileTicketResultCallback;
import unnamed.ResultObserver;
import unnamed.RetryClickListener;
import unnamed.ReturnGiftEvent;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.StaffConfirmDialog;
import unnamed.StaffConfirmEvent;
import unnamed.StaffConfirmListener;
import unnamed.TiaraEvent;
import unnamed.TicketActionListener;
import unnamed.TicketBinding;
import unnamed.TicketCheckDialogFragment;
import unnamed.TicketCheckEvent;
import unnamed.TicketDetailCoroutine;
import unnamed.TicketGiftEvent;
import unnamed.TicketKey;
import unnamed.ToastSupport;
import unnamed.ToggleViewTypeEvent;
import unnamed.ViewModelExtrasHolder;
import unnamed.ValueHolder;
import unnamed.FactorySupplier;
import unnamed.ViewFinder;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelKeySet;

public final class MobileTicketDetailActivity extends BaseActivity implements GeneratedComponentOwner {

    /**
     * Used only by componentManager to guard the one-time creation of the delegate.
     */
    public final Object lock = new Object();

    /**
     * Volatile so the unsynchronized first null check in componentManager sees a fully constructed
     * delegate.
     */
    public volatile MobileTicketDetailDelegate delegate;

    public boolean initialized = false;

    /**
     * Filled from the intent in onCreate and also saved through NetworkState.storeValue under the
     * same extra name.
     */
    public String prodId;
    public String rsrvSeq;

    public TicketBinding binding;

    public MelonAlertDialog dialog;

    /**
     * Set back to 0 on every onResume.
     */
    public int resumeCount;

    /**
     * Extra name under which onDisplayTicketGiftSelect passes the chosen gift list to
     * MobileTicketGiftSendActivity.
     */
    public final String giftTargetKey = "KEY_GIFT_TARGET";
    public final String toastKey = "TOAST";
    public final String alertKey = "ALERT";

    /**
     * Read only through getViewModel, which casts its value to MobileTicketViewModel.
     */
    public final ValueHolder viewModelLazy = new ValueHolder(
            new FactorySupplier(this, 6));

    /**
     * Raw list whose elements onCancelGiftTicket reads as Tickets when it looks for tickets in the
     * same transfer bundle.
     */
    public List tickets = new ArrayList();

    /**
     * Ticket numbers that make onDisplayStaffConfirm show the already-checked-in toast instead of
     * a confirm dialog. onDisplayTicketCheck empties it before opening the check dialog.
     */
    public final ArrayList checkedInTicketNos = new ArrayList();

    public final MobileTicketViewModel getViewModel() {
        return (MobileTicketViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The listener is added before any context exists, so ActivityInjector runs when the context
     * becomes available, which is before onCreate.
     */
    public MobileTicketDetailActivity() {
        this.addOnContextAvailableListener(new ActivityInjector(this, 1));
    }

    /**
     * onCreate calls this first, so the base activity is set up and the component delegate is
     * created before any view or view model work.
     */
    public final void onCreateDelegate(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().create();
    }

    @Subscribe
    public void onCancelGiftTicket(CancelGiftEvent event) {
        if (NetworkState.isOnline()) {
            Tickets ticket = event.ticket;
            String transferBundleId = ticket.getTransferBundleId();
            ArrayList arrayList = new ArrayList();
            for (Tickets item : (List<Tickets>) this.tickets) {
                // Both conditions must hold. For example, if the list has three tickets in bundle
                // B and only two are TRANSFERRING, just those two go into the dialog's list.
                if (Intrinsics.areEqual(item.getStatus(), "TRANSFERRING") && Intrinsics.areEqual(item.getTransferBundleId(), transferBundleId)) {
                    arrayList.add(item);
                }
            }
            GiftViewerDialogFragment instance = GiftViewerDialogFragment.instance;
            Bundle bundle = new Bundle();
            bundle.putString("KEY_GIFT_BUNDLE_ID", transferBundleId);
            bundle.putParcelableArrayList("KEY_GIFT_SELECTED_LIST", arrayList);
            // The shared instance gets fresh arguments on every call. It is only shown when it is
            // not already added or visible, so an open viewer is not shown twice.
            instance.setArguments(bundle);
            if (!instance.isAdded() && !instance.isVisible()) {
                // currentActivity is set in onResume, so the dialog attaches to the activity that was
                // last resumed.
                instance.show(GlobalApplication.currentActivity.getSupportFragmentManager(), "MobileTicketGiftViewerDimFragment");
                return;
            }
            return;
        }
        // Offline path: inflates the custom toast layout and puts the message in tvSample. The
        // same toast block appears in several handlers below.
        String string = getString(R.string.mobileticket_network_error_offline);
        View inflate = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
        TextView tvSample = ViewFinder.findChildViewById(inflate, R.id.tvSample);
        if (tvSample != null) {
            tvSample.setText(string);
            ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, (CardView) inflate);
            return;
        }
        // Reached only when the toast layout lacks tvSample, and the failure names that view's
        // resource.
        Failures.raise(("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvSample))));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        onCreateDelegate(bundle);
        // The bus handlers below receive events while the screen exists.
        EventBus.getDefault().register(this);
        // Required views are looked up in a fixed order. missingId always holds the id currently
        // being checked, so the failure message at the end names the first missing view. For
        // example, if iv_bg is absent, the message reports iv_bg.
        View inflate = getLayoutInflater().inflate(R.layout.activity_mobile_ticket_detail, null, false);
        int missingId = R.id.btn_back;
        ImageButton btnBack = ViewFinder.findChildViewById(inflate, R.id.btn_back);
        if (btnBack != null) {
            missingId = R.id.btn_info;
            ImageButton btnInfo = ViewFinder.findChildViewById(inflate, R.id.btn_info);
            if (btnInfo != null) {
                missingId = R.id.iv_bg;
                ImageView ivBg = ViewFinder.findChildViewById(inflate, R.id.iv_bg);
                if (ivBg != null) {
                    missingId = R.id.iv_preLoad;
                    ImageView ivPreLoad = ViewFinder.findChildViewById(inflate, R.id.iv_preLoad);
                    if (ivPreLoad != null) {
                        missingId = R.id.layout_titlebar;
                        RelativeLayout layoutTitlebar = ViewFinder.findChildViewById(inflate, R.id.layout_titlebar);
                        if (layoutTitlebar != null) {
                            missingId = R.id.layout_viewType;
                            RelativeLayout layoutViewType = ViewFinder.findChildViewById(inflate, R.id.layout_viewType);
                            if (layoutViewType != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                // Only the root and the first four views go into the binding. The
                                // title bar and view-type layouts are checked above but not kept.
                                this.binding = new TicketBinding(constraintLayout, btnBack, btnInfo, ivBg, ivPreLoad);
                                setContentView(constraintLayout);
                                ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, new InsetsListener(5));
                                Intent intent = getIntent();
                                if (intent != null) {
                                    // String.valueOf turns an absent extra into the text "null", so
                                    // prodId and rsrvSeq are never null here.
                                    this.prodId = String.valueOf(intent.getStringExtra("6c6e7a444167"));
                                    this.rsrvSeq = String.valueOf(intent.getStringExtra("6e6f67565b6673"));
                                    NetworkState.storeValue(GlobalApplication.instance, "6c6e7a444167", this.prodId);
                                    NetworkState.storeValue(GlobalApplication.instance, "6e6f67565b6673", this.rsrvSeq);
                                }
                                this.binding.btnBack.setOnClickListener(new MobileTicketDetailClickListener(this, 0));
                                this.binding.btnInfo.setOnClickListener(new MobileTicketDetailClickListener(this, 1));
                                // The fragment is added on a fresh start. After recreation, it is
                                // added only if the fragment with this tag was not restored, which
                                // keeps a second copy out of layout_viewType.
                                if (bundle == null || getSupportFragmentManager().findFragmentByTag("MobileTicketViewTypeFragment") == null) {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.layout_viewType, new MobileTicketDetailFragment(), "MobileTicketViewTypeFragment");
                                    transaction.commit();
                                }
                                // All observers are tied to this activity's lifecycle. Each flow gets
                                // its own MobileTicketResultCallback case.
                                getViewModel().getMetaLiveData().observe(this, new ResultObserver(new MobileTicketResultCallback(this, 5), 0));
                                getViewModel().getProdMetaLiveData().observe(this, new ResultObserver(new MobileTicketResultCallback(this, 6), 0));
                                getViewModel().getSyncLiveData().observe(this, new ResultObserver(new MobileTicketResultCallback(this, 7), 0));
                                getViewModel().getProdSyncLiveData().observe(this, new ResultObserver(new MobileTicketResultCallback(this, 0), 0));
                                getViewModel().getCheckInLiveData().observe(this, new ResultObserver(new MobileTicketResultCallback(this, 1), 0));
                                getViewModel().getGiftUrlLiveData().observe(this, new ResultObserver(new MobileTicketResultCallback(this, 2), 0));
                                getViewModel().getGiftReturnLiveData().observe(this, new ResultObserver(new MobileTicketResultCallback(this, 3), 0));
                                getViewModel().getGiftCancelLiveData().observe(this, new ResultObserver(new MobileTicketResultCallback(this, 4), 0));
                                // finish() only asks for the screen to close. This method keeps
                                // going, so the launch below still happens in the same call.
                                if (AppConfig.sessionKey.length() == 0 && NetworkState.isOnline()) {
                                    finish();
                                }
                                // The offline case uses TicketDetailCoroutine case 1 and the
                                // online case uses case 2. Both run in the lifecycle scope, so
                                // they stop when the activity is destroyed.
                                if (!NetworkState.isOnline()) {
                                    Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new TicketDetailCoroutine(this, null, 1), 3);
                                } else {
                                    Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new TicketDetailCoroutine(this, null, 2), 3);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is absent. missingId names the first one that failed.
        Failures.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewModelExtrasHolder extrasHolder = componentManager().extrasHolder;
        // The extras holder may not exist, so its state is cleared only when it is present.
        if (extrasHolder != null) {
            extrasHolder.state = null;
        }
    }

    @Subscribe
    public void onDismissDimDialogFragment(DimDialogDismissEvent event) {
        // Runs DimDismissRunnable 500 ms later, on the looper of the thread that delivered the
        // event.
        new Handler().postDelayed(new DimDismissRunnable(this, 0), 500L);
    }

    @Subscribe
    public void onDisplayListType(CopyListSelectedEvent event) {
        // Turns the list choice into ToggleViewTypeEvent(true). onDisplayViewType posts the same
        // event with false.
        EventBus.getDefault().post(new ToggleViewTypeEvent(true));
    }

    @Subscribe
    public void onDisplayParkingDiscount(ParkingDiscountMissingEvent event) {
        // Uses a new fragment on each call and shows it on whichever activity was resumed last.
        ParkingDiscountDialogFragment fragment = new ParkingDiscountDialogFragment();
        if (!fragment.isAdded() && !fragment.isVisible()) {
            fragment.show(GlobalApplication.currentActivity.getSupportFragmentManager(), "ParkingDiscountDimFragment");
        }
    }

    @Subscribe
    public void onDisplayStaffConfirm(StaffConfirmEvent event) {
        if (NetworkState.isOnline()) {
            Tickets ticket = event.ticket;
            // With a null ticket, contains(null) is checked, which is true only if the list holds
            // a null element.
            if (this.checkedInTicketNos.contains(ticket != null ? ticket.getTicketNo() : null)) {
                String string = getString(R.string.mobileticket_status_checked_in);
                View inflate = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
                TextView textView = ViewFinder.findChildViewById(inflate, R.id.tvSample);
                if (textView != null) {
                    textView.setText(string);
                    ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, (CardView) inflate);
                    return;
                }
                Failures.raise(("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvSample))));
                return;
            }
            String confirmCode = null;
            if (ticket != null) {
                ChkInInfo chkInInfo = ticket.getChkInInfo();
                if (chkInInfo != null) {
                    confirmCode = chkInInfo.getConfirmCode();
                }
            }
            // A missing chkInInfo and an empty confirm code are both handled here. The alert's
            // action goes to TicketActionListener case 0 with the same ticket.
            if (confirmCode == null || confirmCode.length() == 0) {
                MelonAlertDialog alert = new MelonAlertDialog(this, "직원 확인", "해당 모바일 티켓을 사용하시겠습니까?", getString(R.string.mobileticket_staff_confirm_notice_contents));
                alert.listener = new TicketActionListener(0, this, ticket);
                alert.show();
                return;
            }
            // The dialog gets this activity and a listener tied to the dialog, the activity and
            // the ticket, so its result can act on this ticket.
            StaffConfirmDialog confirmDialog = new StaffConfirmDialog(this, R.style.FullScreenDialogStyle);
            confirmDialog.activity = this;
            confirmDialog.listener = new StaffConfirmListener(confirmDialog, this, ticket);
            confirmDialog.show();
            return;
        }
        // Offline toast, built the same way as in the other handlers.
        String offlineMessage = getString(R.string.mobileticket_network_error_offline);
        View toastView = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
        TextView tvSample = ViewFinder.findChildViewById(toastView, R.id.tvSample);
        if (tvSample != null) {
            tvSample.setText(offlineMessage);
            ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, (CardView) toastView);
            return;
        }
        Failures.raise(("Missing required view with ID: ".concat(toastView.getResources().getResourceName(R.id.tvSample))));
    }

    @Subscribe
    public void onDisplayTicketCheck(TicketCheckEvent event) {
        Tickets ticket = event.ticket;
        ChkInInfo chkInInfo = ticket != null ? ticket.getChkInInfo() : null;
        if (Intrinsics.areEqual(chkInInfo != null ? chkInInfo.getChkInType() : null, "BUTTON")) {
            EventBus.getDefault().post(new StaffConfirmEvent(ticket));
            return;
        }
        // Cleared before the dialog opens, so ticket numbers recorded earlier no longer trigger
        // the checked-in toast in onDisplayStaffConfirm.
        this.checkedInTicketNos.clear();
        TicketCheckDialogFragment checkDialogFragment = new TicketCheckDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SELECTED_INDEX", event.index);
        checkDialogFragment.setArguments(bundle);
        checkDialogFragment.show(GlobalApplication.currentActivity.getSupportFragmentManager(), "TicketCheckDimFragment");
    }

    @Subscribe
    public void onDisplayTicketGift(TicketGiftEvent event) {
        // The picker's modify result (a gift list) is for the gift send screen above this one.
        if (event.giftList != null) {
            return;
        }
        if (NetworkState.isOnline()) {
            Tickets ticket = event.ticket;
            GiftTicketSelectDialog giftTicketSelectDialog = new GiftTicketSelectDialog();
            Bundle bundle = new Bundle();
            // Opens the picker in new-selection mode. The event's ticket, if there is one, is
            // passed in as preselected.
            bundle.putBoolean("KEY_IS_MODIFY", false);
            if (ticket != null) {
                bundle.putParcelable("KEY_GIFT_SELECTED_TICKET", ticket);
            }
            giftTicketSelectDialog.setArguments(bundle);
            giftTicketSelectDialog.show(GlobalApplication.currentActivity.getSupportFragmentManager(), "MobileTicketSelectDimFragment");
            return;
        }
        String string = getString(R.string.mobileticket_network_error_offline);
        View inflate = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
        TextView tvSample = ViewFinder.findChildViewById(inflate, R.id.tvSample);
        if (tvSample != null) {
            tvSample.setText(string);
            ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, (CardView) inflate);
            return;
        }
        Failures.raise(("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvSample))));
    }

    @Subscribe
    public void onDisplayTicketGiftSelect(GiftSelectEvent event) {
        try {
            Intent intent = new Intent(this, MobileTicketGiftSendActivity.class);
            intent.putParcelableArrayListExtra(this.giftTargetKey, event.giftList);
            startActivity(intent);
        } catch (Exception e) {
            ErrorReporter errorReporter = Logger.getInstance().core;
            ((BackgroundWorker) errorReporter.workers.commonWorker).submit(new RecordExceptionTask(errorReporter, e));
        }
    }

    @Subscribe
    public void onDisplayViewType(CopyViewSelectedEvent event) {
        EventBus.getDefault().post(new ToggleViewTypeEvent(false));
    }

    @Subscribe
    public void onRefreshSyncData(ChangedEvent event) {
        if (event.refresh) {
            MelonAlertDialog alert = new MelonAlertDialog(this, getString(R.string.alert_title), getString(R.string.mobileticket_status_need_sync), "");
            alert.cancelable = true;
            alert.buttonText = getString(R.string.mobileticket_dialog_refresh);
            alert.listener = new RetryClickListener(this, 0);
            alert.show();
            return;
        }
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new TicketDetailCoroutine(this, null, 5), 3);
    }

    /**
     * Shows the loading dialog only while the fragment manager is neither destroyed nor past saving
     * its state, and no LoadingDialogFragment is already added or tagged. The cancel request is
     * launched either way.
     */
    @Subscribe
    public void onRequestCancelGiftTicket(TicketKey key) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // DialogFragment.show commits a fragment transaction, and that commit throws once state
        // has been saved. Skipping the dialog here avoids that.
        if (!fragmentManager.isDestroyed() && !fragmentManager.isStateSaved()) {
            DialogFragment current = LoadingDialogFragment.instance;
            // Checking both the static instance and the tag keeps a second loading dialog from
            // appearing next to one the fragment manager restored.
            if ((current == null || !current.isAdded()) && fragmentManager.findFragmentByTag("LoadingDialogFragment") == null) {
                LoadingDialogFragment.instance = new LoadingDialogFragment();
                LoadingDialogFragment.instance.show(fragmentManager, "LoadingDialogFragment");
            }
        }
        // The cancel work runs in the lifecycle scope with the event's key, whether or not the
        // loading dialog was shown.
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new MobileTicketSuspendLambda(this, key, null, 15), 3);
    }

    @Subscribe
    public void onResendTicketGift(ResendGiftEvent event) {
        if (NetworkState.isOnline()) {
            Tickets ticket = event.ticket;
            // String concatenation turns a null ticket or memo into the text null at the start of
            // the message.
            MelonAlertDialog alert = new MelonAlertDialog(this, getString(R.string.alert_title), (ticket != null ? ticket.getTransferMemo() : null) + "님께 선물한 1매의 티켓에 대한 선물하기 URL을 복사하시겠습니까?", "");
            alert.listener = new TicketActionListener(2, this, ticket);
            alert.show();
            return;
        }
        String string = getString(R.string.mobileticket_network_error_offline);
        View inflate = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
        TextView tvSample = ViewFinder.findChildViewById(inflate, R.id.tvSample);
        if (tvSample != null) {
            tvSample.setText(string);
            ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, (CardView) inflate);
            return;
        }
        Failures.raise(("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvSample))));
    }

    @Override
    public final void onResume() {
        super.onResume();
        GlobalApplication.currentActivity = this;
        this.resumeCount = 0;
    }

    @Subscribe
    public void onReturnTicketGift(ReturnGiftEvent event) {
        if (NetworkState.isOnline()) {
            Tickets ticket = event.ticket;
            MelonAlertDialog alert = new MelonAlertDialog(this, getString(R.string.alert_title), "선물을 받지 않으시겠습니까?", "선물을 보내신 분에게도\n안내 메시지가 전송됩니다.");
            alert.listener = new TicketActionListener(1, this, ticket);
            alert.show();
            return;
        }
        String string = getString(R.string.mobileticket_network_error_offline);
        View inflate = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
        TextView tvSample = ViewFinder.findChildViewById(inflate, R.id.tvSample);
        if (tvSample != null) {
            tvSample.setText(string);
            ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, (CardView) inflate);
            return;
        }
        Failures.raise(("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvSample))));
    }

    /**
     * Builds the screen's view model factory from the superclass factory and the application's view
     * model component builder.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponentBuilder componentBuilder = ((ApplicationComponent) (ActivityEntryPoint) ListenerBase.entryPoint(ActivityEntryPoint.class, this)).getComponentBuilder();
        // Objects.requireNonNull throws if the superclass returns no factory, so a missing base
        // factory fails here rather than later.
        return new MobileTicketDetailComponent((ViewModelKeySet) componentBuilder.viewModelKeys, Objects.requireNonNull(baseFactory), (ViewModelComponentBuilder) componentBuilder.viewModelComponentBuilder);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final boolean isDelegateAllowed() {
        return false;
    }

    /**
     * Every call returns the same delegate. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public final MobileTicketDetailDelegate componentManager() {
        if (this.delegate == null) {
            synchronized (this.lock) {
                if (this.delegate == null) {
                    this.delegate = new MobileTicketDetailDelegate(this);
                }
            }
        }
        return this.delegate;
    }

    /**
     * Builds a new page-move TiaraEvent from string resources on each call, filling in the action
     * name, section, page and first click layer.
     */
    public final TiaraEvent createTiaraProperties() {
        TiaraEvent tiaraEvent = new TiaraEvent(0);
        tiaraEvent.actionName = getString(R.string.tiara_action_name_move_page);
        tiaraEvent.section = getString(R.string.tiara_common_section_mobile_ticket);
        tiaraEvent.page = getString(R.string.tiara_common_page_detail);
        tiaraEvent.clickLayer1 = getString(R.string.tiara_click_layer1_gnb);
        return tiaraEvent;
    }
}
