/*
 * Shows a push message as a dialog-like activity that can appear over the lock screen and wake the
 * display. The message text, optional image URL, link type and target arrive as intent extras
 * written by the messaging service. An inner AsyncTask downloads the image off the main thread and
 * stores it in a shared field, which onDestroy recycles. Confirm closes the popup and then opens
 * an in-app screen, a fixed URI or the target URI, depending on the link type; cancel only closes
 * it.
 */
package com.brametro.melonticket;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brametro.melonticket.api.StringCodec;

import common.base.android.util.log.Logger;

import java.io.InputStream;
import java.net.URL;

import org.jsoup.internal.StringUtil;

/*
팝업
 */
public class PushPopupActivity extends Activity {
    Button confirmButton;
    Button cancelButton;
    TextView messageView;
    ImageView imageView;
    /**
     * Written by the background image task and recycled in onDestroy.
     */
    Bitmap bitmap;

    String target;
    String type;
    /**
     * Holds this activity so the anonymous click listener can use it as a Context.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //타이틀 바 없에는 부분

        setContentView(R.layout.activity_push_popup);

        // These flags let the popup appear over the keyguard and switch the screen on when a push
        // arrives while the device is locked.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        activity = this;
        Intent pushPopupIntent = getIntent();

        target = pushPopupIntent.getStringExtra(StringCodec.decode("6a7d79"));
        // The field named type holds the link type ("IA", "MA" or "OA"), not the popup type.
        type = pushPopupIntent.getStringExtra(StringCodec.decode("6c7571"));
        String extraMsg = pushPopupIntent.getStringExtra(StringCodec.decode("71796653696467"));
        String popupImgUrl = pushPopupIntent.getStringExtra(StringCodec.decode("757174476d56706b"));

        messageView = findViewById(R.id.push_message);

        // A missing message leaves whatever text the layout defines.
        if (extraMsg != null) {
            messageView.setText(extraMsg);
        }

        imageView = findViewById(R.id.img);

        if (popupImgUrl != null) {
            // Network reads on the main thread throw NetworkOnMainThreadException, so the download
            // runs in the task's background method.
            new ImageLoadTask().execute(popupImgUrl);
        }

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only schedules closing, so the rest of this handler still runs and can
                // start the next activity.
                PushPopupActivity.this.finish();

                // Switching on a null String throws, so a missing type or target just dismisses
                // the popup.
                if (target == null || type == null) {
                    return;
                }

                Intent gmsIntent;
                // Link types other than the three cases close the popup and do nothing else.
                switch (type) {
                    // 인앱 오픈
                    case "IA":  // InnerApp
                        // Same behaviour as the notification's default branch: reopen MainActivity
                        // with the target, clearing activities above it.
                        gmsIntent = new Intent(activity, MainActivity.class);
                        gmsIntent.putExtra(StringCodec.decode("6a7d79"), target);
                        gmsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            startActivity(gmsIntent);
                        } catch (ActivityNotFoundException e) {
                            Logger.error("melonticket", e.getMessage());
                        }

                        break;
                    case "MA":
                        // Same rule as the notification path: "x/y" passes the length check,
                        // "x/y/z" and "x/" do not, and a recognised first part opens one fixed
                        // decoded URI.
                        String[] arr = target.split("/");
                        if(arr.length == 2 && !StringUtil.isBlank(arr[0])) {
                            if (arr[0].equals(StringCodec.decode("6f737b47")) || arr[0].equals(StringCodec.decode("7d70775565")) ||
                                    arr[0].equals(StringCodec.decode("7d6e61497b77")) || arr[0].equals(StringCodec.decode("6c707459646a7173")) ||
                                    arr[0].equals(StringCodec.decode("6a787a")) || arr[0].equals(StringCodec.decode("7b757354"))) {

                                gmsIntent = new Intent(Intent.ACTION_VIEW);
                                gmsIntent.setData(Uri.parse(StringCodec.decode("7179794f666272772f23317d5e727c")));
                                try {
                                    startActivity(gmsIntent);
                                } catch (ActivityNotFoundException e) {
                                    Logger.error("melonticket", e.getMessage());
                                }
                            }
                        }
                        break;
                    case "OA":  // OutterApp
                        gmsIntent = new Intent(Intent.ACTION_VIEW);
                        // The target itself is opened as a URI by whichever app handles
                        // ACTION_VIEW for it.
                        gmsIntent.setData(Uri.parse(target));
                        try {
                            startActivity(gmsIntent);
                        } catch (ActivityNotFoundException e) {
                            Logger.error("melonticket", e.getMessage());
                        }
                        break;
                }
            }
        });
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushPopupActivity.this.finish();
            }
        });
    }

    /**
     * Image Loading Task Class.
     */
    private class ImageLoadTask extends AsyncTask<String, String, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Any exception, whether a bad URL, an I/O failure or content that is not a stream, is
         * printed and the method returns the field as it stands, null if nothing was decoded yet;
         * decodeStream also returns null for data it cannot decode.
         */
        @Override
        protected Bitmap doInBackground(String... args) {
            // The stream is closed whether or not it decodes.
            try (InputStream in = (InputStream) new URL(args[0]).getContent()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap image) {

            if (imageView != null && image != null) {
                imageView.setImageBitmap(image);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Recycling frees the pixel memory at once; clearing the field keeps a later check from
        // recycling it twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }

        super.onDestroy();
    }
}
