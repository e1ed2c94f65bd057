package com.brametro.melonticket.mobileticket.data.res

/**
 * 티켓 양도 URL 결과
 */
data class MobileTicketGiftUrlResDto(
    val giftUrl: String // 티켓 양도 URL
)
