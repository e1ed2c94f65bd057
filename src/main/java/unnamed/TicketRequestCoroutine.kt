/*
 * Builds request bodies for ticket check-in, gift transfer and gift return from a ticket shown on
 * a detail screen, and passes each body to that screen's view model.
 */
package unnamed

import com.brametro.melonticket.GlobalApplication
import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity
import com.brametro.melonticket.mobileticket.data.req.CheckInReqDto
import com.brametro.melonticket.mobileticket.data.req.CheckInTicketInfo
import com.brametro.melonticket.mobileticket.data.req.MobileTicketGiftReturnReqDto
import com.brametro.melonticket.mobileticket.data.req.ReturnTicketInfo
import com.brametro.melonticket.mobileticket.data.res.Tickets

import java.util.ArrayList

object TicketRequestCoroutine {

    suspend fun checkIn(activity: MobileTicketDetailActivity, ticket: Tickets?) {
        val checkInTicketInfoList = ArrayList<CheckInTicketInfo>()
        ticket?.let {
            checkInTicketInfoList.add(
                CheckInTicketInfo(
                    ticket.ticketNo,
                    ticket.rev,
                    null
                )
            )
        }
        // The numeric id and two text fields come from NetworkState lookups keyed by fixed
        // strings; toLong throws NumberFormatException if the first value is not a whole number.
        val checkInReqDto = ticket?.let {
            CheckInReqDto(
                NetworkState.getString(GlobalApplication.instance, "717978426d7149626c").toLong(),
                NetworkState.getString(GlobalApplication.instance, "6e6f67565b6673"),
                NetworkState.getString(GlobalApplication.instance, "6c6e7a444167"),
                checkInTicketInfoList
            )
        }

        // A null ticket leaves the request null, so check-in sends nothing.
        checkInReqDto?.let {
            activity.viewModel.getCheckIn(it)
        }
    }

    /**
     * A null ticket passes the text "null" as the bundle id.
     */
    suspend fun transfer(activity: MobileTicketDetailActivity, ticket: Tickets?) {
        activity.viewModel.getGiftUrl(ticket?.transferBundleId.toString())
    }

    suspend fun returnGift(activity: MobileTicketDetailActivity, ticket: Tickets?) {
        val returnTicketInfoList = ArrayList<ReturnTicketInfo>()
        // Unlike check-in, a null ticket still sends a return with one entry whose number and
        // revision are null.
        returnTicketInfoList.add(
            ReturnTicketInfo(
                ticket?.ticketNo,
                ticket?.rev
            )
        )
        // Reservation sequence and product id come from the activity, not the ticket.
        activity.viewModel.returnGift(
            MobileTicketGiftReturnReqDto(
                activity.rsrvSeq,
                activity.prodId,
                returnTicketInfoList
            )
        )
    }

}
