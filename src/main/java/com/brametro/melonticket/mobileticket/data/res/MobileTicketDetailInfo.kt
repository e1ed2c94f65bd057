package com.brametro.melonticket.mobileticket.data.res

/**
 * 모바일 티켓 바로가기 정보
 */
data class MobileTicketDetailInfo(
    var ticketImg: String?, // 티켓 이미지
    var perfNm: String?,    // 공연 제목
    var ticketNo: String?,  // 티켓 번호
    var startDate: String?, // 공연 시작일
    var placeNm: String?,   // 공연 장소
    var count: Int,         // 티켓 수량
    var prodId: String?,    // 상품 ID
    var rsrvSeq: Long?,     // 예매 번호
    var posterImg: String?, // 포스터 이미지
    var rsrvDate: String?,  // 예매 일시
    var transferDate: String?, // 양도 설정 일시
)
