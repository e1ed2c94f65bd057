package unnamed

import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TicketDetailCoroutine(
    private val activity: MobileTicketDetailActivity,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch: (activity, continuation, case). */
    constructor(activity: MobileTicketDetailActivity, continuation: Continuation<*>?, caseIndex: Int) : this(activity, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) {
        // Cases 0 and 3 run the same I/O task, and case 4 matches the default.
        when (caseIndex) {
            0 -> {
                val viewModel = activity.viewModel
                val rsrvSeq = activity.rsrvSeq
                // The delete runs on the I/O dispatcher, and this call suspends until it finishes.
                viewModel.deleteDbSyncData(rsrvSeq)
            }
            1 -> {
                val viewModel = activity.viewModel
                val prodId = activity.prodId
                viewModel.getDbMetaData(prodId)
                val viewModel2 = activity.viewModel
                val rsrvSeq2 = activity.rsrvSeq
                viewModel2.getDbSyncData(rsrvSeq2)
            }
            2 -> {
                val fm = activity.supportFragmentManager
                // A dialog shown after state is saved or the manager is destroyed would throw
                // IllegalStateException.
                if (!fm.isDestroyed && !fm.isStateSaved) {
                    val existing = LoadingDialogFragment.instance
                    val alreadyShown = existing != null && existing.isAdded
                    // Both the static instance and the tag are checked so that no second dialog is
                    // stacked.
                    if (!alreadyShown && fm.findFragmentByTag("LoadingDialogFragment") == null) {
                        val dialog = LoadingDialogFragment()
                        LoadingDialogFragment.instance = dialog
                        dialog.show(fm, "LoadingDialogFragment")
                    }
                }
                val viewModel = activity.viewModel
                val prodId2 = activity.prodId
                // A prodId that is not a decimal long throws NumberFormatException here, and
                // syncTickets is skipped.
                val prodIdLong = java.lang.Long.parseLong(prodId2)
                viewModel.getProdMetaData(prodIdLong)
                val viewModel2 = activity.viewModel
                val rsrvSeq3 = activity.rsrvSeq
                viewModel2.getDbSyncData(rsrvSeq3)
            }
            3 -> {
                val viewModel = activity.viewModel
                val rsrvSeq4 = activity.rsrvSeq
                viewModel.deleteDbSyncData(rsrvSeq4)
            }
            4 -> {
                val viewModel = activity.viewModel
                val rsrvSeq5 = activity.rsrvSeq
                viewModel.getDbSyncData(rsrvSeq5)
            }
            else -> {
                val viewModel = activity.viewModel
                val rsrvSeq6 = activity.rsrvSeq
                viewModel.getDbSyncData(rsrvSeq6)
            }
        }
    }
}
