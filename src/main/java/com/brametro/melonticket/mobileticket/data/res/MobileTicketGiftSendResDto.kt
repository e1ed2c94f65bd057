package com.brametro.melonticket.mobileticket.data.res

/**
 * 모바일 양도 요청 결과
 */
data class MobileTicketGiftSendResDto(
    var transferBundleId: String,   // 양도 Bundle Id
    var transferUrl: String,        // 양도 페이지 URL
    var transferUrlHost: String,    // 양도 URL 호스트
    var transferUrlPath: String,    // 양도 URL Path
    var transferDate: String,       // 양도 일자
    var transferLimitDate: String,  // 양도 제한 일자
    var tickets: MutableList<SendResultDto> // 양도 대상 티켓 정보들
)
