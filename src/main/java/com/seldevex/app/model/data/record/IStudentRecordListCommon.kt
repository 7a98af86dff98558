/*
 * Marks an item with its record category, which may be null.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentRecordCategory

/**
 * 描述：该接口表示一个分类
 */
interface IStudentRecordListCommon {
    val category: StudentRecordCategory?
}
