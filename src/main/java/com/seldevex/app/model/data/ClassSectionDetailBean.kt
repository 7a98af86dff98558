/*
 * Carries display content and a name, plus an untyped target list and its type string.
 */
package com.seldevex.app.model.data

class ClassSectionDetailBean (var showContent : String? , var showName : String? , var showTargetDataList : Any? , var showTargetType : String?)
