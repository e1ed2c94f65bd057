/*
 * Holds nullable rsrvSeq and transferBundleId strings, either of which may be null.
 */
package com.brametro.melonticket.mobileticket.data.req

data class MobileTicketGiftCancelReqDto(
    var rsrvSeq: String?,
    var transferBundleId: String?
)
