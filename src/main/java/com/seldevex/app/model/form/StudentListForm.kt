/*
 * Both filters default to null, so StudentListForm() leaves them unset.
 */
package com.seldevex.app.model.form

class StudentListForm(val ttId: String? = null, val cdate: String? = null)
