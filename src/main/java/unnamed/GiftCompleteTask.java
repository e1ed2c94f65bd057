/*
 * Runs one of three actions for the gift-complete screen, chosen by a code: close the screen,
 * share by SMS, or share through a message-sharing helper. Both share actions first need a network
 * connection. Each failure case shows a custom toast built from the same layout, with its text set
 * in tvSample. Every success path returns early, so only the toast paths reach the final show
 * call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketGiftCompleteActivity;

import java.util.Collection;

import org.greenrobot.eventbus.EventBus;

public final class GiftCompleteTask implements Runnable {
    public final int action;
    public final MobileTicketGiftCompleteActivity activity;

    public GiftCompleteTask(MobileTicketGiftCompleteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // These are left unassigned here. Only the toast branches set both, and they are the only
        // paths that fall through to the show call at the end.
        CardView cardView;
        Toast toast;
        switch (this.action) {
            // Posts a GiftCompleteEvent on the default EventBus, then finishes the activity. No
            // network check applies to this action.
            case 0:
                EventBus.getDefault().post(new GiftCompleteEvent());
                activity.finish();
                return;
            case 1:
                // When offline, the SMS share is blocked and the offline message is shown instead.
                if (!NetworkState.isConnected()) {
                    String message = activity.getString(R.string.mobileticket_network_error_offline);
                    View view = LayoutInflater.from(GlobalApplication.appContext).inflate(R.layout.layout_melon_toast, null, false);
                    // If the layout lacks tvSample, a failure is raised with the resource name and
                    // no toast is shown.
                    TextView tvSample = ViewFinder.findChildViewById(view, R.id.tvSample);
                    if (tvSample != null) {
                        cardView = (CardView) view;
                        tvSample.setText(message);
                        toast = new Toast(GlobalApplication.appContext);
                    } else {
                        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSample)));
                        return;
                    }
                } else {
                    String smsBody = activity.smsBody;
                    // A null or empty SMS body cannot be shared, so the empty-contents message is
                    // shown.
                    if (smsBody == null || smsBody.length() == 0) {
                        String message = activity.getString(R.string.share_error_sms_contents_empty);
                        View view = LayoutInflater.from(GlobalApplication.appContext).inflate(R.layout.layout_melon_toast, null, false);
                        TextView tvSample = ViewFinder.findChildViewById(view, R.id.tvSample);
                        if (tvSample != null) {
                            cardView = (CardView) view;
                            tvSample.setText(message);
                            toast = new Toast(GlobalApplication.appContext);
                        } else {
                            Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSample)));
                            return;
                        }
                    } else {
                        // A SENDTO intent with an smsto: URI and no number is aimed at messaging
                        // apps, and the body travels in the sms_body extra.
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("smsto:"));
                        intent.putExtra("sms_body", smsBody);
                        // If at least one activity resolves the intent, it is started directly.
                        // Otherwise it is wrapped in a chooser with a fixed title.
                        Collection queryIntentActivities = activity.getPackageManager().queryIntentActivities(intent, 0);
                        if (!queryIntentActivities.isEmpty()) {
                            activity.startActivity(intent);
                            return;
                        } else {
                            activity.startActivity(Intent.createChooser(intent, "메시지 공유하기"));
                            return;
                        }
                    }
                }
                break;
            default:
                // The default action runs the same offline check before sharing the activity's
                // stored share message.
                if (!NetworkState.isConnected()) {
                    String message = activity.getString(R.string.mobileticket_network_error_offline);
                    View view = LayoutInflater.from(GlobalApplication.appContext).inflate(R.layout.layout_melon_toast, null, false);
                    TextView tvSample = ViewFinder.findChildViewById(view, R.id.tvSample);
                    if (tvSample != null) {
                        cardView = (CardView) view;
                        tvSample.setText(message);
                        toast = new Toast(GlobalApplication.appContext);
                    } else {
                        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSample)));
                        return;
                    }
                } else {
                    KakaoMessage shareMessage = activity.shareMessage;
                    // A non-null message is passed to CommonHelper.shareMessage. A null message
                    // shows this channel's empty-contents text.
                    if (shareMessage != null) {
                        CommonHelper.shareMessage(activity, shareMessage);
                        return;
                    }
                    String message = activity.getString(R.string.share_error_kakaotalk_contents_empty);
                    View view = LayoutInflater.from(GlobalApplication.appContext).inflate(R.layout.layout_melon_toast, null, false);
                    TextView tvSample = ViewFinder.findChildViewById(view, R.id.tvSample);
                    if (tvSample != null) {
                        cardView = (CardView) view;
                        tvSample.setText(message);
                        toast = new Toast(GlobalApplication.appContext);
                    } else {
                        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSample)));
                        return;
                    }
                }
                break;
        }
        // Reached only from the toast branches, which always set both cardView and toast. The
        // toast is shown for LENGTH_SHORT.
        ToastSupport.show(toast, Toast.LENGTH_SHORT, cardView);
    }
}
