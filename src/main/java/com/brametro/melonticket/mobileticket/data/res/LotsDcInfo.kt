/*
 * Typed QR data with its validity period, made Parcelable by writing two strings followed by the
 * ValidPeriod and reading them back in the same sequence.
 */
package com.brametro.melonticket.mobileticket.data.res

import android.os.Parcel
import android.os.Parcelable

//티켓 Cassette Qr 정보
data class LotsDcInfo (
    val type: String,
    val data: String,
    val validPeriod: ValidPeriod
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order, and the non-null asserts throw if type or data
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        ValidPeriod.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(data)
        validPeriod.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LotsDcInfo> {
        override fun createFromParcel(parcel: Parcel): LotsDcInfo {
            return LotsDcInfo(parcel)
        }

        override fun newArray(size: Int): Array<LotsDcInfo?> {
            return arrayOfNulls(size)
        }
    }

}
