/*
 * Holds mobile ticket metadata with every field nullable, so callers must handle absent values.
 */
package com.brametro.melonticket.mobileticket.data.res

data class MobileTicketMetaResDto(
    val prodId: Long?,
    var ticketImg: String?,
    var themeColor: String?,
    val perfName: String?,
    var placeName: String?,
    var transferable: Boolean?,
    var posterImg: String?
)
