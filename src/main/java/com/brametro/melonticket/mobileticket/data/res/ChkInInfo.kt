/*
 * Check-in result that can travel through an Android Parcel. writeToParcel writes five nullable
 * strings and then the nested ValidPeriod. The Parcel constructor reads them back in that same
 * order and hands the rest to ValidPeriod's creator.
 */
package com.brametro.melonticket.mobileticket.data.res

import android.os.Parcel
import android.os.Parcelable

//티켓 체크인 후 반환되는 체크인 정보
data class
ChkInInfo(
    val chkInType: String?,
    var chkedInType: String?,
    var data: String?,
    var confirmCode: String?,
    var chkInDate: String?,
    var validPeriod: ValidPeriod
) : Parcelable {
    // The read order must match writeToParcel exactly, or every later field is misread.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ValidPeriod.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chkInType)
        parcel.writeString(chkedInType)
        parcel.writeString(data)
        parcel.writeString(confirmCode)
        parcel.writeString(chkInDate)
        // Written inline rather than as a nested Parcelable, so the constructor reads it last
        // through ValidPeriod.CREATOR.
        validPeriod.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChkInInfo> {
        override fun createFromParcel(parcel: Parcel): ChkInInfo {
            return ChkInInfo(parcel)
        }

        override fun newArray(size: Int): Array<ChkInInfo?> {
            return arrayOfNulls(size)
        }
    }
}
