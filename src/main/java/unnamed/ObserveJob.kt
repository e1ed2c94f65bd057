package unnamed

import com.brametro.melonticket.GlobalApplication
import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The gift send screen's start-up requests, launched as (activity, continuation, kind): 2 asks for
 * the gift card templates, then for the meta of the product that the detail screen stored.
 */
class ObserveJob(
    private val activity: MobileTicketGiftSendActivity,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.getGiftImageCard()
        activity.viewModel.getProdMetaData(NetworkState.getString(GlobalApplication.instance, "6c6e7a444167").toLong())
    }
}
