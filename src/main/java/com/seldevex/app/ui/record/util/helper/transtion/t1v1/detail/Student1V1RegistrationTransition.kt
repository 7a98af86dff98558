/*
 * Builds the detail screen for a one-to-one student registration record from a
 * Student1v1RegistrationDetailBean. attachHeader and fill override hooks of
 * BaseStudentRecordDetailTransition: the first handles the header area, the second appends the
 * list items. fill adds sections in a fixed order: basic information, scores, guardians, study
 * analysis, then parent signature. Each section starts with a title item followed by title/content
 * rows. Missing text usually shows as "--" or the shared "none" string, while empty scores and
 * fully empty guardians are left out. The bean's signPicUrl drives both the header prompt and the
 * final signature section, so both reflect the same signed or unsigned state.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.detail

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1v1RegistrationDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordParentSignatureDetailItem
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.dateFormatTry
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.dialog.StudentParentSignatureShareDialog
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.title
import com.seldevex.app.ui.record.util.helper.IHeaderReplaceView
import com.seldevex.app.ui.record.util.helper.IStudentRecordDetailHeaderText
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition

/**
 * Declared open, with protected section builders, so a subclass can reorder or reuse sections by
 * overriding fill.
 */
open class Student1V1RegistrationTransition : BaseStudentRecordDetailTransition<Student1v1RegistrationDetailBean>() {

