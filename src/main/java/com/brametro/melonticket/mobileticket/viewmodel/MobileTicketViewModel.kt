/*
 * Connects a screen to MobileTicketRepository. Each suspend method awaits one repository call, and
 * most then publish the result into a private MutableLiveData that is exposed read-only through a
 * LiveData getter. Methods with Db in their name publish plain DTOs or lists, while the others
 * publish the repository's ApiResult<CommonDto<...>> wrapper unchanged. The save and delete
 * methods publish nothing, so a caller must re-run a read such as getDbSyncList to see the change.
 * Results are assigned with value, which LiveData only allows on the main thread, so these methods
 * must resume on the main thread.
 */
package com.brametro.melonticket.mobileticket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import unnamed.ApiResult
import com.brametro.melonticket.mobileticket.data.CommonDto
import com.brametro.melonticket.mobileticket.data.req.CheckInReqDto
import com.brametro.melonticket.mobileticket.data.req.MobileTicketGiftReturnReqDto
import com.brametro.melonticket.mobileticket.data.req.MobileTicketGiftSendReqDto
import com.brametro.melonticket.mobileticket.data.req.SyncTicketData
import com.brametro.melonticket.mobileticket.data.res.CheckInResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketCardInfoResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftCancelResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftReturnResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftSendResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftUrlResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto
import com.brametro.melonticket.mobileticket.repository.MobileTicketRepository

/**
 * The only state is the LiveData holders, and each keeps just its latest value. If two calls of
 * the same method overlap, the one that finishes last wins, and an observer that subscribes later
 * receives only that value.
 */
