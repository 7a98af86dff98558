/*
 * Holds a formula in two forms: serviceSource, the text exchanged with the service, and
 * localSource with localHtml for display. As a CharSequence it delegates length, indexing and
 * slicing to localSource, and equality and hashing use localSource alone. Parcel and Java
 * serialization both write only serviceSource. On reading, both rebuild the display forms by
 * passing it through StudentRecordFormulaParser.wrapFormula.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

import com.seldevex.app.other.util.setDeclaredFieldOrNull
import com.seldevex.app.ui.record.util.StudentRecordFormulaParser

import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 公式数据
 *
 * @property   serviceSource 公式源数据
 * @property   localSource 本地显示公式
 * @property   localHtml 本地显示公式html
 */
class StudentRecordFormulaData(val serviceSource: CharSequence, val localSource: CharSequence, val localHtml: String) : CharSequence,
    Parcelable, Serializable {

    private constructor(data: StudentRecordFormulaData) : this(
        data.serviceSource,
        data.localSource,
        data.localHtml
    )

    /**
     * Reads the stored service text and copies the fields of the object that wrapFormula builds
     * from it; a null string throws.
     */
    constructor(parcel: Parcel) : this(
        StudentRecordFormulaParser.wrapFormula(parcel.readString()!!)
    )

    override val length: Int
        get() = localSource.length

    override fun get(index: Int): Char {
        return localSource[index]
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return localSource.subSequence(startIndex, endIndex)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudentRecordFormulaData) return false

        // Two formulas whose serviceSource differs but whose localSource is equal count as equal.
        if (!localSource.equals(other.localSource)) return false

        return true
    }

    override fun hashCode(): Int {
        return localSource.hashCode()
    }

    override fun toString(): String {
        return localSource.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceSource.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentRecordFormulaData> {
        override fun createFromParcel(parcel: Parcel): StudentRecordFormulaData {
            return StudentRecordFormulaData(parcel)
        }

        override fun newArray(size: Int): Array<StudentRecordFormulaData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Custom readObject method to handle deserialization
     */
    @Throws(IOException::class)
    private fun readObject(i: ObjectInputStream) {
        val source = i.readUTF() ?: ""
        val f = StudentRecordFormulaParser.wrapFormula(source)
        // Fields are set by name through setDeclaredFieldOrNull, so renaming any of these three
        // properties means updating these strings.
        javaClass.setDeclaredFieldOrNull(this, "serviceSource", source)
        javaClass.setDeclaredFieldOrNull(this, "localSource", f.localSource)
        javaClass.setDeclaredFieldOrNull(this, "localHtml", f.localHtml)
    }

    /**
     * Custom writeObject method to handle serialization
     */
    @Throws(IOException::class)
    private fun writeObject(o: ObjectOutputStream) {
        // Must stay in step with readObject, which reads exactly one UTF string.
        o.writeUTF(serviceSource.toString())
    }

}
