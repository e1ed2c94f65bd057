/*
 * Describes one selectable image with several URLs, a message and two colours.
 */
package com.brametro.melonticket.mobileticket.data.res

data class ThumbnailInfo(
    var imageSeq: String,
    var imageUrl: String,
    var imageThumbUrl: String,
    var imageKakaoUrl: String,
    var message: String,
    var cardBgColor: String,
    var giftBgColor: String,
    var isSelected: Boolean = false
)
