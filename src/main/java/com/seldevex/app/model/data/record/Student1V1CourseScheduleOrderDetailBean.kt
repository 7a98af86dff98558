/*
 * Holds the fields of one 1v1 course schedule order as nullable strings and lets Android pass them
 * between components inside a Parcel. writeToParcel writes all thirteen fields in declaration
 * order, and the secondary constructor reads them back in exactly that order. The two lists must
 * therefore stay in step. CREATOR is the entry point the framework uses to rebuild single
 * instances and arrays from a Parcel.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

data class Student1V1CourseScheduleOrderDetailBean(
    // 学科
    val subName: String?,
    // 课时数
    val classTimesTotal: String?,
    // 考试难度
    val tlevId: String?,
    // 难度文字
    val levName: String?,
    // 年级
    val gradeIndex: String?,
    // 年级描述
    val gradeIndexContent: String?,
    // 服务内容
    val productType: String?,
    // 服务内容描述
    val productTypeContent: String?,
    // 所属套餐名称
    val payCode: String?,
    // 合同 ID
    val acspaId: String?,
    // 考试成绩
    val score: String?,
    // 周课时
    val weekClassTimes: String?,
    // 开课日期
    val startDate: String?,
) : Parcelable {
  /**
   * Values are read by position, not by name, so every readString call must match the order of the
   * writeString calls. Adding, removing or reordering a field on only one side shifts every later
   * value into the wrong property, and nothing reports an error.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
  ) {}

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(subName)
    parcel.writeString(classTimesTotal)
    parcel.writeString(tlevId)
    parcel.writeString(levName)
    parcel.writeString(gradeIndex)
    parcel.writeString(gradeIndexContent)
    parcel.writeString(productType)
    parcel.writeString(productTypeContent)
    parcel.writeString(payCode)
    parcel.writeString(acspaId)
    parcel.writeString(score)
    parcel.writeString(weekClassTimes)
    parcel.writeString(startDate)
  }

  /**
   * Returns 0 because the bean holds only strings and so carries no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Student1V1CourseScheduleOrderDetailBean> {
    override fun createFromParcel(parcel: Parcel): Student1V1CourseScheduleOrderDetailBean {
      return Student1V1CourseScheduleOrderDetailBean(parcel)
    }

    /**
     * Returns an array with every slot null; the framework fills it afterwards.
     */
    override fun newArray(size: Int): Array<Student1V1CourseScheduleOrderDetailBean?> {
      return arrayOfNulls(size)
    }
  }
}
