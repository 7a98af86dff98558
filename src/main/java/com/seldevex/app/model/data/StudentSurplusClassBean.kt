/*
 * Holds a single mutable user name, with no other state or behaviour.
 */
package com.seldevex.app.model.data

class StudentSurplusClassBean(var userName:String) {
}
