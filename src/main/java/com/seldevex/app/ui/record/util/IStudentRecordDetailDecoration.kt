/*
 * Contract with three methods: initData receives the activity, view model and parameter,
 * onViewCreate receives the activity and a parent ViewGroup, and getBarLayoutId returns an integer
 * id.
 */
package com.seldevex.app.ui.record.util

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.ui.record.vm.StudentRecordDetailViewModel

interface IStudentRecordDetailDecoration {


    fun initData(act: AppCompatActivity, vm: StudentRecordDetailViewModel, parameter: StudentRecordDetailParameter)

    fun onViewCreate(act: AppCompatActivity, parent: ViewGroup)

    fun getBarLayoutId(): Int
}
