/*
 * Wraps one end-date string for a ticket's transfer window and makes it Parcelable, so Tickets can
 * write it inline and rebuild it through CREATOR.
 */
package com.brametro.melonticket.mobileticket.data.res

import android.os.Parcel
import android.os.Parcelable

data class TransferablePeriod(
    val endDate: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferablePeriod> {
        /**
         * The !! throws if the string read is null.
         */
        override fun createFromParcel(parcel: Parcel): TransferablePeriod {
            return TransferablePeriod(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransferablePeriod?> {
            return arrayOfNulls(size)
        }
    }
}
