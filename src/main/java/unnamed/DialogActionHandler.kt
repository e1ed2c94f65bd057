package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brametro.melonticket.GlobalApplication
import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity
import com.brametro.melonticket.mobileticket.data.MobileTicketGiftData
import com.brametro.melonticket.mobileticket.data.req.GiftTicket
import com.brametro.melonticket.mobileticket.data.req.MobileTicketGiftSendReqDto
import com.brametro.melonticket.mobileticket.data.res.ThumbnailInfo
import kotlinx.coroutines.launch

/**
 * The gift send confirm button (kind 2): sends the checked tickets of the reservation that the
 * detail screen stored, with the chosen card's image, the card message and the receiver's name.
 * The answer comes back through the view model's gift send result.
 */
class DialogActionHandler(
    private val activity: MobileTicketGiftSendActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = activity.binding
        val card = activity.thumbnails?.getOrNull(activity.selectedIndex) as ThumbnailInfo?
        val tickets = activity.giftList.map { it as MobileTicketGiftData }.filter { it.isChecked }.mapNotNull { it.ticketInfo }
            .map { GiftTicket(it.ticketNo, it.rev, it.rsrvMkey, it.ownerMkey) }
        val request = MobileTicketGiftSendReqDto(
            NetworkState.getString(GlobalApplication.instance, "6e6f67565b6673"),
            NetworkState.getString(GlobalApplication.instance, "6c6e7a444167"),
            card?.imageUrl ?: "",
            binding.inputMessage.text.toString(),
            binding.etReceiver.text.toString(),
            tickets
        )
        activity.lifecycleScope.launch { activity.viewModel.postSendGift(request) }
    }
}
