/*
 * Each function forwards its arguments unchanged to the like-named property or extension, with the
 * first argument as receiver, and returns its result. None of them keeps state, so they can be
 * called in any order. Default values declared here are applied before forwarding, so they hold
 * for callers that leave those arguments out.
 */
package com.seldevex.app.other.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.other.helper.list.IAdapterDataStateHelper
import com.seldevex.base.base.INetCallback
import io.reactivex.Observable
import java.lang.reflect.Field
import java.util.Calendar
import java.util.Date

/*
 * Plain-call forms of this package's properties and extensions: getter names called as functions,
 * e.g. getResColor(R.color.x), and extensions called with their receiver as first argument, e.g.
 * resColor(id, context). They are in their own file because their JVM signatures are those of the
 * receiver forms (ReceiverShapes.kt) and of the extensions themselves.
 */

fun getResDrawable(id: Int): Drawable = id.resDrawable

/**
 * Getter-named forms read the extension property on the id, so getResString(id) and id.resString
 * return the same value.
 */
fun getResString(id: Int): String = id.resString

fun getResColor(id: Int): Int = id.resColor

fun getResDimen(id: Int): Int = id.resDimen

fun getResDimenF(id: Int): Float = id.resDimenF

fun getResStringArray(id: Int): Array<String> = id.resStringArray

/**
 * A only has to be some BaseQuickAdapter; the result is null exactly when the dataStateHelper
 * property is null.
 */
fun <A : BaseQuickAdapter<*, *>> getDataStateHelper(adapter: A): IAdapterDataStateHelper? = adapter.dataStateHelper

fun getRootFragment(fragment: Fragment): Fragment? = fragment.rootFragment

fun getToCalendar(date: Date): Calendar = date.toCalendar

/**
 * Reads the field declared by the target's own class, as [getDeclaredFieldValue] with the target as
 * receiver.
 */
fun getDeclaredFieldValue(target: Any, fieldName: String): Any? = target.getDeclaredFieldValue<Any>(fieldName)

/**
 * The class is passed separately from the target here, whereas getDeclaredFieldValue takes only
 * the target; the result is whatever the Class extension returns.
 */
fun setDeclaredFieldOrNull(clazz: Class<*>, target: Any, fieldName: String, value: Any?) =
    clazz.setDeclaredFieldOrNull(target, fieldName, value)

/**
 * Takes the Context explicitly, unlike getResColor, which reads through the id property alone.
 */
fun resColor(id: Int, context: Context): Int = id.resColor(context)

fun resDrawable(id: Int, context: Context): Drawable = id.resDrawable(context)

fun postLogcatException(e: Throwable) = e.postLogcatException()

fun format(date: Date, format: String): String = date.format(format)

fun resDimen(id: Int, resources: Resources): Int = id.resDimen(resources)

fun resDimenF(id: Int, resources: Resources): Float = id.resDimenF(resources)

fun toDate(date: String?, format: String): Date? = date.toDate(format)

fun dateFormat(date: String?, toFormat: String, fromFormat: String, def: String = ""): String =
    date.dateFormat(toFormat, fromFormat, def)

/**
 * The Try pair differs in its result type: this one takes a fallback def and returns String, while
 * the Nullable one below takes no fallback and returns String?.
 */
fun dateFormatTry(date: String?, toFormat: String, firstFormat: String, def: String = ""): String =
    date.dateFormatTry(toFormat, firstFormat, def)

fun dateFormatTryNullable(date: String?, toFormat: String, firstFormat: String): String? =
    date.dateFormatTryNullable(toFormat, firstFormat)

fun computeDifferenceHour(date: Date, other: Date): Double = date.computeDifferenceHour(other)

fun diffMonthCount(start: Calendar, end: Calendar): Int = start.diffMonthCount(end)

/**
 * T ties the returned holder to the adapter's own holder type, so callers get it without a cast.
 */
fun <T : RecyclerView.ViewHolder> getViewHolder(adapter: RecyclerView.Adapter<T>, view: View): T? =
    adapter.getViewHolder(view)

fun replace(view: View, target: View): Boolean = view.replace(target)

fun showIme(editText: EditText) = editText.showIme()

fun hideIme(editText: EditText) = editText.hideIme()

fun hideImeIfFocus(editText: EditText) = editText.hideImeIfFocus()

fun printStackTraceInDebug(throwable: Throwable) = throwable.printStackTraceInDebug()

fun allHierarchyField(clazz: Class<*>, modifyFilter: Int = MODIFY_DEFAULT): List<Field> =
    clazz.allHierarchyField(modifyFilter)

/**
 * For a String argument, the String overload below is picked as the more specific one, so the
 * result stays a String.
 */
fun ifNullOrEmpty(text: CharSequence?, def: CharSequence): CharSequence = text.ifNullOrEmpty(def)

fun ifNullOrEmpty(text: String?, def: String): String = text.ifNullOrEmpty(def)

/**
 * T links the body type of the response stream to the HandleResult posted into onResult;
 * singleRequest is false unless given.
 */
fun <T> doRequestEvent(
    callback: INetCallback,
    onResult: MutableLiveData<EventResult<HandleResult<T>>>,
    observer: Observable<out ResponseResultBean<T>>,
    singleRequest: Boolean = false
) = callback.doRequestEvent(onResult, observer, singleRequest)

/**
 * resources must be passed by name because it follows the vararg, and *arg spreads the array back
 * into separate arguments; it defaults to the app-wide context's resources.
 */
fun resString(id: Int, vararg arg: Any?, resources: Resources = AppContext.context.resources): String = id.resString(*arg, resources = resources)

/**
 * The default flag, MATCH_DEFAULT_ONLY, counts only activities that accept the default category,
 * which is what startActivity needs.
 */
fun hasResolveActivity(intent: Intent, context: Context, flag: Int = PackageManager.MATCH_DEFAULT_ONLY): Boolean =
    intent.hasResolveActivity(context, flag)

fun isSingleClick(view: View, duration: Long = DEFAULT_SINGLE_CLICK_DURATION, isGlobalHierarchy: Boolean = false): Boolean =
    view.isSingleClick(duration, isGlobalHierarchy)

fun isLoading(result: HandleResult<*>): Boolean = result.isLoading()

/**
 * The String and Int overloads differ only in the type of msg; each forwards to the Context
 * extension that takes the same type.
 */
fun showToast(context: Context, msg: String) = context.showToast(msg)

fun showToast(context: Context, msg: Int) = context.showToast(msg)

fun showCenterToast(context: Context, msg: String, shortDuration: Boolean = true) = context.showCenterToast(msg, shortDuration)

fun showCenterToast(context: Context, msg: Int, shortDuration: Boolean = true) = context.showCenterToast(msg, shortDuration)

/**
 * The Fragment forms keep the same shortDuration default of true as the Context forms above.
 */
fun showCenterToast(fragment: Fragment, msg: String, shortDuration: Boolean = true) = fragment.showCenterToast(msg, shortDuration)

fun showCenterToast(fragment: Fragment, msg: Int, shortDuration: Boolean = true) = fragment.showCenterToast(msg, shortDuration)
