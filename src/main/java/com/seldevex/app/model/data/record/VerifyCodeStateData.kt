/*
 * Stores the state of verification-code entry: the current code, phone, request state and
 * countdown start, plus which phones are verified and the last request state of each phone.
 * authPhone fills in curPhone and counts as verified from the start. Implementing Parcelable lets
 * the whole state survive being saved and restored, and the fields are written and read in one
 * fixed order.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import androidx.collection.ArraySet
import androidx.collection.SimpleArrayMap
import com.seldevex.app.model.enumdata.PhoneCodeRequestState

data class VerifyCodeStateData(val authPhone: String?) : Parcelable {

    var curCode: CharSequence? = null
    var curPhone: CharSequence? = authPhone
    var curState: PhoneCodeRequestState = PhoneCodeRequestState.NONE
    /**
     * This holds elapsedRealtime from the most recent switch to CODING, and 0 if that has not
     * happened. The clock counts from boot, so the value can only be compared within the same
     * boot.
     */
    var curCountdownStartTime: Long = 0
        private set

    private val authedPhoneSet: ArraySet<String> = ArraySet()
    private val phoneState: SimpleArrayMap<String, PhoneCodeRequestState> = SimpleArrayMap()

    init {
        if (!authPhone.isNullOrEmpty()) {
            authedPhoneSet.add(authPhone)
        }
    }

    fun isAuthedPhone(phone: String): Boolean {
        return authedPhoneSet.contains(phone)
    }

    fun getPhoneState(phone: String): PhoneCodeRequestState {
        // A phone with no recorded state gives NONE.
        return phoneState.getOrDefault(phone, PhoneCodeRequestState.NONE)
    }

    /**
     * VERIFY_SUCCESS adds the phone to the verified set, and no state ever removes it. Every
     * state, including a repeat of an old one, replaces the phone's entry.
     */
    fun onPhoneStateChange(phone: String, state: PhoneCodeRequestState) {
        if (state == PhoneCodeRequestState.VERIFY_SUCCESS) {
            authedPhoneSet.add(phone)
        } else if (state == PhoneCodeRequestState.CODING) {
            curCountdownStartTime = SystemClock.elapsedRealtime()
        }
        phoneState.put(phone, state)
    }

    /**
     * Fields are read in the same order writeToParcel writes them. authPhone comes first through
     * the primary constructor, which adds it to the set again, and the set ignores the duplicate.
     * valueOf throws if a stored name no longer matches any enum constant.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
        curCode = parcel.readString()
        curPhone = parcel.readString()
        curState = PhoneCodeRequestState.valueOf(parcel.readString()!!)
        curCountdownStartTime = parcel.readLong()
        var size = parcel.readInt()
        if (size > 0) {
            repeat(size) {
                authedPhoneSet.add(parcel.readString())
            }
        }

        size = parcel.readInt()
        if (size > 0) {
            repeat(size) {
                val phone = parcel.readString()
                val state = PhoneCodeRequestState.valueOf(parcel.readString()!!)
                phoneState.put(phone, state)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authPhone)
        parcel.writeString(curCode?.toString())
        parcel.writeString(curPhone?.toString())
        parcel.writeString(curState.name)
        parcel.writeLong(curCountdownStartTime)

        // Each collection is written as a count followed by its entries, and the constructor reads
        // that count to know how many entries follow.
        var size = authedPhoneSet.size
        parcel.writeInt(size)
        if (size > 0) {
            authedPhoneSet.forEach {
                parcel.writeString(it)
            }
        }

        size = phoneState.size()
        parcel.writeInt(size)
        if (size > 0) {
            // The map is walked by index, writing each phone followed by the name of its state.
            repeat(size) { index ->
                parcel.writeString(phoneState.keyAt(index))
                parcel.writeString(phoneState.valueAt(index).name)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyCodeStateData> {
        override fun createFromParcel(parcel: Parcel): VerifyCodeStateData {
            return VerifyCodeStateData(parcel)
        }

        override fun newArray(size: Int): Array<VerifyCodeStateData?> {
            return arrayOfNulls(size)
        }
    }

}
