package com.seldevex.app.ui.record.util.helper.transtion.tclass.detail

import com.seldevex.app.ui.record.util.helper.transtion.t1v1.detail.Student1v1ScoreDBTransition

/**
 * 班级 分数表格详情
 */
class StudentClassScoreDBTransition : Student1v1ScoreDBTransition() {

}
