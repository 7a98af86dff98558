/*
 * Turns an IStudentRecordDetailBean into the rows of a student record detail screen. A subclass
 * names its bean type as the type argument T. getTargetBeanClass finds that class by reflection
 * and caches it. transitionTo either casts the incoming bean to T or builds a new T, stores it in
 * currentBean, then runs the subclass's fill on a fresh list. attachHeader uses the same type
 * check but only forwards beans that already have the target class. The builder extensions append
 * title, text and title-content rows with default bounds, dividers and backgrounds, and the
 * resource shorthands resolve values through AppContext.context.
 */
package com.seldevex.app.ui.record.util.helper.transtion

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.gson.internal.UnsafeAllocator
import com.seldevex.app.R
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.ThreeTextStudentRecordDetailItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.ui.record.util.StudentRecordFormulaParser
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.IHeaderReplaceView
import com.seldevex.app.ui.record.util.helper.IStudentRecordDetailHeaderText
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import java.io.IOException
import java.lang.reflect.ParameterizedType

/**
 * T should be fixed by a concrete type argument on the subclass, because getTargetBeanClass reads
 * it from the generic superclass at runtime; when it cannot be read, the target class becomes the
 * transition's own class.
 */
abstract class BaseStudentRecordDetailTransition<T> : IStudentRecordDetailTransition {

    /**
     * The base implementation does nothing, so subclasses may override it without calling super.
     */
    override fun onCreate(parameter: StudentRecordHelperParameter) {

    }

