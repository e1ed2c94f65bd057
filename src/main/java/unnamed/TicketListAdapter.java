/*
 * Builds and fills the rows of a ticket list in a RecyclerView. onCreateViewHolder inflates the
 * row layout, confirms that each required child view exists, and wraps them in a binding and a
 * ListTicketViewHolder that also gets the fragment callback and the current giftMode.
 * onBindViewHolder takes the ticket at the row's position, writes its seat text and hides all
 * eight action buttons and the gift text. It then shows the ones picked by the ticket status, the
 * value NetworkState.getString returns for a fixed key, the holder's giftEnabled flag and whether
 * the current time falls inside the ticket's date windows. Last it attaches fresh click listeners
 * to seven of the buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.res.ChkInInfo;
import com.brametro.melonticket.mobileticket.data.res.Tickets;
import com.brametro.melonticket.mobileticket.data.res.ValidPeriod;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Optional;

public final class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed unchanged to each holder made in onCreateViewHolder; the adapter calls nothing on it.
     */
    public final MobileTicketDetailFragment callback;
    /**
     * Read by position in onBindViewHolder and sized by getItemCount; nothing in this class adds
     * to it, so rows only change after the list is edited and the adapter notified.
     */
    public final ArrayList<Tickets> tickets;
    /**
     * Starts false and is read only when a holder is created.
     */
    public boolean giftMode;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a ListTicketViewHolder whenever it
        // returns a holder.
        ListTicketViewHolder ticketViewHolder = (ListTicketViewHolder) holder;
        // A status outside every case skips the switch, so that row shows only its seat text with
        // all buttons hidden; a null status makes the string switch throw NullPointerException.
        Tickets ticket = this.tickets.get(position);
        TextView textView = ticketViewHolder.binding.tvSeatInfo;
        // Every "비지정" in the joined text is removed, case-sensitively: grade "VIP" with seat info
        // "비지정" gives "VIP " with a trailing space. A null grade or seat shows as the word null.
        textView.setText(StringsKt.replace(ticket.getGradeName() + " " + ticket.getSeatInfo(), "비지정", "", false));
        // INVISIBLE keeps the button's space; GONE collapses it.
        ticketViewHolder.binding.btnGift.setVisibility(View.INVISIBLE);
        // Holders are recycled, so every bind first resets these views; without it a row would
        // keep buttons shown for the ticket it held before.
        ticketViewHolder.binding.btnResend.setVisibility(View.INVISIBLE);
        ticketViewHolder.binding.btnActivate.setVisibility(View.INVISIBLE);
        ((Button) ticketViewHolder.binding.btnStandby).setVisibility(View.INVISIBLE);
        ticketViewHolder.binding.btnCancelGift.setVisibility(View.INVISIBLE);
        // These four collapse instead of hiding, so a row that never shows them leaves no gap.
        ticketViewHolder.binding.tvGiftInfo.setVisibility(View.GONE);
        ((Button) ticketViewHolder.binding.btnUsed).setVisibility(View.GONE);
        ticketViewHolder.binding.btnRefuseGift.setVisibility(View.GONE);
        ticketViewHolder.binding.btnExpired.setVisibility(View.GONE);
        // The resend and cancel-gift listeners share this object. Only the TRANSFERRING branch
        // writes its field element.
        Ref.BooleanRef clickState = new Ref.BooleanRef();

        // The ticket status decides which buttons are shown
        switch (ticket.getStatus()) {
            // When Intrinsics.areEqual matches the owner key against the value NetworkState returns for the
            // fixed key, only the used button shows. Otherwise the row shows gift info with resend
            // and cancel in the disabled colour and border.
            case "CHECKEDIN", "CSCHECKEDIN":
                ticket.getRsrvMkey();
                // areEqual is null-safe: a null owner key matches a null returned value, and the
                // row then shows the used button.
                if (Intrinsics.areEqual(ticket.getOwnerMkey(), NetworkState.getString(GlobalApplication.instance, "717978426d7149626c"))) {
                    ticketViewHolder.binding.btnGift.setVisibility(View.GONE);
                    ((Button) ticketViewHolder.binding.btnUsed).setVisibility(View.VISIBLE);
                    break;
                } else {
                    String transferMemo = ticket.getTransferMemo();
                    String transferDate = ticket.getTransferDate();
                    String format = "";
                    if (transferDate != null) {
                        // Both formats use the Korean locale. A transfer date in
                        // yyyy-MM-dd'T'HH:mm:ss form is rewritten as yyyy.MM.dd HH:mm, dropping
                        // the seconds; a null or unparseable date leaves format empty.
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("ko", "KR"));
                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", new Locale("ko", "KR"));
                        try {
                            format = outputFormat.format(inputFormat.parse(transferDate));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // With an empty format the text ends in " ()", and a null memo appears as the
                    // word null through string concatenation.
                    String giftInfo = transferMemo + "님께 선물한 티켓 (" + format + ")";
                    ticketViewHolder.binding.tvGiftInfo.setText(giftInfo);
                    ticketViewHolder.binding.tvGiftInfo.setVisibility(View.VISIBLE);
                    ticketViewHolder.binding.btnResend.setVisibility(View.VISIBLE);
                    // clickState.element is left at its default false on this path.
                    ticketViewHolder.binding.btnResend.setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_08));
                    ticketViewHolder.binding.btnResend.setBackgroundResource(R.drawable.btn_mobile_gift_disable_border);
                    ticketViewHolder.binding.btnCancelGift.setVisibility(View.VISIBLE);
                    ticketViewHolder.binding.btnCancelGift.setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_08));
                    ticketViewHolder.binding.btnCancelGift.setBackgroundResource(R.drawable.btn_mobile_gift_disable_border);
                    break;
                }

            // Here the returned value is compared with the reservation key, not with the owner key
            // as in the checked-in case. On a match the row gets the gift text with disabled-style
            // resend and cancel buttons and stops; otherwise the check-in window and then expiry
            // decide.
            case "TRANSFERRED", "TRANSISSUED", "TRANSREISSUED": {
                String rsrvMkey = ticket.getRsrvMkey();
                ticket.getOwnerMkey();
                if (NetworkState.getString(GlobalApplication.instance, "717978426d7149626c").equals(rsrvMkey)) {
                    String transferMemo = ticket.getTransferMemo();
                    String transferDate = ticket.getTransferDate();
                    String format = "";
                    if (transferDate != null) {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("ko", "KR"));
                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", new Locale("ko", "KR"));
                        try {
                            format = outputFormat.format(inputFormat.parse(transferDate));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String giftInfo = transferMemo + "님께 선물한 티켓 (" + format + ")";
                    ticketViewHolder.binding.tvGiftInfo.setText(giftInfo);
                    ticketViewHolder.binding.tvGiftInfo.setVisibility(View.VISIBLE);
                    ticketViewHolder.binding.btnResend.setVisibility(View.VISIBLE);
                    ticketViewHolder.binding.btnResend.setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_08));
                    ticketViewHolder.binding.btnResend.setBackgroundResource(R.drawable.btn_mobile_gift_disable_border);
                    ticketViewHolder.binding.btnCancelGift.setVisibility(View.VISIBLE);
                    ticketViewHolder.binding.btnCancelGift.setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_08));
                    ticketViewHolder.binding.btnCancelGift.setBackgroundResource(R.drawable.btn_mobile_gift_disable_border);
                    break;
                }

                if (ticket.getChkInInfo() != null) {
                    ValidPeriod validPeriod = ticket.getChkInInfo().getValidPeriod();
                    // getClass throws NullPointerException on a null period, and it runs before
                    // the try, so that exception leaves onBindViewHolder.
                    validPeriod.getClass();
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
                    LocalDateTime now = LocalDateTime.now();
                    try {
                        LocalDateTime startTime = LocalDateTime.parse(validPeriod.getStartDate(), formatter);
                        boolean beforeEnd = now.isBefore(LocalDateTime.parse(validPeriod.getEndDate(), formatter));
                        boolean afterStart = now.isAfter(startTime);
                        // Both tests are strict, so at exactly the start or end time the window
                        // counts as closed. Inside it, refuse and activate show and the break
                        // skips the expiry check below.
                        if (beforeEnd && afterStart) {
                            ticketViewHolder.binding.btnRefuseGift.setVisibility(View.VISIBLE);
                            ticketViewHolder.binding.btnActivate.setVisibility(View.VISIBLE);
                            break;
                        }
                    } catch (Exception e) {
                        // An unparseable start or end date lands here and falls through to the
                        // expiry check.
                        e.printStackTrace();
                        e.printStackTrace();
                    }
                }

                boolean expired = false;
                // With no check-in info, orElse gives null and String.valueOf turns it into the
                // text "null"; parsing that throws, expired stays false, and the row gets refuse
                // and standby.
                String endDate = String.valueOf(Optional.ofNullable(ticket.getChkInInfo()).map(ChkInInfo::getValidPeriod).map(ValidPeriod::getEndDate).orElse(null));
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
                LocalDateTime now = LocalDateTime.now();
                try {
                    // Strict as well: at exactly the end time the ticket is not yet expired.
                    expired = now.isAfter(LocalDateTime.parse(endDate, formatter));
                } catch (Exception e) {
                    e.printStackTrace();
                    e.printStackTrace();
                }

                // A ticket past its end date shows the expired button in place of gift; otherwise
                // refuse and standby show, which also covers an end date that failed to parse.
                if (expired) {
                    ticketViewHolder.binding.btnGift.setVisibility(View.GONE);
                    ticketViewHolder.binding.btnExpired.setVisibility(View.VISIBLE);
                } else {
                    ticketViewHolder.binding.btnRefuseGift.setVisibility(View.VISIBLE);
                    ((Button) ticketViewHolder.binding.btnStandby).setVisibility(View.VISIBLE);
                }
                break;
            }

            case "ISSUING", "ISSUED", "REISSUED", "RETURNED":
                // Gift shows only when the holder's giftEnabled is set and now lies strictly
                // between the reservation date and the transferable period's end.
                if (ticketViewHolder.giftEnabled) {
                    String rsrvDate = ticket.getRsrvDate();
                    String endDate = ticket.getTransferablePeriod().getEndDate();
                    // These getClass calls throw NullPointerException on a null date before the
                    // try, so that case is not caught here; a null transferable period already
                    // throws on the line above.
                    rsrvDate.getClass();
                    endDate.getClass();
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
                    LocalDateTime now = LocalDateTime.now();
                    boolean after;
                    try {
                        after = now.isBefore(LocalDateTime.parse(endDate, formatter)) && now.isAfter(LocalDateTime.parse(rsrvDate, formatter));

                    } catch (Exception e) {
                        e.printStackTrace();
                        e.printStackTrace();
                        // An unparseable date counts as outside the window, hiding the gift
                        // button.
                        after = false;
                    }

                    if (after) {
                        ticketViewHolder.binding.btnGift.setVisibility(View.VISIBLE);
                    } else {
                        ticketViewHolder.binding.btnGift.setVisibility(View.GONE);
                    }
                } else {
                    ticketViewHolder.binding.btnGift.setVisibility(View.GONE);
                }

                // Same window test as in the transferred branch, but only activate shows, and its
                // break skips expiry so standby and expired stay hidden.
                if (ticket.getChkInInfo() != null) {
                    ValidPeriod validPeriod = ticket.getChkInInfo().getValidPeriod();
                    validPeriod.getClass();
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
                    LocalDateTime now = LocalDateTime.now();
                    LocalDateTime startTime;
                    try {
                        startTime = LocalDateTime.parse(validPeriod.getStartDate(), formatter);
                        boolean beforeEnd = now.isBefore(LocalDateTime.parse(validPeriod.getEndDate(), formatter));
                        boolean afterStart = now.isAfter(startTime);
                        if (beforeEnd && afterStart) {
                            ticketViewHolder.binding.btnActivate.setVisibility(View.VISIBLE);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.printStackTrace();
                    }
                }

                boolean expired = false;
                // A missing check-in info again yields "null", which fails to parse and leaves
                // expired false, so standby shows.
                String endDate = String.valueOf(Optional.ofNullable(ticket.getChkInInfo()).map(ChkInInfo::getValidPeriod).map(ValidPeriod::getEndDate).orElse(null));
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
                LocalDateTime now = LocalDateTime.now();
                try {
                    // Strict comparison: at the exact end time the ticket is not expired yet.
                    expired = now.isAfter(LocalDateTime.parse(endDate, formatter));
                } catch (Exception e) {
                    e.printStackTrace();
                    e.printStackTrace();
                }

                if (expired) {
                    // Expiry hides gift even when the gift-window test above showed it.
                    ticketViewHolder.binding.btnGift.setVisibility(View.GONE);
                    ticketViewHolder.binding.btnExpired.setVisibility(View.VISIBLE);

                    break;
                } else {
                    ((Button) ticketViewHolder.binding.btnStandby).setVisibility(View.VISIBLE);
                    break;
                }

            // Gift info, resend and cancel are always visible in this state. Only their colour and
            // clickState.element vary.
            case "TRANSFERRING":
                // The gift text is built as in the checked-in branch, including the empty-format
                // and null-memo cases.
                String transferMemo = ticket.getTransferMemo();
                String transferDate = ticket.getTransferDate();
                String format = "";
                if (transferDate != null) {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("ko", "KR"));
                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", new Locale("ko", "KR"));
                    try {
                        format = outputFormat.format(inputFormat.parse(transferDate));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String giftInfo = transferMemo + "님께 선물한 티켓 (" + format + ")";
                ticketViewHolder.binding.tvGiftInfo.setText(giftInfo);
                ticketViewHolder.binding.tvGiftInfo.setVisibility(View.VISIBLE);
                ticketViewHolder.binding.btnResend.setVisibility(View.VISIBLE);
                ticketViewHolder.binding.btnCancelGift.setVisibility(View.VISIBLE);

                String ownerMkey = ticket.getOwnerMkey();
                // clickState.element is true with the enabled style only when Intrinsics.areEqual matches ownerMkey to
                // "0", or ownerMkey is null or empty. Any other owner key gives the disabled style
                // with element false.
                if (!Intrinsics.areEqual(ownerMkey, "0") && ownerMkey != null && ownerMkey.length() != 0) {
                    clickState.element = false;
                    ticketViewHolder.binding.btnResend.setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_08));
                    ticketViewHolder.binding.btnResend.setBackgroundResource(R.drawable.btn_mobile_gift_disable_border);
                    ticketViewHolder.binding.btnCancelGift.setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_08));
                    ticketViewHolder.binding.btnCancelGift.setBackgroundResource(R.drawable.btn_mobile_gift_disable_border);
                    break;
                } else {
                    clickState.element = true;
                    ticketViewHolder.binding.btnResend.setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_05));
                    ticketViewHolder.binding.btnResend.setBackgroundResource(R.drawable.btn_mobile_gift_enable_border);
                    ticketViewHolder.binding.btnCancelGift.setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_05));
                    ticketViewHolder.binding.btnCancelGift.setBackgroundResource(R.drawable.btn_mobile_gift_enable_border);
                    break;
                }
        }

        // Listeners are set on every bind, replacing those from the row's previous ticket, and
        // each is set whether or not its button is visible; expired gets none. The last argument
        // differs per button: 0 activate, 1 gift, 2 refuse, 3 used, 4 standby.
        ticketViewHolder.binding.btnActivate.setOnClickListener(new TicketClickListener(ticketViewHolder, ticket, position, 0));
        ticketViewHolder.binding.btnGift.setOnClickListener(new TicketClickListener(ticketViewHolder, ticket, position, 1));
        // Resend and cancel share the one clickState object set in the switch, and both carry the
        // position as it was at this bind.
        ticketViewHolder.binding.btnResend.setOnClickListener(new TicketSelectionClickListener(position, 0, clickState, ticketViewHolder, ticket));
        ticketViewHolder.binding.btnCancelGift.setOnClickListener(new TicketSelectionClickListener(position, 1, clickState, ticketViewHolder, ticket));
        ticketViewHolder.binding.btnRefuseGift.setOnClickListener(new TicketClickListener(ticketViewHolder, ticket, position, 2));
        ((Button) ticketViewHolder.binding.btnUsed).setOnClickListener(new TicketClickListener(ticketViewHolder, ticket, position, 3));
        ((Button) ticketViewHolder.binding.btnStandby).setOnClickListener(new TicketClickListener(ticketViewHolder, ticket, position, 4));
    }

    /**
     * The view type argument is ignored; every row uses the same layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false: the parent supplies layout params, and the RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_listtype_ticket_holder, viewGroup, false);
        // missingId is moved to each id just before that view is looked up, so when a lookup fails
        // it names the first absent view.
        int missingId = R.id.btn_activate;
        Button activateButton = ViewFinder.findChildViewById(view, R.id.btn_activate);
        if (activateButton != null) {
            missingId = R.id.btn_cancelGift;
            Button cancelGiftButton = ViewFinder.findChildViewById(view, R.id.btn_cancelGift);
            if (cancelGiftButton != null) {
                missingId = R.id.btn_expired;
                Button expiredButton = ViewFinder.findChildViewById(view, R.id.btn_expired);
                if (expiredButton != null) {
                    missingId = R.id.btn_gift;
                    Button giftButton = ViewFinder.findChildViewById(view, R.id.btn_gift);
                    if (giftButton != null) {
                        missingId = R.id.btn_refuseGift;
                        Button refuseGiftButton = ViewFinder.findChildViewById(view, R.id.btn_refuseGift);
                        if (refuseGiftButton != null) {
                            missingId = R.id.btn_resend;
                            Button resendButton = ViewFinder.findChildViewById(view, R.id.btn_resend);
                            if (resendButton != null) {
                                missingId = R.id.btn_staffConfirm;
                                // btn_staffConfirm and layoutBtn are only checked for presence;
                                // neither goes into the binding.
                                if (ViewFinder.findChildViewById(view, R.id.btn_staffConfirm) != null) {
                                    missingId = R.id.btn_standby;
                                    Button standbyButton = ViewFinder.findChildViewById(view, R.id.btn_standby);
                                    if (standbyButton != null) {
                                        missingId = R.id.btn_used;
                                        Button usedButton = ViewFinder.findChildViewById(view, R.id.btn_used);
                                        if (usedButton != null) {
                                            missingId = R.id.layoutBtn;
                                            if (ViewFinder.findChildViewById(view, R.id.layoutBtn) != null) {
                                                missingId = R.id.tv_giftInfo;
                                                TextView giftInfoText = ViewFinder.findChildViewById(view, R.id.tv_giftInfo);
                                                if (giftInfoText != null) {
                                                    missingId = R.id.tv_seatInfo;
                                                    TextView seatInfoText = ViewFinder.findChildViewById(view, R.id.tv_seatInfo);
                                                    if (seatInfoText != null) {
                                                        // The holder receives giftMode as it stands at
                                                        // creation time. A later change does not reach
                                                        // holders already built.
                                                        return new ListTicketViewHolder(new ItemListtypeTicketHolderBinding((ConstraintLayout) view, activateButton, cancelGiftButton, expiredButton, giftButton, refuseGiftButton, resendButton, standbyButton, usedButton, giftInfoText, seatInfoText), this.callback, this.giftMode);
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
        // getResourceName gives the full package:type/entry name, so a missing btn_gift yields a
        // message ending in id/btn_gift.
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final int getItemCount() {
        // Counts every ticket in the list; an empty list gives zero rows and onBindViewHolder is
        // never called.
        return tickets.size();
    }

    /**
     * tickets starts empty and giftMode starts false. The activity argument is not stored.
     */
    public TicketListAdapter(FragmentActivity activity, MobileTicketDetailFragment callback) {
        this.callback = callback;
        this.tickets = new ArrayList<>();
    }
}
