/*
 * Holds a start and end date string pair as a Parcelable. Both strings are written and read in the
 * same order, start first, then end.
 */
package com.brametro.melonticket.mobileticket.data.res

import android.os.Parcel
import android.os.Parcelable

data class ValidPeriod(
    val startDate: String,
    val endDate: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidPeriod> {
        /**
         * Both reads use !!, so a null in either position throws. Reversing the write order would
         * swap the two dates.
         */
        override fun createFromParcel(parcel: Parcel): ValidPeriod {
            return ValidPeriod(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ValidPeriod?> {
            return arrayOfNulls(size)
        }
    }

}
