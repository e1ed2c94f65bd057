/*
 * Robolectric tests for the offline ticket list, the detail screen's parking-discount button, and
 * the main screen's way into the list. save fills the local database through the repository with
 * the server's meta and sync answers, as the detail screen stores them. list builds the list
 * activity and returns its fragment. detail opens reservation 5001 and waits for its sync result.
 * parkingPages taps the parking button and returns the sheet's page RecyclerView. Every detail
 * screen opened is recorded, and tearDown destroys them all before closing the server and dropping
 * the static database reference.
 */
package com.brametro.melonticket.mobileticket

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import androidx.viewpager2.widget.ViewPager2
import com.brametro.melonticket.MainActivity
import unnamed.ParkingDiscountDialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brametro.melonticket.AppTestSupport
import com.brametro.melonticket.R
import com.brametro.melonticket.mobileticket.data.CommonDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto
import com.brametro.melonticket.mobileticket.db.AppDatabase
import com.brametro.melonticket.mobileticket.repository.MobileTicketRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.os.Looper
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubserver.TicketRoutes
import stubserver.TicketServer
import unnamed.ApiSuccess
import unnamed.ErrorResult
import unnamed.MobileTicketAdapter
import android.content.Context
import android.net.ConnectivityManager
import com.brametro.melonticket.mobileticket.data.res.Tickets
import java.util.concurrent.Executors
import unnamed.PrefObserver
import unnamed.MobileTicketDetailFragment
import unnamed.TicketListFragment

/** The offline ticket list (J20) and the detail screen's parking button with a URL coupon (J33). */
@RunWith(RobolectricTestRunner::class)
class MobileTicketListTest {
    /**
     * The application context, shared by the server, the database and the connectivity stub.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: TicketServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer(app)
        // Saved as in the detail tests, so the detail screen opens as a logged-in member.
        PrefObserver.onSaved("S1001")
    }

    /** Detail screens opened by a test; they stay registered on the app's event bus, which outlives a test, until destroyed. */
    private val opened = ArrayList<ActivityController<MobileTicketDetailActivity>>()

    @After
    fun tearDown() {
        // Destroys every screen still recorded. The test that destroys its screens itself clears
        // the list first, so none is destroyed twice.
        opened.forEach { it.pause().stop().destroy() }
        server.close()
        AppDatabase.INSTANCE = null
    }

    /** Saves reservations and the product meta as the detail screen saves them after a sync. */
    private fun save(vararg rsrvSeqs: Long) = runBlocking {
        // runBlocking runs the repository's suspending calls to completion before save returns.
        val repository = MobileTicketRepository(AppDatabase.Companion().getInstance(app).syncDao())
        @Suppress("UNCHECKED_CAST")
        val meta = (repository.getProdMetaData(210001) as ApiSuccess<CommonDto<MobileTicketMetaResDto>>).body.data!!
        // The product meta is saved once, before the reservations' sync data.
        repository.saveDbMetaData(meta)
        for (rsrvSeq in rsrvSeqs) {
            @Suppress("UNCHECKED_CAST")
            val sync = (repository.fetchProdSync(210001, rsrvSeq, emptyList()) as ApiSuccess<CommonDto<MobileTicketSyncResDto>>).body.data!!
            repository.saveDbSyncData(sync)
        }
    }

    private fun list(): Pair<MobileTicketListActivity, TicketListFragment> {
        val activity = Robolectric.buildActivity(MobileTicketListActivity::class.java).setup().get()
        // The fragment is found by its tag, and the cast fails if another fragment holds that tag.
        return activity to activity.supportFragmentManager.findFragmentByTag("MobileTicketListFragment") as TicketListFragment
    }

    /** Opens reservation 5001 and waits for its sync. */
    private fun detail(): Pair<MobileTicketDetailActivity, MobileTicketDetailFragment> {
        val intent = Intent(app, MobileTicketDetailActivity::class.java)
            .putExtra("6c6e7a444167", "210001").putExtra("6e6f67565b6673", "5001")
        val controller = Robolectric.buildActivity(MobileTicketDetailActivity::class.java, intent).setup()
        opened.add(controller)
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("MobileTicketViewTypeFragment") as MobileTicketDetailFragment
        // Waits on the fragment's sync result instead of a ticket count, so tests can go on
        // whether the sync succeeded or failed.
        AppTestSupport.waitUntil { fragment.syncResult != null }
        return controller.get() to fragment
    }

