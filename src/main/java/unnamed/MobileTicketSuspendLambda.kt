package unnamed

import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity
import com.brametro.melonticket.mobileticket.data.CommonDto
import com.brametro.melonticket.mobileticket.data.req.SyncTicketData
import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The detail screen's background steps, launched as (first, second, continuation, kind):
 * 12 (meta, activity) saves the product meta; 13 (activity, tickets) sends the held tickets to the
 * server's sync; 14 (sync answer, activity) saves the synced reservation; 15 (activity, key)
 * withdraws the gift of the key's bundle.
 */
class MobileTicketSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            12 -> {
                val activity = second as MobileTicketDetailActivity
                (first as MobileTicketMetaResDto?)?.let { activity.viewModel.saveDbMetaData(it) }
            }
            13 -> {
                val activity = first as MobileTicketDetailActivity
                @Suppress("UNCHECKED_CAST")
                val tickets = second as List<SyncTicketData>
                activity.viewModel.getProdSyncData(activity.prodId.toLong(), activity.rsrvSeq.toLong(), tickets)
            }
            14 -> {
                val activity = second as MobileTicketDetailActivity
                ((first as CommonDto<*>).data as MobileTicketSyncResDto?)?.let { activity.viewModel.saveDbSyncData(it) }
            }
            else -> {
                val activity = first as MobileTicketDetailActivity
                activity.viewModel.cancelGift((second as TicketKey).transferBundleId.toString())
            }
        }
    }
}
