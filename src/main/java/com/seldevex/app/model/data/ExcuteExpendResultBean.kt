/*
 * Holds a nullable status flag and a nullable status message.
 */
package com.seldevex.app.model.data

class ExcuteExpendResultBean(
    var status:Boolean?,
    var statusMsg:String?
)
