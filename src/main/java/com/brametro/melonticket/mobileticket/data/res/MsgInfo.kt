/*
 * Pairs a message text with a type string, both required.
 */
package com.brametro.melonticket.mobileticket.data.res

data class MsgInfo(
    val type: String,
    val msg: String
)
