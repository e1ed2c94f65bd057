/*
 * Request payload with one ticket's status, rev and two mkey values.
 */
package com.brametro.melonticket.mobileticket.data.req

data class SyncTicketData(
    var ticketNo: String,
    var status: String,
    var rev: String,
    var rsrvMkey: String,
    var ownerMkey: String
)
