/*
 * Bottom sheet where the user picks which tickets to gift, or edits an earlier pick. On attach it
 * builds a wrapped context and requests its injected component once; onCreateView binds every
 * required child view or raises a failure, and records the system bar insets. onViewCreated
 * registers with EventBus, reads the arguments, and fills the adapter either from the passed gift
 * list (modify mode) or from the view model's ticket lists. It then sets the selected count and
 * the all-select box. onDismiss undoes the registration and drops the binding, and a
 * GiftCompleteEvent closes the sheet.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.CommonDto;
import com.brametro.melonticket.mobileticket.data.MobileTicketGiftData;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.brametro.melonticket.mobileticket.viewmodel.MobileTicketViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public final class GiftTicketSelectSheet extends BottomSheetDialogFragment implements GeneratedComponentProvider {

    /**
     * Read from KEY_GIFT_SELECTED_TICKET; outside modify mode the listed ticket with the same
     * ticket number starts checked.
     */
    public Tickets selectedTicket;
    /**
     * Set in onCreateView and cleared in onDismiss; onViewCreated dereferences it, so it relies on
     * onCreateView having bound every view.
     */
    public TicketSelectSheetBinding binding;
    /**
     * Starts empty so the modify-mode loops still work when no list is passed; replaced by a copy
     * of KEY_GIFT_SELECTED_LIST when one is given.
     */
    public ArrayList selectedGifts;
    /**
     * From KEY_IS_MODIFY, false when there are no arguments; it picks the title, where the items
     * come from and how the gift-count alert is shown.
     */
    public boolean isModify;
    public MobileTicketAdapter adapter;
    public final ViewModelLazy viewModelDelegate;
    /**
     * Both insets stay 0 when there is no host activity or the decor view has no root insets yet.
     */
    public int topInset;
    public int bottomInset;
    public static int sheetPeekHeightA;
    public static int sheetPeekHeightB;
    public static int sheetPeekHeightC;

    public GiftTicketSelectSheet() {
        // Only the delegate is stored here; the view model is fetched through
        // viewModelDelegate.getValue() in onViewCreated.
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MobileTicketViewModel.class), new ViewModelStoreProvider(this, 0), new ViewModelStoreProvider(this, 2), new ViewModelStoreProvider(this, 1));
        selectedGifts = new ArrayList();
    }

    /**
     * The injected flag keeps the component request to a single pass, even though both onAttach
     * overloads call initContext and check it.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((SheetEntryPoint) generatedComponent()).getClass();
        }
    }

    /**
     * Clones the inflater so that views this fragment inflates get a ComponentContextWrapper built
     * from the inflater and this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    /**
     * Returns null only when there is no base context and hiltContextReady is false; otherwise it
     * makes sure the wrapper exists and returns it instead of the base context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        initContext();
        return injectedContext;
    }

    /**
     * View models fetched with this fragment's default factory are created through the factory
     * that ViewModelFactories wraps around the base one.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * In modify mode this shows a confirm-only dialog; otherwise it shows the same message in a
     * custom toast layout.
     */
    public final void showGiftCountOverAlert(FragmentActivity host) {
        if (isModify) {
            MelonAlertDialog alert = new MelonAlertDialog(
                host,
                getString(R.string.alert_title),
                getString(R.string.mobileticket_gift_count_over),
                ""
            );
            alert.confirmOnly = true;
            alert.show();
        } else {
            String message = getString(R.string.mobileticket_gift_count_over);
            // Inflated with the application context and no parent, so the layout is detached and
            // its root must be a CardView for the cast below.
            View view = LayoutInflater.from(GlobalApplication.instance)
                                      .inflate(R.layout.layout_melon_toast, null, false);
            TextView textView = ViewFinder.findChildViewById(view, R.id.tvSample);
            if (textView == null) {
                // If tvSample is missing, the failure names that resource and no toast is shown.
                Failures.raise("Missing required view with ID: "
                                          .concat(view.getResources().getResourceName(R.id.tvSample)));
                return;
            } else {
                CardView ticketView = (CardView) view;
                textView.setText(message);
                ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, ticketView);
            }
        }
    }

    /**
     * Assigned only once, when initContext first builds the wrapper, from ContextUtils.isTablet on
     * the base context.
     */
    public boolean hiltContextReady = false;

    /**
     * Builds the wrapper only while injectedContext is null, so later calls keep the first
     * wrapper.
     */
    public final void initContext() {
        if (injectedContext == null) {
            Context baseContext = super.getContext();
            injectedContext = new ComponentContextWrapper(baseContext, this);
            hiltContextReady = ContextUtils.isTablet(super.getContext());
        }
    }

    public final Object componentLock = new Object();

    /**
     * Double-checked locking: volatile lets a thread that sees a non-null manager also see it
     * fully built, and componentLock ensures at most one ComponentManager is created per fragment.
     */
    public volatile ComponentManager componentManager;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ComponentContextWrapper injectedContext;

    /**
     * Re-attaching is accepted only when the existing wrapper belongs to the same activity; a
     * different activity fails the state check with the message below.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper injectedContext = this.injectedContext;
        StateChecks.checkState(injectedContext == null || ComponentManager.getActivity(injectedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((SheetEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogFragment);
    }

    /**
     * The cast below holds because BottomSheetDialogFragment's onCreateDialog returns a
     * BottomSheetDialog; the show listener and state callback are attached before the dialog is
     * shown.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new SheetShowListener(this, 1));
        // Adding ignores a callback already in the behaviour's list.
        ((BottomSheetDialog) dialog).getBehavior().addBottomSheetCallback(new SheetStateCallback(this, 2));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with attachToRoot false gives the root its layout params without
        // adding it to the container.
        View view = layoutInflater.inflate(R.layout.fragment_ticket_select_sheet, container, false);
        // missingId always holds the view being looked up. If, say, btn_next is missing, the error at the
        // end names btn_next, the first missing view.
        int missingId = R.id.btn_allSelect;
        CheckBox allSelectCheckBox = ViewFinder.findChildViewById(view, R.id.btn_allSelect);
        if (allSelectCheckBox != null) {
            missingId = R.id.btn_close;
            ImageButton closeButton = ViewFinder.findChildViewById(view, R.id.btn_close);
            if (closeButton != null) {
                missingId = R.id.btn_next;
                Button nextButton = ViewFinder.findChildViewById(view, R.id.btn_next);
                if (nextButton != null) {
                    missingId = R.id.btn_total;
                    ConstraintLayout totalLayout = ViewFinder.findChildViewById(view, R.id.btn_total);
                    if (totalLayout != null) {
                        missingId = R.id.divider;
                        View divider = ViewFinder.findChildViewById(view, R.id.divider);
                        if (divider != null) {
                            // The layout's root view is a ConstraintLayout, and it becomes the
                            // binding's root and the returned view.
                            ConstraintLayout root = (ConstraintLayout) view;
                            missingId = R.id.sheet_recyclerview;
                            RecyclerView recyclerView = ViewFinder.findChildViewById(view, R.id.sheet_recyclerview);
                            if (recyclerView != null) {
                                missingId = R.id.sheet_title;
                                TextView titleView = ViewFinder.findChildViewById(view, R.id.sheet_title);
                                if (titleView != null) {
                                    missingId = R.id.tv_allSelect;
                                    TextView allSelectLabel = ViewFinder.findChildViewById(view, R.id.tv_allSelect);
                                    if (allSelectLabel != null) {
                                        missingId = R.id.tv_count;
                                        TextView countView = ViewFinder.findChildViewById(view, R.id.tv_count);
                                        if (countView != null) {
                                            binding = new TicketSelectSheetBinding(root, allSelectCheckBox, closeButton, nextButton, totalLayout, recyclerView, titleView, countView, 2);
                                            Activity activity = getActivity();
                                            if (activity != null) {
                                                View decorView = activity.getWindow().getDecorView();
                                                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(decorView);
                                                if (rootInsets != null) {
                                                    Insets insets = rootInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                                                    topInset = insets.top;
                                                    bottomInset = insets.bottom;
                                                }
                                            }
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
        // Reached only after a lookup fails; null is returned only if Failures.raise returns.
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (isModify) {
            EventBus.getDefault().post(new DimDialogDismissEvent());
        } else {
            EventBus.getDefault().post(new DimDialogDismissEvent());
        }
        // Unregistering here pairs with the register call in onViewCreated; binding is cleared so
        // the dismissed sheet's views are no longer referenced.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * Delivered only while the sheet is registered; dismissAllowingStateLoss still closes it after
     * the host's state has been saved.
     */
    @Subscribe
    public void onDismissTicketGift(GiftCompleteEvent event) {
        dismissAllowingStateLoss();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus rejects a second register of the same subscriber, so this relies on onDismiss
        // having unregistered any earlier view.
        EventBus.getDefault().register(this);

        Bundle arguments = getArguments();
        isModify = arguments != null && arguments.getBoolean("KEY_IS_MODIFY", false);

        ArrayList giftList = null;

        if (arguments != null) {
            giftList = arguments.getParcelableArrayList("KEY_GIFT_SELECTED_LIST");
        }
        // selectedTicket is only overwritten when the key is present, so otherwise it keeps its
        // earlier value.
        if (arguments != null &&
            arguments.containsKey("KEY_GIFT_SELECTED_TICKET")) {
            selectedTicket = (Tickets) arguments.getParcelable("KEY_GIFT_SELECTED_TICKET");
        }

        if (giftList != null) {
            // Copying keeps later changes to selectedGifts out of the list stored in the
            // arguments.
            selectedGifts = new ArrayList(giftList);
        }

        if (isModify) {
            ((TextView) binding.titleView).setText("\ud2f0\ucf13 \ubcc0\uacbd\ud558\uae30");
        } else {
            ((TextView) binding.titleView).setText("\ud2f0\ucf13 \uc120\ud0dd\ud558\uae30");
        }

        adapter = new MobileTicketAdapter(this);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        if (adapter == null) {
            return;
        } else {
            // Modify mode shows the passed gifts as they are, and selectedCount counts those
            // already checked.
            if (isModify) {
                ArrayList items = adapter.items;
                items.clear();
                items.addAll(selectedGifts);
                adapter.notifyDataSetChanged();
                int selectedCount = 0;
                for (int i = 0; i < selectedGifts.size(); i++) {
                    MobileTicketGiftData gift = (MobileTicketGiftData) selectedGifts.get(i);
                    if (gift.isChecked()) {
                        selectedCount++;
                    }
                }
                ArrayList filteredList = new ArrayList();
                // Tickets that are being transferred, already transferred or checked in cannot be selected.
                for (Object item : selectedGifts) {
                    MobileTicketGiftData data = (MobileTicketGiftData) item;
                    Tickets ticketInfo = data.getTicketInfo();
                    String status = ticketInfo != null ? ticketInfo.getStatus() : null;
                    if (!"TRANSFERRING".equals(status) && !"TRANSFERRED".equals(status) && !"TRANSISSUED".equals(status)
                            && !"TRANSREISSUED".equals(status) && !"CHECKEDIN".equals(status) && !"CSCHECKEDIN".equals(status)) {
                        filteredList.add(data);
                    }
                }
                // Only the counts are compared. For example, with three gifts, one of them
                // CHECKEDIN and the other two checked, 2 equals 2 and the all-select box is
                // checked.
                if (filteredList.size() == selectedCount) {
                    ((CheckBox) binding.allSelectCheckBox).setChecked(true);
                }
                ((TextView) binding.countView).setText(getString(R.string.mobileticket_selected_item, Integer.valueOf(selectedCount)));
            } else {
                // Prefers the batch result. When it gives no tickets (not a success, or no body),
                // the held sync result is read.
                ApiResult batchResult = (ApiResult) ((MobileTicketViewModel) viewModelDelegate.getValue()).getProdSyncLiveData().getValue();
                List tickets = null;
                if (batchResult instanceof ApiSuccess) {
                    CommonDto commonData = (CommonDto) ((ApiSuccess) batchResult).body;
                    MobileTicketSyncResDto dto = commonData != null ? (MobileTicketSyncResDto) commonData.getData() : null;
                    if (dto != null) {
                        tickets = dto.getTickets();
                    }
                }
                // The sync result is used only when no list came from the batch result; an empty
                // batch list is kept and not replaced.
                if (tickets == null) {
                    MobileTicketSyncResDto dto = (MobileTicketSyncResDto) ((MobileTicketViewModel) viewModelDelegate.getValue()).getSyncLiveData().getValue();
                    if (dto != null) {
                        tickets = dto.getTickets();
                    }
                }

                ArrayList giftItems = new ArrayList();
                // With no ticket list at all the sheet lists nothing.
                int ticketSize = tickets != null ? tickets.size() : 0;
                int selectedCount = 0;
                // Each ticket whose number equals the selected ticket's number starts checked and
                // adds 1 to selectedCount. With no selected ticket, the comparison is against
                // null, so a ticket with a null number would match.
                for (int i = 0; i < ticketSize; i++) {
                    String ticketNo = ((Tickets) tickets.get(i)).getTicketNo();
                    Tickets selectedTicket = this.selectedTicket;
                    if (Intrinsics.areEqual(ticketNo, selectedTicket != null ? selectedTicket.getTicketNo() : null)) {
                        giftItems.add(new MobileTicketGiftData((Tickets) tickets.get(i), true));
                        selectedCount++;
                    } else {
                        giftItems.add(new MobileTicketGiftData((Tickets) tickets.get(i), false));
                    }
                }

                // Items are replaced in place and notifyDataSetChanged redraws the whole list.
                ArrayList items = adapter.items;
                items.clear();
                items.addAll(giftItems);
                adapter.notifyDataSetChanged();

                ArrayList filteredList = new ArrayList();
                for (Object giftItem : giftItems) {
                    MobileTicketGiftData ticketGift = (MobileTicketGiftData) giftItem;
                    Tickets ticketInfo = ticketGift.getTicketInfo();
                    String status = ticketInfo != null ? ticketInfo.getStatus() : null;
                    if (!"TRANSFERRING".equals(status) && !"TRANSFERRED".equals(status) && !"TRANSISSUED".equals(status)
                            && !"TRANSREISSUED".equals(status) && !"CHECKEDIN".equals(status) && !"CSCHECKEDIN".equals(status)) {
                        filteredList.add(ticketGift);
                    }
                }

                // A size of 1 means tickets has at least one entry, so get(0) is in range, though
                // that first ticket need not be the selectable one.
                if (filteredList.size() == 1) {
                    Tickets firstTicket = (Tickets) tickets.get(0);
                    int minTickets = firstTicket.getMinOwnTicketCntPerRsrv();
                    // With a minimum of 1 the user is warned, every item is unchecked and the
                    // count drops to 0, and the all-select box stays unchecked; with any other
                    // minimum the box is checked and the count is kept.
                    if (minTickets == 1) {
                        String message = getString(R.string.mobileticket_gift_count_over);
                        View toastView = LayoutInflater.from(GlobalApplication.instance)
                                                       .inflate(R.layout.layout_melon_toast, null, false);
                        TextView textView = ViewFinder.findChildViewById(toastView, R.id.tvSample);
                        if (textView == null) {
                            Failures.raise("Missing required view with ID: "
                                                      .concat(toastView.getResources().getResourceName(R.id.tvSample)));
                            // Returning here skips setting the count text and every click listener
                            // below.
                            return;
                        } else {
                            CardView toastContainer = (CardView) toastView;
                            textView.setText(message);
                            // This toast is built and shown directly rather than through
                            // ToastSupport as in showGiftCountOverAlert.
                            Toast toast = new Toast(GlobalApplication.instance);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(toastContainer);
                            toast.show();
                            adapter.uncheckAll();
                            selectedCount = 0;
                        }
                    }
                    ((CheckBox) binding.allSelectCheckBox).setChecked(minTickets != 1);
                }
                ((TextView) binding.countView).setText(getString(R.string.mobileticket_selected_item, Integer.valueOf(selectedCount)));
            }
        }
        ((ConstraintLayout) binding.totalLayout).setOnClickListener(new GiftSheetClickListener(this, adapter, 0));
        ((Button) binding.nextButton).setOnClickListener(new GiftSheetClickListener(this, adapter, 1));
        ((ImageButton) binding.closeButton).setOnClickListener(new ViewClickListener(this, 5));
    }
}
