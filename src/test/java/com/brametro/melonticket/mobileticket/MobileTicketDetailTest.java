/*
 * Robolectric tests that drive the mobile-ticket detail activity against a ticket server started
 * for each test. Each test edits the server's JSON ticket state through TicketRoutes.last before
 * opening the screen. It then checks the fragment's card pager and list adapters, dialogs, toasts,
 * the clipboard, the local database and the server state afterwards. start builds the activity for
 * one reservation and records its controller, and open also waits until the list adapter holds the
 * expected number of tickets. row and button force a fixed measure and layout so that view holders
 * exist before views are looked up. tearDown destroys every screen still alive, closes the server
 * and drops the static database reference.
 */
package com.brametro.melonticket.mobileticket;

import static org.junit.Assert.assertNull;

import android.os.Looper;
import org.greenrobot.eventbus.EventBus;
import unnamed.TicketGiftEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brametro.melonticket.AppTestSupport;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.db.AppDatabase;
import com.google.gson.JsonObject;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import org.robolectric.shadows.ShadowToast;
import unnamed.StaffConfirmDialog;
import unnamed.TicketCheckDialogFragment;
import android.content.ClipboardManager;
import androidx.fragment.app.DialogFragment;
import com.google.gson.JsonArray;
import org.robolectric.shadows.ShadowConnectivityManager;
import unnamed.ReturnGiftEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import com.brametro.melonticket.mobileticket.data.MobileTicketGiftData;
import unnamed.GiftTicketSelectSheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.TicketRoutes;
import stubserver.TicketServer;
import unnamed.PrefObserver;
import unnamed.MobileTicketDetailFragment;
import unnamed.TicketActionListener;
import unnamed.ChangedEvent;
import unnamed.ErrorResult;
import unnamed.TicketAdapter2;
import com.brametro.melonticket.mobileticket.data.res.Tickets;
import com.google.gson.Gson;

