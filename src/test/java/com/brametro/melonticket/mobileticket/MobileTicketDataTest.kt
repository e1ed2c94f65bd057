/*
 * Drives MobileTicketViewModel against a local ticket server and the app database, checking each
 * call's answer through the LiveData it fills. setUp points the stored phase_type at the server's
 * URL before it creates the view model, and tearDown closes the server and clears the database
 * singleton. Most tests run inside onMain, which runs suspend calls on the main dispatcher and
 * pumps the main looper until they finish. Status changes are checked with a new sync of the
 * reservation, not with the answer of the call that made them.
 */
package com.brametro.melonticket.mobileticket

import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import com.brametro.melonticket.R
import com.brametro.melonticket.mobileticket.data.CommonDto
import com.brametro.melonticket.mobileticket.data.req.CheckInReqDto
import com.brametro.melonticket.mobileticket.data.req.CheckInTicketInfo
import com.brametro.melonticket.mobileticket.data.req.GiftTicket
import com.brametro.melonticket.mobileticket.data.req.MobileTicketGiftReturnReqDto
import com.brametro.melonticket.mobileticket.data.req.MobileTicketGiftSendReqDto
import com.brametro.melonticket.mobileticket.data.req.ReturnTicketInfo
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto
import com.brametro.melonticket.mobileticket.db.AppDatabase
import com.brametro.melonticket.mobileticket.repository.MobileTicketRepository
import com.brametro.melonticket.mobileticket.viewmodel.MobileTicketViewModel
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.TicketServer
import unnamed.ApiClient
import unnamed.ApiSuccess
import unnamed.CookieHolder
import unnamed.ErrorResult
import unnamed.ViewModelFactory
import android.content.Context

@RunWith(RobolectricTestRunner::class)
class MobileTicketDataTest {
    /**
     * Created with each test instance, so every test gets its own server, which tearDown closes.
     */
    private val server = TicketServer()
    private val app: Context = RuntimeEnvironment.getApplication()
    private lateinit var vm: MobileTicketViewModel

    /**
     * Builds the view model through ViewModelFactory over a repository on the database's sync DAO.
     * It is called again after the database is closed to get a view model on a newly opened
     * instance.
     */
    private fun viewModel() = ViewModelFactory(MobileTicketRepository(AppDatabase.Companion().getInstance(app).syncDao()), 1)
        .create(MobileTicketViewModel::class.java)

    @Before
    fun setUp() {
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit().putString("phase_type", server.url()).commit()
        vm = viewModel()
    }

