/*
 * Runs one view-model step for the ticket detail screen, chosen by caseIndex. Cases 0 and 3 delete
 * sync data, and 1 loads both metadata and sync data. Case 2 also shows a loading dialog first,
 * while 4 and any other value only reload sync data.
 */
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
        when (caseIndex) {
            0 -> {
                // The delete runs on the I/O dispatcher, and this call suspends until it finishes.
                activity.viewModel.deleteDbSyncData(activity.rsrvSeq)
            }
            1 -> {
                activity.viewModel.getDbMetaData(activity.prodId)
                activity.viewModel.getDbSyncData(activity.rsrvSeq)
            }
            2 -> {
                val fm = activity.supportFragmentManager
                // The dialog is shown only while the fragment manager is alive and has not saved
                // its state, because committing a fragment after state save throws.
                if (!fm.isDestroyed && !fm.isStateSaved) {
                    val existing = LoadingDialogFragment.instance
                    val alreadyShown = existing != null && existing.isAdded
                    // Checking both the shared instance and the tag keeps a second loading dialog
                    // from stacking on one already showing.
                    if (!alreadyShown && fm.findFragmentByTag("LoadingDialogFragment") == null) {
                        val dialog = LoadingDialogFragment()
                        LoadingDialogFragment.instance = dialog
                        dialog.show(fm, "LoadingDialogFragment")
                    }
                }
                // prodId is parsed as a Long here, so a non-numeric value throws
                // NumberFormatException.
                activity.viewModel.getProdMetaData(java.lang.Long.parseLong(activity.prodId))
                activity.viewModel.getDbSyncData(activity.rsrvSeq)
            }
            3 -> {
                activity.viewModel.deleteDbSyncData(activity.rsrvSeq)
            }
            4 -> {
                activity.viewModel.getDbSyncData(activity.rsrvSeq)
            }
            else -> {
                activity.viewModel.getDbSyncData(activity.rsrvSeq)
            }
        }
    }
}
