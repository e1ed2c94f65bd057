/*
 * Request data grouping ReturnTicketInfo entries under one rsrvSeq and prodId.
 */
package com.brametro.melonticket.mobileticket.data.req

data class MobileTicketGiftReturnReqDto(
	var rsrvSeq: String,
	var prodId: String,
	var tickets: List<ReturnTicketInfo>
)
