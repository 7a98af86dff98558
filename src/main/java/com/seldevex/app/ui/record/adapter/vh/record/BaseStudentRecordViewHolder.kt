/*
 * Base holder for record list rows: each subclass inflates its layout here and fills it in
 * setData. An adapter can ask isAcceptBean whether an item suits a holder; that check compares the
 * item with the holder's generic type argument, found by reflection and cached per holder class.
 * Child views share one lazily made listener that forwards to the listener given through
 * initClickListener. The lifecycle hooks do nothing unless overridden, and the constants are text
 * symbols shared by the subclasses.
 */
package com.seldevex.app.ui.record.adapter.vh.record

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.other.util.inflater
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

/**
 * Description: 档案模块列表item基类
 */
abstract class BaseStudentRecordViewHolder<T> : BaseViewHolder {

    companion object {
        /**
         * Keyed by the holder class's hashCode; weak references let a cached class be cleared, and
         * isAcceptBean then resolves it again.
         */
        private val beanClassCache: SparseArray<WeakReference<Class<*>>> =
            SparseArray<WeakReference<Class<*>>>()

        /**
         * For StudentScoreBankVH, genericSuperclass is
         * BaseStudentRecordViewHolder<StudentScoreDbItemBean>, so the result is
         * StudentScoreDbItemBean. When the direct superclass is a plain Class, one more level up
         * is read.
         */
        private fun getTargetBeanClass(vh: BaseStudentRecordViewHolder<*>): Class<*> {
            val vhClass: Class<*> = vh.javaClass
            val superClass = vhClass.genericSuperclass
            //没有类型，直接返回vh的class
            var type: ParameterizedType? = when (superClass) {
                is Class<*> -> superClass.genericSuperclass as? ParameterizedType
                else -> superClass as? ParameterizedType
            }
            val types = type?.actualTypeArguments
            // With no type arguments, the holder class itself is the target, so isAcceptBean then
            // matches only items that are instances of this holder class.
            val targetClass = if (types.isNullOrEmpty()) vhClass else types[0] as Class<*>
            beanClassCache[vhClass.hashCode()] = WeakReference(targetClass)
            return targetClass
        }

        const val SYMBOL_RETURN = "\n"
        const val SYMBOL_IMG = "#img"
        const val SYMBOL_DIVISION = "/"
        const val SPACE = " "
        const val CHINESE_SPACE = "　"
        const val CHINESE_COLON = "："
        const val HYPHEN = "-"
    }

    /**
     * 目标的bean类型
     */
    private var targetBeanClass: Class<*>? = null

    //子布局或者子元素的点击事件，与parent使用相同的clickListener
    private var mChildClickListener: View.OnClickListener? = null

    private var mParentClickListener: View.OnClickListener? = null

    /**
     * The first read creates the forwarder and makes needSupportChildClick true. The parent
     * listener is looked up at click time, so initClickListener may be called before or after.
     */
    protected val childClickListener: View.OnClickListener
        get() {
            return mChildClickListener ?: View.OnClickListener {
                mParentClickListener?.onClick(it)
            }.also { mChildClickListener = it }
        }

    //view Holder是否订阅了子点击事件
    val needSupportChildClick: Boolean
        get() = mChildClickListener != null

    constructor(parent: ViewGroup, res: Int) : super(
        parent.inflater(
            res
        )
    ) {
        // Later instances of an already resolved class take the cached type and skip reflection.
        targetBeanClass = beanClassCache[javaClass.hashCode()]?.get()
    }

    constructor(view: View) : super(view) {
        targetBeanClass = beanClassCache[javaClass.hashCode()]?.get()
    }

    abstract fun setData(item: T, payloads: List<Any>)

    fun initClickListener(listener: View.OnClickListener) {
        mParentClickListener = listener
    }

    open fun onViewRecycled() {

    }

    /**
     * Resolves lazily on first use and keeps the result on this instance.
     */
    fun isAcceptBean(item: Any?): Boolean {
        val acceptBeanClass = targetBeanClass
            ?: getTargetBeanClass(this).also {
                targetBeanClass = it
            }
        //检测item中对应的类型，所以只能存一种数据
        return acceptBeanClass.isInstance(item)
    }

    open fun onViewAttachedToWindow() {

    }

    open fun onViewDetachedFromWindow() {

    }
}
