/*
 * Receives Firebase Cloud Messaging data messages and turns each into either a status-bar
 * notification or a full-screen popup activity, based on a popup-type field in the message data.
 * Message fields are read from the data map under keys produced by StringCodec.decode, and the
 * popup path copies them into intent extras that PushPopupActivity reads back under the same
 * decoded keys. The notification path builds its own intent from the link type and target. When
 * Firebase issues a new token, it is forwarded to RegistrationIntentService through a "TOKEN"
 * extra.
 */
package com.brametro.melonticket;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brametro.melonticket.api.StringCodec;

import common.base.android.util.log.Logger;

import java.util.Map;

import org.jsoup.internal.StringUtil;

public class MelonTicketFcmListenerService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param message Object representing the message received from GCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        Map<String, String> data = message.getData();

        // The title always comes from a string resource; the message data never supplies one.
        String title = getString(R.string.gcm_message_title);
        // Each lookup returns null when the message lacks that key, so msg, linkType, target and
        // popupImg may all be null further down.
        String msg = data.get(StringCodec.decode("7f737b546d6d76"));
        String linkType = data.get(StringCodec.decode("6c7571"));
        String target = data.get(StringCodec.decode("6a7d79"));
        String popupImg = data.get(StringCodec.decode("757172757a6f"));

        String popupType = data.get(StringCodec.decode("707d6c4f7d77"));
        Logger.debug("melonticket", "MelonTicketGcmListenerService From: " + from);

        // A message with no popup-type entry, or with any value other than the three cases, is
        // dropped without any notification or popup; type1 and type2 follow the same path.
        if (popupType != null) {
            switch (popupType) {
                case "type1": // 일반 푸시알람
                    showNotification(title, msg, linkType, target);
                    break;
                case "type2": // 일반 푸시알람
                    showNotification(title, msg, linkType, target);
                    break;
                case "type3":   // 팝업 알림창 - activity 위에 띄우기 때문에 alert 창처럼 동작
                    // The popup gets the image URL but not the title, and its type argument is the
                    // literal "type3" rather than the received value.
                    showPopup("type3", msg, popupImg, linkType, target);
                    break;
            }
        }
    }

    /**
     * Show notification bar
     */
    private void showNotification(String title, String msg, String linkType, String target) {
        // The intent stays null when an "MA" target fails the checks below, and then nothing is
        // shown.
        Intent intent = null;

        if ("OA".equals(linkType)) {
            // 외부 브라우져 띄우는 형식.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        } else if ("MA".equals(linkType)) {
            // The target must split into exactly two parts with a non-blank first part: "x/y"
            // gives two parts and passes, while "x/y/z" gives three and "x/" gives one because
            // split drops trailing empty strings. Only the first part is compared, and a match
            // opens one fixed decoded URI whatever the second part holds.
            String[] arr = target.split("/");
            if(arr.length == 2 && !StringUtil.isBlank(arr[0])) {
                if (arr[0].equals(StringCodec.decode("6f737b47")) || arr[0].equals(StringCodec.decode("7d70775565")) ||
                        arr[0].equals(StringCodec.decode("7d6e61497b77")) || arr[0].equals(StringCodec.decode("6c707459646a7173")) ||
                        arr[0].equals(StringCodec.decode("6a787a")) || arr[0].equals(StringCodec.decode("7b757354"))) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringCodec.decode("7179794f666272772f23317d5e727c")));
                }
            }
        } else {
            // Any other link type, including null, reopens MainActivity with the target as an
            // extra; CLEAR_TOP finishes activities stacked above an existing MainActivity instead
            // of adding a new one.
            intent = new Intent(this, MainActivity.class);
            intent.putExtra(StringCodec.decode("6a7d79"), target);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        if(intent != null) {
            // Every notification uses request code 0. FLAG_ONE_SHOT lets this pending intent be
            // sent only once; FLAG_UPDATE_CURRENT gives an equal intent this message's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Without the system notification service the message is dropped.
            if (notificationManager == null)
                return;

            // From Android 8.0 a notification must name a registered channel; registering the same
            // ID again with unchanged settings has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;  //Set the importance level

                NotificationChannel ticketChannel = new NotificationChannel("Ticket1001", "Ticket", importance);
                ticketChannel.enableLights(false);
                ticketChannel.enableVibration(false);
                ticketChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(ticketChannel);

            }

            // The builder names the same channel ID, which older Android versions ignore;
            // auto-cancel removes the notification once it is tapped.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Ticket1001")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            NoticeCounter.init(this);
            NoticeCounter.getCount();

            // The fixed ID 0 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0 /* ID of notification */,
                    notificationBuilder.build());
        }
    }

    private void showPopup(String type, String msg, String popupImgUrl, String linkType, String target) {

        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        Intent pushPopup = new Intent(this, PushPopupActivity.class);
        pushPopup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        pushPopup.putExtra(StringCodec.decode("6875614c6d"), type);
        pushPopup.putExtra(StringCodec.decode("71796653696467"), msg);
        pushPopup.putExtra(StringCodec.decode("757174476d56706b"), popupImgUrl);
        // The popup reads this link-type extra into its own type field and switches on it when
        // confirm is pressed.
        pushPopup.putExtra(StringCodec.decode("6c7571"), linkType);
        pushPopup.putExtra(StringCodec.decode("6a7d79"), target);

        // A missing popup activity is only logged; the message is then lost.
        try {
            startActivity(pushPopup);
        } catch (ActivityNotFoundException e) {
            Logger.error("melonticket", e.getMessage());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token travels under the "TOKEN" key, which RegistrationIntentService reads in
        // onHandleIntent.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        intent.putExtra("TOKEN", token);
        startService(intent);
    }
}
