/*
 * Reuses the 1v1 score-database edit behaviour unchanged for class records.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.edit

import com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit.Student1v1EditScoreDBTransition

class StudentClassEditScoreDBTransition : Student1v1EditScoreDBTransition() {
}
