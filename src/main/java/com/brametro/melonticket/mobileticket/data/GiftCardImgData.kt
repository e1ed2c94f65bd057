/*
 * Pairs an img Int with an isSelected flag; both stay reassignable after construction.
 */
package com.brametro.melonticket.mobileticket.data

data class GiftCardImgData(
    var img: Int,
    var isSelected: Boolean
)
