/*
 * Immutable record of course, campus, class and subject fields plus several counts; every field is
 * nullable, so readers must handle missing values.
 */
package com.seldevex.app.model.data

/**
 * Only tbType and storeNum are Int?, while the other counts are String?, so any arithmetic on
 * those needs parsing first.
 */
data class AcademicMaterialsRecordBean(

	val storeId: String?,
	val classDate: String?,
	val courseName: String?,// 课程名称
	val camId: String?,
	val campusName: String?,
	val classType: String?,
	val classTypeContent: String?,
	val educationalType: String?,
	val educationalTypeContent: String?,
	val classGradeIndex: String?,
	val classGradeIndexContent: String?,
	val subName: String?,
	val tbType: Int?,
	val tbName: String?,
	val storeNum: Int?,
	val remainingNum: String?,
	val awaitStu: String?,
	val unPassNum: String?,
	val teacherNum: String?,
	val surplusNum: String?
)
