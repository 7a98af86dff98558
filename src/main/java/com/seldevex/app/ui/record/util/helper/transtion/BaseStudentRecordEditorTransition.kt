/*
 * Builds the editors of a student record edit screen, keeps their form values, then validates and
 * submits them. Each editor registers form keys in editKeys, and the values sit in the shared
 * formMap, with display copies under "#vk_" keys and list fields under keys shaped
 * %list%index%key. Builders such as initEditText, initButton and titleButton create an editor,
 * register its keys through markForm and attach it to an item; removal helpers drop the keys of
 * items taken out of the list. applyForm snapshots the map, refreshes it from editor content,
 * splits it into plain fields and grouped list rows, checks required editors, then passes it to
 * canApplyForm, an optional interceptor and the save view model. formMap is also saved to and
 * restored from the instance state Bundle.
 */
package com.seldevex.app.ui.record.util.helper.transtion

import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.collection.ArrayMap
import androidx.databinding.ObservableField
import com.seldevex.app.R
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordBasicData
import com.seldevex.app.model.data.record.StudentRecordClassEditorBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.ui.record.util.defaultInputType
import com.seldevex.app.model.data.record.StudentRecordEditTextEditor
import com.seldevex.app.model.data.record.StudentRecordEditorId
import com.seldevex.app.model.data.record.StudentRecordPersonalEditorBean
import com.seldevex.app.model.data.record.StudentRecordTextClickableEditor
import com.seldevex.app.model.data.record.StudentRecordTextEditor
import com.seldevex.app.model.data.record.TextButtonStudentRecordItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.allHierarchyField
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.requireMainThread
import com.seldevex.app.other.util.setWithCheck
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import com.seldevex.app.other.util.toFieldMap
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.dismissLoading
import com.seldevex.app.ui.record.util.helper.EmptyValue
import com.seldevex.app.ui.record.util.helper.IStudentRecordEditAction
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.setText
import com.seldevex.app.ui.record.util.showLoading
import com.seldevex.app.ui.record.util.singleObserve
import com.seldevex.app.ui.record.util.tryFinish
import com.seldevex.app.ui.record.vm.StudentRecordEditSaveViewModel
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * T is the target built from a bean; subclasses supply canApplyForm and getModifyPrimaryKey and
 * may override the submit path.
 */
