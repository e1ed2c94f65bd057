/*
 * Holds one ticket's send result as four required, mutable strings.
 */
package com.brametro.melonticket.mobileticket.data.res

data class SendResultDto(
    var ticketNo: String,
    var status: String,
    var rev: String,
    var rsrvMkey: String
)
