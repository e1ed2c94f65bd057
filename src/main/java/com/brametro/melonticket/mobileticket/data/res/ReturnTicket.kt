/*
 * Wraps a single ticket number string in a mutable data class.
 */
package com.brametro.melonticket.mobileticket.data.res

data class ReturnTicket(
    var ticketNo: String
)
