/*
 * Builds the view holders for a student's record list from two keys. The constructor's category
 * picks the module: 1v1, the new class module, or the old class module. Each item's view type is
 * the ordinal of its StudentRecordCategory. onCreateDefViewHolder sends the type to one of three
 * factories, and each factory turns the ordinal back into the enum with values()[viewType] to
 * choose a holder class. Any other module, or any category a factory does not list, falls back to
 * the base adapter's default holder. After the base binding, convert adds or clears an editable
 * marker on the title.
 */
package com.seldevex.app.ui.record.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.BaseStudentRecordItemBean
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory.CLASS
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory.STUDENT_CLASS
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory.STUDENT_CLASS1V1
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory.ARCHIVE_SYLLABUS
import com.seldevex.app.model.enumdata.StudentRecordCategory.COURSE_SCHEDULING
import com.seldevex.app.model.enumdata.StudentRecordCategory.EXAMINE_ANALYSIS
import com.seldevex.app.model.enumdata.StudentRecordCategory.LECTURE_RECORD
import com.seldevex.app.model.enumdata.StudentRecordCategory.ORDER_EXCHANGE
import com.seldevex.app.model.enumdata.StudentRecordCategory.PARENTS_MEETING
import com.seldevex.app.model.enumdata.StudentRecordCategory.REGISTRATION
import com.seldevex.app.model.enumdata.StudentRecordCategory.SCORE_DATABASE
import com.seldevex.app.model.enumdata.StudentRecordCategory.STAGE_TEACHING_PLAN
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.adapter.vh.record.StudentScoreBankVH
import com.seldevex.app.ui.record.adapter.vh.record.t1v1.Student1V1AnalysisRecordVH
import com.seldevex.app.ui.record.adapter.vh.record.t1v1.Student1V1ArchiveSyllabusPlanVH
import com.seldevex.app.ui.record.adapter.vh.record.t1v1.Student1V1OrderExchangeMeetingVH
import com.seldevex.app.ui.record.adapter.vh.record.t1v1.Student1V1ParentMeetingVH
import com.seldevex.app.ui.record.adapter.vh.record.t1v1.Student1V1ScheduleCourseVH
import com.seldevex.app.ui.record.adapter.vh.record.t1v1.Student1V1SituationRegisterVH
import com.seldevex.app.ui.record.adapter.vh.record.t1v1.Student1V1StageTeachingPlanVH
import com.seldevex.app.ui.record.adapter.vh.record.tclass.StudentClassArchiveSyllabusPlanVH
import com.seldevex.app.ui.record.adapter.vh.record.tclass.StudentClassLectureRecordVH
import com.seldevex.app.ui.record.adapter.vh.record.tclass.StudentClassParentMeetingVH
import com.seldevex.app.ui.record.adapter.vh.record.tclass.StudentClassSituationRegisterVH

/**
 * first is fixed for the life of the adapter, so every row in the list is built by the same
 * factory.
 */
class Student1v1RecordAdapter(
    private val first: StudentPresentInformationCategory
) : BaseStudentRecordAdapter<BaseStudentRecordItemBean>() {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (first) {
            STUDENT_CLASS1V1 -> createStudent1V1VH(parent, viewType)
            STUDENT_CLASS -> createStudentClassVH(parent, viewType)
            CLASS -> createClassVH(parent, viewType)
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    override fun convert(
        holder: BaseStudentRecordViewHolder<BaseStudentRecordItemBean>,
        item: BaseStudentRecordItemBean,
        payloads: List<Any>
    ) {
        // Runs the base binding first so that the marker set below is the final state of the
        // title's drawables.
        super.convert(holder, item, payloads)
        // Uses getViewOrNull because some holder layouts may have no tv_title.
        holder.getViewOrNull<TextView>(R.id.tv_title)?.also {
            // A null editable counts as not editable.
            if (item.editable == true) {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_student_record_editable_flag, 0
                )
            } else {
                // Clears all four drawables, because a recycled holder that last showed an
                // editable item would otherwise keep the marker.
                it.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Every item must have a non-null category or this throws. Using the ordinal ties view
        // types to the enum's declaration order, which the factories reverse.
        return data[position].category!!.ordinal
    }

    /**
     * 一对一模块的VH创建
     * */
    private fun createStudent1V1VH(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType always comes from getDefItemViewType, so it is a valid ordinal of
        // StudentRecordCategory.
        val category = StudentRecordCategory.values()[viewType]
        return when (category) {
            REGISTRATION -> Student1V1SituationRegisterVH(parent)
            COURSE_SCHEDULING -> Student1V1ScheduleCourseVH(parent)
            ORDER_EXCHANGE -> Student1V1OrderExchangeMeetingVH(parent)
            SCORE_DATABASE -> StudentScoreBankVH(parent)
            PARENTS_MEETING -> Student1V1ParentMeetingVH(parent)
            ARCHIVE_SYLLABUS -> Student1V1ArchiveSyllabusPlanVH(parent)
            STAGE_TEACHING_PLAN -> Student1V1StageTeachingPlanVH(parent)
            // LECTURE_RECORD and any other unlisted category fall back to the default holder in
            // the 1v1 module.
            EXAMINE_ANALYSIS -> Student1V1AnalysisRecordVH(parent)
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * 班级模块（班级新版、一对一导入班级）的VH创建
     * */
    private fun createStudentClassVH(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Unlike the 1v1 factory, there is no COURSE_SCHEDULING, ORDER_EXCHANGE,
        // STAGE_TEACHING_PLAN or EXAMINE_ANALYSIS here; those fall to the default holder.
        val category = StudentRecordCategory.values()[viewType]
        return when (category) {
            REGISTRATION -> StudentClassSituationRegisterVH(parent)
            SCORE_DATABASE -> StudentScoreBankVH(parent)
            // The same holder classes are reused by createClassVH, and the two factories differ
            // only in the boolean passed, true here and false there.
            PARENTS_MEETING -> {
                //一对一导入班级
                StudentClassParentMeetingVH(true, parent)
            }
            ARCHIVE_SYLLABUS -> {
                //一对一导入班级
                StudentClassArchiveSyllabusPlanVH(true, parent)
            }
            LECTURE_RECORD -> {
                //一对一导入班级
                StudentClassLectureRecordVH(true, parent)
            }
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * 班级老模块的VH创建
     * */
    private fun createClassVH(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The old class module handles only three categories; REGISTRATION and SCORE_DATABASE fall
        // to the default holder.
        val category = StudentRecordCategory.values()[viewType]
        return when (category) {
            PARENTS_MEETING -> {
                //班级老板块
                StudentClassParentMeetingVH(false, parent)
            }
            ARCHIVE_SYLLABUS -> {
                StudentClassArchiveSyllabusPlanVH(false, parent)
            }
            LECTURE_RECORD -> {
                //班级老板块
                StudentClassLectureRecordVH(false, parent)
            }
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }
}
