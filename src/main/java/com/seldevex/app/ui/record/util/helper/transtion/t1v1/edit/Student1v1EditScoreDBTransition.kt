/*
 * Builds the editable form for a one-on-one student score record: basic exam details, a changing
 * list of subject score rows, class and grade ranking rows, and a remark. fill calls addBasicInfo,
 * addScoreInfo and addExtraInfo in that order, so the form shows those sections in that order. The
 * chosen subjects are kept as a list of StudentRecordSubjectScoreItemBean under KEY_SUBJECT_ITEM.
 * setScoreInfo seeds that list, addSubjectItem adds to it and a row's delete listener removes from
 * it, while the subject dialog reads it to preselect subjects. getFillData later maps form keys
 * back to editor values by key suffix.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import android.graphics.Rect
import android.view.Gravity
import androidx.annotation.StringRes
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordScoreDBInfoEditor
import com.seldevex.app.model.data.record.StudentRecordScoreDBInfoItem
import com.seldevex.app.model.data.record.StudentRecordSubjectScoreEditor
import com.seldevex.app.model.data.record.StudentRecordSubjectScoreItem
import com.seldevex.app.model.data.record.StudentRecordSubjectScoreItemBean
import com.seldevex.app.model.data.record.StudentScoreDBDetailBean
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.ui.record.dialog.StudentScoreDbGradeDialog
import com.seldevex.app.ui.record.dialog.StudentSubjectSelectDialog
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.addDateSelectItem
import com.seldevex.app.ui.record.util.addExamTypeItem
import com.seldevex.app.ui.record.util.addExamWayItem
import com.seldevex.app.ui.record.util.horTitleAndEdit
import com.seldevex.app.ui.record.util.titleWidthSingleEditText
import com.seldevex.app.ui.record.util.helper.EmptyValue
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition

/**
 * Transition for StudentScoreDBDetailBean whose subject form keys are built from each subject's
 * type plus a fixed suffix.
 */
open class Student1v1EditScoreDBTransition : BaseStudentRecordEditorTransition<StudentScoreDBDetailBean>() {

    companion object {
        /**
         * getModifyPrimaryKey returns this key, and canApplyForm writes the bean's amscId under
         * it.
         */
        const val FORM_PRIMARY_KEY = "amscId"
        const val RANGE_SUFFIX = "Rank"
        /**
         * "MaxRank" also ends with "Rank", so getFillData must test MAX_RANGE_SUFFIX before
         * RANGE_SUFFIX.
         */
        const val MAX_RANGE_SUFFIX = "MaxRank"
        /**
         * Id of the "add subject" title button row; new subject rows are inserted after it, and
         * every subject editor uses it as parentId.
         */
        val ID_SUBJECT = StudentRecordEditUtil.createId
        const val KEY_SUBJECT_ITEM = "keySubject"  //存选中的科目
    }

    override fun getModifyPrimaryKey(): String = FORM_PRIMARY_KEY

    /**
     * Copies the record id, student id and student name into the form through putIfValid and
     * always returns true; hold is not used.
     */
    override fun canApplyForm(form: MutableMap<String, Any?>, bean: StudentScoreDBDetailBean, hold: Boolean): Boolean {
        form.putIfValid(FORM_PRIMARY_KEY, bean.amscId)
        form.putIfValid("studentId", bean.studentId)
        form.putIfValid("studentName", bean.studentName)
        return true
    }

