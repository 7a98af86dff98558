/*
 * Treats a File as usable only when it exists, is a regular file and is not empty.
 */
package com.seldevex.app.other.util

import java.io.File

fun File.isValidFile(): Boolean {
    return exists() && isFile && length() > 0
}
