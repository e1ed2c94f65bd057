package com.brametro.melonticket.mobileticket.data

/** The ticket API's envelope: a status code ("0000" on success), its message, and the answer's data. */
data class CommonDto<DATA>(val statusCode: String?, val statusMsg: String?, val data: DATA?)
