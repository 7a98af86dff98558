/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance crossing a Parcel comes back as a fresh default object.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

class AddFaceIdentificationParameter() : Parcelable {

	constructor(parcel: Parcel) : this()

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
	}

	/**
	 * Android looks up the creator through the static CREATOR field, which this named companion
	 * provides.
	 */
	companion object CREATOR : Parcelable.Creator<AddFaceIdentificationParameter> {
		override fun createFromParcel(parcel: Parcel): AddFaceIdentificationParameter {
			return AddFaceIdentificationParameter(parcel)
		}

		override fun newArray(size: Int): Array<AddFaceIdentificationParameter?> {
			return arrayOfNulls(size)
		}
	}
}
