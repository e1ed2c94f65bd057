/*
 * Request data tying a member key, reservation sequence and product to CheckInTicketInfo entries.
 */
package com.brametro.melonticket.mobileticket.data.req

data class CheckInReqDto(
	var memberKey: Long,
	var rsrvSeq: String,
	var prodId: String,
	var tickets: List<CheckInTicketInfo>
)
