/*
 * Declares the Retrofit endpoints for mobile ticket work: product info, ticket sync, sending,
 * returning and withdrawing gifts, gift card images, gift URLs and check-in. Each method takes a
 * Kotlin Continuation as its last parameter, which is how a Kotlin suspend function looks from
 * Java. Callers must run these methods inside a coroutine, and the Object return is either the
 * result or the suspension marker. Every response comes wrapped in CommonDto around that
 * endpoint's own payload type.
 */
package com.brametro.melonticket.api;

import com.brametro.melonticket.mobileticket.data.CommonDto;
import com.brametro.melonticket.mobileticket.data.req.CheckInReqDto;
import com.brametro.melonticket.mobileticket.data.req.MobileTicketGiftReturnReqDto;
import com.brametro.melonticket.mobileticket.data.req.MobileTicketGiftSendReqDto;
import com.brametro.melonticket.mobileticket.data.req.MobileTicketSyncReqDto;
import com.brametro.melonticket.mobileticket.data.res.CheckInResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketCardInfoResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftCancelResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftReturnResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftSendResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftUrlResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path part of that URL.
 */
public interface MtktApiService {

    /**
     * 모바일 티켓 정보조회
     * @return MobileTicketMetaResDto
     */
    @GET("/mobileticket/prod/v1/inform-prod.json")
    Object getTicketInfo(@Query("prodId") Long prodId,
                            Continuation<? super CommonDto<MobileTicketMetaResDto>> callback);


    /**
     * 모바일 티켓 동기화
     * @param req MobileTicketSyncReqDto
     * @return MobileTicketSyncResDto
     */

    @POST("/mobileticket/issue/v1/sync-tickets.json")
    Object syncTickets(@Body MobileTicketSyncReqDto req,
                            Continuation<? super CommonDto<MobileTicketSyncResDto>> callback);


    /**
     * 선물전송 요청
     * @param reqDto MobileTicketGiftSendReqDto
     * @return MobileTicketGiftSendResDto
     */
    @POST("/mobileticket/transfer/v1/give-gift.json")
    Object sendGift(@Body MobileTicketGiftSendReqDto reqDto,
                                   Continuation<? super CommonDto<MobileTicketGiftSendResDto>> callback);


    /**
     * Like sendGift, this sends the whole request object as the body rather than passing an id in
     * the URL.
     */
    @POST("/mobileticket/transfer/v1/return-ticket.json")
    Object returnGift(@Body MobileTicketGiftReturnReqDto reqDto,
                           Continuation<? super CommonDto<MobileTicketGiftReturnResDto>> callback);


    /**
     * The bundle id replaces the placeholder before the .json suffix, and Retrofit URL-encodes it.
     * For id ABC the request goes to withdraw-gift/id/ABC.json.
     */
    @POST("/mobileticket/transfer/v1/withdraw-gift/id/{giftBundleId}.json")
    Object cancelGift(@Path("giftBundleId") String giftBundleId,
                                 Continuation<? super CommonDto<MobileTicketGiftCancelResDto>> callback);

    @GET("/mobileticket/transfer/v1/inform-cards.json")
    Object getGiftCardImg(Continuation<? super CommonDto<MobileTicketCardInfoResDto>> callback);

    /**
     * The Java parameter bundleId goes out under the query name transferBundleId.
     */
    @GET("/mobileticket/transfer/v1/inform-gifturl.json")
    Object getGiftUrl(@Query("transferBundleId") String bundleId,
                                Continuation<? super CommonDto<MobileTicketGiftUrlResDto>> callback);


    /**
     * Check-in posts the request object as its body, the same way syncTickets does.
     */
    @POST("/mobileticket/checkin/v1/chkin-ticket.json")
    Object checkIn(@Body CheckInReqDto reqDto,
                            Continuation<? super CommonDto<CheckInResDto>> callback);

}
