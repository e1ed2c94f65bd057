package com.brametro.melonticket.mobileticket.data.res

//티켓 카드 정보
data class MobileTicketCardInfoResDto(
    val images: List<ThumbnailInfo>
)