abstract class BaseStudentRecordEditorTransition<T> : BaseStudentRecordDetailTransition<T>(),
    IStudentRecordEditTransition {

    /**
     * When set, it may take over the final submit in applyForm.
     */
    override var interceptApplyListener: IStudentRecordEditAction.IInterceptApplyListener? = null

    companion object {

        // Keys starting with this flag hold display values or internal data, not form fields
        private const val DISPLAY_VALUE_FLAG = '#'
        // List form keys have the form %list%index%key
        private const val LIST_VALUE_FLAG = '%'

        /**
         * Key of the formMap entry that holds the set of list names added by splitInitListFormKey;
         * its '#' prefix keeps it out of the submitted form.
         */
        private const val KEY_LIST_VALUE = "${DISPLAY_VALUE_FLAG}data_list_key"
        /**
         * Stored in place of null because ConcurrentHashMap rejects null values. It starts with
         * '#', so fillApplyFormData never copies it as a field. getValidValue matches it by
         * equality (==) and turns it back into null.
         */
        private const val EMPTY_VALUE = "$DISPLAY_VALUE_FLAG" + "empty$DISPLAY_VALUE_FLAG" + "value"
        /**
         * Key under which putValue stores the display value for a form key: for "grade" it is
         * "#vk_grade", so the display copy never collides with the form entry and
         * fillApplyFormData leaves it out.
         */
        private fun getValueKey(valueKey: String) = DISPLAY_VALUE_FLAG + "vk_" + valueKey

        /**
         * Bundle key for the serialized copy of formMap.
         */
        private const val EXTRA_SAVE_KEYS = "extra_save_keys"
    }

    /**
     * Source of automatic ids: it starts at 0 and is decremented before use, so calls return -1,
     * -2, -3 and so on, each value handed out once.
     */
    private val genericId = AtomicInteger(0)

    private val editorHelper: StudentRecordEditorHelper?
        get() = StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper

    /**
     * The JVM name is changed because the genericDefaultId property compiles to a getter also
     * named getGenericDefaultId, and the two would clash.
     */
    @JvmName("nextGenericDefaultId")
    fun getGenericDefaultId(): Int {
        return genericId.decrementAndGet()
    }

    // Property form used by the edit helpers' default arguments.
    val genericDefaultId: Int
        get() = getGenericDefaultId()

    /**
     * Null or empty text becomes the EmptyValue marker, which getValidValue keeps as a value, so
     * an editor whose content is this marker still counts as filled in required checks.
     */
    fun CharSequence?.getNullable(): CharSequence {
        return if (this == null || this.isEmpty()) {
            EmptyValue
        } else {
            this
        }
    }

    /**
     * Formats the given string resource into the shared input prompt pattern; getSelectHint below
     * does the same with the select pattern.
     */
    fun getInputHint(@StringRes inputHint: Int) =
        string(R.string.common_input_format, AppContext.context.resources.getString(inputHint))

    fun getSelectHint(@StringRes selectHint: Int) =
        string(R.string.common_select_hint_format, AppContext.context.resources.getString(selectHint))


    /**
     * Builds the target through the base transition, then prefills it from a basic-data bean; a
     * null target is returned unchanged.
     */
    override fun transformToTarget(bean: IStudentRecordDetailBean): T {
        val target = super.transformToTarget(bean)
        if (target != null && bean is StudentRecordBasicData) {
            fillBasicInfo(target, bean)
        }
        return target
    }

    /**
     * Overrides must call this so the class or student fields are still copied; other
     * StudentRecordBasicData types pass through with no change. The !! relies on transformToTarget
     * having checked the target for null.
     */
    @CallSuper
    open fun fillBasicInfo(target: T, data: StudentRecordBasicData) {
        when (data) {
            is StudentRecordClassEditorBean -> {
                fillDefault(target!!, data.classInfo)
            }
            is StudentRecordPersonalEditorBean -> {
                fillDefault(target!!, data.student)
            }
        }

    }

    /**
     * Copies values by field name from the data object's field map into the target's fields; names
     * absent from the map, or mapped to null, leave the field as it is.
     */
    private fun fillDefault(target: Any, data: Any) {
        val fields = target::class.java.allHierarchyField(Modifier.STATIC or Modifier.TRANSIENT)
        val form = data.toFieldMap()

        fields.forEach {
            val value = form[it.name]
            if (value != null) {
                // Only boxed Integer fields are converted: a mapped "12" becomes 12, while "abc"
                // becomes null and is written as null.
                if (it.type == Int::class.javaObjectType) {
                    it.setWithCheck(target, value.toIntOrNull())
                } else {
                    it.setWithCheck(target, value)
                }
            }
        }
    }

    /**
     * Looks the named field up on the target's own class first, then on each superclass up to but
     * not including Any; if no class declares it, the call does nothing.
     */
    protected fun reflectSetValue(target: Any, name: String, value: Any?) {
        val clazz = target::class.java
        var field: Field? = null
        try {
            field = clazz.getDeclaredField(name)
        } catch (e: NoSuchFieldException) {
            var superClass = clazz.superclass
            while (superClass != null && superClass != Any::class.java) {
                try {
                    field = superClass.getDeclaredField(name)
                } catch (e: NoSuchFieldException) {

                }
                if (field != null) {
                    break
                }
                superClass = superClass.superclass
            }
        }
        if (field != null) {
            field.setWithCheck(target, value)
        }
    }


    /**
     * Attaches a plain editor that carries an id but no text of its own; the id defaults to a
     * fresh negative id, and a form key is registered only when formKey is non-empty.
     */
    fun initEditId(
        item: StudentRecordDetailItem<IStudentRecordEditor>,
        id: Int = getGenericDefaultId(),
        parentId: Int = 0,
        isRequire: Boolean = false,
        hint: CharSequence = "",
        formKey: String? = null,
        formValue: Any? = null
    ) {
        // A required editor needs a hint, because onMissingRequireParameter shows that hint as the
        // toast when the value is missing.
        if (isRequire && hint.isEmpty()) {
            throwIllegalStateExceptionInDebug("hint is empty")
        }

        val editor = StudentRecordEditorId(
            id = id,
            parentId = parentId,
            isRequire = isRequire,
            hint = hint
        )

        if (!formKey.isNullOrEmpty()) {
            markForm(editor, formKey, formValue)
        }

        item.initEditor(editor)
    }

    /**
     * Resource-hint form: resolves the string and delegates to the vararg overload with isInput
     * set and a single key/value pair.
     */
    fun initEditText(
        item: StudentRecordDetailItem<IStudentRecordEditor>,
        @StringRes hint: Int,
        id: Int = getGenericDefaultId(),
        parentId: Int = 0,
        inputType: Int = if (item is SingleTextStudentRecordDetailItem) {
            // Single-text items default to multi-line text input; all other items get single-line
            // text.
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        } else {
            InputType.TYPE_CLASS_TEXT
        },
        imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
        minLine: Int = 0,
        maxLine: Int = Int.MAX_VALUE,
        maxLength: Int = Int.MIN_VALUE,
        isRequire: Boolean = false,
        formKey: String,
        formValue: String? = null
    ) {
        initEditText(
            item = item,
            hint = AppContext.context.resources.getString(hint),
            id = id,
            parentId = parentId,
            inputType = inputType,
            imeOptions = imeOptions,
            minLine = minLine,
            maxLine = maxLine,
            maxLength = maxLength,
            isRequire = isRequire,
            isInput = true,
            formKey to formValue
        )
    }

    /**
     * Same as the overload above, but takes a ready hint text.
     */
    fun initEditText(
        item: StudentRecordDetailItem<IStudentRecordEditor>,
        hint: CharSequence,
        id: Int = getGenericDefaultId(),
        parentId: Int = 0,
        inputType: Int = if (item is SingleTextStudentRecordDetailItem) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        } else {
            InputType.TYPE_CLASS_TEXT
        },
        imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
        minLine: Int = 0,
        maxLine: Int = Int.MAX_VALUE,
        maxLength: Int = Int.MIN_VALUE,
        isRequire: Boolean = false,
        formKey: String,
        formValue: String? = null
    ) {
        initEditText(
            item = item,
            hint = hint,
            id = id,
            parentId = parentId,
            inputType = inputType,
            imeOptions = imeOptions,
            minLine = minLine,
            maxLine = maxLine,
            maxLength = maxLength,
            isRequire = isRequire,
            isInput = true,
            formKey to formValue
        )
    }

    /**
     * Builds the edit-text editor with a fresh ObservableField for its text, registers every
     * key/value pair through markForm, then attaches it. With no pairs the editor has no keys, and
     * hasInvalidFormValue treats such an editor as invalid if it is required.
     */
    fun initEditText(
        item: StudentRecordDetailItem<IStudentRecordEditor>,
        hint: CharSequence,
        id: Int = getGenericDefaultId(),
        parentId: Int = 0,
        inputType: Int = if (item is SingleTextStudentRecordDetailItem) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        } else {
            InputType.TYPE_CLASS_TEXT
        },
        imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
        minLine: Int = 0,
        maxLine: Int = Int.MAX_VALUE,
        maxLength: Int = Int.MIN_VALUE,
        isRequire: Boolean = false,
        isInput: Boolean = true,
        vararg formKeyValue: Pair<String, Any?>
    ) {
        val editor = StudentRecordEditTextEditor(
            hintText = hint,
            parentId = parentId,
            id = id,
            inputType = inputType,
            imeOptions = imeOptions,
            minLine = minLine,
            maxLine = maxLine,
            maxLength = maxLength,
            isRequire = isRequire,
            text = ObservableField(),
            isInput = isInput
        )

        markForm(editor, *formKeyValue)

        item.initEditor(editor)
    }


    /**
     * Resource-hint forms of initButton: both resolve the string and reach the CharSequence
     * overload, the second wrapping its one key/value pair in an array.
     */
    fun initButton(
        item: StudentRecordDetailItem<*>,
        hint: Int,
        id: Int = getGenericDefaultId(),
        parentId: Int = 0,
        enableText: Boolean = true,
        isRequire: Boolean = false,
        formKeyValue: Array<Pair<String, Any?>>,
        clickListener: ((IStudentRecordEditor) -> Unit)? = null
    ) {
        initButton(
            item = item,
            hint = AppContext.context.resources.getString(hint),
            id = id,
            parentId = parentId,
            isRequire = isRequire,
            enableText = enableText,
            formKeyValue = formKeyValue,
            clickListener = clickListener
        )
    }

    fun initButton(
        item: StudentRecordDetailItem<*>,
        hint: Int,
        id: Int = getGenericDefaultId(),
        parentId: Int = 0,
        isRequire: Boolean = false,
        enableText: Boolean = true,
        formKey: String,
        formValue: Any? = null,
        clickListener: ((IStudentRecordEditor) -> Unit)? = null
    ) {
        initButton(
            item = item,
            hint = AppContext.context.resources.getString(hint),
            id = id,
            parentId = parentId,
            isRequire = isRequire,
            enableText = enableText,
            formKeyValue = arrayOf(formKey to formValue),
            clickListener = clickListener
        )
    }


    /**
     * Creates a clickable text editor holding the click listener and registers its keys; the item
     * is cast to an editor-typed item because initEditor needs that type, and the cast is
     * unchecked.
     */
    fun initButton(
        item: StudentRecordDetailItem<*>,
        hint: CharSequence = "",
        id: Int = getGenericDefaultId(),
        parentId: Int = 0,
        isRequire: Boolean = false,
        enableText: Boolean = true,
        formKeyValue: Array<Pair<String, Any?>>,
        clickListener: ((IStudentRecordEditor) -> Unit)? = null
    ) {
        val editor = StudentRecordTextClickableEditor(
            hint = hint,
            id = id,
            parentId = parentId,
            isRequire = isRequire,
            text = ObservableField(),
            enableText = enableText,
            clickListener = clickListener
        )

        markForm(
            editor,
            *formKeyValue
        )
        @Suppress("UNCHECKED_CAST")
        (item as StudentRecordDetailItem<IStudentRecordEditor>).initEditor(editor)
    }

    // Receiver forms of the editor builders, as the edit helpers and transitions call them.
    @JvmName("putIfValidOn")
    protected fun MutableMap<String, Any?>.putIfValid(key: String, value: Any?) = putIfValid(this, key, value)

    /**
     * These receiver forms get their own JVM names because each would otherwise compile to the
     * same JVM signature as the member it calls, with the receiver as the first parameter.
     */
    @JvmName("putFormValueOn")
    fun IStudentRecordEditor.putFormValue(key: String, value: Any?) = putFormValue(this, key, value)

    @JvmName("markFormOn")
    fun IStudentRecordEditor.markForm(key: String, value: Any?) = markForm(this, key, value)

    @JvmName("setTextWithFormValueOn")
    fun IStudentRecordEditor.setTextWithFormValue(text: CharSequence?, field: String, value: CharSequence? = text) =
        setTextWithFormValue(this, text, field, value)

    @JvmName("removeSequenceOn")
    fun IStudentRecordEditor.removeSequence(reverse: Boolean = true) = removeSequence(this, reverse)

    @JvmName("reflectSetValueOn")
    protected fun Any.reflectSetValue(name: String, value: Any?) = reflectSetValue(this, name, value)

    /**
     * List receiver form: the vararg pairs are copied into the array that titleButton takes.
     */
    @JvmName("titleButtonOn")
    fun MutableList<StudentRecordDetailItem<*>>.titleButton(
        title: CharSequence, text: CharSequence, isTitle: Boolean = true,
        bound: Rect = StudentRecordUtil.defaultItemTitleBound,
        divider: StudentRecordDetailItem.Divider? = null, background: StudentRecordDetailItem.Background? = null,
        hint: CharSequence = "", isRequire: Boolean = false, enableText: Boolean = false,
        id: Int = getGenericDefaultId(), parentId: Int = 0,
        vararg formKeyValues: Pair<String, Any?>,
        clickListener: (IStudentRecordEditor.() -> Unit)? = null,
    ) = titleButton(this, title, text, isTitle, bound, divider, background, hint, isRequire, enableText, id,
        parentId, arrayOf(*formKeyValues), clickListener)

    /**
     * Item receiver forms cast the item to an editor-typed item and call the matching member
     * builder. Their inputType default comes from defaultInputType, not from the item-kind check
     * used by the member forms.
     */
    @JvmName("initEditIdOn")
    fun StudentRecordDetailItem<*>.initEditId(
        id: Int = getGenericDefaultId(), parentId: Int = 0, isRequire: Boolean = false,
        hint: CharSequence = "", formKey: String? = null, formValue: Any? = null,
    ) {
        @Suppress("UNCHECKED_CAST")
        initEditId(this as StudentRecordDetailItem<IStudentRecordEditor>, id, parentId, isRequire, hint, formKey, formValue)
    }

    @JvmName("initEditTextOn")
    fun StudentRecordDetailItem<*>.initEditText(
        hint: CharSequence, id: Int = getGenericDefaultId(), parentId: Int = 0,
        inputType: Int = defaultInputType, imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
        minLine: Int = 0, maxLine: Int = Int.MAX_VALUE, maxLength: Int = Int.MIN_VALUE,
        isRequire: Boolean = false, formKey: String, formValue: String? = null,
    ) {
        @Suppress("UNCHECKED_CAST")
        initEditText(this as StudentRecordDetailItem<IStudentRecordEditor>, hint, id, parentId, inputType,
            imeOptions, minLine, maxLine, maxLength, isRequire, true, formKey to formValue)
    }

    @JvmName("initEditTextResOn")
    fun StudentRecordDetailItem<*>.initEditText(
        @StringRes hint: Int, id: Int = getGenericDefaultId(), parentId: Int = 0,
        inputType: Int = defaultInputType, imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
        minLine: Int = 0, maxLine: Int = Int.MAX_VALUE, maxLength: Int = Int.MIN_VALUE,
        isRequire: Boolean = false, formKey: String, formValue: String? = null,
    ) = initEditText(AppContext.context.resources.getString(hint), id, parentId, inputType, imeOptions,
        minLine, maxLine, maxLength, isRequire, formKey, formValue)

    @JvmName("initEditTextPairsOn")
    fun StudentRecordDetailItem<*>.initEditText(
        hint: CharSequence, id: Int = getGenericDefaultId(), parentId: Int = 0,
        inputType: Int = defaultInputType, imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
        minLine: Int = 0, maxLine: Int = Int.MAX_VALUE, maxLength: Int = Int.MIN_VALUE,
        isRequire: Boolean = false, isInput: Boolean = true, vararg formKeyValues: Pair<String, Any?>,
    ) {
        @Suppress("UNCHECKED_CAST")
        initEditText(this as StudentRecordDetailItem<IStudentRecordEditor>, hint, id, parentId, inputType,
            imeOptions, minLine, maxLine, maxLength, isRequire, isInput, *formKeyValues)
    }

    @JvmName("initButtonOn")
    fun StudentRecordDetailItem<*>.initButton(
        hint: CharSequence = "", id: Int = getGenericDefaultId(), parentId: Int = 0,
        isRequire: Boolean = false, enableText: Boolean = true,
        vararg formKeyValues: Pair<String, Any?>,
        clickListener: (IStudentRecordEditor.() -> Unit)? = null,
    ) = initButton(this, hint, id, parentId, isRequire, enableText, arrayOf(*formKeyValues), clickListener)

    @JvmName("initButtonResOn")
    fun StudentRecordDetailItem<*>.initButton(
        @StringRes hint: Int, id: Int = getGenericDefaultId(), parentId: Int = 0,
        isRequire: Boolean = false, enableText: Boolean = true,
        formKey: String, formValue: Any? = null,
        clickListener: (IStudentRecordEditor.() -> Unit)? = null,
    ) = initButton(this, AppContext.context.resources.getString(hint), id, parentId, isRequire, enableText,
        arrayOf(formKey to formValue), clickListener)

    /**
     * Registers several keys on one editor by calling the single-key markForm for each pair in
     * order.
     */
    fun markForm(
        editor: IStudentRecordEditor,
        vararg formKeyValue: Pair<String, Any?>
    ) {
        formKeyValue.forEach {
            markForm(editor, it.first, it.second)
        }
    }

    /**
     * Builds a title-and-text row: the click listener goes on the item, a StudentRecordTextEditor
     * carries the form keys, and the finished item is appended to the given list.
     */
    fun titleButton(
        list: MutableList<StudentRecordDetailItem<*>>,
        title: CharSequence,
        text: CharSequence,
        isTitle: Boolean = true,
        bound: Rect = StudentRecordUtil.defaultItemTitleBound,
        divider: StudentRecordDetailItem.Divider? = null,
        background: StudentRecordDetailItem.Background? = null,
        hint: CharSequence = "",
        isRequire: Boolean = false,
        enableText: Boolean = false,
        id: Int = getGenericDefaultId(),
        parentId: Int = 0,
        formKeyValue: Array<Pair<String, Any?>>,
        clickListener: ((IStudentRecordEditor) -> Unit)? = null
    ) {
        val item = TextButtonStudentRecordItem(
            title = title,
            text = text,
            isTitle = isTitle,
            divider = divider,
            bound = bound,
            background = background,
            clickListener = clickListener
        )

        val editor = StudentRecordTextEditor(
            hint = hint,
            id = id,
            parentId = parentId,
            isRequire = isRequire,
            text = ObservableField(),
            enableText = enableText
        )

        markForm(
            editor,
            *formKeyValue
        )

        item.initEditor(editor)
        list.add(item)
    }

    /**
     * Sets what the editor shows and what it submits in one step: text is stored as the display
     * value under the "#vk_" key and value, which defaults to text, as the form value, so a row
     * can show "Class 3" while submitting "17".
     */
    fun setTextWithFormValue(
        editor: IStudentRecordEditor,
        text: CharSequence?,
        field: String,
        value: CharSequence? = text
    ) {
        // Editor content is bound to the UI, so this must run on the main thread.
        requireMainThread()
        editor.content = text ?: ""
        putValue(field, text)
        putFormValue(editor, field, value)
    }

    fun getAttachFormValueString(
        editor: IStudentRecordEditor,
        key: String
    ): String? {
        return getAttachFormValue(editor, key)?.toString()
    }

    /**
     * Registers the key on the editor but stores the value only when the key has no entry yet, so
     * a value already in formMap, such as one merged in by onRestoreInstanceState, is kept.
     */
    fun markForm(
        editor: IStudentRecordEditor,
        key: String,
        value: Any?
    ) {
        addKey(editor, key)
        putFormIfAbsent(key, value)
    }

    /**
     * Clears the stored values for the editor's keys but keeps the keys registered, so fillData
     * and the required check still cover the editor.
     */
    fun cleanFormValue(editor: IStudentRecordEditor) {
        val formKeyList = editKeys[editor]
        if (!formKeyList.isNullOrEmpty() && formMap.isNotEmpty()) {
            formKeyList.forEach {
                removeFormAndValue(it)
            }
        }
    }

    /**
     * Unregisters the editor and drops the values of its keys; the removed key set is cleared as
     * well.
     */
    fun removeFormValue(editor: IStudentRecordEditor) {
        val formKeyList = editKeys.remove(editor)
        if (formKeyList.isNullOrEmpty()) {
            return
        }
        if (formMap.isNotEmpty()) {
            formKeyList.forEach {
                removeFormAndValue(it)
            }
        }
        formKeyList.clear()
    }

    /**
     * Shows the value in the editor and stores it only as a display value; the form value for the
     * key is left unchanged.
     */
    fun setValue(editor: IStudentRecordEditor, key: String, value: CharSequence) {
        editor.setText(value)
        putValue(key, value)
    }


    /**
     * Unlike markForm, this overwrites any existing value for the key.
     */
    fun putFormValue(
        editor: IStudentRecordEditor,
        key: String,
        value: Any?
    ) {
        putForm(key, value)
        addKey(editor, key)
    }

    /**
     * removeValue drops only the display copy and removeForm only the form entry; neither changes
     * the editor's key registration.
     */
    fun removeValue(key: String) = formMap.remove(getValueKey(key))
    fun removeForm(key: String) = formMap.remove(key)

    /**
     * Stores a display value; keys under "#vk_" are never copied into the submitted form.
     */
    fun putValue(key: String, value: Any?) {
        putValueInner(formMap, key, value)
    }

    /**
     * A key beginning with '%' also registers its list name, so fillListFormData can group it
     * later.
     */
    fun putForm(key: String, value: Any?) {
        checkFormKey(key)
        putFormInner(formMap, key, value)
    }

    fun putFormIfAbsent(key: String, value: Any?) {
        checkFormKey(key)
        checkFormValue(value)
        formMap.putIfAbsent(key, value ?: EMPTY_VALUE)
    }

    private fun checkFormValue(value: Any?) {
    }

    /**
     * Non-text values count as missing here: the result falls back to def, then to an empty
     * string, so it is never null.
     */
    fun getFormValueOrDefault(key: String, def: CharSequence?): CharSequence = (getFormValue(key) as? CharSequence)
        ?: def ?: ""

    fun getValueOrDefault(key: String, def: CharSequence?):CharSequence = (getValue(key) as? CharSequence)
        ?: def ?: ""

    /**
     * Both getters pass the raw entry through getValidValue, so an absent key, EMPTY_VALUE and
     * empty text all read as null.
     */
    fun getValue(
        key: String
    ): Any? = formMap[getValueKey(key)].getValidValue()

    fun getFormValue(
        key: String
    ): Any? = formMap[key].getValidValue()

    /**
     * Casts the value to T, giving null when it holds another type.
     */
    inline fun <reified T> getValueTarget(
        key: String
    ): T? = getValue(key) as? T

    inline fun <reified T> getFormTarget(key: String): T? = getFormValue(key) as? T

    /**
     * Finds the item by id through the editor helper and reads its editor's attached value; null
     * when there is no helper, no item or no editor.
     */
    fun getAttachFormValueString(
        id: Int,
        key: String? = null,
        reverse: Boolean = false
    ): String? {
        return getItemById(id, reverse)?.editor?.let { getAttachFormValue(it, key)?.toString() }
    }

    fun getAttachFormValue(
        id: Int,
        key: String? = null,
        reverse: Boolean = false
    ): CharSequence? {
        return getItemById(id, reverse)?.editor?.let { getAttachFormValue(it, key) }
    }

    /**
     * Item lookups give null, or false for containsItemId, when no editor helper is bound to this
     * transition.
     */
    fun getItemById(id: Int, reverse: Boolean = false): StudentRecordDetailItem<*>? {
        return editorHelper?.getItemById(id, reverse)
    }

    fun getItemsById(vararg id: Int): List<StudentRecordDetailItem<*>>? {
        return editorHelper?.getItemsById(*id)
    }

    fun containsItemId(id: Int, reverse: Boolean = false): Boolean {
        return getItemById(id, reverse) != null
    }


    /**
     * Runs block only when an item with that id exists and has an editor.
     */
    fun inEditor(id: Int, reverse: Boolean = false, block: (IStudentRecordEditor) -> Unit) {
        getItemById(id, reverse)?.editor?.let {
            block.invoke(it)
        }
    }

    fun cleanEditorData(id: Int) {
        getItemById(id)?.editor?.let {
            clean(it)
        }
    }

    /**
     * Blanks the shown text and the editor's stored values while keeping its keys registered.
     */
    fun clean(editor: IStudentRecordEditor) {
        editor.setText("")
        cleanFormValue(editor)
    }

    /**
     * With no key, the editor is expected to own exactly one key, whose value is returned; with a
     * key, the value is read from formMap without checking that the editor owns it. Non-text
     * values give null.
     */
    fun getAttachFormValue(
        editor: IStudentRecordEditor,
        key: String?
    ): CharSequence? {
        val formKeyList = editKeys[editor]
        if (formKeyList.isNullOrEmpty()) {
            return null
        }
        if (key == null || key.isEmpty()) {
            debugRequire(formKeyList.size == 1)
            return formKeyList.firstOrNull()?.let {
                getFormValue(it) as? CharSequence
            }
        } else {
            return getFormValue(key) as? CharSequence
        }
    }


    /**
     * Fills a fresh list through block and hands it to the editor helper's insert with appendId.
     */
    fun insertItemSequence(
        appendId: Int,
        scrollTo: Boolean = true,
        block: (MutableList<StudentRecordDetailItem<*>>) -> Unit
    ) {
        val data = mutableListOf<StudentRecordDetailItem<*>>()
        block.invoke(data)
        insertItemSequence(appendId, data, scrollTo)
    }

    fun insertItemSequence(
        appendId: Int,
        data: List<StudentRecordDetailItem<*>>,
        scrollTo: Boolean = true
    ) {
        editorHelper?.insert(appendId, data, scrollTo)
    }

    fun itemCount(id: Int): Int {
        return editorHelper?.getItemCount(id) ?: 0
    }

    /**
     * Removes the sequence starting at the editor's id and drops the form values of every editor
     * removed.
     */
    fun removeSequence(editor: IStudentRecordEditor, reverse: Boolean = true) {
        removeItemSequence(editor.id, reverse)
    }

    /**
     * The helper returns null when replaceId is not found; otherwise each returned item's editor
     * is unregistered and its values dropped, so those keys are no longer validated or submitted.
     */
    fun replaceItemSequence(
        replaceId: Int,
        reverse: Boolean = true,
        data: List<StudentRecordDetailItem<*>>
    ) {
        val helper = editorHelper ?: return
        val tempList = helper.replaceSequence(replaceId, reverse, data)
        if (tempList == null) {
            throwIllegalStateExceptionInDebug("not found")
        } else {
            if (tempList.isNotEmpty()) {
                tempList.forEach {
                    it.editor?.let { editor ->
                        removeFormValue(editor)
                    }
                }
            }
        }
    }

    /**
     * Same cleanup as replaceItemSequence for the items the helper returns; without a helper
     * nothing is removed.
     */
    fun removeAllChildSequence(id: Int, reverse: Boolean = true) {
        val result =
            editorHelper?.removeAllChildSequence(id, reverse)
                ?: emptyList()
        if (result.isNotEmpty()) {
            result.forEach {
                it.editor?.let { editor ->
                    removeFormValue(editor)
                }
            }
        }
    }

    /**
     * Every item returned here must have an editor, as the non-null assertion requires.
     */
    fun removeAllChild(id: Int) {
        editorHelper?.removeAllChild(id)?.forEach {
            removeFormValue(it.editor!!)
        }
    }

    /**
     * Drops form values for each returned item that has an editor; without a helper nothing
     * happens.
     */
    fun removeItemSequence(id: Int, reverse: Boolean = true) {
        val result =
            editorHelper?.removeSequence(id, reverse) ?: emptyList()
        if (result.isNotEmpty()) {
            result.forEach {
                it.editor?.let { editor ->
                    removeFormValue(editor)
                }
            }
        }
    }

    override fun onResult(bean: IStudentRecordDetailBean, parameter: StudentRecordHelperParameter) {

    }

    /**
     * Saves a copy of formMap after fillData has pulled in the editors' current content, so text
     * typed but not yet stored survives; nothing is saved when formMap is empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (formMap.isEmpty()) {
            return
        }
        val data = HashMap(formMap)
        fillData(data)

        outState.putSerializable(EXTRA_SAVE_KEYS, data)
    }

    /**
     * Merges the saved entries into formMap, overwriting equal keys; editKeys is not part of the
     * saved state.
     */
    override fun onRestoreInstanceState(state: Bundle) {
        val serializable = state.getSerializable(EXTRA_SAVE_KEYS) ?: return
        if (serializable is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            formMap.putAll(serializable as Map<String, Any?>)
        } else {
            throwIllegalStateExceptionInDebug("restore state fail")
        }
    }

    /**
     * Each editor's registered form keys; the sets can be iterated while keys are added.
     */
    private val editKeys = ConcurrentHashMap<IStudentRecordEditor, CopyOnWriteArraySet<String>>()

    /**
     * Form values under plain or '%' list keys, display values under "#vk_" keys, and the
     * list-name set under KEY_LIST_VALUE.
     */
    private val formMap = ConcurrentHashMap<String, Any?>()

    /**
     * Last check before submitting, given the assembled form and the current bean; returning false
     * stops applyForm.
     */
    protected abstract fun canApplyForm(form: MutableMap<String, Any?>, target: T, hold: Boolean): Boolean

    /**
     * Runs in a fixed order: snapshot formMap, pull editor content into the snapshot, copy plain
     * keys into the submitted map, group list keys, then check required editors in item order. The
     * first required editor with a missing value stops the apply and is reported.
     */
    override fun applyForm(hold: Boolean) {

        val data = editorHelper?.getItemData() ?: return

        // Works on a copy so fillData does not write editor content into formMap itself.
        val temp = HashMap(formMap)

        // Capacity is 1.5 times the entry count but at least 16: 20 entries give 30, and 8 give
        // 16.
        val realData = ArrayMap<String, Any?>(max((temp.size * 1.5).toInt(), 16))

        fillData(temp)

        fillApplyFormData(realData, temp)

        // Runs after fillData, so list keys already hold their editors' current content.
        fillListFormData(temp, realData)

        data.forEach {
            val editor = it.editor
            if (editor?.isRequire == true && hasInvalidFormValue(editor, temp, realData)) {
                onMissingRequireParameter(editor, it)
                return
            }
        }

        // Nothing is submitted without a current bean.
        val target = currentBean ?: return

        if (!canApplyForm(realData, target, hold)) {
            return
        }

        // An interceptor that returns true takes over; it receives a callback that runs the normal
        // submit with the same form and target.
        interceptApplyListener?.let {
            if (it.intercept(hold, realData) { applyForm(realData, target) }) {
                return
            }
        }

        applyForm(realData, target)
    }

    /**
     * Shows the editor's hint as a centered toast when it has one and scrolls the list to the
     * item.
     */
    protected open fun onMissingRequireParameter(
        editor: IStudentRecordEditor,
        item: StudentRecordDetailItem<*>
    ) {
        val hint = editor.hint.toString()
        if (hint.isNotEmpty()) {
            AppContext.context.showCenterToast(hint)
        }
        editorHelper?.scrollToPosition(item)
    }

    /**
     * Supplies one key's value for an editor with several keys during fillData; the default null
     * is stored as EMPTY_VALUE, so such keys read as missing for input editors, and for non-input
     * editors whose key has no valid value, unless a subclass overrides this.
     */
    protected open fun IStudentRecordEditor.getFillData(formKey: String): Any? = null

    /**
     * Name of the form key whose value goes to the view model's save as its first argument.
     */
    protected abstract fun getModifyPrimaryKey(): String

    /**
     * Skips null values, so the map gets no null entries from here.
     */
    protected fun putIfValid(map: MutableMap<String, Any?>, key: String, value: Any?) {
        if (value != null) {
            map[key] = value
        }
    }

    /**
     * Default submit through the screen's StudentRecordEditSaveViewModel, doing nothing when the
     * helper or view model is missing; on success it shows the returned message or the default
     * success text, then tries to finish the screen.
     */
    protected open fun applyForm(form: MutableMap<String, Any?>, target: T) {
        val model =
            StudentRecordDetailHelper.getInstance(this)?.getViewModel(
                StudentRecordEditSaveViewModel::class
            ) ?: return
        // The observer is registered before save is started.
        singleObserve(model.saveResult) {
            handleWithLoading(it) {
                val msg = it.msg
                showToast(
                    if (msg.isNullOrEmpty()) {
                        AppContext.context.resources.getString(R.string.common_save_status_success)
                    } else {
                        msg
                    }
                )
                tryFinish()
            }
        }
        save(model, form)
    }

    /**
     * Loading is shown while the result is loading and dismissed on an error or on a success that
     * carries data.
     */
    protected fun <T> handleWithLoading(it: EventResult<HandleResult<T>>, success: (T) -> Unit) {
        it.consume?.apply {
            if (isLoading()) {
                showLoading()
            }
            if (this is HandleResult.Success) {
                data?.let { result ->
                    dismissLoading()
                    success.invoke(result)
                }
            }
            // Errors show the throwable's message when it has one.
            if (this is HandleResult.Error) {
                val message = throwable.message
                if (!message.isNullOrEmpty()) {
                    showToast(message)
                }
                dismissLoading()
            }
        }
    }


    /**
     * Passes the primary-key value from the form, or null if absent, the helper's parameter pair
     * and the whole form to the view model.
     */
    protected fun save(model: StudentRecordEditSaveViewModel, form: Map<String, Any?>) {

        val parameter =
            editorHelper?.parameter ?: return

        val key = getModifyPrimaryKey()

        // Top-level values put in by fillApplyFormData and fillListFormData are never null, which
        // this cast to non-null values relies on.
        model.save(
            form[key]?.toString(),
            parameter.first,
            parameter.second,
            @Suppress("UNCHECKED_CAST") (form as MutableMap<String, Any>)
        )
    }


    /**
     * putIfAbsent makes two callers that both pass the null check add to the same set.
     */
    private fun addKey(editor: IStudentRecordEditor, key: String) {
        if (editKeys[editor] == null) {
            editKeys.putIfAbsent(editor, CopyOnWriteArraySet())
        }
        editKeys[editor]!!.add(key)
    }

    private fun removeFormAndValue(key: String) {
        formMap.remove(key)
        formMap.remove(getValueKey(key))
    }

    /**
     * Both inner writers take the map as a parameter so fillData can write into a snapshot instead
     * of formMap.
     */
    private fun putFormInner(map: MutableMap<String, Any?>, key: String, value: Any?) {
        checkFormValue(value)
        map[key] = value ?: EMPTY_VALUE
    }

    private fun putValueInner(map: MutableMap<String, Any?>, key: String, value: Any?) {
        checkFormValue(value)
        map[getValueKey(key)] = value ?: EMPTY_VALUE
    }

    /**
     * A required editor is invalid when it has no keys, or when any key's value is null or an
     * empty collection. Plain keys are read from the submitted map and '%' keys from the full
     * snapshot, since the submitted map holds lists only under their list names.
     */
    private fun hasInvalidFormValue(
        editor: IStudentRecordEditor,
        totalData: Map<String, Any?>,
        applyFormMap: ArrayMap<String, Any?>
    ): Boolean {
        val formKeyList = editKeys[editor]

        if (formKeyList.isNullOrEmpty()) {
            return true
        }

        formKeyList.forEach {
            val value = if (it.startsWith(LIST_VALUE_FLAG)) {
                totalData[it].getValidValue()
            } else {
                applyFormMap[it].getValidValue()
            }
            if (value == null || ((value is Collection<*>) && value.isEmpty())) {
                return true
            }
        }
        return false

    }

    /**
     * Normalizes stored values: null, EMPTY_VALUE and empty text become null.
     */
    private fun Any?.getValidValue(): Any? {
        if (this == null || this == EMPTY_VALUE) {
            return null
        }
        // The identity check runs before the empty-text check, so the EmptyValue marker is always
        // kept as a value.
        if (this === EmptyValue) {
            return EmptyValue
        }
        if (this is CharSequence && this.isEmpty()) {
            return null
        }
        return this
    }

    /**
     * Copies every plain key with a valid value into the submitted map, turning text into String;
     * keys starting with '#' or '%' are left out.
     */
    private fun fillApplyFormData(
        map: ArrayMap<String, Any?>,
        totalData: Map<String, Any?>
    ) {


        totalData.forEach {
            val key = it.key

            // Skips empty keys and keys whose first character is either flag.
            if (
                key.isEmpty() ||
                !(key[0] != LIST_VALUE_FLAG && key[0] != DISPLAY_VALUE_FLAG)
            ) {
                return@forEach
            }

            if (it.value.getValidValue() == null) {
                return@forEach
            }

            val value = if (it.value === EmptyValue) {
                EmptyValue
            } else if (it.value is CharSequence) {
                (it.value as CharSequence).toString()
            } else {
                it.value
            }

            map[key] = value
        }
    }

    /**
     * Writes each registered editor's current content into maps. An editor with one key gives its
     * content directly; an editor with several keys gets each value from getFillData, since one
     * text cannot fill several keys.
     */
    private fun fillData(maps: MutableMap<String, Any?>) {
        editKeys.forEach {
            if (it.value.isEmpty()) {
                return@forEach
            }
            val isInput = it.key.isInput
            it.value.forEach { key ->
                // Non-input editors keep an already valid value
                if (!isInput && maps[key].getValidValue() != null) {
                    return@forEach
                }

                val value = if (it.value.size == 1) {
                    val content = it.key.content
                    if (content === EmptyValue) {
                        EmptyValue
                    } else if (content is CharSequence) {
                        content.toString()
                    } else {
                        content
                    }
                } else {
                    it.key.getFillData(key)
                }

                putFormInner(maps, key, value)
            }
        }
    }

    /**
     * Only '%' keys need their list name registered.
     */
    private fun checkFormKey(key: String) {
        if (key.startsWith(LIST_VALUE_FLAG)) {
            splitInitListFormKey(key)
        }
    }


    /**
     * createListFormKey("scores", "0", "name") gives "%scores%0%name".
     */
    fun createListFormKey(formKeyList: String, indexKey: String, formKey: String): String {
        return "$LIST_VALUE_FLAG${formKeyList}$LIST_VALUE_FLAG${indexKey}$LIST_VALUE_FLAG$formKey"
    }


    /**
     * Takes the text between the first and second '%' as the list name, "scores" for
     * "%scores%0%name", and adds it to the set under KEY_LIST_VALUE; a key with no second '%'
     * makes indexOf return -1 and substring throw.
     */
    private fun splitInitListFormKey(key: String) {
        val start = 1

        val formKeyList = key.substring(start, key.indexOf(LIST_VALUE_FLAG, start))

        if (formMap[KEY_LIST_VALUE] == null) {
            formMap[KEY_LIST_VALUE] = CopyOnWriteArraySet<String>()
        }

        @Suppress("UNCHECKED_CAST")
        (formMap[KEY_LIST_VALUE] as CopyOnWriteArraySet<String>).add(formKeyList)
    }

    /**
     * Adds one entry per registered list name to the submitted map, holding that list's rows from
     * createListFormData; a list with no matching keys gets an empty list.
     */
    private fun fillListFormData(totalData: Map<String, Any?>, applyFormMap: ArrayMap<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        val list = totalData[KEY_LIST_VALUE] as? CopyOnWriteArraySet<String>
        if (list.isNullOrEmpty()) {
            return
        }
        // The row collection is stored under the bare list name, which hasInvalidFormValue reads
        // for plain keys.
        list.forEach { formKeyList ->
            applyFormMap[formKeyList] = createListFormData(totalData, formKeyList)
        }
    }

    /**
     * Groups all keys of one list by their index part into one map per index and returns those
     * maps as the rows.
     */
    private fun createListFormData(
        totalData: Map<String, Any?>,
        formKeyList: String
    ): Collection<Any?> {
        val result = ArrayMap<String, ArrayMap<String, Any?>>()
        val pattern = "$LIST_VALUE_FLAG$formKeyList"
        // The character after the list name must be '%', so the list "score" does not pick up
        // "%scores%0%name".
        totalData.keys.forEach keys@{ key ->
            if (key[0] != LIST_VALUE_FLAG || !key.startsWith(pattern) || key.getOrNull(pattern.length) != LIST_VALUE_FLAG) {
                return@keys
            }
            // For "%scores%0%name" the pattern is 7 characters long, so the index starts at 8 and
            // reads "0"; start then moves to 10, and the rest, "name", is the field key.
            var start = pattern.length + 1
            val indexKeyList = key.substring(
                start,
                key.indexOf(LIST_VALUE_FLAG, start)
            )

            val data = result[indexKeyList] ?: ArrayMap<String, Any?>().also {
                result[indexKeyList] = it
            }

            start += indexKeyList.length + 1

            val formKey = key.substring(start)

            // Unlike fillApplyFormData, missing values are kept in the row as null.
            val value = totalData[key].getValidValue().let {
                if (it === EmptyValue) {
                    EmptyValue
                } else if (it is CharSequence) {
                    it.toString()
                } else {
                    it
                }
            }


            data[formKey] = value
        }
        // With no matching keys the list is submitted as empty.
        if (result.isEmpty()) {
            return emptyList()
        }
        return result.values.toList()
    }

}