    /** Taps the parking button and returns the pages of the sheet that it opens. */
    private fun parkingPages(activity: MobileTicketDetailActivity, fragment: MobileTicketDetailFragment): RecyclerView {
        fragment.binding.btnParking.performClick()
        AppTestSupport.waitUntil { activity.supportFragmentManager.findFragmentByTag("ParkingDiscountDimFragment") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ParkingDiscountDimFragment") as ParkingDiscountDialogFragment
        // Runs pending main-thread work so that the sheet's pager lays out its pages before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return (sheet.binding.viewPager as ViewPager2).getChildAt(0) as RecyclerView
    }

    @Test
    fun savedReservationsAreListedAndARowOpensItsDetail() {
        // Two reservations are saved, and the list shows one row for each.
        save(5001, 5002)
        val (activity, fragment) = list()
        AppTestSupport.waitUntil { fragment.adapter.itemCount == 2 }

        val rows = fragment.binding.list as RecyclerView
        // The list is measured and laid out at a fixed size so that row 1 has a view holder to
        // click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_detail)!!.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MobileTicketDetailActivity::class.java.name, started.component!!.className)
        assertEquals("210001", started.getStringExtra("6c6e7a444167"))
        // The detail button of row 1 starts the detail screen for 5002, under the same two extra
        // keys the detail tests use.
        assertEquals("5002", started.getStringExtra("6e6f67565b6673"))
    }

    @Test
    fun noSavedReservationShowsTheNoDataView() {
        val (_, fragment) = list()
        // With nothing saved, the no-data view becomes visible and the adapter stays empty.
        AppTestSupport.waitUntil { fragment.binding.noData.visibility == View.VISIBLE }
        assertEquals(0, fragment.adapter.itemCount)
    }

    @Test
    fun parkingButtonOpensACouponGivenAsUrl() {
        val coupon = TicketRoutes.last.state.getAsJsonArray("reservations")[0].asJsonObject
            .getAsJsonArray("tickets")[0].asJsonObject.getAsJsonObject("lotsDcInfo")
        // The first ticket's parking coupon becomes a URL coupon before the screen opens.
        coupon.addProperty("type", "URL")
        coupon.addProperty("data", "https://m.shop.example/parking/5001")
        val (activity, fragment) = detail()

        fragment.binding.btnParking.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        // A URL coupon opens a view intent for that address instead of the sheet.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://m.shop.example/parking/5001", opened.dataString)
    }

    @Test
    fun parkingButtonWithQrAndBarcodeCouponsOpensTheSheetWithTheirCodes() {
        val barcode = JsonObject()
        barcode.addProperty("type", "BARCODE")
        barcode.addProperty("data", "PK-5001-2")
        // The second ticket gets a barcode coupon, while the first keeps its own, so the sheet has
        // a QR page and a barcode page.
        TicketRoutes.last.state.getAsJsonArray("reservations")[0].asJsonObject
            .getAsJsonArray("tickets")[1].asJsonObject.add("lotsDcInfo", barcode)
        val (activity, fragment) = detail()

        // As the sheet's window lays it out: each coupon page shows its code at a real size.
        val pages = parkingPages(activity, fragment)
        for ((position, id) in listOf(0 to R.id.iv_qrcode, 1 to R.id.iv_barcode)) {
            val code = pages.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(id)!!
            // Each code view must be visible, have a height, and fit inside both the pager and its
            // parent.
            assertTrue(code.visibility == View.VISIBLE && code.height > 0 && pages.height >= code.bottom && (code.parent as View).width >= code.right)
            assertNotNull((code.drawable as BitmapDrawable).bitmap)
        }
    }

    @Test
    fun listObserversEndWithTheListsView() {
        val (activity, fragment) = list()
        // Detaching destroys the fragment's view. Both lists must then have lost their observers,
        // which shows they were tied to the view's lifecycle.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertFalse(fragment.viewModel.syncListLiveData.hasObservers())
        assertFalse(fragment.viewModel.metaListLiveData.hasObservers())
    }

    @Test
    fun parkingButtonWithoutTheMetaAnswerOpensTheSheetAndBeforeTheSyncAnswerToasts() {
        // Without a meta answer, the sheet still opens with one page per ticket coupon.
        server.route("GET", "/mobileticket/prod/v1/inform-prod.json") { throw IllegalStateException("meta down") }
        val (activity, fragment) = detail()
        assertEquals(2, parkingPages(activity, fragment).adapter!!.itemCount)

        // A second screen whose sync fails has no coupons to show, so the parking button only
        // shows the toast asserted below.
        server.route("POST", "/mobileticket/issue/v1/sync-tickets.json") { throw IllegalStateException("sync down") }
        val intent = Intent(app, MobileTicketDetailActivity::class.java)
            .putExtra("6c6e7a444167", "210001").putExtra("6e6f67565b6673", "5001")
        val controller = Robolectric.buildActivity(MobileTicketDetailActivity::class.java, intent).setup()
        opened.add(controller)
        AppTestSupport.waitUntil { controller.get().viewModel.prodSyncLiveData.value is ErrorResult }
        val unsynced = controller.get().supportFragmentManager.findFragmentByTag("MobileTicketViewTypeFragment") as MobileTicketDetailFragment
        unsynced.binding.btnParking.performClick()
        assertEquals("주차할인 정보가 없습니다.", AppTestSupport.lastToastText())
    }

    @Test
    fun parkingButtonShowsForACouponOnALaterTicketOnlineAndOffline() {
        val tickets = TicketRoutes.last.state.getAsJsonArray("reservations")[0].asJsonObject.getAsJsonArray("tickets")
        // The coupon is moved from the first ticket to the second, with a start date long past.
        // The button must show for a coupon that is not on the first ticket.
        val coupon = tickets[0].asJsonObject.remove("lotsDcInfo").asJsonObject
        coupon.getAsJsonObject("validPeriod").addProperty("startDate", "2000-01-01T00:00:00")
        tickets[1].asJsonObject.add("lotsDcInfo", coupon)
        assertEquals(View.VISIBLE, detail().second.binding.btnParking.visibility)

        // offline, from what the screen saved
        AppTestSupport.waitUntil { Executors.newSingleThreadExecutor().submit<Any?> { AppDatabase.Companion().getInstance(app).syncDao().getSync("5001") }.get() != null }
        opened.forEach { it.pause().stop().destroy() }
        // Cleared after destroying, so tearDown does not destroy these screens again.
        opened.clear()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals(View.VISIBLE, detail().second.binding.btnParking.visibility)
    }

    @Test
    fun parkingPageRecycledFromATicketInTransferShowsTheNextCouponValid() {
        TicketRoutes.last.state.getAsJsonArray("reservations")[0].asJsonObject
            .getAsJsonArray("tickets")[0].asJsonObject.addProperty("status", "TRANSFERRING")
        val (activity, fragment) = detail()
        val pages = parkingPages(activity, fragment)
        val page = pages.findViewHolderForAdapterPosition(0)!!
        // A ticket in transfer gets the invalid mark on its coupon page.
        assertEquals(View.VISIBLE, page.itemView.findViewById<View>(R.id.invalid)!!.visibility)

        val adapter = pages.adapter as MobileTicketAdapter
        @Suppress("UNCHECKED_CAST")
        val items = adapter.items as ArrayList<Tickets>
        // The data class copy changes only the status. Rebinding the same holder must hide the
        // invalid mark and restore full QR opacity.
        items[0] = items[0].copy(status = "ISSUED")
        adapter.onBindViewHolder(page, 0)
        assertEquals(View.GONE, page.itemView.findViewById<View>(R.id.invalid)!!.visibility)
        assertEquals(1.0f, page.itemView.findViewById<View>(R.id.iv_qrcode)!!.alpha)
    }

    @Test
    fun mainScreensOfflineButtonOpensTheList() {
        // Every server request now fails with status 500, so the main screen shows its network
        // error view.
        server.failStatus = 500
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        AppTestSupport.waitUntil { main.findViewById<View>(R.id.view_network_error)!!.visibility == View.VISIBLE }

        main.findViewById<View>(R.id.btn_mobileTicket)!!.performClick()

        assertEquals(MobileTicketListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The main activity was built without keeping its controller, so it is finished here.
        main.finish()
    }
}
