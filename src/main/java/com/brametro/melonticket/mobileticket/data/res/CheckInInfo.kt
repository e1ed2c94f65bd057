/*
 * Response entry holding one checked-in ticket's non-null ticket number.
 */
package com.brametro.melonticket.mobileticket.data.res

data class CheckInInfo(
    var ticketNo: String
)
