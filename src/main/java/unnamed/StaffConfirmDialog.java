package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity;

/**
 * Full-screen entry of the staff's confirm code for a check-in: the confirm button hands the code
 * to listener, the cancel button closes the dialog.
 */
public final class StaffConfirmDialog extends Dialog {
    public MobileTicketDetailActivity activity;
    public View.OnClickListener listener;

    public StaffConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_staff_confirm);
        findViewById(R.id.btn_staff_confirm).setOnClickListener(listener);
        findViewById(R.id.btn_staff_cancel).setOnClickListener(v -> dismiss());
    }
}
