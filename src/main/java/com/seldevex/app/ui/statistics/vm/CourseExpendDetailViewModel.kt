/*
 * Empty ViewModel for course expend details, holding the statistics repository and application for
 * the base class.
 */
package com.seldevex.app.ui.statistics.vm

import android.app.Application

import com.seldevex.app.model.repository.StatisticsRepository
import com.seldevex.base.base.BaseViewModel

class CourseExpendDetailViewModel(val statisticsRepository: StatisticsRepository,application: Application):
    BaseViewModel(application) {
}
