/*
 * One ticket entry for MobileTicketGiftSendReqDto, with reservation and owner keys.
 */
package com.brametro.melonticket.mobileticket.data.req

data class GiftTicket(
	var ticketNo: String,
	var rev: String,
	var rsrvMkey: String,
	var ownerMkey: String,
)
