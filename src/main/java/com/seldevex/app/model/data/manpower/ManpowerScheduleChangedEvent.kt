/*
 * Event carrying the changed day, keyed to EventObject by this class's hash code.
 */
package com.seldevex.app.model.data.manpower

import com.seldevex.base.rxjava.EventObject

import java.util.Date

data class ManpowerScheduleChangedEvent(val day: Date) :EventObject(ManpowerScheduleChangedEvent::class.java.hashCode(),"")
