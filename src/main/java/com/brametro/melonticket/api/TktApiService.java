/*
 * Declares Retrofit endpoints for app-level checks: client version, the white domain list, login
 * state and third-party agreement info. Unlike the suspend-style mobile ticket service, these
 * return Call objects that callers execute or enqueue themselves.
 */
package com.brametro.melonticket.api;

import com.brametro.melonticket.mobileticket.data.res.LoginInResDto;
import com.brametro.melonticket.model.ClientVersion;
import com.brametro.melonticket.model.ThirdAgreeInfo;
import com.brametro.melonticket.model.WhiteDomainList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * version keeps device=android fixed in its path, and Retrofit appends the version query after it.
 */
public interface TktApiService {

    /**
     * 모바일 티켓 앱 버전
     * @return ClientVersion
     */
    @GET("/app/versions.json?device=android")
    Call<ClientVersion> version(@Query("version") String ver);

    /**
     * 모바일 티켓 white domain
     * @return WhiteDomainList
     */
    @GET("/app/whiteDomainList.json")
    Call<WhiteDomainList> getWhiteDomain(@Query("v") String v, @Query("version") String appVer);

    /**
     * 모바일 티켓 로그인 체크
     * @return LoginInResDto
     */
    @GET("/api/islogin.json")
    Call<LoginInResDto> isLogin();

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null key sends no memberKey
     * at all.
     */
    @GET("/poc/member/thirdAgreeInfo.json")
    Call<ThirdAgreeInfo> getThirdAgreeInfo(@Query("memberKey") String key);

}
