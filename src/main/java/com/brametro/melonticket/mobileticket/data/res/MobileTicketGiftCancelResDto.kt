package com.brametro.melonticket.mobileticket.data.res

/**
 * 양도 취소 결과
 */
data class MobileTicketGiftCancelResDto(
    var transferBundleId: String, // 양도 번들 ID
)
