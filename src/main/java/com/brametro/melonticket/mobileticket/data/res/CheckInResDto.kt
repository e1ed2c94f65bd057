/*
 * Response body wrapping the checked-in tickets as a list of CheckInInfo.
 */
package com.brametro.melonticket.mobileticket.data.res

data class CheckInResDto(
    var tickets: List<CheckInInfo>
)
