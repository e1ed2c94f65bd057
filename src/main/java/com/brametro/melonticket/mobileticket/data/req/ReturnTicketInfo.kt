/*
 * Request payload pairing a ticket number with a rev value, both nullable.
 */
package com.brametro.melonticket.mobileticket.data.req

data class ReturnTicketInfo(
    var ticketNo: String?,
    var rev: String?
)
