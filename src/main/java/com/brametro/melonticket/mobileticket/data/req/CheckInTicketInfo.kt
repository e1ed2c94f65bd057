/*
 * One ticket entry for CheckInReqDto; confirmCode may be null.
 */
package com.brametro.melonticket.mobileticket.data.req

data class CheckInTicketInfo(
	var ticketNo: String,
	var rev: String,
	var confirmCode: String?
)
