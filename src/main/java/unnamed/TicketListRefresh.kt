package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reads the reservations and product metas saved in the database for the ticket list.
 */
class TicketListRefresh(
    private val fragment: TicketListFragment,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.getDbSyncList()
        fragment.viewModel.getDbMetaList()
    }
}
