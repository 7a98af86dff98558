/*
 * Wraps one nullable MyStudentQueryParamBean in a Serializable holder.
 */
package com.seldevex.app.model.data

import java.io.Serializable

class MyStudentSetConditionBean(var queryParamBean: MyStudentQueryParamBean?) : Serializable
