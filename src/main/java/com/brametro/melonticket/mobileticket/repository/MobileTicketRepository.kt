/*
 * Each public method is a thin suspend wrapper. Five API methods pass a lambda to the private
 * call() helper. Three gift methods cast the results of their helper objects. The database methods
 * forward to the nullable DAO. The DAO is the only state held, so two repositories built on the
 * same DAO behave alike.
 */
package com.brametro.melonticket.mobileticket.repository

import com.brametro.melonticket.mobileticket.data.CommonDto
import com.brametro.melonticket.mobileticket.data.req.CheckInReqDto
import com.brametro.melonticket.mobileticket.data.req.MobileTicketGiftReturnReqDto
import com.brametro.melonticket.mobileticket.data.req.MobileTicketGiftSendReqDto
import com.brametro.melonticket.mobileticket.data.req.MobileTicketSyncReqDto
import com.brametro.melonticket.mobileticket.data.req.SyncTicketData
import com.brametro.melonticket.mobileticket.data.res.CheckInResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketCardInfoResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftCancelResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftReturnResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftSendResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftUrlResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import unnamed.ApiClient
import unnamed.ApiResult
import unnamed.ApiSuccess
import unnamed.ErrorResult
import unnamed.GiftApiCoroutine
import unnamed.GiftCardImageFetcher
import unnamed.SyncDao

/**
 * The mobile-ticket data source: the ticket API through ApiClient.service() and the SYNC and META
 * tables through the DAO. Every call runs on Dispatchers.IO. API calls never throw: they give
 * ApiSuccess with the server's CommonDto, or ErrorResult ("Error: <http code>" or
 * "Error: <message>"). Without a DAO the database calls do nothing and the reads give null.
 */
class MobileTicketRepository(@JvmField val dao: SyncDao?) {

    /**
     * The try and catch branches yield different result types, so the expression is cast to the
     * declared ApiResult type. Because of type erasure, that cast is not checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> call(request: suspend () -> CommonDto<T>): ApiResult<CommonDto<T>> =
        withContext(Dispatchers.IO) {
            try {
                // request() runs inside withContext, so the Retrofit call and its body conversion
                // happen on the IO dispatcher rather than the caller's thread.
                ApiSuccess(request())
            } catch (e: HttpException) {
                // This branch is listed first so that a non-2xx answer is reported by its HTTP
                // code (a 404 gives "Error: 404") before the general Throwable branch could take
                // it.
                ErrorResult("Error: ${e.code()}")
            } catch (e: Throwable) {
                // Everything else ends up here, including network IOExceptions. An exception
                // without a message gives "Error: null".
                ErrorResult("Error: ${e.localizedMessage}")
            } as ApiResult<CommonDto<T>>
        }

    /**
     * The answer's data is a MobileTicketSyncResDto, the same type that saveDbSyncData stores.
     */
    suspend fun fetchProdSync(prodId: Long, rsrvSeq: Long, ticketData: List<SyncTicketData>) =
        call<MobileTicketSyncResDto> { ApiClient.service().syncTickets(MobileTicketSyncReqDto(prodId, rsrvSeq, ticketData)) }

    suspend fun getProdMetaData(prodId: Long) =
        call<MobileTicketMetaResDto> { ApiClient.service().getTicketInfo(prodId) }

    suspend fun postSendGift(req: MobileTicketGiftSendReqDto) =
        call<MobileTicketGiftSendResDto> { ApiClient.service().sendGift(req) }

    suspend fun returnGift(req: MobileTicketGiftReturnReqDto) =
        call<MobileTicketGiftReturnResDto> { ApiClient.service().returnGift(req) }

    suspend fun getCheckIn(req: CheckInReqDto) =
        call<CheckInResDto> { ApiClient.service().checkIn(req) }

    @Suppress("UNCHECKED_CAST")
    suspend fun getGiftImageCard() = withContext(Dispatchers.IO) {
        // The fetcher's result is returned as it stands, only cast. This wrapper adds nothing but
        // the dispatcher switch.
        GiftCardImageFetcher().invoke() as ApiResult<CommonDto<MobileTicketCardInfoResDto>>
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun cancelGift(giftKey: String) = withContext(Dispatchers.IO) {
        GiftApiCoroutine.cancelGift(giftKey) as ApiResult<CommonDto<MobileTicketGiftCancelResDto>>
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getGiftUrl(giftKey: String) = withContext(Dispatchers.IO) {
        GiftApiCoroutine.getGiftUrl(giftKey) as ApiResult<CommonDto<MobileTicketGiftUrlResDto>>
    }

    /**
     * With dao == null, the safe call makes the block yield null, so this and the other database
     * methods do nothing and return null.
     */
    suspend fun saveDbMetaData(meta: MobileTicketMetaResDto) = withContext(Dispatchers.IO) { dao?.insertMeta(meta) }

    suspend fun saveDbSyncData(sync: MobileTicketSyncResDto) = withContext(Dispatchers.IO) { dao?.insertSync(sync) }

    /** Runs the DAO's list operation, which deletes each listed reservation's SYNC row. */
    suspend fun saveDbSyncList(list: List<MobileTicketSyncResDto>) = withContext(Dispatchers.IO) { dao?.deleteSyncList(list) }

    suspend fun deleteDbSyncData(rsrvSeq: String) = withContext(Dispatchers.IO) { dao?.deleteSync(rsrvSeq) }

    suspend fun getDbMetaData(prodId: String) = withContext(Dispatchers.IO) { dao?.getMeta(prodId) }

    suspend fun getDbMetaList() = withContext(Dispatchers.IO) { dao?.getMetaList() }

    suspend fun getDbSyncData(rsrvSeq: String) = withContext(Dispatchers.IO) { dao?.getSync(rsrvSeq) }

    suspend fun getDbSyncList() = withContext(Dispatchers.IO) { dao?.getSyncList() }
}
