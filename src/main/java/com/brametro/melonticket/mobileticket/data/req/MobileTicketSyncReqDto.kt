/*
 * Sync request with prodId and rsrvSeq as Long, unlike the String ids elsewhere.
 */
package com.brametro.melonticket.mobileticket.data.req

data class MobileTicketSyncReqDto (
	val prodId: Long,
	val rsrvSeq: Long,
	var tickets: List<SyncTicketData>
)
