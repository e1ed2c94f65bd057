package com.brametro.melonticket.mobileticket.data

/**
 * The envelope of every mobile-ticket API answer: the server's status code and message, and the
 * answer itself in data.
 */
data class CommonDto<T>(
    val statusCode: String?,
    val statusMsg: String?,
    val data: T?
)
