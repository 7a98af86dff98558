/*
 * Turns an object's fields into name-to-value maps and wraps common reflective lookups. The map
 * builders all call allHierarchyField to gather own and inherited fields minus those matching the
 * modifier mask, make each one accessible through checkAccessible, then read it from the receiver.
 * Most lookup helpers catch failures, pass them to throwInDebug and return null.
 */
package com.seldevex.app.other.util

import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.math.max

/**
 * Mask of excluded modifiers: a field with either the static or the transient bit set is skipped
 * by the map builders.
 */
const val MODIFY_DEFAULT = Modifier.STATIC or Modifier.TRANSIENT

fun Any.toFieldMap(
    modifyFilter: Int = MODIFY_DEFAULT,
    containEmpty: Boolean = false,
): Map<String, String?> {
    val fields = javaClass.allHierarchyField(modifyFilter)
    val map = ArrayMap<String, String?>(fields.size)
    for (field in fields) {
        field.checkAccessible = true
        // Null values and empty strings are dropped unless containEmpty is set; since own fields
        // come before superclass fields, a superclass field with the same name overwrites the
        // subclass entry.
        field.get(this)?.toString().let {
            if (containEmpty) {
                map[field.name] = it
            } else {
                if (!it.isNullOrEmpty()) {
                    map[field.name] = it
                }
            }
        }
    }
    return map
}

fun Any.toFieldMapSource(
    modifyFilter: Int = MODIFY_DEFAULT,
    containNullable: Boolean = false,
): Map<String, Any?> {
    val fields = javaClass.allHierarchyField(modifyFilter)
    val map = ArrayMap<String, Any?>(fields.size).apply {
        fields.iterator().forEach { field ->
            field.checkAccessible = true
            field[this@toFieldMapSource].let { value ->
                (if(value is CharSequence && value.isNotEmpty()) value.toString() else value).let {
                    if(containNullable || it!=null){
                        this[field.name] = it
                    }
                }
            }
        }
    }

    return map
}

inline fun <R> Any.toFieldMap(
    modifyFilter: Int = MODIFY_DEFAULT,
    containEmpty: Boolean,
    block: (Any?) -> R,
): Map<String, R> {
    val fields = javaClass.allHierarchyField(modifyFilter)
    val map = ArrayMap<String, R>(fields.size)
    for (field in fields) {
        field.checkAccessible = true
        val result = block(field.get(this))
        if (containEmpty) {
            map[field.name] = result
        } else {
            if (result != null) {
                map[field.name] = result
            }
        }
    }
    return map
}

/**
 * 不递归接口类的任何字段，递归类及父类的无继承关系的所有字段
 */
@WorkerThread
fun Class<*>.allHierarchyField(modifyFilter: Int = MODIFY_DEFAULT): List<Field> {
    // Interfaces yield no fields.
    if (isInterface) return emptyList()
    val ownFields = declaredFields
    val fields = ArrayList<Field>(max(16, ownFields.size * 2))
    fields.addAll(ownFields)
    var cur = superclass
    // The loop stops at the class whose superclass is null, so the root class's fields are never
    // added; for C extends B extends Object it gathers C and B.
    while (cur?.superclass != null) {
        fields.addAll(cur.declaredFields)
        cur = cur.superclass
    }
    // A field is kept only if it shares no bit with the mask, so passing 0 keeps every field.
    return fields.filter { (it.modifiers and modifyFilter) == 0 }
}

var AccessibleObject.checkAccessible: Boolean
    inline get() = isAccessible
    inline set(value) {
        if (isAccessible != value) {
            isAccessible = value
        }
    }

inline fun <T> Class<T>.checkNewInstance(className: String?): T? {
    if (className.isNullOrEmpty()) {
        return null
    }
    val c = runCatching {
        Class.forName(className)
    }.onFailure(Throwable::throwInDebug).getOrNull() ?: return null
    // The loaded class must be the receiver or a subtype and is built with its no-argument
    // constructor; an empty name, a non-subtype or any failure gives null.
    if (isAssignableFrom(c)) {
        return runCatching {
            c.newInstance()
        }.onFailure { it.throwInDebug() }.getOrNull() as T?
    }
    return null
}

inline fun Class<*>.getDeclaredFieldOrNull(fieldName: String): Field? {
    return runCatching {
        // Searches only the receiver class, not its superclasses.
        getDeclaredField(fieldName).also {
            it.checkAccessible = true
        }
    }.onFailure(Throwable::throwInDebug).getOrNull()
}

inline fun Class<*>.getDeclaredMethodOrNull(methodName: String, vararg args: Class<*>): Method? {
    return runCatching {
        getDeclaredMethod(methodName, *args).also {
            it.checkAccessible = true
        }
    }.onFailure(Throwable::throwInDebug).getOrNull()
}

inline fun <T> Method.safeInvoke(target: Any, vararg args: Any?): T? {
    return runCatching {
        (invoke(target, *args) as? T)
    }.onFailure(Throwable::throwInDebug).getOrNull()
}

/**
 * Failures are reported and then dropped, so the caller cannot tell whether the value was set.
 */
inline fun Class<*>.setDeclaredFieldOrNull(target: Any, fieldName: String, value: Any?) {
    runCatching<Any?> {
        getDeclaredField(fieldName).also {
            it.checkAccessible = true
        }.set(target, value)
    }.onFailure(Throwable::throwInDebug)
}

inline fun Field.setWithCheck(target: Any?, value: Any?) {
    // Unlike the other helpers, errors from set reach the caller.
    checkAccessible = true
    set(target, value)
}

inline fun <T> Any.getDeclaredFieldValue(fieldName: String): T? {
    return runCatching<Any?> {
        // Looks up on the runtime class, so a field declared only in a superclass yields null.
        javaClass.getDeclaredFieldOrNull(fieldName)?.get(this)
    }.onFailure(Throwable::throwInDebug).getOrNull() as? T
}

val String.javaForName: Class<*>?
    get() {
        // Failures give null without being reported.
        return runCatching{
            Class.forName(this)
        }.getOrNull()
    }

inline fun <T> Class<T>.getDConstructor(vararg parameterTypes: Class<*>): Constructor<T>? {
    // A missing constructor gives null silently; a found one is made accessible.
    return runCatching {
        getDeclaredConstructor(*parameterTypes)

    }.getOrNull()?.also {
        it.checkAccessible = true
    }
}

val Class<*>.actualTypeArguments: Array<Type>?
    get() {
        // A non-generic direct superclass makes it look one level higher: B extends A extends
        // Base<String> gives [String]; otherwise null.
        return (((genericSuperclass as? Class<*>)?.genericSuperclass ?: genericSuperclass)
                as? ParameterizedType)?.actualTypeArguments
    }

fun Any.toFieldMap(): Map<String, String?> {
    // These overloads drop null and empty values by passing containEmpty false.
    return toFieldMap(MODIFY_DEFAULT, false)
}

fun Any.toFieldMap(modifyFilter: Int): Map<String, String?> {
    return toFieldMap(modifyFilter, false)
}
