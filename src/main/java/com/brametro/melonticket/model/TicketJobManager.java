/*
 * Runs the app's startup steps on a background HandlerThread. Once its looper is ready it queues a
 * version check, and a successful check queues auto-login; other calls queue going home and hiding
 * the splash. Each job posts a MainActivityTask to MainActivity's UI thread, so the context must
 * be a MainActivity. The ticketStatus bit mask records which steps were queued, so each send
 * method queues its job at most once until its bit is cleared, and sendRetryJob clears and resends
 * the latest step reached.
 */
package com.brametro.melonticket.model;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.brametro.melonticket.MainActivity;
import com.brametro.melonticket.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.MainActivityTask;

public class TicketJobManager extends HandlerThread {
    /**
     * Message what codes for jobHandler; distinct from the status bits below.
     */
    private static final int JOB_GO_HOME = 3;
    private static final int JOB_AUTO_LOGIN = 2;
    private static final int JOB_UPDATE = 1;
    private static final int JOB_IS_NULL = 0;
    private static final int JOB_HIDE_SPLASH = 4;
    /**
     * Status flags are separate powers of two so they can be combined in one int mask.
     */
    public static final int TICKET_STATUS_IS_NULL = 1;
    public static final int TICKET_STATUS_IS_UPDATE = 2;
    public static final int TICKET_STATUS_IS_AUTO_LOGIN = 4;
    public static final int TICKET_STATUS_IS_HOME = 8;

    private final Context context;
    private Handler jobHandler;
    /**
     * Starts with only the IS_NULL bit set, so no step counts as queued yet.
     */
    private int ticketStatus = TICKET_STATUS_IS_NULL;

