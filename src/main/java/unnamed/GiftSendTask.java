package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable tied to the gift-send activity, with behaviour chosen by mode. Mode 0 logs a page-move
 * analytics event and then checks the input. When offline it shows a custom offline toast and
 * closes the activity. When the receiver field is empty it shows a toast asking for a receiver.
 * Otherwise it opens a confirmation dialog whose confirm handler is a DialogActionHandler in mode
 * 2. Mode 1 opens an SMS composer filled with the activity's smsMessage. Any other mode just
 * closes the activity.
 */
public final class GiftSendTask implements Runnable {

    public final int mode;
    public final MobileTicketGiftSendActivity activity;

    public GiftSendTask(MobileTicketGiftSendActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // The event is tracked before any check, so it is sent even when the user is
                // offline or the receiver is empty.
                TiaraEvent event = activity.createTiaraLog();
                event.actionName = activity.getString(R.string.tiara_action_name_move_page);
                event.clickLayer1 = activity.getString(R.string.tiara_click_layer1_gift_completed);
                event.build().track();

                if (!NetworkState.isOnline()) {
                    String string = activity.getString(R.string.mobileticket_network_error_offline);
                    // The toast layout is inflated from the application context with no parent.
                    // Its root is cast to CardView below, so the layout's root must be a CardView.
                    View root = LayoutInflater.from(GlobalApplication.instance)
                            .inflate(R.layout.layout_melon_toast, null, false);
                    TextView textView = ViewFinder.findChildViewById(root, R.id.tvSample);
                    if (textView != null) {
                        CardView cardView = (CardView) root;
                        textView.setText(string);
                        Toast toast = new Toast(GlobalApplication.instance);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(cardView);
                        toast.show();
                        // Going offline ends the send flow: the activity finishes right after the
                        // toast is shown.
                        activity.finish();
                    } else {
                        // If the layout has no such text view, Failures.raise receives the
                        // resource name of the missing ID; no toast is shown and the activity
                        // stays open.
                        Failures.raise("Missing required view with ID: "
                                .concat(root.getResources().getResourceName(R.id.tvSample)));
                    }
                } else {
                    // TextUtils.isEmpty treats only zero length as empty, so a receiver made only
                    // of spaces goes on to the confirmation dialog.
                    if (TextUtils.isEmpty(activity.binding.etReceiver.getText().toString())) {
                        String string2 = activity.getString(R.string.mobileticket_gift_receiver_empty);
                        View base = LayoutInflater.from(GlobalApplication.instance)
                                .inflate(R.layout.layout_melon_toast, null, false);
                        TextView textView2 = ViewFinder.findChildViewById(base, R.id.tvSample);
                        if (textView2 != null) {
                            CardView cardView2 = (CardView) base;
                            textView2.setText(string2);
                            // Same custom toast, shown through ToastSupport; the activity stays
                            // open so the user can enter a receiver.
                            ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, cardView2);
                        } else {
                            Failures.raise("Missing required view with ID: "
                                    .concat(base.getResources().getResourceName(R.id.tvSample)));
                        }
                    } else {
                        String receiverText = activity.binding.etReceiver.getText().toString();
                        String title = activity.getString(R.string.alert_title);
                        StringBuilder sb = new StringBuilder();
                        sb.append(receiverText);
                        // The dialog message is the receiver text followed directly by the
                        // confirmation string, with no separator added here.
                        sb.append(activity.getString(R.string.mobileticket_gift_send_confrm_dialog));

                        MelonAlertDialog melonAlertDialog = new MelonAlertDialog(activity, title, sb.toString(), "");
                        // The actual send is left to this confirm handler; this runnable only
                        // shows the dialog.
                        melonAlertDialog.confirmListener = new DialogActionHandler(activity, 2);
                        melonAlertDialog.show();
                    }
                }
                return;
            }
            case 1: {
                // smsMessage must be set before this mode runs, or an uninitialized-property
                // error is raised.
                String smsMessage = activity.smsMessage;
                if (smsMessage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smsMessage");
                    throw null;
                }
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // The smsto: scheme with no number opens a message composer without a preset
                // recipient; the text goes in the sms_body extra.
                intent.setData(Uri.parse("smsto:"));
                intent.putExtra("sms_body", smsMessage);
                Collection activities = activity.getPackageManager().queryIntentActivities(intent, 0);
                // If at least one app handles the intent, it is started directly; otherwise the
                // same intent is wrapped in a chooser with the given title.
                if (!activities.isEmpty()) {
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(Intent.createChooser(intent, "메시지 공유하기"));
                }
                return;
            }
            default: {
                activity.finish();
                return;
            }
        }
    }
}
