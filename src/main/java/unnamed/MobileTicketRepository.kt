/*
 * Runs each remote call on Dispatchers.IO and publishes its result into a ResultSlot field that
 * belongs to that operation, so callers read outcomes from the slots rather than from return
 * values. Every method returns Unit. If a remote call throws, the exception reaches the caller and
 * that slot's update is skipped. The methods share only dataSource, and each writes to a different
 * slot.
 */
package unnamed

import com.brametro.melonticket.mobileticket.data.req.CheckInReqDto
import com.brametro.melonticket.mobileticket.data.req.MobileTicketGiftReturnReqDto
import com.brametro.melonticket.mobileticket.data.req.MobileTicketGiftSendReqDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class MobileTicketRepository(
    val dataSource: MobileTicketRemote
) : Releasable() {

    val syncResult = ResultSlot()

    val ticketsFlow = ResultSlot()

    val metaFlow = ResultSlot()

    val listFlow = ResultSlot()

    /**
     * Filled by checkExpiry.
     */
    val resultFlow = ResultSlot()

    val batchFlow = ResultSlot()

    /**
     * Filled by refreshAll, while refreshCache writes to updateFlow instead.
     */
    val refreshFlow = ResultSlot()

    val giftSendFlow = ResultSlot()

    val checkInFlow = ResultSlot()

    val clearFlow = ResultSlot()

    val updateFlow = ResultSlot()

    val giftReturnFlow = ResultSlot()

    init {
        // Created but never stored
        ResultSlot()
    }

    suspend fun fetchTicketList() {
        // withContext returns the IO block's value, so update runs on the caller's context only
        // after the remote call has finished.
        ticketsFlow.update(withContext(Dispatchers.IO) { dataSource.getTicketList() })
    }

    suspend fun syncTickets(userId: String) {
        syncResult.update(withContext(Dispatchers.IO) { dataSource.syncTickets(userId) })
    }

    suspend fun fetchList() {
        listFlow.update(withContext(Dispatchers.IO) { dataSource.getList() })
    }

    suspend fun fetchMeta(ticketNo: String) {
        metaFlow.update(withContext(Dispatchers.IO) { dataSource.getMeta(ticketNo) })
    }

    suspend fun checkIn(dto: CheckInReqDto) {
        checkInFlow.update(withContext(Dispatchers.IO) { dataSource.checkIn(dto) })
    }

    suspend fun sendGift(dto: MobileTicketGiftSendReqDto) {
        giftSendFlow.update(withContext(Dispatchers.IO) { dataSource.sendGift(dto) })
    }

    suspend fun returnGift(dto: MobileTicketGiftReturnReqDto) {
        giftReturnFlow.update(withContext(Dispatchers.IO) { dataSource.returnGift(dto) })
    }

    suspend fun clearCache(ticketNo: String) {
        clearFlow.update(withContext(Dispatchers.IO) { dataSource.clearCache(ticketNo) })
    }

    suspend fun updateBatch(ticketNo: Long, status: Long, cost: ArrayList<*>) {
        // cost is forwarded as is, and its element type is not checked here.
        batchFlow.update(withContext(Dispatchers.IO) { dataSource.updateBatch(ticketNo, status, cost) })
    }

    suspend fun refreshAll() {
        refreshFlow.update(withContext(Dispatchers.IO) { dataSource.refreshAll() })
    }

    suspend fun refreshCache(ticketNo: String) {
        updateFlow.update(withContext(Dispatchers.IO) { dataSource.refreshCache(ticketNo) })
    }

    suspend fun checkExpiry(ticketNo: Long) {
        resultFlow.update(withContext(Dispatchers.IO) { dataSource.checkExpiry(ticketNo) })
    }
}