    public TicketJobManager(Context context) {
        // Priority 0 is Android's default thread priority.
        super("TicketJobManager", 0);
        this.context = context;
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        // Built here because onLooperPrepared runs on this thread, so the no-argument Handler
        // binds to this thread's looper and jobs run one at a time.
        jobHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg != null) {
                    // MainActivityTask runs one of MainActivity's UI actions, chosen by its id
                    switch (msg.what) {
                        case JOB_UPDATE:
                            if (context != null) {
                                ((MainActivity)context).runOnUiThread(new MainActivityTask((MainActivity)context, 1));
                                // Only starts the request; its result arrives in the Retrofit
                                // callback, which on Android runs on the main thread.
                                checkAppUpdateRequired(context);
                            }
                            break;
                        case JOB_AUTO_LOGIN:
                            if (context != null) {
                                ((MainActivity)context).runOnUiThread(new MainActivityTask((MainActivity)context, 1));
                                ((MainActivity)context).runOnUiThread(new MainActivityTask((MainActivity)context, 0));
                            }
                            break;
                        case JOB_GO_HOME:
                            if (context != null) {
                                // With no web view the home step is dropped and the activity's
                                // pendingIntent is cleared instead.
                                if (((MainActivity)context).webView != null) {
                                    ((MainActivity)context).runOnUiThread(new MainActivityTask((MainActivity)context, 3));
                                } else
                                    ((MainActivity)context).pendingIntent = null;
                            }
                            break;
                        case JOB_HIDE_SPLASH:
                            if (context != null) {
                                ((MainActivity)context).runOnUiThread(new MainActivityTask((MainActivity)context, 2));
                            }
                            break;
                    }
                }
            }
        };
        // Any send method called before this point did nothing, because jobHandler was still null.
        sendUpdateJob();
    }

    public void Stop() {
        // Drops queued jobs, including a delayed splash hide, before the looper quits.
        if (jobHandler != null)
            jobHandler.removeCallbacksAndMessages(null);
        quit();
    }

    private void checkAppUpdateRequired(Context context) {
        // Sends a fixed client version string; the server's reply decides whether an update is
        // required.
        ApiClient.getService().version("1.7.1").enqueue(new Callback<ClientVersion>() {
            @Override
            public void onResponse(Call<ClientVersion> call, Response<ClientVersion> response) {
                if (response.isSuccessful()) {
                    ((MainActivity)context).setNetworkErrorVisible(false);
                    final ClientVersion clientVersion = response.body();
                    if (clientVersion.isUpdateRequired()) {
                        // The dialog cannot be cancelled or dismissed by an outside touch, so OK
                        // is the only way on; it opens the update link and finishes the activity.
                        AlertDialog dialog = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                                .setCancelable(false)
                                .setMessage(clientVersion.getUpdateDialogMessage())
                                .setPositiveButton(context.getString(R.string.alert_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(clientVersion.getUpdatableUri());
                                        try {
                                            // If no app can open the link, the exception is
                                            // swallowed and the activity still finishes.
                                            context.startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            e.getMessage();
                                        }
                                        ((MainActivity)context).finish();
                                    }
                                })
                                .create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        // Auto-login is skipped when the activity is already closing. The message
                        // is sent directly, so the AUTO_LOGIN bit is not set here.
                        if (!((MainActivity)context).isFinishing()) {
                            if (jobHandler != null)
                                jobHandler.sendEmptyMessage(JOB_AUTO_LOGIN);
                        }
                    }
                } else {
                    ((MainActivity)context).runOnUiThread(new MainActivityTask((MainActivity)context, 2));
                    ((MainActivity)context).setNetworkErrorVisible(true);
                }
            }

            // A failure takes the same path as an unsuccessful response: the splash is hidden and
            // the network error shown. No job is queued, so the flow waits for sendRetryJob.
            @Override
            public void onFailure(Call<ClientVersion> call, Throwable t) {
                ((MainActivity)context).runOnUiThread(new MainActivityTask((MainActivity)context, 2));
                ((MainActivity)context).setNetworkErrorVisible(true);
            }
        });
    }

    public void sendUpdateJob() {
        if (jobHandler != null) {
            // Test-then-set on the bit keeps repeated calls from queuing a second version check.
            if (!isTicketStatus(TICKET_STATUS_IS_UPDATE)) {
                addTicketStatus(TICKET_STATUS_IS_UPDATE);
                jobHandler.sendEmptyMessage(JOB_UPDATE);
            }
        }
    }

    public void sendAutoLogin() {
        if (jobHandler != null) {
            if (!isTicketStatus(TICKET_STATUS_IS_AUTO_LOGIN)) {
                addTicketStatus(TICKET_STATUS_IS_AUTO_LOGIN);
                jobHandler.sendEmptyMessage(JOB_AUTO_LOGIN);
            }
        }
    }

    public void sendGoHomeJob() {
        if (jobHandler != null) {
            if (!isTicketStatus(TICKET_STATUS_IS_HOME)) {
                addTicketStatus(TICKET_STATUS_IS_HOME);
                jobHandler.sendEmptyMessage(JOB_GO_HOME);
            }
        }
    }

    /**
     * Retries the latest step whose bit is set. Example: after update and auto-login were queued
     * the mask is 1|2|4 = 7. HOME (8) is clear, so AUTO_LOGIN is removed (7 to 3) and
     * sendAutoLogin sets it again and queues the job.
     */
    public void sendRetryJob() {
        if (jobHandler != null) {
            if (!isTicketStatus(TICKET_STATUS_IS_AUTO_LOGIN)) {
                removeTicketStatus(TICKET_STATUS_IS_UPDATE);
                sendUpdateJob();
                return;
            } else if (!isTicketStatus(TICKET_STATUS_IS_HOME)) {
                removeTicketStatus(TICKET_STATUS_IS_AUTO_LOGIN);
                sendAutoLogin();
                return;
            } else {
                removeTicketStatus(TICKET_STATUS_IS_HOME);
                sendGoHomeJob();
                return;
            }
        }
    }

    public void sendHideSplash() {
        if (jobHandler != null) {
            // Removing a pending hide first means repeated calls restart the delay rather than
            // stack it, so the splash hides 1000 ms after the last call.
            jobHandler.removeMessages(JOB_HIDE_SPLASH);
            jobHandler.sendEmptyMessageDelayed(JOB_HIDE_SPLASH, 1000);
        }
    }

    /**
     * Replaces the whole mask, while add and remove change only the given bits.
     */
    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public void addTicketStatus(int ticketStatus) {
        this.ticketStatus |= ticketStatus;
    }

    public void removeTicketStatus(int ticketStatus) {
        this.ticketStatus &= ~ticketStatus;
    }

    public boolean isTicketStatus(int ticketStatus) {
        // True only when every bit of the argument is set; passing 2|4 checks both flags at once.
        return (this.ticketStatus & ticketStatus) == ticketStatus;
    }
}