class MobileTicketViewModel(
    private val repository: MobileTicketRepository
) : ViewModel() {
    /**
     * This holds a single sync record set by getDbSyncData, separate from the list set by
     * getDbSyncList, so the two can hold differing data.
     */
    private val _syncLiveData = MutableLiveData<MobileTicketSyncResDto>()
    val syncLiveData: LiveData<MobileTicketSyncResDto>
        get() = _syncLiveData

    private val _syncListLiveData = MutableLiveData<List<MobileTicketSyncResDto>>()
    val syncListLiveData: LiveData<List<MobileTicketSyncResDto>>
        get() = _syncListLiveData

    private val _metaLiveData = MutableLiveData<MobileTicketMetaResDto>()
    val metaLiveData: LiveData<MobileTicketMetaResDto>
        get() = _metaLiveData

    private val _metaListLiveData = MutableLiveData<List<MobileTicketMetaResDto>>()
    val metaListLiveData: LiveData<List<MobileTicketMetaResDto>>
        get() = _metaListLiveData

    /**
     * The whole ApiResult is stored rather than an unwrapped payload, so observers receive
     * whatever ApiResult the repository returned and must inspect it themselves.
     */
    private val _prodMetaLiveData = MutableLiveData<ApiResult<CommonDto<MobileTicketMetaResDto>>>()
    val prodMetaLiveData: LiveData<ApiResult<CommonDto<MobileTicketMetaResDto>>>
        get() = _prodMetaLiveData

    private val _prodSyncLiveData = MutableLiveData<ApiResult<CommonDto<MobileTicketSyncResDto>>>()
    val prodSyncLiveData: LiveData<ApiResult<CommonDto<MobileTicketSyncResDto>>>
        get() = _prodSyncLiveData


    private val _cardInfoLiveData = MutableLiveData<ApiResult<CommonDto<MobileTicketCardInfoResDto>>>()
    val cardInfoLiveData: LiveData<ApiResult<CommonDto<MobileTicketCardInfoResDto>>>
        get() = _cardInfoLiveData

    private val _giftSendLiveData = MutableLiveData<ApiResult<CommonDto<MobileTicketGiftSendResDto>>>()
    val giftSendLiveData: LiveData<ApiResult<CommonDto<MobileTicketGiftSendResDto>>>
        get() = _giftSendLiveData

    private val _checkInLiveData = MutableLiveData<ApiResult<CommonDto<CheckInResDto>>>()
    val checkInLiveData: LiveData<ApiResult<CommonDto<CheckInResDto>>>
        get() = _checkInLiveData

    private val _giftCancelLiveData = MutableLiveData<ApiResult<CommonDto<MobileTicketGiftCancelResDto>>>()
    val giftCancelLiveData: LiveData<ApiResult<CommonDto<MobileTicketGiftCancelResDto>>>
        get() = _giftCancelLiveData

    private val _giftUrlLiveData = MutableLiveData<ApiResult<CommonDto<MobileTicketGiftUrlResDto>>>()
    val giftUrlLiveData: LiveData<ApiResult<CommonDto<MobileTicketGiftUrlResDto>>>
        get() = _giftUrlLiveData

    private val _giftReturnLiveData = MutableLiveData<ApiResult<CommonDto<MobileTicketGiftReturnResDto>>>()
    val giftReturnLiveData: LiveData<ApiResult<CommonDto<MobileTicketGiftReturnResDto>>>
        get() = _giftReturnLiveData

    private val _messageLiveData = MutableLiveData<String>()


    /**
     * The arguments are passed to fetchProdSync in the same order, and prodSyncLiveData changes
     * only after the call returns. If it throws, the previous value stays in place.
     */
    suspend fun getProdSyncData(
        prodId: Long,
        syncTime: Long,
        ticketData: List<SyncTicketData>
    ) {
        // Here also hands back the repository result unchanged and is used only to publish it. The
        // same pattern is used in every publishing method below.
        repository.fetchProdSync(prodId,syncTime,ticketData).also {
            _prodSyncLiveData.value = it
        }
    }

    /**
     * Nothing is published here, so metaLiveData and metaListLiveData keep their old values until
     * getDbMetaData or getDbMetaList runs again.
     */
    suspend fun saveDbMetaData(mobileTicketMetaResDto: MobileTicketMetaResDto) {
        repository.saveDbMetaData(mobileTicketMetaResDto)
    }

    suspend fun saveDbSyncData(mobileTicketSyncResDto: MobileTicketSyncResDto) {
        repository.saveDbSyncData(mobileTicketSyncResDto)
    }

    suspend fun postSendGift(mobileTicketGiftSendReqDto: MobileTicketGiftSendReqDto) {
        repository.postSendGift(mobileTicketGiftSendReqDto).also {
            _giftSendLiveData.value = it
        }
    }

    suspend fun returnGift(mobileTicketGiftReturnReqDto: MobileTicketGiftReturnReqDto) {
        repository.returnGift(mobileTicketGiftReturnReqDto).also {
            _giftReturnLiveData.value = it
        }
    }

    /**
     * The same giftKey string is what getGiftUrl takes, and the outcome goes to
     * giftCancelLiveData.
     */
    suspend fun cancelGift(giftKey: String) {
        repository.cancelGift(giftKey).also {
            _giftCancelLiveData.value = it
        }
    }

    /**
     * This removes a stored sync record by syncId without touching syncLiveData or
     * syncListLiveData, so an observer still sees the deleted record until a Db read is repeated.
     */
    suspend fun deleteDbSyncData(syncId: String) {
        repository.deleteDbSyncData(syncId)
    }

    /**
     * The whole list goes to the repository in one call, and, like the other save methods, no
     * LiveData changes.
     */
    suspend fun saveDbSyncList(list: List<MobileTicketSyncResDto>) {
        repository.saveDbSyncList(list)
    }

    suspend fun getCheckIn(checkInReqDto: CheckInReqDto) {
        repository.getCheckIn(checkInReqDto).also {
            _checkInLiveData.value = it
        }
    }

    /**
     * Whatever the repository returns for this id is assigned to metaLiveData as-is.
     */
    suspend fun getDbMetaData(id: String) {
        repository.getDbMetaData(id).also {
            _metaLiveData.value = it
        }
    }

    suspend fun getDbMetaList() {
        repository.getDbMetaList().also {
            _metaListLiveData.value = it
        }
    }

    suspend fun getDbSyncData(syncId: String) {
        repository.getDbSyncData(syncId).also {
            _syncLiveData.value = it
        }
    }

    suspend fun getDbSyncList() {
        repository.getDbSyncList().also {
            _syncListLiveData.value = it
        }
    }

    suspend fun getGiftImageCard() {
        repository.getGiftImageCard().also {
            _cardInfoLiveData.value = it
        }
    }

    suspend fun getGiftUrl(giftKey: String) {
        repository.getGiftUrl(giftKey).also {
            _giftUrlLiveData.value = it
        }
    }


    /**
     * This uses a numeric prodId, unlike the String id in getDbMetaData, and publishes the wrapped
     * result to prodMetaLiveData.
     */
    suspend fun getProdMetaData(prodId: Long) {
        repository.getProdMetaData(prodId).also {
            _prodMetaLiveData.value = it
        }
    }


}
