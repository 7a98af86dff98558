package com.seldevex.app.model.form

/**
 * 流程结果更新表单
 */
data class ProcessResultUpdateForm(

    /**
     * 流程id
     */
    val processId: String,

    /**
     * 流程结果 0:未处理 1:通过 2:驳回
     */
    val processResult: Int,

    /**
     * <教学>学员形象
     */
    val imageRemark: String,

    /**
     * <教学>沟通能力
     */
    val communicateRemark: String,

    /**
     * <教学>教学能力
     */
    val abilityRemark: String,

    /**
     * <教学>备注
     */
    val processRemark: String,

    /**
     * 是否续课(1:是 2:否)
     */
    val haveNext: Int,
)
