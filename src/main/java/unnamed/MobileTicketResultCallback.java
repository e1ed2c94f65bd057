/*
 * Handles results for MobileTicketDetailActivity, with the branch chosen by the kind fixed at
 * construction. Kinds 0 to 4 and 6 take an ApiResult and split on ApiSuccess, ErrorResult or
 * anything else. Kind 5 takes a meta DTO, and every other kind takes sync data directly. The
 * handlers read and update shared activity state such as tickets, dialog, resumeCount and
 * checkedInTicketNos, launch follow-up work in the activity's lifecycle scope, and show alerts or
 * custom toasts. Most paths of kinds 0 to 4 end by dismissing LoadingDialogFragment.instance and
 * setting it to null.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity;
import com.brametro.melonticket.mobileticket.data.CommonDto;
import com.brametro.melonticket.mobileticket.data.req.SyncTicketData;
import com.brametro.melonticket.mobileticket.data.res.CheckInInfo;
import com.brametro.melonticket.mobileticket.data.res.CheckInResDto;
import com.brametro.melonticket.mobileticket.data.res.ChkInInfo;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftUrlResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;
import com.brametro.melonticket.mobileticket.data.res.MsgInfo;
import com.brametro.melonticket.mobileticket.data.res.Tickets;
import com.brametro.melonticket.mobileticket.data.res.ValidPeriod;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MobileTicketResultCallback implements Function1 {
    /**
     * Picks the branch in invoke. Values 0 to 6 each have their own branch, and any other value
     * runs the default sync-data branch.
     */
    public final int kind;
    /**
     * Activity whose fields, views and lifecycle scope the handlers read and change.
     */
    public final MobileTicketDetailActivity activity;

    public MobileTicketResultCallback(MobileTicketDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returns Unit.INSTANCE normally. It returns null only when the toast layout lacks its
     * text view, after reporting that through Failures.raise.
     */
    @Override
    public final Object invoke(Object value) {
        // Shared by kinds 1 to 4 to hold the server's status message in their "9999" branch.
        String statusMsg;
        switch (this.kind) {
            case 0:
                // Filled from the first ticket's performance date or, for an always-valid ticket,
                // its reformatted end date; it feeds the cutoff check below.
                String referenceDate = "";
                // For kinds 0 to 4 and 6 the value must be an ApiResult, or the cast throws
                // ClassCastException.
                ApiResult result = (ApiResult) value;
                if (result instanceof ApiSuccess) {
                    // The success body must be a CommonDto whose data is a MobileTicketSyncResDto.
                    // getData is read again, and cast again, at each later use.
                    CommonDto body = (CommonDto) ((ApiSuccess) result).body;
                    MobileTicketSyncResDto data = (MobileTicketSyncResDto) body.getData();
                    List<Tickets> tickets = data != null ? data.getTickets() : null;
                    // A null or empty ticket list shows the invalid-ticket alert with
                    // RetryClickListener kind 1. It then returns before any ticket is stored and
                    // before the loading dialog is dismissed.
                    if (tickets == null || tickets.isEmpty()) {
                        MelonAlertDialog melonAlertDialog = new MelonAlertDialog(activity, activity.getString(R.string.alert_title), "유효하지 않은 티켓입니다.", "");
                        melonAlertDialog.cancelable = true;
                        melonAlertDialog.clickListener = new RetryClickListener(activity, 1);
                        melonAlertDialog.show();
                        return Unit.INSTANCE;
                    }
                    MobileTicketSyncResDto data2 = (MobileTicketSyncResDto) body.getData();
                    List<MsgInfo> list = data2 != null ? data2.getMsgInfos() : null;
                    // Each server message is routed by its type: activity.toastKey gives a toast,
                    // activity.alertKey gives an alert, and any other type is ignored.
                    if (list != null && !list.isEmpty()) {
                        Iterator<MsgInfo> it = list.iterator();
                        while (it.hasNext()) {
                            MsgInfo msgInfo = it.next();
                            if (Intrinsics.areEqual(msgInfo.getType(), activity.toastKey)) {
                                String msg = msgInfo.getMsg();
                                // The toast view is inflated from layout_melon_toast with the
                                // application context. If its tvSample text view is missing,
                                // Failures.raise is called and the whole callback returns null, so
                                // the tickets are not stored and the loading dialog is not
                                // dismissed.
                                View inflate = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
                                TextView textView = ViewFinder.findChildViewById(inflate, R.id.tvSample);
                                if (textView == null) {
                                    Failures.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvSample)));
                                    return null;
                                }
                                // The layout's root must be a CardView, or this cast throws.
                                CardView cardView = (CardView) inflate;
                                textView.setText(msg);
                                ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, cardView);
                            } else if (Intrinsics.areEqual(msgInfo.getType(), activity.alertKey)) {
                                // activity.dialog is created only when it is null, so the first
                                // alert message fixes its text. Later alert messages show that
                                // same dialog again, not one with their own text.
                                if (activity.dialog == null) {
                                    activity.dialog = new MelonAlertDialog(activity, activity.getString(R.string.alert_title), msgInfo.getMsg(), "");
                                }
                                Dialog dialog = activity.dialog;
                                // If the stored dialog is already showing, it is not shown again
                                // and the next message is handled.
                                if (dialog == null || !dialog.isShowing()) {
                                    MelonAlertDialog melonAlertDialog2 = activity.dialog;
                                    if (melonAlertDialog2 != null) {
                                        melonAlertDialog2.cancelable = true;
                                    }
                                    if (melonAlertDialog2 != null) {
                                        melonAlertDialog2.show();
                                    }
                                } else {
                                    continue;
                                }
                            }
                        }
                    }
                    // Stored only after the messages are handled. The code below reads index 0,
                    // which exists because the list was checked as non-empty. Only that first
                    // ticket decides the cutoff for the whole list.
                    activity.tickets = tickets;
                    MobileTicketSyncResDto data3 = (MobileTicketSyncResDto) body.getData();
                    // Persists the member key as text under a fixed key through
                    // NetworkState.storeValue before the date check.
                    NetworkState.storeValue(GlobalApplication.instance, "717978426d7149626c", String.valueOf(data3 != null ? Long.valueOf(data3.getMemberKey()) : null));
                    // A first ticket whose performance date is the literal "상시" has no fixed date,
                    // so its reference comes from the end date of the check-in valid period. A
                    // missing check-in info, period or end date leaves referenceDate empty.
                    if (Intrinsics.areEqual(((Tickets) activity.tickets.get(0)).getPerfDate(), "상시")) {
                        ChkInInfo chkInInfo = ((Tickets) activity.tickets.get(0)).getChkInInfo();
                        ValidPeriod validPeriod;
                        String endDate = (chkInInfo == null || (validPeriod = chkInInfo.getValidPeriod()) == null) ? null : validPeriod.getEndDate();
                        if (endDate != null) {
                            // The end date is parsed with no zone, so it is read in the device's
                            // default time zone, as the cutoff calendar below is.
                            String format = "yyyy-MM-dd'T'HH:mm:ss";
                            Locale locale = new Locale("ko", "KR");
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, locale);
                            try {
                                Date parse = simpleDateFormat.parse(endDate);
                                // Reformatted into the display pattern that the cutoff parse below
                                // reads. An end date ending T19:00:00 becomes yyyy.MM.dd (E) 19:00
                                // with a Korean weekday, and it parses back to the same minute
                                // with the seconds dropped.
                                referenceDate = new SimpleDateFormat("yyyy.MM.dd (E) HH:mm", new Locale("ko", "KR")).format(parse);
                            } catch (ParseException e) {
                                // A malformed end date is only printed, and referenceDate stays
                                // empty.
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Other tickets use the performance date text as it is; it must already
                        // match the display pattern to parse.
                        referenceDate = ((Tickets) activity.tickets.get(0)).getPerfDate();
                    }
                    Date reference;
                    // The pattern has a Korean-locale weekday, so referenceDate must carry the Korean day
                    // name, e.g. "(토)". A date that cannot be parsed, such as the empty text of an
                    // always-valid ticket without its end date, counts from now, so no past cutoff
                    // expires the ticket.
                    try {
                        reference = new SimpleDateFormat("yyyy.MM.dd (E) HH:mm", new Locale("ko", "KR")).parse(referenceDate);
                    } catch (ParseException e) {
                        reference = new Date();
                    }
                    // The cutoff is noon five days after the reference date. For example, a 19:00
                    // performance gives a cutoff of 12:00:00 five calendar days later, whatever
                    // the original time was.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(reference);
                    // Calendar.add rolls over month and year ends, so the five days may land in
                    // the next month or year before the time is forced to noon.
                    calendar.add(Calendar.DATE, 5);
                    calendar.set(Calendar.HOUR_OF_DAY, 12);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    Date date = new Date();
                    Date time = calendar.getTime();
                    // Past the cutoff, TicketDetailCoroutine kind 3 is launched; at or before it,
                    // MobileTicketSuspendLambda kind 14 gets the sync body. Both run in the
                    // activity's lifecycle scope without blocking this callback and are cancelled
                    // if the activity is destroyed.
                    if (time.before(date)) {
                        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new TicketDetailCoroutine(activity, null, 3), 3);
                    } else {
                        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new MobileTicketSuspendLambda(body, activity, null, 14), 3);
                    }
                } else if (result instanceof ErrorResult) {
                    // Failed syncs are retried. While resumeCount is not 3, each failure logs,
                    // increments the count and posts TicketDetailAction kind 1 after 500 ms.
                    // Starting from 0, failures one to three retry. The fourth resets the count to
                    // 0, closes the loading dialog and shows the sync-failed alert with
                    // RetryClickListener kind 2.
                    if (activity.resumeCount == 3) {
                        activity.resumeCount = 0;
                        DialogFragment loadingDialogFragment = LoadingDialogFragment.instance;
                        if (loadingDialogFragment != null) {
                            loadingDialogFragment.dismissAllowingStateLoss();
                        }
                        LoadingDialogFragment.instance = null;
                        MelonAlertDialog melonAlertDialog3 = new MelonAlertDialog(activity, activity.getString(R.string.alert_title), "티켓 동기화가 실패 되었습니다. 다시 시도해주세요.", "");
                        melonAlertDialog3.clickListener = new RetryClickListener(activity, 2);
                        melonAlertDialog3.cancelable = true;
                        melonAlertDialog3.show();
                        // This return skips the shared dismissal below, since this branch has
                        // already done it.
                        return Unit.INSTANCE;
                    }
                    Logger logger = Logger.getInstance();
                    ErrorResult errorResult = (ErrorResult) result;
                    logger.log("Sync API Error : ".concat(errorResult.message));
                    activity.resumeCount++;
                    // new Handler() binds to the calling thread's Looper, so this branch must run
                    // on a thread that has one, such as the main thread. The loading dialog is
                    // still dismissed below while the retry waits.
                    new Handler().postDelayed(new TicketDetailAction(activity, 1), 500L);
                } else {
                    // Any other result type is only logged.
                    Logger logger = Logger.getInstance();
                    logger.log("Sync API Error : " + result);
                }
                // Reached after a success, a scheduled retry or a logged result.
                // dismissAllowingStateLoss avoids an exception when the activity has already saved
                // its state, and clearing the static field leaves no reference to the dismissed
                // fragment.
                DialogFragment loadingDialogFragment2 = LoadingDialogFragment.instance;
                if (loadingDialogFragment2 != null) {
                    loadingDialogFragment2.dismissAllowingStateLoss();
                }
                LoadingDialogFragment.instance = null;
                return Unit.INSTANCE;
            case 1:
                ApiResult result2 = (ApiResult) value;
                Unit unit = Unit.INSTANCE;
                if (result2 instanceof ApiSuccess) {
                    ApiSuccess apiSuccess = (ApiSuccess) result2;
                    // Status "0205" only posts ChangedEvent(true) on the default EventBus and
                    // returns, leaving LoadingDialogFragment.instance untouched. Kinds 2 to 4 do
                    // the same.
                    if (Intrinsics.areEqual(((CommonDto) apiSuccess.body).getStatusCode(), "0205")) {
                        EventBus.getDefault().post(new ChangedEvent(true));
                        return unit;
                    } else if (Intrinsics.areEqual(((CommonDto) apiSuccess.body).getStatusCode(), "9999")) {
                        DialogFragment loadingDialogFragment3 = LoadingDialogFragment.instance;
                        if (loadingDialogFragment3 != null) {
                            loadingDialogFragment3.dismissAllowingStateLoss();
                        }
                        LoadingDialogFragment.instance = null;
                        MelonAlertDialog melonAlertDialog4 = new MelonAlertDialog(activity, activity.getString(R.string.alert_title), (statusMsg = ((CommonDto) apiSuccess.body).getStatusMsg()) == null ? "서버오류(" + ((CommonDto) apiSuccess.body).getStatusCode() + ")" : statusMsg, "");
                        melonAlertDialog4.cancelable = true;
                        melonAlertDialog4.show();
                        return unit;
                    } else {
                        // Any status other than 0205 and 9999 counts as a successful check-in.
                        ArrayList checkedInTicketNos = activity.checkedInTicketNos;
                        CheckInResDto checkInResDto = (CheckInResDto) ((CommonDto) apiSuccess.body).getData();
                        List<CheckInInfo> checkInInfos;
                        CheckInInfo checkInInfo;
                        // Records the first returned ticket number. Null is added when the
                        // response carries no data or an empty or missing ticket list.
                        checkedInTicketNos.add((checkInResDto == null || (checkInInfos = checkInResDto.getTickets()) == null || checkInInfos.isEmpty() || (checkInInfo = checkInInfos.get(0)) == null) ? null : checkInInfo.getTicketNo());
                        final String msg = activity.getString(R.string.mobileticket_staff_confirm_success);
                        View inflate2 = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
                        TextView textView2 = ViewFinder.findChildViewById(inflate2, R.id.tvSample);
                        if (textView2 == null) {
                            Failures.raise("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.tvSample)));
                            return null;
                        }
                        CardView cardView2 = (CardView) inflate2;
                        textView2.setText(msg);
                        // This kind sets up and shows the Toast itself rather than through
                        // ToastSupport.show. It then posts ChangedEvent(false), where status 0205
                        // posts true.
                        Toast toast = new Toast(GlobalApplication.instance);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(cardView2);
                        toast.show();
                        EventBus.getDefault().post(new ChangedEvent(false));
                    }
                } else if (result2 instanceof ErrorResult) {
                    // Check-in failures are only logged; unlike kind 0, this kind does not retry.
                    Logger logger = Logger.getInstance();
                    logger.log("CheckedIn API Error : ".concat(((ErrorResult) result2).message));
                } else {
                    Logger logger = Logger.getInstance();
                    logger.log("CheckedIn API Error : " + result2);
                }
                DialogFragment loadingDialogFragment4 = LoadingDialogFragment.instance;
                if (loadingDialogFragment4 != null) {
                    loadingDialogFragment4.dismissAllowingStateLoss();
                }
                LoadingDialogFragment.instance = null;
                return unit;
            case 2:
                ApiResult result3 = (ApiResult) value;
                Unit unit2 = Unit.INSTANCE;
                if (result3 instanceof ApiSuccess) {
                    ApiSuccess apiSuccess2 = (ApiSuccess) result3;
                    if (Intrinsics.areEqual(((CommonDto) apiSuccess2.body).getStatusCode(), "0205")) {
                        EventBus.getDefault().post(new ChangedEvent(true));
                        return unit2;
                    } else if (Intrinsics.areEqual(((CommonDto) apiSuccess2.body).getStatusCode(), "9999")) {
                        DialogFragment loadingDialogFragment5 = LoadingDialogFragment.instance;
                        if (loadingDialogFragment5 != null) {
                            loadingDialogFragment5.dismissAllowingStateLoss();
                        }
                        LoadingDialogFragment.instance = null;
                        MelonAlertDialog melonAlertDialog5 = new MelonAlertDialog(activity, activity.getString(R.string.alert_title), (statusMsg = ((CommonDto) apiSuccess2.body).getStatusMsg()) == null ? "서버오류(" + ((CommonDto) apiSuccess2.body).getStatusCode() + ")" : statusMsg, "");
                        melonAlertDialog5.cancelable = true;
                        melonAlertDialog5.show();
                        return unit2;
                    } else {
                        // On success the gift URL goes to the clipboard as a plain-text clip
                        // labelled "text", and missing data passes a null URL. The toast is shown
                        // only after the clip is set.
                        MobileTicketGiftUrlResDto mobileTicketGiftUrlResDto = (MobileTicketGiftUrlResDto) ((CommonDto) apiSuccess2.body).getData();
                        String giftUrl = mobileTicketGiftUrlResDto == null ? null : mobileTicketGiftUrlResDto.getGiftUrl();
                        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", giftUrl));
                        final String msg2 = activity.getString(R.string.mobileticket_gift_resend);
                        View inflate3 = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
                        TextView textView3 = ViewFinder.findChildViewById(inflate3, R.id.tvSample);
                        if (textView3 == null) {
                            Failures.raise("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(R.id.tvSample)));
                            return null;
                        }
                        CardView cardView3 = (CardView) inflate3;
                        textView3.setText(msg2);
                        ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, cardView3);
                    }
                } else if (result3 instanceof ErrorResult) {
                    Logger logger = Logger.getInstance();
                    logger.log("Resend API Error : ".concat(((ErrorResult) result3).message));
                } else {
                    Logger logger = Logger.getInstance();
                    logger.log("Resend API Error : " + result3);
                }
                DialogFragment loadingDialogFragment6 = LoadingDialogFragment.instance;
                if (loadingDialogFragment6 != null) {
                    loadingDialogFragment6.dismissAllowingStateLoss();
                }
                LoadingDialogFragment.instance = null;
                return unit2;
            case 3:
                ApiResult result4 = (ApiResult) value;
                Unit unit3 = Unit.INSTANCE;
                if (result4 instanceof ApiSuccess) {
                    CommonDto body2 = (CommonDto) ((ApiSuccess) result4).body;
                    if (Intrinsics.areEqual(body2.getStatusCode(), "0205")) {
                        EventBus.getDefault().post(new ChangedEvent(true));
                        return unit3;
                    } else if (Intrinsics.areEqual(body2.getStatusCode(), "9999")) {
                        DialogFragment loadingDialogFragment7 = LoadingDialogFragment.instance;
                        if (loadingDialogFragment7 != null) {
                            loadingDialogFragment7.dismissAllowingStateLoss();
                        }
                        LoadingDialogFragment.instance = null;
                        MelonAlertDialog melonAlertDialog6 = new MelonAlertDialog(activity, activity.getString(R.string.alert_title), (statusMsg = body2.getStatusMsg()) == null ? "서버오류(" + body2.getStatusCode() + ")" : statusMsg, "");
                        melonAlertDialog6.cancelable = true;
                        melonAlertDialog6.show();
                        return unit3;
                    } else {
                        // Any other status launches TicketDetailCoroutine kind 0 and shows the
                        // gift-denied alert right away, without waiting for the coroutine. The
                        // alert's click is handled by DismissClickListener.
                        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new TicketDetailCoroutine(activity, null, 0), 3);
                        MelonAlertDialog melonAlertDialog7 = new MelonAlertDialog(activity, activity.getString(R.string.alert_title), activity.getString(R.string.mobileticket_gift_denied), "");
                        melonAlertDialog7.cancelable = true;
                        melonAlertDialog7.clickListener = new DismissClickListener();
                        melonAlertDialog7.show();
                    }
                } else if (result4 instanceof ErrorResult) {
                    // As in kinds 1, 2 and 4, errors here are only logged, each under its own
                    // prefix.
                    Logger logger = Logger.getInstance();
                    logger.log("Return API Error : ".concat(((ErrorResult) result4).message));
                } else {
                    Logger logger = Logger.getInstance();
                    logger.log("Return API Error : " + result4);
                }
                DialogFragment loadingDialogFragment8 = LoadingDialogFragment.instance;
                if (loadingDialogFragment8 != null) {
                    loadingDialogFragment8.dismissAllowingStateLoss();
                }
                LoadingDialogFragment.instance = null;
                return unit3;
            case 4:
                ApiResult result5 = (ApiResult) value;
                Unit unit4 = Unit.INSTANCE;
                if (result5 instanceof ApiSuccess) {
                    ApiSuccess apiSuccess3 = (ApiSuccess) result5;
                    if (Intrinsics.areEqual(((CommonDto) apiSuccess3.body).getStatusCode(), "0205")) {
                        EventBus.getDefault().post(new ChangedEvent(true));
                        return unit4;
                    } else if (Intrinsics.areEqual(((CommonDto) apiSuccess3.body).getStatusCode(), "9999")) {
                        DialogFragment loadingDialogFragment9 = LoadingDialogFragment.instance;
                        if (loadingDialogFragment9 != null) {
                            loadingDialogFragment9.dismissAllowingStateLoss();
                        }
                        LoadingDialogFragment.instance = null;
                        MelonAlertDialog melonAlertDialog8 = new MelonAlertDialog(activity, activity.getString(R.string.alert_title), (statusMsg = ((CommonDto) apiSuccess3.body).getStatusMsg()) == null ? "서버오류(" + ((CommonDto) apiSuccess3.body).getStatusCode() + ")" : statusMsg, "");
                        melonAlertDialog8.cancelable = true;
                        melonAlertDialog8.show();
                        return unit4;
                    } else {
                        // Any other status shows the cancel-success toast; unlike 0205, no event
                        // is posted.
                        final String msg3 = activity.getString(R.string.mobileticket_cancel_success);
                        View inflate4 = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
                        TextView textView4 = ViewFinder.findChildViewById(inflate4, R.id.tvSample);
                        if (textView4 == null) {
                            Failures.raise("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(R.id.tvSample)));
                            return null;
                        }
                        CardView cardView4 = (CardView) inflate4;
                        textView4.setText(msg3);
                        ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, cardView4);
                    }
                } else if (result5 instanceof ErrorResult) {
                    Logger logger = Logger.getInstance();
                    logger.log("Cancel API Error : ".concat(((ErrorResult) result5).message));
                } else {
                    Logger logger = Logger.getInstance();
                    logger.log("Cancel API Error : " + result5);
                }
                DialogFragment loadingDialogFragment10 = LoadingDialogFragment.instance;
                if (loadingDialogFragment10 != null) {
                    loadingDialogFragment10.dismissAllowingStateLoss();
                }
                LoadingDialogFragment.instance = null;
                return unit4;
            case 5:
                // Kind 5 receives a MobileTicketMetaResDto directly, which may be null, and never
                // touches the loading dialog.
                MobileTicketMetaResDto metaDto = (MobileTicketMetaResDto) value;
                String metaTicketImg = metaDto != null ? metaDto.getTicketImg() : null;
                // Both images load only when the ticket image URL is non-empty, so a poster URL on
                // its own is not loaded.
                if (!(metaTicketImg == null || metaTicketImg.length() == 0)) {
                    String ticketImgUrl = metaDto != null ? metaDto.getTicketImg() : null;
                    GlideImages.loadImage(ticketImgUrl, (ImageView) activity.binding.ticketImage, null);
                    String posterImgUrl = metaDto != null ? metaDto.getPosterImg() : null;
                    GlideImages.loadImage(posterImgUrl, (ImageView) activity.binding.posterImage, null);
                }
                return Unit.INSTANCE;
            case 6:
                ApiResult result6 = (ApiResult) value;
                if (result6 instanceof ApiSuccess) {
                    CommonDto body3 = (CommonDto) ((ApiSuccess) result6).body;
                    MobileTicketMetaResDto metaDto2 = (MobileTicketMetaResDto) body3.getData();
                    // Launches MobileTicketSuspendLambda kind 12 with the meta data, which may be
                    // null. It then goes straight on to the same image rule as kind 5.
                    Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new MobileTicketSuspendLambda(metaDto2, activity, null, 12), 3);
                    String ticketImg = metaDto2 != null ? metaDto2.getTicketImg() : null;
                    if (!(ticketImg == null || ticketImg.length() == 0)) {
                        String ticketImgUrl = metaDto2 != null ? metaDto2.getTicketImg() : null;
                        GlideImages.loadImage(ticketImgUrl, (ImageView) activity.binding.ticketImage, null);
                        String posterImgUrl = metaDto2 != null ? metaDto2.getPosterImg() : null;
                        GlideImages.loadImage(posterImgUrl, (ImageView) activity.binding.posterImage, null);
                    }
                    // Builds and tracks a page-move event for the detail page, tagged with the
                    // production id and the performance name.
                    TiaraEvent tiaraEvent = new TiaraEvent(1);
                    tiaraEvent.actionName = activity.getString(R.string.tiara_action_name_move_page);
                    tiaraEvent.section = activity.getString(R.string.tiara_common_section_mobile_ticket);
                    tiaraEvent.page = activity.getString(R.string.tiara_common_page_detail);
                    String str2 = activity.prodId;
                    // prodId must be set by now. If it is null, Kotlin's uninitialized-property
                    // exception is thrown, so the event is not tracked and the exception leaves
                    // this callback.
                    if (str2 != null) {
                        tiaraEvent.metaId = str2;
                        tiaraEvent.metaType = activity.getString(R.string.tiara_event_meta_type_production);
                        tiaraEvent.metaName = metaDto2 != null ? metaDto2.getPerfName() : null;
                        tiaraEvent.build().track();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prodId");
                        throw null;
                    }
                } else if (result6 instanceof ErrorResult) {
                    Logger logger = Logger.getInstance();
                    logger.log("Meta API Error : ".concat(((ErrorResult) result6).message));
                } else {
                    Logger logger = Logger.getInstance();
                    logger.log("Sync API Error : " + result6);
                }
                // Kind 6 leaves the loading dialog alone on every path.
                return Unit.INSTANCE;
            default:
                // Every remaining kind takes a MobileTicketSyncResDto directly, possibly null, and
                // branches on connectivity.
                MobileTicketSyncResDto syncData = (MobileTicketSyncResDto) value;
                if (NetworkState.isOnline()) {
                    // Online, each ticket's number, status, rev, reservation key and owner key are
                    // copied into a SyncTicketData. MobileTicketSuspendLambda kind 13 is then
                    // launched with the list, even when it is empty.
                    ArrayList syncTicketList = new ArrayList();
                    List<Tickets> list2 = syncData == null ? null : syncData.getTickets();
                    if (list2 != null) {
                        for (Tickets tickets : list2) {
                            syncTicketList.add(new SyncTicketData(tickets.getTicketNo(), tickets.getStatus(), tickets.getRev(), tickets.getRsrvMkey(), tickets.getOwnerMkey()));
                        }
                    }
                    Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new MobileTicketSuspendLambda(activity, syncTicketList, null, 13), 3);
                } else {
                    // Offline, the received tickets are stored on the activity as they are, or an
                    // empty list when there are none, so activity.tickets is not null after this
                    // branch.
                    List list3 = syncData == null ? null : syncData.getTickets();
                    if (list3 == null) {
                        list3 = new ArrayList();
                    }
                    activity.tickets = list3;
                }
                return Unit.INSTANCE;
        }
    }
}
