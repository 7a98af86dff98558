/*
 * Turns a received file title into an upload call on the transition, adding the id and form key
 * fixed at construction.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

/**
 * 添加附件后上传附件的回调
 */
internal class AnnexFileTitleCallback(
    private val transition: Student1V1EditArchiveSyllabusTransition,
    private val id: Int,
    private val fileFormKey: String,
) : (String) -> Unit {

    override fun invoke(fileTitle: String) {
        transition.uploadAnnexFile(fileTitle, id, fileFormKey)
    }
}