    /**
     * When signPicUrl is null or empty, the header is replaced by the signature tip layout, whose
     * tv_action opens the share dialog. When a signature exists, the header is removed instead.
     */
    override fun attachHeader(header: IHeaderReplaceView, bean: Student1v1RegistrationDetailBean, headerText: IStudentRecordDetailHeaderText) {
        if (bean.signPicUrl.isNullOrEmpty()) {
            val replace = header.replace(R.layout.inc_tip_student_record_parent_signature)
            val tvAction = replace.findViewById<View>(R.id.tv_action)
            // Keeps a reference to the transition, because inside the anonymous listener object
            // below, a bare this would mean the listener.
            val transition = this@Student1V1RegistrationTransition
            tvAction.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Taps for which isSingleClick with DEFAULT_SINGLE_CLICK_DURATION and false
                    // returns false are dropped before any lookup runs.
                    if (!v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        return
                    }
                    // Both the helper and its fragmentManager can be null, and either makes the
                    // tap do nothing.
                    val instance = StudentRecordDetailHelper.getInstance(transition)
                    instance?.fragmentManager?.let {
                        // Passes the primary key, or "" when it is null. The boolean is true only
                        // when the helper's parameter.first equals STUDENT_CLASS1V1; a missing
                        // helper or parameter makes it false.
                        StudentParentSignatureShareDialog.show(bean.primaryKey ?: "",
                            StudentRecordDetailHelper.getInstance(this@Student1V1RegistrationTransition)?.parameter?.first ==
                                    StudentPresentInformationCategory.STUDENT_CLASS1V1, it, this@Student1V1RegistrationTransition.title)
                    }
                }
            })
        } else {
            // Signed records need no prompt, so the header slot is cleared.
            header.remove()
        }
    }

    /**
     * Order here is the on-screen order. Study analysis and signature both use
     * defaultLastItemBound, so keep them at the end if sections are added.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: Student1v1RegistrationDetailBean) {
        addBasicInfo(bean)
        addScoreInfo(bean)
        addGuardianInfo(bean)
        addAnalyseInfo(bean)
        addParentSignature(bean)
    }

    /**
     * 基本信息
     */
    protected fun MutableList<StudentRecordDetailItem<*>>.addBasicInfo(bean: Student1v1RegistrationDetailBean) {
        // The first section's title passes a null divider, while every later section title passes
        // defaultDivider.
        val title = SingleTitleStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_basic_information_title),
            Gravity.START, StudentRecordUtil.defaultItemTitleBound, false, null, null)
        add(title)
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_basic_info_name),
            bean.studentName.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_basic_info_sex),
            StudentRecordUtil.parseSexName(bean.studentSex), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        // Birthday is passed through dateFormatTry with both patterns, and a null or empty result
        // becomes "--".
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_basic_info_birthday),
            bean.studentBirthday.dateFormatTry("yyyy/MM/dd", "yyyy-MM-dd").ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_basic_info_school),
            bean.schoolName.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        // Two full-width spaces are appended to this label only. The label comes from an
        // append_promotion_code resource, not a student_record one.
        add(SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.append_promotion_code_basic_information_study_stage) + "　　",
            bean.schoolNatureContent.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        // Grade and class are joined with no separator. A null grade adds nothing, but only the
        // class falls back to "--": grade "G1" with class "C2" gives "G1C2", and a null grade with
        // an empty class gives "--".
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_basic_info_grade_classroom),
            "${bean.gradeName ?: ""}${bean.className.ifNullOrEmpty("--")}", null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_basic_info_register_number),
            bean.studentCode.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
    }

    /**
     * 成绩信息
     */
    protected fun MutableList<StudentRecordDetailItem<*>>.addScoreInfo(bean: Student1v1RegistrationDetailBean) {
        val title = SingleTitleStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_score_information),
            Gravity.START, StudentRecordUtil.defaultItemTitleBound,
            false, StudentRecordUtil.defaultDivider, null)
        add(title)

        // Each subject row is added only when its score is non-empty, so the number of subject
        // rows varies from 0 to 9.
        addScoreInfo(R.string.student_record_subject_chinese, bean.chineseScore)
        addScoreInfo(R.string.student_record_subject_math, bean.mathScore)
        addScoreInfo(R.string.student_record_subject_english, bean.englishScore)
        addScoreInfo(R.string.student_record_subject_chemistry, bean.chemistryScore)
        addScoreInfo(R.string.student_record_subject_physics, bean.physicsScore)
        addScoreInfo(R.string.student_record_subject_history, bean.historyScore)
        addScoreInfo(R.string.student_record_subject_biology, bean.biologyScore)
        addScoreInfo(R.string.student_record_subject_geography, bean.geographyScore)
        addScoreInfo(R.string.student_record_subject_political, bean.politicalScore)
        // Rankings and exam type/way rows are always present, unlike subject scores, and show "--"
        // when missing.
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_class_ranking),
            bean.classRank.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_division_ranking),
            bean.departmentRank.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_basic_examination_type),
            bean.examTypeContent.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_basic_examination_way),
            bean.examWayContent.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
    }

    /**
     * Private overload chosen by its (Int, String?) parameters. It takes a string resource id and
     * adds nothing for a null or empty score. The smart cast after the check lets score be passed
     * as non-null.
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addScoreInfo(title: Int, score: String?) {
        if (score.isNullOrEmpty()) {
            return
        }
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(title),
            score, null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
    }

    /**
     * 家长信息
     */
    protected fun MutableList<StudentRecordDetailItem<*>>.addGuardianInfo(bean: Student1v1RegistrationDetailBean) {
        val title = SingleTitleStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_guardian_information),
            Gravity.START, StudentRecordUtil.defaultItemTitleBound,
            false, StudentRecordUtil.defaultDivider, null)
        add(title)

        // Guardians are fixed at two, with indexes 1 and 2 feeding the name label. Each guardian
        // is checked separately, so guardian 2 can appear without guardian 1.
        addGuardianInfo(1, bean.parentFirstName, bean.parentFirstOrganization, bean.parentFirstRole, bean.parentFirstPhone, bean.parentFirstWeChat)
        addGuardianInfo(2, bean.parentSecondName, bean.parentSecondOrganization, bean.parentSecondRole, bean.parentSecondPhone, bean.parentSecondWeChat)
    }

    /**
     * Once any one of the five fields is non-empty, all five rows are added, with "--" for the
     * empty ones. For example, a guardian with only a phone still gets a name row showing "--".
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addGuardianInfo(index: Int,
        name: String?, organization: String?, role: String?, phone: String?, weChat: String?
    ) {
        // Skip a guardian with no information at all
        if (name.isNullOrEmpty() && organization.isNullOrEmpty() && role.isNullOrEmpty() && phone.isNullOrEmpty() && weChat.isNullOrEmpty()) {
            return
        }
        // The name label comes from a format resource through the string extension with index, so
        // the two guardians' labels differ. The other four labels are plain strings.
        add(SingleTitleContentStudentRecordDetailItem(R.string.student_record_guardian_info_name_format.string(index),
            name.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_guardian_info_work),
            organization.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_guardian_info_job),
            role.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_connection_phone),
            phone.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_guardian_info_wechat),
            weChat.ifNullOrEmpty("--"), null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
    }

    /**
     * 学习情况分析
     */
    protected fun MutableList<StudentRecordDetailItem<*>>.addAnalyseInfo(bean: Student1v1RegistrationDetailBean) {
        // An empty analysis is replaced by the "none" string, so this row is always shown rather
        // than skipped. titleWidthFormatText is an inherited builder.
        var studyAnalyseSituation = bean.studyAnalysis
        if (studyAnalyseSituation.isNullOrEmpty()) {
            studyAnalyseSituation = AppContext.context.resources.getString(R.string.common_word_none)
        }
        titleWidthFormatText(R.string.student_record_study_analyze_situation, studyAnalyseSituation,
            contentBound = StudentRecordUtil.defaultLastItemBound)
    }

    /**
     * 家长签名
     */
    protected fun MutableList<StudentRecordDetailItem<*>>.addParentSignature(bean: Student1v1RegistrationDetailBean) {
        // The section always gets a title. Its single row is either a "none" text row or a picture
        // item, chosen by signPicUrl.
        val title = SingleTitleStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_parent_signature),
            Gravity.START, StudentRecordUtil.defaultItemTitleBound,
            false, StudentRecordUtil.defaultDivider, null)
        add(title)
        val signPicUrl = bean.signPicUrl
        // Same empty test as attachHeader, so an unsigned record shows both the header prompt and
        // a "none" row here.
        if (signPicUrl.isNullOrEmpty()) {
            add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_parent_signature),
                AppContext.context.resources.getString(R.string.common_word_none), null, 0, false, StudentRecordUtil.defaultLastItemBound, null, null))
        } else {
            // The smart cast makes signPicUrl non-null here, as oneTitlePicture requires a
            // non-null url.
            oneTitlePicture(R.string.student_record_parent_signature, signPicUrl, StudentRecordUtil.defaultLastItemBound)
        }
    }

    /**
     * Wraps StudentRecordParentSignatureDetailItem, resolving the title resource to text. The only
     * caller passes title, url and bound, so divider, background and click listener keep their
     * null defaults.
     */
    private fun MutableList<StudentRecordDetailItem<*>>.oneTitlePicture(
        title: Int, url: String,
        bound: Rect = StudentRecordUtil.defaultItemBound,
        divider: StudentRecordDetailItem.Divider? = null,
        background: StudentRecordDetailItem.Background? = null,
        onImageClickListener: View.OnClickListener? = null
    ) {
        add(StudentRecordParentSignatureDetailItem(AppContext.context.resources.getString(title), url, bound, divider, background,
            onImageClickListener))
    }
}
