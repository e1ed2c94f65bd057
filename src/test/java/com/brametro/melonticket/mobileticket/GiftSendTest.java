/*
 * Tests the gift send screen for reservation 5001 against a local server's ticket routes, and the
 * gift complete screen. setUp starts the server and stores the two values the screen expects from
 * the detail screen. tearDown closes the server and drops the database singleton, so the next test
 * opens a new one. open builds the screen's intent from the server's own tickets for that
 * reservation, marks only the first as picked, and waits for the four message cards. Tests read
 * the server's JSON state again after acting to see what a send did to each ticket.
 */
package com.brametro.melonticket.mobileticket;

import static com.brametro.melonticket.AppTestSupport.startServer;
import static com.brametro.melonticket.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.MobileTicketGiftData;
import com.brametro.melonticket.mobileticket.data.res.Tickets;
import com.brametro.melonticket.mobileticket.db.AppDatabase;

import stubserver.TicketRoutes;
import stubserver.TicketServer;
import unnamed.GiftTicketSelectSheet;
import unnamed.NetworkState;

/** J27-J29: the gift send screen against the stand-in server, and the gift complete screen. */
@RunWith(RobolectricTestRunner.class)
public class GiftSendTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TicketServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer(app);
        // What the detail screen stores for the reservation it shows.
        NetworkState.storeValue(app, "6c6e7a444167", "210001");
        NetworkState.storeValue(app, "6e6f67565b6673", "5001");
    }

    @After
    public void tearDown() {
        server.close();
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
            AppDatabase.INSTANCE = null;
        }
    }

    /** The server's tickets of reservation 5001. */
    private static JsonArray tickets() {
        // TicketRoutes.last.state is read on every call, so it shows any changes the screen's
        // requests have made since. A missing reservation fails the test instead of returning
        // null.
        for (JsonElement reservation : TicketRoutes.last.state.getAsJsonArray("reservations")) {
            if ("5001".equals(reservation.getAsJsonObject().get("rsrvSeq").getAsString())) {
                return reservation.getAsJsonObject().getAsJsonArray("tickets");
            }
        }
        throw new AssertionError("no reservation 5001");
    }

    /** The send screen for reservation 5001 with only its first ticket picked, its cards loaded. */
    private MobileTicketGiftSendActivity open() {
        ArrayList<MobileTicketGiftData> gifts = new ArrayList<>();
        for (JsonElement ticket : tickets()) {
            // gifts.isEmpty() is true only while the first ticket is being added, so exactly that
            // ticket starts out picked. Gson turns each ticket's JSON into Tickets, the form the
            // screen receives.
            gifts.add(new MobileTicketGiftData(new Gson().fromJson(ticket, Tickets.class), gifts.isEmpty()));
        }
        Intent intent = new Intent(app, MobileTicketGiftSendActivity.class).putParcelableArrayListExtra("KEY_GIFT_TARGET", gifts);
        MobileTicketGiftSendActivity activity = Robolectric.buildActivity(MobileTicketGiftSendActivity.class, intent).setup().get();
        // Cards arrive from the server asynchronously, so open polls until all four thumbnails are
        // loaded.
        waitUntil(() -> activity.thumbnails != null && activity.thumbnails.size() == 4);
        return activity;
    }

    @Test
    public void cardsLoadAndChoosingOneChangesTheMessage() {
        MobileTicketGiftSendActivity activity = open();
        assertEquals("Enjoy the show", activity.binding.inputMessage.getText().toString());
        // The third thumbnail is index 2, and picking it replaces the message text with that
        // card's message.
        activity.binding.btnThumbnail3.performClick();
        assertEquals("Go for it", activity.binding.inputMessage.getText().toString());
        assertEquals(2, activity.selectedIndex);
    }

    @Test
    public void aMessageBrokenEarlyGetsNoThirdLineAtEighteenCharacters() {
        MobileTicketGiftSendActivity activity = open();
        activity.binding.inputMessage.setText("Hi\n");
        // Toasts are reset here, so only a toast raised while typing can show up below.
        ShadowToast.reset();
        // "Hi\n" is 3 characters, so 15 appended characters make 18. The text must come through
        // whole.
        for (int typed = 0; typed < 15; typed++) {
            activity.binding.inputMessage.append("x");
        }
        assertEquals("Hi\n" + "x".repeat(15), activity.binding.inputMessage.getText().toString());
        // nothing went over the limit, so no limit toast
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void smsSendMarksTicketsTransferringAndOpensTheCompleteScreen() {
        MobileTicketGiftSendActivity activity = open();
        activity.binding.btnSms.performClick();
        activity.binding.etReceiver.setText("Lee");
        activity.binding.btnSend.performClick();
        // Send only opens a confirmation dialog. Its confirm button sends the request, and the
        // activity finishes after the server answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_confirm).performClick();
        waitUntil(activity::isFinishing);
        // Only the first ticket was picked, so only it moves to TRANSFERRING and the second stays
        // ISSUED.
        assertEquals("TRANSFERRING", tickets().get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("ISSUED", tickets().get(1).getAsJsonObject().get("status").getAsString());
        Intent complete = shadowOf(activity).getNextStartedActivity();
        assertEquals(MobileTicketGiftCompleteActivity.class.getName(), complete.getComponent().getClassName());
        // The SMS intent is started after the complete screen, so the looper is advanced before
        // the next started activity is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent sms = shadowOf(activity).getNextStartedActivity();
        // The SMS intent may come wrapped in a chooser, and unwrapping it lets the same checks
        // cover both forms.
        if (Intent.ACTION_CHOOSER.equals(sms.getAction())) {
            sms = sms.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals("smsto:", sms.getDataString());
        // The body ends with a transfer URL built from the server's base and bundle id, and the
        // complete screen gets the same body.
        assertTrue(sms.getStringExtra("sms_body").endsWith(server.url() + "/gift/B1"));
        assertEquals(sms.getStringExtra("sms_body"), complete.getStringExtra("KEY_TYPE_SMS"));
    }

    @Test
    public void modifyKeepsEveryTicketSoAnUntickedOneCanBeTickedAgain() {
        MobileTicketGiftSendActivity activity = open();
        // The first modify unticks the picked ticket, the second ticks it again.
        for (int count : new int[]{0, 1}) {
            activity.binding.btnModify.performClick();
            // Idling lets the sheet's fragment transaction commit, so the sheet can be found by
            // its tag.
            shadowOf(Looper.getMainLooper()).idle();
            GiftTicketSelectSheet sheet = (GiftTicketSelectSheet) activity.getSupportFragmentManager().findFragmentByTag("MobileTicketGiftModifyFragment");
            RecyclerView rows = (RecyclerView) sheet.binding.recyclerView;
            // Both tickets are listed on every pass, not only the picked ones. The count label
            // then reads 0 after the first toggle and 1 after the second.
            assertEquals(2, rows.getAdapter().getItemCount());
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            sheet.binding.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getString(R.string.mobileticket_gift_ticket_count, count), activity.binding.tvCount.getText().toString());
        }
    }

    @Test
    public void emptyReceiverOnlyToasts() {
        MobileTicketGiftSendActivity activity = open();
        // With no receiver entered, send shows a custom toast view and stops there, with no
        // confirmation dialog and no activity.
        activity.binding.btnSend.performClick();
        assertEquals(app.getString(R.string.mobileticket_gift_receiver_empty),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvSample)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void completeScreenCloseFinishesIt() {
        // The complete screen is built with only the SMS body extra, which is enough for its close
        // button to finish it.
        Intent intent = new Intent(app, MobileTicketGiftCompleteActivity.class).putExtra("KEY_TYPE_SMS", "gift");
        MobileTicketGiftCompleteActivity activity = Robolectric.buildActivity(MobileTicketGiftCompleteActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
