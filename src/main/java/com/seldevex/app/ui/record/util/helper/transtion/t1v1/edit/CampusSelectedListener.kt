/*
 * Listens for a campus pick and passes the campus name and camId to the transition, for the editor
 * given at construction.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.ui.expend.fragment.IPickerContainer

/**
 * 校区对应的编辑器在选中校区后的回调
 */
class CampusSelectedListener(
    private val transition: Student1V1EditCourseScheduleTransition,
    private val editor: IStudentRecordEditor,
) : IPickerContainer.IOnSelectedListener {

    override fun onCampusSelected(selectedItem: CampusBean.RowsBean) {
        // campusName fills the text slot, while camId is the value stored under the form key of
        // the same name.
        transition.setTextWithFormValue(editor, selectedItem.campusName, "camId", selectedItem.camId)
    }

}
