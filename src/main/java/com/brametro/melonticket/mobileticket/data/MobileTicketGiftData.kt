/*
 * Holds an optional Tickets value and a checked flag so they can cross a Parcel. writeToParcel
 * writes a 0/1 presence marker, then the ticket's own fields if present, then the flag as 0/1.
 * createFromParcel reads the same values in the same order, so both must change together.
 */
package com.brametro.melonticket.mobileticket.data

import android.os.Parcel
import android.os.Parcelable

import com.brametro.melonticket.mobileticket.data.res.Tickets

data class MobileTicketGiftData(
	var ticketInfo: Tickets?,
	var isChecked: Boolean
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (ticketInfo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			ticketInfo!!.writeToParcel(parcel, flags)
		}
		parcel.writeInt(if (isChecked) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<MobileTicketGiftData> {
		override fun createFromParcel(parcel: Parcel): MobileTicketGiftData {
			return MobileTicketGiftData(
				if (parcel.readInt() == 0) null else Tickets.CREATOR.createFromParcel(parcel),
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<MobileTicketGiftData?> {
			return arrayOfNulls(size)
		}
	}
}
