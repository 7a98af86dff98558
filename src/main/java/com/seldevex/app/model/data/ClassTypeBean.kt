/*
 * Pairs a nullable class type number with its content text.
 */
package com.seldevex.app.model.data

data class ClassTypeBean(var classType : Int? , var content : String?)