/** The mobile-ticket detail screen (J21-J23, J34-J36) against the stand-in server, as a logged-in member (session S1001). */
@RunWith(RobolectricTestRunner.class)
public class MobileTicketDetailTest {
    /**
     * The application context, shared by the server, the database and the system services that the
     * tests read or stub.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * A new server each test, started in setUp and closed in tearDown.
     */
    private TicketServer server;
    /**
     * Every controller built by start, kept so that tearDown can destroy screens the test left
     * open.
     */
    private final List<ActivityController<MobileTicketDetailActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(app);
        // the session key as the page saves it under its watched key
        PrefObserver.onSaved("S1001");
    }

    @After
    public void tearDown() {
        // Screens left open stay registered on the app's event bus, which outlives a test.
        for (ActivityController<MobileTicketDetailActivity> controller : opened) {
            // A test may already have destroyed its screen, as
            // offlineDetailShowsWhatTheDatabaseHolds does with its first one, so only live screens
            // are driven through pause, stop and destroy.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        server.close();
        // Drops the database object held in a static field, which would otherwise stay with the
        // application across tests.
        AppDatabase.INSTANCE = null;
    }

    /** Opens reservation 5001 of product 210001, with the extra keys the screen reads, and waits for its two tickets. */
    private ActivityController<MobileTicketDetailActivity> open() {
        // Reservation 5001 holds two tickets in the server state the tests start from, so two is
        // the count to wait for.
        return open("5001", 2);
    }

    private ActivityController<MobileTicketDetailActivity> open(String rsrvSeq, int tickets) {
        ActivityController<MobileTicketDetailActivity> controller = start(rsrvSeq);
        // Returns only once the list adapter holds exactly this many tickets. Assertions then run
        // after the synced tickets have reached the screen, not against an empty or partly filled
        // adapter.
        AppTestSupport.waitUntil(() -> fragment(controller.get()).listTypeAdapter.tickets.size() == tickets);
        return controller;
    }

    private ActivityController<MobileTicketDetailActivity> start(String rsrvSeq) {
        // The product and reservation go under the two extra keys the screen reads. The list test
        // checks that a list row starts this screen with the same keys.
        Intent intent = new Intent(app, MobileTicketDetailActivity.class)
                .putExtra("6c6e7a444167", "210001").putExtra("6e6f67565b6673", rsrvSeq);
        // setup() takes the activity through create, start and resume, so its fragment is attached
        // before any lookup.
        ActivityController<MobileTicketDetailActivity> controller = Robolectric.buildActivity(MobileTicketDetailActivity.class, intent).setup();
        // Recorded before any waiting, so tearDown still destroys the screen when a later wait or
        // assertion fails.
        opened.add(controller);
        return controller;
    }

    /** Ticket T5001-1 as the server holds it once sent as gift bundle B9 and not yet taken. */
    private static void giftInTransfer() {
        // Edits the first ticket of reservation 5001 in place, so the change must come before open
        // for the screen's sync to see it.
        JsonObject ticket = serverTicket(0);
        ticket.addProperty("status", "TRANSFERRING");
        // The owner key is set to "0" while the gift is pending. The cancel test later expects it
        // back at 1001.
        ticket.addProperty("ownerMkey", "0");
        ticket.addProperty("transferBundleId", "B9");
        ticket.addProperty("transferMemo", "Lee");
        ticket.addProperty("transferDate", "2026-01-11T12:00:00");
        // The bundle lists only T5001-1, so the gift viewer opened from card 0 shows one ticket,
        // as the cancel test asserts.
        JsonObject bundle = new JsonObject();
        bundle.addProperty("transferBundleId", "B9");
        bundle.addProperty("rsrvSeq", "5001");
        // This transfer URL is what the resend test expects to find on the clipboard.
        bundle.addProperty("transferUrl", "http://gift.example/B9");
        JsonArray sent = new JsonArray();
        sent.add("T5001-1");
        bundle.add("tickets", sent);
        TicketRoutes.last.bundles.put("B9", bundle);
    }

    /** Confirms the latest MelonAlertDialog. */
    private static void confirmAlert() {
        // Waits for a dialog that carries the confirm button, because the latest dialog may still
        // be an earlier one without it.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_confirm).performClick();
    }

    private static MobileTicketDetailFragment fragment(Activity activity) {
        // The detail fragment is found by its tag, not its type, so the cast fails if another
        // fragment takes that tag.
        return (MobileTicketDetailFragment) ((MobileTicketDetailActivity) activity).getSupportFragmentManager().findFragmentByTag("MobileTicketViewTypeFragment");
    }

    private static JsonObject serverTicket(int index) {
        // Reservation index 0 is 5001, the one that open shows. The refuse test reaches 5002 at
        // index 1 directly.
        return TicketRoutes.last.state.getAsJsonArray("reservations").get(0).getAsJsonObject()
                .getAsJsonArray("tickets").get(index).getAsJsonObject();
    }

    /** The button with this id on the card (pager) or row (list) at this position. */
    private static View button(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric does not lay these views out by itself here. The view is measured and laid
        // out at a fixed 1080 by 1920 so that the RecyclerView binds holders for the visible
        // positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a position without a laid-out holder,
        // and .itemView then throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView pager(MobileTicketDetailFragment fragment) {
        // ViewPager2 hosts its pages in an internal RecyclerView that is its first child, so the
        // card helpers can treat the pager like the list.
        return (RecyclerView) fragment.binding.viewpager.getChildAt(0);
    }

    @Test
    public void onlineDetailShowsSyncedTicketsWithTheButtonsOfTheirStatus() {
        // The second ticket is checked in before the screen opens, so card 1 and row 1 must show
        // the used button instead of activate.
        serverTicket(1).addProperty("status", "CHECKEDIN");
        MobileTicketDetailFragment fragment = fragment(open().get());

        assertEquals("Spring Concert", fragment.binding.tvPerfNm.getText().toString());
        assertEquals(2, fragment.viewTypeAdapter.getItemCount());
        assertEquals(View.VISIBLE, button(pager(fragment), 0, R.id.btn_activate).getVisibility());
        assertEquals(View.VISIBLE, button(pager(fragment), 0, R.id.btn_sendGift).getVisibility());
        assertEquals(View.GONE, button(pager(fragment), 1, R.id.btn_activate).getVisibility());
        assertEquals(View.VISIBLE, button(pager(fragment), 1, R.id.btn_used).getVisibility());
        assertEquals(View.VISIBLE, button(fragment.binding.recyclerList, 0, R.id.btn_activate).getVisibility());
        assertEquals(View.VISIBLE, button(fragment.binding.recyclerList, 1, R.id.btn_used).getVisibility());
    }

    private static Tickets ticket(JsonObject json) {
        // Parses edited server JSON into the same model the adapters hold, so tests can put a
        // changed ticket straight into an adapter's list.
        return new Gson().fromJson(json, Tickets.class);
    }

    @Test
    public void recycledCardsAndRowsShowOnlyTheButtonsOfTheirNewTicket() {
        MobileTicketDetailFragment fragment = fragment(open().get());
        // card 0 showed activate (inside the check-in window); it now takes an expired ticket
        JsonObject expired = serverTicket(0).deepCopy();
        expired.getAsJsonObject("chkInInfo").getAsJsonObject("validPeriod").addProperty("endDate", "2001-01-01T00:00:00");
        fragment.viewTypeAdapter.tickets.set(0, ticket(expired));
        // Rebinding the existing holder for position 0 stands in for recycling. The buttons of the
        // earlier ticket must be hidden by the new bind.
        fragment.viewTypeAdapter.onBindViewHolder(pager(fragment).getChildViewHolder(row(pager(fragment), 0)), 0);
        assertEquals(View.VISIBLE, button(pager(fragment), 0, R.id.btn_expired).getVisibility());
        assertEquals(View.GONE, button(pager(fragment), 0, R.id.btn_activate).getVisibility());

        // list row 0 shows refuse for a gift from another member, then takes the member's own ticket
        JsonObject gift = serverTicket(0).deepCopy();
        gift.addProperty("status", "TRANSFERRED");
        // A reservation member key that differs from the logged-in member's makes the ticket a
        // gift received from someone else, which shows the refuse button.
        gift.addProperty("rsrvMkey", "2002");
        RecyclerView.ViewHolder row = fragment.binding.recyclerList.getChildViewHolder(row(fragment.binding.recyclerList, 0));
        fragment.listTypeAdapter.tickets.set(0, ticket(gift));
        fragment.listTypeAdapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.btn_refuseGift).getVisibility());
        fragment.listTypeAdapter.tickets.set(0, ticket(serverTicket(0)));
        // The same row holder is rebound with the member's own ticket. Refuse must go and activate
        // come back.
        fragment.listTypeAdapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.btn_refuseGift).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.btn_activate).getVisibility());
    }

    @Test
    public void ticketsWithoutDiscountInfoShowOnCardsAndInTheGiftViewer() {
        giftInTransfer();
        // Both tickets lose their discount info before the sync. Card 1 and the gift viewer row
        // must then show empty text instead of failing.
        serverTicket(0).remove("dcInfo");
        serverTicket(1).remove("dcInfo");
        MobileTicketDetailActivity activity = open().get();
        assertEquals("", ((TextView) button(pager(fragment(activity)), 1, R.id.tv_dcInfoPrice)).getText().toString());

        // Card 0 holds the in-transfer ticket, so its cancel button opens the gift viewer.
        button(pager(fragment(activity)), 0, R.id.btn_cancel).performClick();
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MobileTicketGiftViewerDimFragment") != null);
        View viewer = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MobileTicketGiftViewerDimFragment")).getView();
        assertEquals("", ((TextView) row(viewer.findViewById(R.id.recycler_gift_tickets), 0).findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void entryCodePagesShowAPriceWithoutDigitsAsNoneAndTheUsedMarkOnlyForAUsedTicket() {
        // A price with no digits, which the card and the entry-code page must both show as empty
        // text.
        serverTicket(0).getAsJsonObject("dcInfo").addProperty("price", "free");
        MobileTicketDetailActivity activity = open().get();
        assertEquals("", ((TextView) button(pager(fragment(activity)), 0, R.id.tv_dcInfoPrice)).getText().toString());

        button(pager(fragment(activity)), 0, R.id.btn_activate).performClick();
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("TicketCheckDimFragment") != null);
        TicketCheckDialogFragment sheet = (TicketCheckDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TicketCheckDimFragment");
        // Runs pending main-thread work so that the sheet's pager creates and lays out its first
        // page.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = (RecyclerView) ((ViewPager2) sheet.binding.viewPager).getChildAt(0);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(0);
        assertEquals("", ((TextView) page.itemView.findViewById(R.id.tv_dcInfoPrice)).getText().toString());

        // the page is recycled for a used ticket, then for an unused one
        TicketAdapter2 adapter = (TicketAdapter2) pages.getAdapter();
        @SuppressWarnings("unchecked")
        ArrayList<Tickets> data = (ArrayList<Tickets>) adapter.data;
        JsonObject used = serverTicket(0).deepCopy();
        // A check-in type and date on the copy mark it as used, which must show the used mark on
        // the page.
        used.getAsJsonObject("chkInInfo").addProperty("chkedInType", "QR");
        used.getAsJsonObject("chkInInfo").addProperty("chkInDate", "2026-01-12T10:00:00");
        Tickets unused = data.get(0);
        data.set(0, ticket(used));
        adapter.onBindViewHolder(page, 0);
        assertEquals(View.VISIBLE, page.itemView.findViewById(R.id.view_used).getVisibility());
        data.set(0, unused);
        adapter.onBindViewHolder(page, 0);
        assertEquals(View.GONE, page.itemView.findViewById(R.id.view_used).getVisibility());
    }

    @Test
    public void giftPickerAfterAFailedResyncListsTheHeldTickets() {
        MobileTicketDetailActivity activity = open().get();
        // The sync route is replaced only after the first sync succeeded, so the held tickets are
        // on screen and only the resync fails.
        server.route("POST", "/mobileticket/issue/v1/sync-tickets.json", request -> {
            throw new IllegalStateException("sync down");
        });
        // A ChangedEvent on the default bus makes the screen sync again. The wait below confirms
        // that this resync ended in an ErrorResult.
        EventBus.getDefault().post(new ChangedEvent(false));
        AppTestSupport.waitUntil(() -> activity.getViewModel().getProdSyncLiveData().getValue() instanceof ErrorResult);

        button(pager(fragment(activity)), 0, R.id.btn_sendGift).performClick();
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MobileTicketSelectFragment") != null);
        GiftTicketSelectSheet sheet = (GiftTicketSelectSheet) activity.getSupportFragmentManager().findFragmentByTag("MobileTicketSelectFragment");
        // The picker still lists both held tickets even though the latest sync failed.
        assertEquals(2, ((RecyclerView) sheet.binding.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void alwaysValidTicketWithoutItsEndDateIsSyncedAndSaved() {
        // perfDate gets a text value in place of a date, and the validity period loses its end
        // date. The sync must still be saved.
        serverTicket(0).addProperty("perfDate", "상시");
        serverTicket(0).getAsJsonObject("chkInInfo").getAsJsonObject("validPeriod").remove("endDate");
        open();
        AppTestSupport.waitUntil(() -> {
            try {
                // The database is queried from a new single-thread executor, off the main thread,
                // and each poll builds a new one. A non-null sync row for 5001 means the screen
                // saved it.
                return Executors.newSingleThreadExecutor().submit(() -> AppDatabase.Companion.getInstance(app).syncDao().getSync("5001")).get() != null;
            } catch (Exception e) {
                // Any failure of the query or of the future ends the test as an assertion error
                // instead of being retried.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void onlineDetailOpensOnlyOnceThePageHasSavedASessionKey() {
        // With the saved session key blanked, the screen finishes at once. With S1001 saved again,
        // a second screen stays open.
        PrefObserver.onSaved("");
        assertTrue(start("5001").get().isFinishing());
        PrefObserver.onSaved("S1001");
        assertFalse(start("5001").get().isFinishing());
    }

    @Test
    public void offlineDetailShowsWhatTheDatabaseHolds() {
        // The first open syncs and saves the reservation to the database. That screen is then
        // destroyed before the server and network change.
        open();
        opened.get(0).pause().stop().destroy();
        // The server now says CHECKEDIN. The offline screen must still show ISSUED, which proves
        // it read the database and not the server.
        serverTicket(0).addProperty("status", "CHECKEDIN");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the screen treats itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MobileTicketDetailFragment fragment = fragment(open().get());

        assertEquals("Spring Concert", fragment.binding.tvPerfNm.getText().toString());
        assertEquals("ISSUED", fragment.viewTypeAdapter.tickets.get(0).getStatus());
    }

    @Test
    public void ticketChangedOnTheServerPromptsARefreshWhoseButtonResyncs() {
        MobileTicketDetailActivity activity = open().get();
        MobileTicketDetailFragment fragment = fragment(activity);
        serverTicket(0).addProperty("status", "CHECKEDIN");
        // The server holds a newer rev and a new status, while the screen still holds the first
        // sync.
        serverTicket(0).addProperty("rev", "2");

        // The action listener for ticket 0 is built and clicked directly, with a null view. It
        // finds the server copy changed and shows the need-sync alert.
        new TicketActionListener(0, activity, fragment.viewTypeAdapter.tickets.get(0)).onClick(null);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_message) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_message);
        assertEquals(app.getString(R.string.mobileticket_status_need_sync), message.getText().toString());
        // Confirming the alert starts a resync. The card then takes the checked-in status and
        // shows the used button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_confirm).performClick();

        AppTestSupport.waitUntil(() -> "CHECKEDIN".equals(fragment.viewTypeAdapter.tickets.get(0).getStatus()));
        assertEquals(View.VISIBLE, button(pager(fragment), 0, R.id.btn_used).getVisibility());
    }

    @Test
    public void layoutButtonsSwitchBetweenCardsAndList() {
        MobileTicketDetailFragment fragment = fragment(open().get());

        // The two layout buttons switch visibility, and the hidden layout stays INVISIBLE rather
        // than GONE.
        fragment.binding.btnListType.performClick();
        assertEquals(View.VISIBLE, fragment.binding.recyclerList.getVisibility());
        assertEquals(View.INVISIBLE, fragment.binding.viewpager.getVisibility());

        fragment.binding.btnViewType.performClick();
        assertEquals(View.VISIBLE, fragment.binding.viewpager.getVisibility());
        assertEquals(View.INVISIBLE, fragment.binding.recyclerList.getVisibility());
    }

    @Test
    public void backFinishesWithResultCanceled() {
        MobileTicketDetailActivity activity = open().get();

        activity.findViewById(R.id.btn_back).performClick();

        assertTrue(activity.isFinishing());
        // Back finishes the activity with RESULT_CANCELED, which is the result code an activity
        // has when none was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void activatingAQrTicketOpensTheEntryCodeSheetWithAQrCodeAndSecureWindow() {
        MobileTicketDetailActivity activity = open().get();

        button(pager(fragment(activity)), 0, R.id.btn_activate).performClick();
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("TicketCheckDimFragment") != null);

        TicketCheckDialogFragment sheet = (TicketCheckDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TicketCheckDimFragment");
        // Runs pending main-thread work so that the sheet's window lays out its pages before sizes
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // As the sheet's window lays it out: the code page has a real size.
        RecyclerView pages = (RecyclerView) ((ViewPager2) sheet.binding.viewPager).getChildAt(0);
        ImageView qr = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_qrcode);
        // The QR view must be on screen, have a height, and fit inside both the pager and its own
        // parent.
        assertTrue(qr.isShown() && qr.getHeight() > 0 && pages.getHeight() >= qr.getBottom() && ((View) qr.getParent()).getWidth() >= qr.getRight());
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap() != null);
        // FLAG_SECURE on the sheet's window keeps the entry code out of screenshots and screen
        // recordings.
        assertTrue((sheet.getDialog().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void staffCheckInWithTheRightCodeChecksTheTicketInAndAWrongCodeNothing() {
        MobileTicketDetailActivity activity = open().get();
        MobileTicketDetailFragment fragment = fragment(activity);

        // Card 1's activate button opens the staff confirm dialog, while card 0's opens the
        // entry-code sheet in the other tests.
        button(pager(fragment), 1, R.id.btn_activate).performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof StaffConfirmDialog);
        Dialog staff = ShadowDialog.getLatestDialog();
        ((EditText) staff.findViewById(R.id.et_staff_code)).setText("9999");
        staff.findViewById(R.id.btn_staff_confirm).performClick();
        // A wrong staff code shows the wrong-code toast and leaves the server ticket ISSUED.
        assertEquals(app.getString(R.string.mobileticket_staff_confirm_wrong_code), ShadowToast.getTextOfLatestToast());
        assertEquals("ISSUED", serverTicket(1).get("status").getAsString());

        ((EditText) staff.findViewById(R.id.et_staff_code)).setText("1234");
        staff.findViewById(R.id.btn_staff_confirm).performClick();

        AppTestSupport.waitUntil(() -> "CHECKEDIN".equals(fragment.viewTypeAdapter.tickets.get(1).getStatus()));
        assertEquals("CHECKEDIN", serverTicket(1).get("status").getAsString());
        assertEquals(View.VISIBLE, button(pager(fragment), 1, R.id.btn_used).getVisibility());
    }

    @Test
    public void resendCopiesTheGiftUrlToTheClipboard() {
        giftInTransfer();
        MobileTicketDetailFragment fragment = fragment(open().get());

        button(pager(fragment), 0, R.id.btn_reSend).performClick();
        // Resend asks for confirmation first, and the URL is copied only after the confirm button
        // is pressed.
        confirmAlert();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        AppTestSupport.waitUntil(() -> clipboard.getPrimaryClip() != null);
        assertEquals("http://gift.example/B9", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void cancelReturnsTheBundlesTicketsToTheSenderAndToasts() {
        giftInTransfer();
        MobileTicketDetailActivity activity = open().get();

        button(pager(fragment(activity)), 0, R.id.btn_cancel).performClick();
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MobileTicketGiftViewerDimFragment") != null);
        View viewer = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MobileTicketGiftViewerDimFragment")).getView();
        // The viewer lists the single ticket of bundle B9.
        assertEquals(1, ((RecyclerView) viewer.findViewById(R.id.recycler_gift_tickets)).getAdapter().getItemCount());
        viewer.findViewById(R.id.btn_gift_viewer_cancel).performClick();

        AppTestSupport.waitUntil(() -> app.getString(R.string.mobileticket_cancel_success).equals(AppTestSupport.lastToastText()));
        // Cancel puts the ticket back to ISSUED on the server, with the sender's member key as its
        // owner again.
        assertEquals("ISSUED", serverTicket(0).get("status").getAsString());
        assertEquals("1001", serverTicket(0).get("ownerMkey").getAsString());
    }

    @Test
    public void refuseReturnsTheTicketsRemovesTheReservationAndShowsTheAlert() throws Exception {
        // Reservation 5002 gets another member's key, so its single ticket is a received gift that
        // shows the refuse button.
        TicketRoutes.last.state.getAsJsonArray("reservations").get(1).getAsJsonObject().addProperty("memberKey", "2002");
        MobileTicketDetailActivity activity = open("5002", 1).get();

        button(pager(fragment(activity)), 0, R.id.btn_refuseGift).performClick();
        confirmAlert();

        // Waits for the alert whose message is the gift-denied text, not just any alert, since the
        // confirm dialog came first.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_message)) != null
                && app.getString(R.string.mobileticket_gift_denied).equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_message)).getText().toString()));
        JsonObject ticket = TicketRoutes.last.state.getAsJsonArray("reservations").get(1).getAsJsonObject().getAsJsonArray("tickets").get(0).getAsJsonObject();
        assertEquals("RETURNED", ticket.get("status").getAsString());
        // After refusing, the server marks the ticket RETURNED, and the local sync row for 5002 is
        // gone.
        assertEquals(null, Executors.newSingleThreadExecutor().submit(() -> AppDatabase.Companion.getInstance(app).syncDao().getSync("5002")).get());
    }

    @Test
    public void offlineResendCancelAndRefuseOnlyToast() {
        giftInTransfer();
        MobileTicketDetailActivity activity = open().get();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The network goes away only after the screen has synced online.
        connectivity.setActiveNetworkInfo(null);
        String offline = app.getString(R.string.mobileticket_network_error_offline);

        for (int id : new int[]{R.id.btn_reSend, R.id.btn_cancel}) {
            // Toasts are cleared before each click, so the wait cannot match the offline toast
            // from the previous button.
            AppTestSupport.clearToasts();
            button(pager(fragment(activity)), 0, id).performClick();
            AppTestSupport.waitUntil(() -> offline.equals(AppTestSupport.lastToastText()));
        }
        AppTestSupport.clearToasts();
        // Refuse is reached through the activity's event handler with a ReturnGiftEvent instead of
        // a button.
        activity.onReturnTicketGift(new ReturnGiftEvent());
        assertEquals(offline, AppTestSupport.lastToastText());
        // None of the three actions reached the server, so the ticket stays TRANSFERRING.
        assertEquals("TRANSFERRING", serverTicket(0).get("status").getAsString());
    }

    @Test
    public void pickingTwoOfThreeTicketsOpensTheSendScreenWithThoseTwo() {
        // A copy of the first ticket with a new number becomes a third ticket of 5001, so open
        // waits for three.
        JsonObject third = serverTicket(0).deepCopy();
        third.addProperty("ticketNo", "T5001-3");
        TicketRoutes.last.state.getAsJsonArray("reservations").get(0).getAsJsonObject().getAsJsonArray("tickets").add(third);
        MobileTicketDetailActivity activity = open("5001", 3).get();

        button(pager(fragment(activity)), 0, R.id.btn_sendGift).performClick();
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MobileTicketSelectFragment") != null);
        GiftTicketSelectSheet sheet = (GiftTicketSelectSheet) activity.getSupportFragmentManager().findFragmentByTag("MobileTicketSelectFragment");
        // Row 2 is ticked in the picker. Row 0 comes ticked already, as the checked flags below
        // show.
        row((RecyclerView) sheet.binding.recyclerView, 2).performClick();
        sheet.binding.nextButton.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MobileTicketGiftSendActivity.class.getName(), started.getComponent().getClassName());
        // Every ticket of the reservation, with its checked flag.
        ArrayList<MobileTicketGiftData> gifts = started.getParcelableArrayListExtra("KEY_GIFT_TARGET");
        assertEquals(3, gifts.size());
        assertEquals("T5001-3", gifts.get(2).getTicketInfo().getTicketNo());
        assertTrue(gifts.get(0).isChecked() && !gifts.get(1).isChecked() && gifts.get(2).isChecked());
    }

    @Test
    public void modifiedPickerResultOpensNoSecondPicker() {
        MobileTicketDetailActivity activity = open().get();
        TicketGiftEvent modified = new TicketGiftEvent();
        // An event carrying an empty gift list, posted on the default bus while the screen is
        // open.
        modified.giftList = new ArrayList<>();
        EventBus.getDefault().post(modified);
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment with this tag may exist after the event is handled.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MobileTicketSelectDimFragment"));
    }
}
