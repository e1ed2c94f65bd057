package com.brametro.melonticket.mobileticket.data.res

//멜론티켓 서버 로그인 후 반환되는 정보
data class LoginInResDto(
    var isLogin: Boolean
)
