package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity
import com.brametro.melonticket.mobileticket.data.res.Tickets
import kotlinx.coroutines.launch

/**
 * Confirm button of the detail screen's ticket alerts: 0 checks the ticket in, 1 returns a received
 * gift, 2 asks for the gift URL to copy. The loading dialog shows until the answer's handler closes
 * it.
 */
class TicketActionListener(
    private val type: Int,
    private val activity: MobileTicketDetailActivity,
    private val ticket: Tickets?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragmentManager = activity.supportFragmentManager
        if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved &&
            LoadingDialogFragment.instance?.isAdded != true &&
            fragmentManager.findFragmentByTag("LoadingDialogFragment") == null
        ) {
            val dialog = LoadingDialogFragment()
            LoadingDialogFragment.instance = dialog
            dialog.show(fragmentManager, "LoadingDialogFragment")
        }
        activity.lifecycleScope.launch {
            when (type) {
                0 -> TicketRequestCoroutine.checkIn(activity, ticket)
                1 -> TicketRequestCoroutine.returnGift(activity, ticket)
                else -> TicketRequestCoroutine.transfer(activity, ticket)
            }
        }
    }
}