    /**
     * 填充内容
     */
    @Throws(IOException::class)
    protected abstract fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: T,
    )

    /**
     * 修改头搜索文字部分
     */
    protected open fun attachHeader(
        header: IHeaderReplaceView,
        bean: T,
        headerText: IStudentRecordDetailHeaderText
    ) {
        // overwrite
    }

    /**
     * 填充头搜索内容
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachHeader(bean: IStudentRecordDetailBean,
                              replaceView: IHeaderReplaceView,
                              headerText: IStudentRecordDetailHeaderText) {
        // Beans of any other class are skipped without a header change; no conversion through
        // transformToTarget is tried on this path.
        if (getTargetBeanClass().isInstance(bean)){
            attachHeader(replaceView, bean as T, headerText)
        }
    }

    /**
     * 赋值转换好的bean
     * 可覆写
     */
    @Throws(IllegalAccessException::class)
    protected open fun transformToTarget(bean: IStudentRecordDetailBean): T =
        try {
            // Class.newInstance needs an accessible no-argument constructor; any Throwable,
            // including one thrown by the constructor, drops to the fallback, which builds the
            // object without running a constructor, so its fields keep JVM defaults (null, 0,
            // false) and property initializers are skipped. The default result does not read
            // anything from bean.
            getTargetBeanClass().newInstance()
        } catch (ignore: Throwable) {
            // 无法直接构造时不经构造函数创建实例
            UnsafeAllocator.create().newInstance(getTargetBeanClass())
        }.let {
            // T is erased, so this cast is not checked at runtime; a wrong class only fails later,
            // where fill uses the bean.
            @Suppress("UNCHECKED_CAST")
            it as T
        }

    /**
     * Holds the bean from the most recent successful conversion, for reads from other threads. It
     * stays null until the first transitionTo and is left unchanged when the conversion yields
     * null.
     */
    @Volatile
    var currentBean: T? = null
        private set

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class, IllegalAccessException::class)
    override fun transitionTo(bean: IStudentRecordDetailBean): List<StudentRecordDetailItem<IStudentRecordEditor>> {
        // If the target class is Foo, passing a Foo returns the same object, while passing any
        // other bean type goes through transformToTarget and yields a separate instance.
        return (if (getTargetBeanClass().isInstance(bean)) (bean as T) else transformToTarget(bean))
            .let { beanT ->
                if (beanT != null) {
                    // Set before fill runs, so code inside fill can already read it; if fill
                    // throws, currentBean still holds the new bean and the exception reaches the
                    // caller.
                    currentBean = beanT
                    // Each call fills a new ArrayList, so rows from earlier calls never carry
                    // over. The star-typed list lets builders add any item kind; the cast to the
                    // editor element type is unchecked because of erasure.
                    arrayListOf<StudentRecordDetailItem<*>>().apply {
                        fill(beanT)
                    } as List<StudentRecordDetailItem<IStudentRecordEditor>>
                } else listOf()
            }
    }

    //region 方便

    inline val context: Context get() = AppContext.context
    /**
     * These getters are inline and read AppContext.context on every access, so nothing is cached
     * per transition.
     */
    inline val resource: Resources get() = context.resources

    inline val @receiver:StringRes Int.string: String get() = resource.getString(this)
    /**
     * The !! turns an unresolvable drawable id into a NullPointerException instead of a null.
     */
    inline val @receiver:DrawableRes Int.drawable: Drawable get() = ContextCompat.getDrawable(context, this)!!
    inline val @receiver:DimenRes Int.dimenF: Float get() = resource.getDimension(this)
    inline val @receiver:ColorRes Int.color: Int get() = ContextCompat.getColor(context, this)
    inline val @receiver:DimenRes Int.dimen: Int get() = resource.getDimensionPixelSize(this)
    /**
     * This form passes args to Resources.getString as format arguments, while the property form
     * above takes none.
     */
    fun @receiver:StringRes Int.string(vararg args: Any): String = resource.getString(this, *args)

    // Function form used by the edit helpers.
    @JvmName("stringOf")
    fun string(@StringRes id: Int, vararg args: Any): String = id.string(*args)

    /**
     * Only null or "" is replaced by the common_word_none text; a string of spaces is returned
     * unchanged.
     */
    protected val String?.none: String
        get() = if (this.isNullOrEmpty()) R.string.common_word_none.string else this

    /**
     * Passes "--" as the fallback to ifNullOrEmpty, and the next line passes "??" in the same way.
     */
    protected val String?.doubleHorLine: String get() = ifNullOrEmpty("--")
    protected val String?.doubleQuesMark: String get() = ifNullOrEmpty("??")


    //region item

    fun MutableList<StudentRecordDetailItem<*>>.title(
        @StringRes titleRes: Int,
        gravity: Int = Gravity.START,
        bound: Rect? = if (gravity == Gravity.CENTER) StudentRecordUtil.defaultItemCenterTitleBound else StudentRecordUtil.defaultItemTitleBound,
        clickable: Boolean = false,
        divider: StudentRecordDetailItem.Divider? = null,
        background: StudentRecordDetailItem.Background? = if (gravity == Gravity.CENTER) StudentRecordDetailItem.Background(
            getResDrawable(R.color.app_color_e1e7fc)
        ) else null,
        block: SingleTitleStudentRecordDetailItem.() -> Unit = {}
    ) {
        // The defaults follow gravity: Gravity.CENTER gives the centered title bound and a light
        // background color, and any other value gives the normal title bound and no background.
        // The == check matches only CENTER itself, not CENTER_HORIZONTAL.
        add(
            SingleTitleStudentRecordDetailItem(
                titleRes.string,
                gravity,
                bound,
                clickable,
                divider,
                background
            ).apply(block)
        )
    }

    /**
     * Unlike the resource overload, a centered title here defaults to a null bound rather than
     * defaultItemCenterTitleBound.
     */
    fun MutableList<StudentRecordDetailItem<*>>.title(
        title: CharSequence,
        gravity: Int = Gravity.START,
        bound: Rect? = if (gravity == Gravity.CENTER) null else StudentRecordUtil.defaultItemTitleBound,
        clickable: Boolean = false,
        divider: StudentRecordDetailItem.Divider? = null,
        background: StudentRecordDetailItem.Background? = if (gravity == Gravity.CENTER) StudentRecordDetailItem.Background(
            getResDrawable(R.color.app_color_e1e7fc)
        ) else null,
        block: SingleTitleStudentRecordDetailItem.() -> Unit = {}
    ) {
        add(
            SingleTitleStudentRecordDetailItem(
                title,
                gravity,
                bound,
                clickable,
                divider,
                background
            ).apply(block)
        )
    }

    fun MutableList<StudentRecordDetailItem<*>>.oneText(
        @StringRes text: Int,
        bound: Rect? = StudentRecordUtil.defaultItemBound,
        clickable: Boolean = false,
        divider: StudentRecordDetailItem.Divider? = null,
        background: StudentRecordDetailItem.Background? = null,
        block: SingleTextStudentRecordDetailItem.() -> Unit = {}
    ) {
        // Resource text skips formula parsing and is always marked as not rich, unlike the
        // CharSequence overload below.
        add(
            SingleTextStudentRecordDetailItem(
                text.string,
                bound,
                clickable, divider, background, isRichText = false
            ).apply(block)
        )
    }

    fun MutableList<StudentRecordDetailItem<*>>.oneText(
        text: CharSequence,
        bound: Rect? = StudentRecordUtil.defaultItemBound,
        clickable: Boolean = false,
        divider: StudentRecordDetailItem.Divider? = null,
        background: StudentRecordDetailItem.Background? = null,
        block: SingleTextStudentRecordDetailItem.() -> Unit = {}
    ) {
        // The text is parsed for formulas, while the rich-text flag is decided from the original,
        // unparsed text.
        add(
            SingleTextStudentRecordDetailItem(
                StudentRecordFormulaParser.parse(text),
                bound,
                clickable,
                divider,
                background,
                StudentRecordUtil.isRichText(text)
            ).apply(block)
        )
    }


    fun MutableList<StudentRecordDetailItem<*>>.oneFormatText(
        text: CharSequence,
        divider: StudentRecordDetailItem.Divider? = null,
        leading: Float = StudentRecordUtil.dimen20.toFloat(),
        spaceExtra: Float = StudentRecordUtil.dimen10.toFloat(),
        bound: Rect? = StudentRecordUtil.defaultItemBound,
        background: StudentRecordDetailItem.Background? = null,
    ) {
        // Rich text is only parsed, but plain text is parsed and then given line leading and extra
        // spacing (by default dimen20 and dimen10). Unlike oneText, this builder has no clickable
        // flag and no configuration block.
        add(
            if (StudentRecordUtil.isRichText(text)) {
                SingleTextStudentRecordDetailItem(
                    StudentRecordFormulaParser.parse(text),
                    bound,
                    divider = divider,
                    background = background,
                    isRichText = true
                )
            } else {
                SingleTextStudentRecordDetailItem(
                    SpannableStringUtil.setLineLeadingAndHeight(
                        StudentRecordFormulaParser.parse(text), leading, spaceExtra
                    ),
                    bound,
                    divider = divider,
                    background = background,
                    isRichText = false
                )
            }
        )
    }


    fun MutableList<StudentRecordDetailItem<*>>.twoText(
        @StringRes title: Int,
        content: CharSequence,
        contentDrawable: Array<Drawable?>? = null,
        contentDrawablePadding: Int = 0,
        bound: Rect? = StudentRecordUtil.defaultItemBound,
        secondClickable: Boolean = false,
        divider: StudentRecordDetailItem.Divider? = null,
        background: StudentRecordDetailItem.Background? = null,
        block: SingleTitleContentStudentRecordDetailItem.() -> Unit = {}
    ) {
        add(
            SingleTitleContentStudentRecordDetailItem(
                title.string,
                content,
                contentDrawable,
                contentDrawablePadding,
                secondClickable,
                bound = bound,
                divider = divider,
                background = background
            ).apply(block)
        )
    }

    fun MutableList<StudentRecordDetailItem<*>>.twoText(
        title: CharSequence,
        content: CharSequence,
        contentDrawable: Array<Drawable?>? = null,
        contentDrawablePadding: Int = 0,
        bound: Rect? = StudentRecordUtil.defaultItemBound,
        secondClickable: Boolean = false,
        divider: StudentRecordDetailItem.Divider? = null,
        background: StudentRecordDetailItem.Background? = null,
        block: SingleTitleContentStudentRecordDetailItem.() -> Unit = {}
    ) {
        add(
            SingleTitleContentStudentRecordDetailItem(
                title,
                content,
                contentDrawable,
                contentDrawablePadding,
                secondClickable,
                bound = bound,
                divider = divider,
                background = background
            ).apply(block)
        )
    }


    fun MutableList<StudentRecordDetailItem<*>>.titleWidthFormatText(
        @StringRes title: Int,
        content: String,
        titleGravity: Int = Gravity.START,
        divider: StudentRecordDetailItem.Divider? = if (titleGravity == Gravity.CENTER) null else StudentRecordUtil.defaultDivider,
        leading: Float = StudentRecordUtil.dimen20.toFloat(),
        spaceExtra: Float = StudentRecordUtil.dimen10.toFloat(),
        titleBound: Rect? = if (titleGravity == Gravity.CENTER) StudentRecordUtil.defaultItemCenterTitleBound else StudentRecordUtil.defaultItemTitleBound,
        contentBound: Rect? = StudentRecordUtil.defaultItemBound,
    ) {
        // Adds two rows: a title row and then a content row. The default divider attaches only to
        // the title row, and is dropped when the title is centered.
        add(
            SingleTitleStudentRecordDetailItem(
                title.string,
                titleGravity,
                titleBound,
                background = if (titleGravity == Gravity.CENTER) StudentRecordDetailItem.Background(
                    getResDrawable(R.color.app_color_e1e7fc)
                ) else null,
                divider = divider
            )
        )

        // The content row gets no divider or background. Plain content gets line spacing but,
        // unlike oneFormatText, is not passed through StudentRecordFormulaParser.
        add(
            if (StudentRecordUtil.isRichText(content)) {
                SingleTextStudentRecordDetailItem(
                    StudentRecordFormulaParser.parse(content),
                    contentBound,
                    isRichText = true
                )
            } else {
                SingleTextStudentRecordDetailItem(
                    SpannableStringUtil.setLineLeadingAndHeight(
                        content,
                        leading,
                        spaceExtra
                    ),
                    contentBound,
                    isRichText = false
                )
            }
        )
    }

    fun createCompoundDrawables(
        @DrawableRes left: Int = 0,
        @DrawableRes top: Int = 0,
        @DrawableRes right: Int = 0,
        @DrawableRes bottom: Int = 0,
    ): Array<Drawable?> {
        // Slots follow the left, top, right, bottom order used for compound drawables. An id of 0
        // leaves its slot null, so passing only a non-zero right id gives [null, null, drawable,
        // null].
        return arrayOfNulls<Drawable>(4).apply {
            if (left != 0) {
                set(0, ContextCompat.getDrawable(context, left)!!)
            }
            if (top != 0) {
                set(1, ContextCompat.getDrawable(context, top)!!)
            }
            if (right != 0) {
                set(2, ContextCompat.getDrawable(context, right)!!)
            }
            if (bottom != 0) {
                set(3, ContextCompat.getDrawable(context, bottom)!!)
            }
        }
    }

    /**
     * The bound defaults to null rather than defaultItemBound. Note that the item constructor
     * takes clickable before bound, the reverse of the parameter order here.
     */
    protected fun MutableList<StudentRecordDetailItem<*>>.threeText(
        first: CharSequence,
        second: CharSequence,
        third: CharSequence,
        bound: Rect? = null,
        clickable: Boolean = false,
        divider: StudentRecordDetailItem.Divider? = null,
        background: StudentRecordDetailItem.Background? = null,
    ) {
        add(
            ThreeTextStudentRecordDetailItem(
                first, second, third, clickable, bound, divider, background
            )
        )
    }

    //endregion
    //endregion

    private var mTargetBeanCls: Class<*>? = null

    /**
     * 转换的Bean类
     * 可重写
     */
    protected open fun getTargetBeanClass(): Class<*> {
        // After the first resolution the cached class is returned without taking the lock; the
        // block below re-reads the field under the lock so only one thread computes it.
        val current = mTargetBeanCls
        if (current != null) {
            return current
        }

        return synchronized(this) {
            var cls = mTargetBeanCls
            if (cls == null) {
                // For a direct subclass such as A : Base<Foo>() this is a ParameterizedType
                // carrying Foo. For a non-generic class one level further down it is a plain
                // Class, so its own generic superclass is checked instead. No deeper levels are
                // walked.
                val genericSuperclass = javaClass.genericSuperclass
                val pt = when {
                    genericSuperclass is Class<*> -> {
                        genericSuperclass.genericSuperclass as? ParameterizedType
                    }
                    genericSuperclass is ParameterizedType -> {
                        genericSuperclass
                    }
                    else -> null
                }
                // Only the first type argument is used. If it is not a plain Class (a type
                // variable or a parameterized type), the transition's own class is cached instead,
                // so the isInstance checks elsewhere would not match ordinary beans.
                val targetType = pt?.actualTypeArguments?.first()
                cls = targetType as? Class<*> ?: javaClass
                mTargetBeanCls = cls
            }
            cls
        }
    }

}
