/*
 * Holds a sync response; the list fields default to empty lists but are nullable, so null can
 * still arrive.
 */
package com.brametro.melonticket.mobileticket.data.res

data class MobileTicketSyncResDto(
    val rsrvSeq: Long,
    var metaModifiedDate: String = "",
    var msgInfos: List<MsgInfo>? = emptyList(),
    var tickets: List<Tickets>? = emptyList(),
    val memberKey: Long
)
