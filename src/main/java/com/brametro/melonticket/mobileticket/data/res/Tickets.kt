/*
 * Carries one ticket's data across Android Parcel boundaries. writeToParcel writes fields in a
 * fixed order, and createFromParcel reads them back by position. The nested ChkInInfo,
 * TransferablePeriod, DcInfo and LotsDcInfo objects are written inline by their own writeToParcel
 * and rebuilt by their CREATOR. The two nullable nested objects are each preceded by an int flag.
 * The three transfer strings and lotsDcInfo are var, so they can change after construction.
 */
package com.brametro.melonticket.mobileticket.data.res

import android.os.Parcel
import android.os.Parcelable

data class Tickets(
    val ticketNo: String,             // 티켓 번호
    val status: String,
    val rev: String,
    val rsrvMkey: String,           // 예매자 신분키
    val rsrvMname: String,       // 예매자 이름
    val ownerMkey: String,          // 소유자 신분키


    var transferMemo :String?,
    var transferBundleId :String?,
    var transferDate :String?,

    val prodId: String,
    val scheduleNo: String,
    val perfDate: String,
    val rsrvDtlNo: String,
    val rsrvDisplayNo: String,
    val rsrvDate: String,
    val chkInInfo: ChkInInfo?,
    val transferablePeriod: TransferablePeriod,
    val gradeName: String,              // 등급 정보
    val seatInfo: String,               // 좌석 정보
    val dcInfo: DcInfo,
    val minOwnTicketCntPerRsrv: Int,    //해당 티켓이 포함된 예매시 최소로 소유하고 있어야하는 티켓 수.
    var lotsDcInfo: LotsDcInfo?
) : Parcelable {

    /**
     * Writes must stay in exactly the order createFromParcel reads. Adding, removing or reordering
     * one write without the matching read shifts every later value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketNo)
        parcel.writeString(status)
        parcel.writeString(rev)
        parcel.writeString(rsrvMkey)
        parcel.writeString(rsrvMname)
        parcel.writeString(ownerMkey)
        parcel.writeString(transferMemo)

        parcel.writeString(transferBundleId)
        parcel.writeString(transferDate)

        parcel.writeString(prodId)
        parcel.writeString(scheduleNo)
        parcel.writeString(perfDate)
        parcel.writeString(rsrvDtlNo)
        parcel.writeString(rsrvDisplayNo)
        parcel.writeString(rsrvDate)
        // A flag of 0 means nothing follows for this slot. A flag of 1 means ChkInInfo's own
        // fields come next.
        if (chkInInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chkInInfo.writeToParcel(parcel, flags)
        }
        // transferablePeriod and dcInfo are non-null, so they are written with no presence flag.
        transferablePeriod.writeToParcel(parcel, flags)
        parcel.writeString(gradeName)
        parcel.writeString(seatInfo)
        dcInfo.writeToParcel(parcel, flags)
        parcel.writeInt(minOwnTicketCntPerRsrv)
        // lotsDcInfo is a public var, so the compiler does not smart-cast it after the null check,
        // hence the !! below.
        if (lotsDcInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lotsDcInfo!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tickets> {
        /**
         * Each String read with !! throws NullPointerException if the parcel holds null at that
         * position. Only the three transfer strings accept null.
         */
        override fun createFromParcel(parcel: Parcel): Tickets {
            return Tickets(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Runs only for a non-zero flag, such as the 1 written above. A 0 yields null
                    // and consumes no ChkInInfo fields.
                    ChkInInfo.CREATOR.createFromParcel(parcel)
                },
                TransferablePeriod.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                DcInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Same flag scheme as ChkInInfo. lotsDcInfo is the last value in the parcel.
                    LotsDcInfo.CREATOR.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<Tickets?> {
            return arrayOfNulls(size)
        }
    }
}