    @After
    fun tearDown() {
        server.close()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /**
     * Casts the LiveData's current value to ApiSuccess and returns its body. An ErrorResult or an
     * empty LiveData makes the cast throw, which fails the test.
     */
    private fun <T> answer(live: LiveData<*>): CommonDto<T> {
        @Suppress("UNCHECKED_CAST")
        return (live.value as ApiSuccess<CommonDto<T>>).body
    }

    /** Runs the calls on the main thread as the screens do, letting the main looper deliver the answers. */
    private fun <T> onMain(block: suspend () -> T): T {
        // async on Dispatchers.Main only queues the block on the main looper. The loop therefore
        // idles the looper again and again, sleeping 5 ms between rounds so that answers from
        // other threads can be posted back.
        val call = CoroutineScope(Dispatchers.Main).async { block() }
        while (!call.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // getCompleted rethrows any exception the block ended with, so a failed assertion inside
        // onMain fails the test.
        return call.getCompleted()
    }

    private suspend fun sync(rsrvSeq: Long): MobileTicketSyncResDto {
        // The answer is read as soon as the suspend call returns, which relies on getProdSyncData
        // having set prodSyncLiveData by then.
        vm.getProdSyncData(210001, rsrvSeq, emptyList())
        return answer<MobileTicketSyncResDto>(vm.prodSyncLiveData).data!!
    }

    /**
     * Throws NoSuchElementException if the synced reservation has no ticket with that number.
     */
    private suspend fun status(rsrvSeq: Long, ticketNo: String) = sync(rsrvSeq).tickets!!.first { it.ticketNo == ticketNo }.status

    @Test
    fun giftSendMovesTicketsToTransferringAndWithdrawBringsThemBack() = onMain {
        vm.getProdMetaData(210001)
        assertEquals("Spring Concert", answer<com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto>(vm.prodMetaLiveData).data!!.perfName)
        vm.getGiftImageCard()
        val card = answer<com.brametro.melonticket.mobileticket.data.res.MobileTicketCardInfoResDto>(vm.cardInfoLiveData).data!!.images[0]
        // Sends one ticket of reservation 5001 as a gift, using the first card's image URL and
        // message.
        vm.postSendGift(MobileTicketGiftSendReqDto("5001", "210001", card.imageUrl, card.message, "memo", listOf(GiftTicket("T5001-1", "1", "1001", "1001"))))
        val sent = answer<com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftSendResDto>(vm.giftSendLiveData).data!!
        assertEquals("TRANSFERRING", status(5001, "T5001-1"))
        vm.getGiftUrl(sent.transferBundleId)
        assertEquals(sent.transferUrl, answer<com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftUrlResDto>(vm.giftUrlLiveData).data!!.giftUrl)
        vm.cancelGift(sent.transferBundleId)
        // The first cancel answers 0000 and puts the ticket back to ISSUED, and cancelling the
        // same bundle again answers 9999.
        assertEquals("0000", answer<Any>(vm.giftCancelLiveData).statusCode)
        assertEquals("ISSUED", status(5001, "T5001-1"))
        vm.cancelGift(sent.transferBundleId)
        assertEquals("9999", answer<Any>(vm.giftCancelLiveData).statusCode)
    }

    @Test
    fun checkInAndReturnChangeTheSyncedTickets() = onMain {
        vm.getCheckIn(CheckInReqDto(1001, "5001", "210001", listOf(CheckInTicketInfo("T5001-2", "1", "1234"))))
        assertEquals("0000", answer<Any>(vm.checkInLiveData).statusCode)
        val ticket = sync(5001).tickets!!.first { it.ticketNo == "T5001-2" }
        assertEquals("CHECKEDIN", ticket.status)
        assertEquals("BUTTON", ticket.chkInInfo!!.chkedInType)
        // The return with 2 in ReturnTicketInfo answers 9999. The one with 3 is accepted, which
        // the next sync shows as RETURNED.
        vm.returnGift(MobileTicketGiftReturnReqDto("5002", "210001", listOf(ReturnTicketInfo("T5002-1", "2"))))
        assertEquals("9999", answer<Any>(vm.giftReturnLiveData).statusCode)
        vm.returnGift(MobileTicketGiftReturnReqDto("5002", "210001", listOf(ReturnTicketInfo("T5002-1", "3"))))
        assertEquals("RETURNED", status(5002, "T5002-1"))
    }

    @Test
    fun syncResultSavedToTheDatabaseReadsBackAfterReopening() = onMain {
        val synced = sync(5001)
        vm.getProdMetaData(210001)
        vm.saveDbSyncData(synced)
        vm.saveDbMetaData(answer<com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto>(vm.prodMetaLiveData).data!!)
        // Closing the database and clearing INSTANCE puts the next view model on a reopened
        // database, so the reads below come from what was stored.
        AppDatabase.INSTANCE!!.close()
        AppDatabase.INSTANCE = null
        vm = viewModel()
        vm.getDbSyncData("5001")
        assertEquals(synced, vm.syncLiveData.value)
        vm.getDbMetaList()
        assertEquals(listOf(210001L), vm.metaListLiveData.value!!.map { it.prodId })
        vm.saveDbSyncList(listOf(synced))
        vm.getDbSyncList()
        assertEquals(emptyList<MobileTicketSyncResDto>(), vm.syncListLiveData.value)
    }

    @Test
    fun webApiCallsAnswerFromTheServerState() {
        // Uses the web API client directly, without the view model. isLogin answers according to
        // the cookie in CookieHolder, so the cookie is cleared in finally for the tests that
        // follow.
        val api = ApiClient.getService()
        assertEquals(listOf("127.0.0.1", "m.shop.example", "api.shop.example"), api.getWhiteDomain("1", "1.7.1").execute().body()!!.domainList)
        assertEquals(false, api.isLogin().execute().body()!!.isLogin)
        CookieHolder.cookie = "session=S1001"
        try {
            assertEquals(true, api.isLogin().execute().body()!!.isLogin)
        } finally {
            CookieHolder.cookie = null
        }
    }

    @Test
    fun serverErrorReachesTheViewModelAsErrorResult() = onMain {
        // failStatus makes the server answer with that status, and the view model turns the
        // failure into an ErrorResult whose message is built from the code.
        server.failStatus = 500
        vm.getProdSyncData(210001, 5001, emptyList())
        assertEquals(ErrorResult("Error: 500"), vm.prodSyncLiveData.value)
    }
}
