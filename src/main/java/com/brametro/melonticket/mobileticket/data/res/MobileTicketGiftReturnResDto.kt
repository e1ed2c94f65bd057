package com.brametro.melonticket.mobileticket.data.res

/**
 * 양도 반환 요청 결과
 */
data class MobileTicketGiftReturnResDto(
    var tickets: MutableList<ReturnTicket>, // 양도 반환된 티켓 정보들
)
