/*
 * Handles taps on three ticket-detail actions chosen by type: 0 and 1 log a view-type selection
 * and post CopyListSelectedEvent or CopyViewSelectedEvent on the default EventBus, and any other
 * value logs a parking-discount click and opens the first URL discount among the synced tickets.
 * When the sync result has no tickets a custom toast is shown; when none of them has a URL
 * discount a ParkingDiscountMissingEvent is posted.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.res.LotsDcInfo;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class TicketActionClickListener implements View.OnClickListener {
    public final int type;
    public final MobileTicketDetailFragment fragment;

    /**
     * type picks the action in onClick; every value other than 0 and 1 takes the parking-discount
     * path.
     */
    public TicketActionClickListener(MobileTicketDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Cases 0 and 1 differ only in the click name and the event posted; the log is
                // tracked before the event is posted.
                TiaraEvent tiara = this.fragment.createBaseLog();
                tiara.actionName = this.fragment.getString(R.string.tiara_action_name_select);
                tiara.layer1 = this.fragment.getString(R.string.tiara_click_layer1_view_type);
                tiara.clickName = this.fragment.getString(R.string.tiara_click_copy_list_type);
                tiara.build().track();
                EventBus.getDefault().post(new CopyListSelectedEvent());
                return;
            case 1:
                TiaraEvent tiara2 = this.fragment.createBaseLog();
                tiara2.actionName = this.fragment.getString(R.string.tiara_action_name_select);
                tiara2.layer1 = this.fragment.getString(R.string.tiara_click_layer1_view_type);
                tiara2.clickName = this.fragment.getString(R.string.tiara_click_copy_view_type);
                tiara2.build().track();
                EventBus.getDefault().post(new CopyViewSelectedEvent());
                return;
            default:
                // The parking path uses createClickLog and sets only a click name, without the
                // action name and layer of the other cases.
                TiaraEvent tiara3 = this.fragment.createClickLog();
                tiara3.clickName = this.fragment.getString(R.string.tiara_click_copy_parking_discount);
                tiara3.build().track();
                MobileTicketSyncResDto mobileTicketSyncResDto = this.fragment.syncResult;
                List<Tickets> tickets = mobileTicketSyncResDto == null ? null : mobileTicketSyncResDto.getTickets();
                // ticketCount is null when there is no sync result or its ticket list is null.
                Integer ticketCount = tickets == null ? null : Integer.valueOf(tickets.size());
                // With no tickets, or no sync result yet, a toast says there is no parking discount
                // info; otherwise tickets are scanned for a URL-type discount.
                if (ticketCount != null && ticketCount.intValue() > 0) {
                    MobileTicketSyncResDto mobileTicketSyncResDto2 = this.fragment.syncResult;
                    List<Tickets> tickets2 = mobileTicketSyncResDto2 == null ? null : mobileTicketSyncResDto2.getTickets();
                    Iterator<Tickets> iterator = tickets2.iterator();
                    // Open the first ticket whose parking discount is given as a URL
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Reached when the loop has checked every ticket without finding a URL
                            // type; a ticket with no LotsDcInfo counts as not matching.
                            EventBus.getDefault().post(new ParkingDiscountMissingEvent());
                            return;
                        }
                        Tickets next = iterator.next();
                        LotsDcInfo lotsDcInfo = next.getLotsDcInfo();
                        String type = lotsDcInfo == null ? null : lotsDcInfo.getType();
                        if (type != null) {
                            // Upper-casing with Locale.ROOT makes "url" or "Url" match "URL" on
                            // any device locale, including ones with special casing rules for i.
                            type = type.toUpperCase(Locale.ROOT);
                        }
                        if (Intrinsics.areEqual(type, "URL")) {
                            LotsDcInfo lotsDcInfo2 = next.getLotsDcInfo();
                            // The discount's data string is parsed as the URI of an ACTION_VIEW
                            // intent started from the fragment.
                            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(lotsDcInfo2 != null ? lotsDcInfo2.getData() : null)));
                            return;
                        }
                    }
                } else {
                    // The toast layout is inflated from the application instance with no parent,
                    // and its root is used as the toast's view once the text is set.
                    View toastView = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
                    TextView textView = ViewFinder.findChildViewById(toastView, R.id.tvSample);
                    if (textView != null) {
                        CardView cardView = (CardView) toastView;
                        textView.setText("주차할인 정보가 없습니다.");
                        ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, cardView);
                        return;
                    }
                    // If the layout lacks tvSample, the failure message names that view by its
                    // resource name.
                    Failures.raise("Missing required view with ID: ".concat(toastView.getResources().getResourceName(R.id.tvSample)));
                    return;
                }
        }
    }
}
