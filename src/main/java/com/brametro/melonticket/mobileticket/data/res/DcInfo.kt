/*
 * Discount name and price pair that can travel through an Android Parcel, written as two strings
 * and read back in the same order.
 */
package com.brametro.melonticket.mobileticket.data.res

import android.os.Parcel
import android.os.Parcelable

data class DcInfo(
    val name: String,
    val price: String
) : Parcelable {
    /**
     * The non-null asserts throw if either string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DcInfo> {
        override fun createFromParcel(parcel: Parcel): DcInfo {
            return DcInfo(parcel)
        }

        override fun newArray(size: Int): Array<DcInfo?> {
            return arrayOfNulls(size)
        }
    }
}
