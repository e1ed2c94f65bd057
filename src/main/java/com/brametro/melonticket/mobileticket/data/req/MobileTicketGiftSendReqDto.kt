/*
 * Gift send request with image, card message, memo and tickets; rsrvSeq may be null.
 */
package com.brametro.melonticket.mobileticket.data.req

data class MobileTicketGiftSendReqDto(
	var rsrvSeq: String?,
	var prodId: String,
	var imageUrl: String,
	var cardMsg: String,
	var memo: String,
	var tickets: List<GiftTicket>
)
