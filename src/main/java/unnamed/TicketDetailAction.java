/*
 * Runs one of several actions for the mobile ticket detail screen, chosen by the action code given
 * at construction. Codes 0 and 1 show a single shared loading dialog and post a
 * ChangedEvent(false) on the default EventBus. Code 2 closes the screen as cancelled. Any other
 * code shows an offline toast, or records a click event and opens the guide page in PopupActivity.
 * The object is a Runnable and may run later than it was created, so each branch checks the
 * current state when it runs.
 */
package unnamed;

import android.app.Activity;
import com.brametro.melonticket.api.StringCodec;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.PopupActivity;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity;

public final class TicketDetailAction implements Runnable {
    public final int action;
    public final MobileTicketDetailActivity activity;

    public TicketDetailAction(MobileTicketDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // Showing a DialogFragment commits a fragment transaction, which fails on a
                // destroyed manager or after its state is saved. In that case the dialog is
                // skipped and only the event is posted.
                if (!fragmentManager.isDestroyed() && !fragmentManager.isStateSaved()) {
                    Fragment loadingDialog = LoadingDialogFragment.instance;
                    // Both the static instance and the tag lookup are checked, so a repeated run
                    // never stacks a second loading dialog. The new dialog is stored in
                    // LoadingDialogFragment.instance before it is shown.
                    if ((loadingDialog == null || !loadingDialog.isAdded())
                            && fragmentManager.findFragmentByTag("LoadingDialogFragment") == null) {
                        LoadingDialogFragment dialog = new LoadingDialogFragment();
                        LoadingDialogFragment.instance = dialog;
                        dialog.show(fragmentManager, "LoadingDialogFragment");
                    }
                }
                EventBus.getDefault().post(new ChangedEvent(false));
                return;
            case 1:
                FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
                if (!fragmentManager2.isDestroyed() && !fragmentManager2.isStateSaved()) {
                    Fragment loadingDialog2 = LoadingDialogFragment.instance;
                    if ((loadingDialog2 == null || !loadingDialog2.isAdded())
                            && fragmentManager2.findFragmentByTag("LoadingDialogFragment") == null) {
                        LoadingDialogFragment dialog2 = new LoadingDialogFragment();
                        LoadingDialogFragment.instance = dialog2;
                        dialog2.show(fragmentManager2, "LoadingDialogFragment");
                    }
                }
                EventBus.getDefault().post(new ChangedEvent(false));
                return;
            case 2:
                // RESULT_CANCELED tells the calling activity that the detail screen closed without
                // a result.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            default:
                // Without a connection nothing is tracked or opened; a custom toast with the
                // offline message is shown instead.
                if (!NetworkState.isOnline()) {
                    String string = activity.getString(R.string.mobileticket_network_error_offline);
                    View toastView = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
                    // The toast layout must contain tvSample. If it does not, Failures.raise is
                    // called with that view's resource name and no toast appears.
                    TextView messageView = ViewFinder.findChildViewById(toastView, R.id.tvSample);
                    if (messageView != null) {
                        CardView card = (CardView) toastView;
                        messageView.setText(string);
                        ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, card);
                    } else {
                        Failures.raise("Missing required view with ID: ".concat(toastView.getResources().getResourceName(R.id.tvSample)));
                    }
                    return;
                }
                // The click is tracked before the popup starts, using properties built by the
                // activity, with the copy-guide label as the click copy.
                TiaraEvent tiaraEvent = activity.createTiaraProperties();
                tiaraEvent.clickCopy = activity.getString(R.string.tiara_click_copy_guide);
                tiaraEvent.build().track();
                Intent intent = new Intent(activity, PopupActivity.class);
                intent.putExtra(StringCodec.decode(""), "https://m.tickets.example/public/index.html#customer.mticket_guide");
                intent.putExtra(StringCodec.decode(""), activity.getString(R.string.mobileticket_info_title));
                activity.startActivity(intent);
                // The popup slides in from the left. The 0 means this activity has no exit
                // animation.
                activity.overridePendingTransition(R.anim.slide_in_left, 0);
                return;
        }
    }
}
