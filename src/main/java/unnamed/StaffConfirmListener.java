package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity;
import com.brametro.melonticket.mobileticket.data.res.ChkInInfo;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

/**
 * Confirm button of the staff confirm dialog: the code the staff member typed must equal the
 * ticket's confirm code; then the dialog closes and the ticket is checked in, otherwise nothing is
 * checked in and a toast says the code is wrong.
 */
public final class StaffConfirmListener implements View.OnClickListener {
    public final StaffConfirmDialog dialog;
    public final MobileTicketDetailActivity activity;
    public final Tickets ticket;

    public StaffConfirmListener(StaffConfirmDialog dialog, MobileTicketDetailActivity activity, Tickets ticket) {
        this.dialog = dialog;
        this.activity = activity;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View view) {
        String typed = ((EditText) dialog.findViewById(R.id.et_staff_code)).getText().toString();
        ChkInInfo chkInInfo = ticket != null ? ticket.getChkInInfo() : null;
        String confirmCode = chkInInfo != null ? chkInInfo.getConfirmCode() : null;
        if (confirmCode != null && confirmCode.equals(typed)) {
            dialog.dismiss();
            new TicketActionListener(0, activity, ticket).onClick(view);
            return;
        }
        Toast.makeText(activity, R.string.mobileticket_staff_confirm_wrong_code, Toast.LENGTH_SHORT).show();
    }
}
