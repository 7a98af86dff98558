/*
 * Names the kinds of permission a request can ask for; RequestPermissionData parcels them by
 * ordinal, so their order matters.
 */
package com.seldevex.app.other.util.permission

enum class PermissionType {
    STORAGE,
    LOCATION,
    CAMERA
}