    override fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: StudentScoreDBDetailBean
    ) {
        addBasicInfo(this, bean)

        addScoreInfo(this, bean)

        addExtraInfo(this, bean)
    }


    private fun addBasicInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentScoreDBDetailBean) {
        items.add(
            SingleTitleStudentRecordDetailItem(
                string(com.seldevex.app.R.string.student_record_basic_information_title),
                Gravity.START,
                StudentRecordUtil.defaultItemTitleBound,
                false,
                null,
                null
            )
        )
        items.add(
            SingleTitleContentStudentRecordDetailItem(
                string(com.seldevex.app.R.string.student_record_basic_info_name),
                bean.studentName.orEmpty(),
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
        addExamTypeItem(items, "examType", bean.examType, bean.examTypeContent)
        addExamWayItem(items, "examWay", bean.examWay, bean.examWayContent)
        // The date is shown as yyyy/MM/dd but is written into the form as yyyy-MM-dd.
        addDateSelectItem(
            items,
            formKey = "examDate",
            title = com.seldevex.app.R.string.student_record_examination_date,
            hint = com.seldevex.app.R.string.student_record_examination_date_select_hint,
            existValue = bean.examDate,
            displayFormat = "yyyy/MM/dd",
            putFormat = "yyyy-MM-dd",
            isRequire = false,
        )
        horTitleAndEdit(
            items,
            formKey = "examName",
            title = com.seldevex.app.R.string.student_record_examination_name,
            formValue = bean.examName,
            hint = com.seldevex.app.R.string.student_record_examination_name_input_hint,
        )
    }

    private fun addScoreInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentScoreDBDetailBean) {
        //处理数据
        items.titleButton(
            title = string(com.seldevex.app.R.string.common_achievement),
            text = string(com.seldevex.app.R.string.student_record_examination_add_new_subject),
            divider = StudentRecordUtil.defaultDivider,
            hint = string(com.seldevex.app.R.string.common_select_subject_hint),
            id = ID_SUBJECT,
        ) {
            // If there is no helper instance or fragment manager, the click does nothing.
            val fragmentManager = StudentRecordDetailHelper.getInstance(this@Student1v1EditScoreDBTransition)
                ?.fragmentManager ?: return@titleButton
            // Preselects subjects by cutting each stored scoreField before its first uppercase
            // letter, e.g. "mathScore" gives "math"; with no uppercase letter, indexOfFirst
            // returns -1, maxOf makes it 0 and the result is "".
            StudentSubjectSelectDialog.show(
                fragmentManager,
                (getValue(KEY_SUBJECT_ITEM) as? List<StudentRecordSubjectScoreItemBean>?)
                    ?.map { str ->
                        str.scoreField.substring(0, maxOf(0, str.scoreField.indexOfFirst { it.isUpperCase() }))
                    }
            ) { subjectData ->
                addSubjectItem(subjectData)
            }
        }
        // Called after titleButton so the subject rows come right after the button row.
        setScoreInfo(items, bean.subjectScore)
    }

    /**
     * 设置成绩项 不覆盖
     */
    private fun setScoreInfo(items: MutableList<StudentRecordDetailItem<*>>, data: List<StudentRecordSubjectScoreItemBean>?) {
        // A stored list takes precedence over the bean, so a rebuilt form keeps subjects added or
        // deleted earlier; a stored empty list is not null, so the bean's subjects are not
        // restored and the method returns early.
        val subjectScore =
            (getValue(KEY_SUBJECT_ITEM) as? List<StudentRecordSubjectScoreItemBean>?) ?: data
        if (subjectScore.isNullOrEmpty()) return
        subjectScore.forEach {
            items.add(
                createScoreItem(
                    it.name,
                    it.score,
                    it.scoreField,
                    it.total,
                    it.totalField,
                    it.level,
                    it.levelField,
                )
            )
        }
        // Writing the list back lets later add and delete calls work on the rows now shown.
        putValue(KEY_SUBJECT_ITEM, subjectScore)
    }

    /**
     * 选中的科目
     */
    private fun getSubjectSelectItem() = (getValue(KEY_SUBJECT_ITEM) as? List<StudentRecordSubjectScoreItemBean>?)
    private fun setSubjectSelectItem(value: List<StudentRecordSubjectScoreItemBean>) {
        putValue(KEY_SUBJECT_ITEM, value)
    }

    /**
     * 删除指定科目
     */
    private fun deleteSubjectSelectedId(scoreFormKey: String) {
        val subjectScore = getSubjectSelectItem()
        if (subjectScore.isNullOrEmpty()) return
        // A key that matches no subject leaves the stored list unchanged.
        val delIndex = subjectScore.indexOfFirst { it.scoreField == scoreFormKey }.takeIf { it >= 0 } ?: return
        //删除成绩
        val newSubject = when {
            // Removing the only subject stores a new empty list instead of changing the old one.
            subjectScore.size == 1 -> emptyList<StudentRecordSubjectScoreItemBean>()
            // A list that is already mutable is changed in place, so the instance already stored
            // under KEY_SUBJECT_ITEM changes too; other lists are copied first.
            subjectScore is MutableList -> subjectScore.apply {
                removeAt(delIndex)
            }
            else -> subjectScore.toMutableList().apply {
                removeAt(delIndex)
            }
        }
        putValue(KEY_SUBJECT_ITEM, newSubject)

    }

    /**
     * 添加科目项
     */
    private fun addSubjectItem(data: List<AcademicMaterialsDictBean>) {
        // An empty stored list is treated the same as none.
        val subjectScore = getSubjectSelectItem()?.takeIf { it.isNotEmpty() }
        // Drops dictionary entries whose type is a prefix of an existing scoreField, so picking
        // "math" again while "mathScore" exists adds nothing.
        val addSubjects = subjectScore?.let { subjectScore ->
            data.filterNot { addSub ->
                subjectScore.any { it.scoreField.startsWith(addSub.type.orEmpty()) }
            }
        } ?: data
        if (addSubjects.isEmpty()) return
        // Sized for the old subjects plus the new ones.
        val needEntryScoreList = ArrayList<StudentRecordSubjectScoreItemBean>(
            (subjectScore?.size ?: 0) + addSubjects.size
        )
        //填写备份信息
        putValue(KEY_SUBJECT_ITEM, needEntryScoreList)
        //恢复旧数据
        subjectScore?.takeIf { it.isNotEmpty() }?.run { needEntryScoreList.addAll(this) }
        val newItems = ArrayList<StudentRecordDetailItem<*>>(addSubjects.size)
        var add: StudentRecordSubjectScoreItemBean
        for (subject in addSubjects) {
            // Entries without a type get neither a row nor a bean.
            val type = subject.type ?: continue
            val content = subject.content
            // Keys come from the type, e.g. "english" gives englishScore, englishMaxScore and
            // englishLevel; the name falls back to the type, then to "--".
            add = StudentRecordSubjectScoreItemBean(
                name = if (content.isNullOrEmpty()) type.ifNullOrEmpty("--") else content,
                score = null,
                scoreField = type + "Score",
                total = null,
                totalField = type + "MaxScore",
                level = null,
                levelField = type + "Level",
            )
            needEntryScoreList += add
            newItems += createScoreItem(
                title = add.name,
                score = null,
                scoreFormKey = add.scoreField,
                maxScore = null,
                maxScoreFormKey = add.totalField,
                level = null,
                levelFormKey = add.levelField,
            )
        }
        insertItemSequence(
            ID_SUBJECT, newItems, false
        )
    }

    /**
     * Answers a form key from the editor that owns it. "MaxScore" is tested before "Score" because
     * "mathMaxScore" ends with both. The max score is null when the editor reports an invalid
     * score, and an empty level gives EmptyValue instead of null. Ranking editors return number
     * for *MaxRank keys and status for *Rank keys.
     */
    override fun IStudentRecordEditor.getFillData(key: String): Any? {
        return when (val target = this) {
            is StudentRecordSubjectScoreEditor -> when {
                key.endsWith("MaxScore") -> {
                    target.takeUnless { it.isInvalidScore() }?.maxScore?.get()
                }
                key.endsWith("Score") -> {
                    target.score.get()
                }
                key.endsWith("Level") -> {
                    target.level.get().takeIf { !it.isNullOrEmpty() } ?: EmptyValue
                }
                else -> null
            }
            is StudentRecordScoreDBInfoEditor -> when {
                key.endsWith(MAX_RANGE_SUFFIX) -> {
                    target.number.get()
                }
                key.endsWith(RANGE_SUFFIX) -> {
                    target.status.get()
                }
                else -> null
            }
            else -> null
        }
    }


    /**
     * Builds one subject row. Each shown value prefers a value already in the form over the given
     * default, so values typed in earlier survive a rebuild. The default bound uses dimen10 and
     * half of dimen10.
     */
    private fun createScoreItem(
        title: String?,
        score: String?,
        scoreFormKey: String,
        maxScore: String?,
        maxScoreFormKey: String,
        level: String?,
        levelFormKey: String,
        bound: Rect? = StudentRecordUtil.createSymmetryBound(StudentRecordUtil.dimen10, StudentRecordUtil.dimen10 / 2),
        divider: StudentRecordDetailItem.Divider? = null,
    ): StudentRecordDetailItem<*> {
        val item = StudentRecordSubjectScoreItem(
            title ?: "",
            getFormValueOrDefault(scoreFormKey, score),
            getFormValueOrDefault(maxScoreFormKey, maxScore),
            getFormValueOrDefault(levelFormKey, level),
            bound,
            divider,
            null,
        )
        // Each row gets a new generic id and is required, and its parent is the subject button
        // row.
        val editor = StudentRecordSubjectScoreEditor(parentId = ID_SUBJECT,
            id = getGenericDefaultId(),
            isRequire = true,
            levelListener = {
                val fragmentManager = StudentRecordDetailHelper.getInstance(this@Student1v1EditScoreDBTransition)
                    ?.fragmentManager ?: return@StudentRecordSubjectScoreEditor
                StudentScoreDbGradeDialog.show(
                    selected = getFormValue(levelFormKey) as? String,
                    fragmentManager = fragmentManager
                ) { grade ->
                    it.level.set(grade)
                    // A picked grade updates both the editor's observable level and the form value
                    // under levelFormKey.
                    putFormValue(it, levelFormKey, grade)
                }
            },
            deleteListener = {
                deleteSubjectSelectedId(scoreFormKey)
                removeItemSequence(it.id, false)
            })
        // Binds the row's three form keys to their starting values.
        editor.markForm(scoreFormKey, score)
        editor.markForm(maxScoreFormKey, maxScore)
        editor.markForm(levelFormKey, level)
        item.initEditor(editor)
        return item
    }

    /**
     * <p>成绩信息</p>
     */
    private fun scoreDbStateInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        @StringRes title: Int,
        @StringRes numberHint: Int,
        statusFormKey: String,
        statusFormValue: String?,
        numberFormKey: String,
        numberFormValue: String?,
        isRequire: Boolean = false,
        bound: Rect? = StudentRecordUtil.defaultItemTitleLFBound,
    ) {
        val item = StudentRecordScoreDBInfoItem(
            string(title),
            getFormValueOrDefault(statusFormKey, statusFormValue),
            getFormValueOrDefault(numberFormKey, numberFormValue),
            string(com.seldevex.app.R.string.student_record_score_db_class_info_tip),
            bound,
            null,
            null,
        )
        val editor = StudentRecordScoreDBInfoEditor(
            string(com.seldevex.app.R.string.student_record_score_db_enter_ranking_situation),
            string(com.seldevex.app.R.string.common_input_direct_format, string(numberHint)),
            0,
            getGenericDefaultId(),
            isRequire,
        )
        editor.markForm(statusFormKey, statusFormValue)
        editor.markForm(numberFormKey, numberFormValue)
        item.initEditor(editor)
        items += item
    }

    /**
     * Adds class and grade headers, each followed by its ranking row, then the remark field with
     * the last-item bound.
     */
    private fun addExtraInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentScoreDBDetailBean) {
        items.add(
            SingleTitleStudentRecordDetailItem(
                string(com.seldevex.app.R.string.student_record_class_condition),
                Gravity.START,
                StudentRecordUtil.defaultItemTitleBound,
                false,
                StudentRecordUtil.defaultDivider,
                null
            )
        )
        //班级条件
        scoreDbStateInfo(
            items,
            com.seldevex.app.R.string.student_record_class_ranking,
            com.seldevex.app.R.string.student_record_class_headcount,
            "classRank", bean.classRank,
            "classMaxRank", bean.classMaxRank,
        )
        //年级条件
        items.add(
            SingleTitleStudentRecordDetailItem(
                string(com.seldevex.app.R.string.student_record_grade_condition),
                Gravity.START,
                StudentRecordUtil.defaultItemTitleBound,
                false,
                null,
                null
            )
        )
        scoreDbStateInfo(
            items,
            com.seldevex.app.R.string.student_record_grade_range,
            com.seldevex.app.R.string.student_record_grade_headcount,
            "gradeRank", bean.gradeRank,
            "gradeMaxRank", bean.gradeMaxRank,
        )
        //学生备注
        titleWidthSingleEditText(
            items,
            formKey = "content",
            title = string(com.seldevex.app.R.string.common_remark),
            formValue = bean.content,
            isRequire = false,
            contentBound = StudentRecordUtil.defaultLastItemBound
        )
    }
}
