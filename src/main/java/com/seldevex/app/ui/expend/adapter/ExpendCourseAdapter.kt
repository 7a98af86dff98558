/*
 * Shows a mixed course list where timetable entries and one-to-one entries each use their own
 * layout and data-binding class. Timetable rows also get a text color and a tinted background
 * chosen by classType from companion lookup tables filled once from color resources. Tinted
 * backgrounds are cached per type behind weak references: a cached drawable is reused when no view
 * holds it, cloned from its constant state when one does, and built afresh when collected or
 * missing. The drawable's level records type + 1, so a recycled row that already shows the right
 * type keeps its background.
 */
package com.seldevex.app.ui.expend.adapter

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import android.util.SparseIntArray

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemCalendarCourseList1v1Binding
import com.seldevex.app.databinding.ItemCalendarCourseListBinding
import com.seldevex.app.model.data.OneToOneDetail
import com.seldevex.app.model.data.TimetableDetail
import com.seldevex.app.other.util.dataBinding
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDrawable

import java.lang.ref.WeakReference

/**
 * 课程列表 适配器
 */
class ExpendCourseAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    init {
        addItemType(TimetableDetail.ITEM_TYPE, R.layout.item_calendar_course_list)
        addItemType(OneToOneDetail.ITEM_TYPE, R.layout.item_calendar_course_list_1v1)
    }

    /**
     * The view type is the item's own itemType, so it must be one of the two types registered in
     * init to get a layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        return data[position].itemType
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            OneToOneDetail.ITEM_TYPE -> {
                // A holder without a binding is skipped; finally flushes the binding at once, even
                // if the assignment throws, so the views update synchronously rather than on the
                // next frame.
                holder.dataBinding<ItemCalendarCourseList1v1Binding>()?.run {
                    try {
                        // An item of another class binds as null.
                        this.data = item as? OneToOneDetail
                    } finally {
                        executePendingBindings()
                    }
                }
            }
            TimetableDetail.ITEM_TYPE -> {
                holder.dataBinding<ItemCalendarCourseListBinding>()?.run {
                    try {
                        val detail = item as? TimetableDetail
                        // A null detail or classType falls back to the default text color and the
                        // common background.
                        tvCourseType.setTextColor(getClassTypeTextColor(detail?.classType))
                        // The current background is passed in so a row rebound with the same type
                        // keeps it.
                        tvCourseType.background =
                            getClassTypeBackgroundDrawable(detail?.classType, tvCourseType.background)
                        this.data = detail
                    } finally {
                        executePendingBindings()
                    }
                }
            }
            else -> {

            }
        }
    }

    companion object {
        private const val TYPE_CLASS_V = 0
        private const val TYPE_CLASS_TOGETHER = 1
        private const val TYPE_CLASS_DOUBLE = 2
        private const val TYPE_CLASS_FAVORITE = 3
        private const val TYPE_CLASS_LIVE = 4
        private const val TYPE_CLASS_1V1 = 100
        private const val TYPE_DEFAULT = 8888
        /**
         * SIZE is only the starting capacity; the arrays grow to hold all seven keys.
         */
        private const val SIZE = 5
        /**
         * Read with get(type), so a type not listed here gives color 0.
         */
        private val classTypeColorBg = SparseIntArray(SIZE).apply {
            this.put(TYPE_CLASS_V, getResColor(R.color.color_home_course_list_type_v_bg))
            this.put(TYPE_CLASS_TOGETHER, getResColor(R.color.color_home_course_list_type_together_bg))
            this.put(TYPE_CLASS_DOUBLE, getResColor(R.color.color_home_course_list_type_double_bg))
            this.put(TYPE_CLASS_FAVORITE, getResColor(R.color.color_home_course_list_type_favorite_bg))
            this.put(TYPE_CLASS_LIVE, getResColor(R.color.color_home_course_list_type_live_bg))
            this.put(TYPE_CLASS_1V1, getResColor(R.color.color_home_course_list_type_1v1_bg))
            this.put(TYPE_DEFAULT, getResColor(R.color.color_home_course_list_type_common_bg))
        }
        /**
         * Unlisted types fall back to the TYPE_DEFAULT entry through getClassTypeTextColor.
         */
        private val classTypeColorText = SparseIntArray(SIZE).apply {
            this.put(TYPE_CLASS_V, getResColor(R.color.color_home_course_list_type_v_text))
            this.put(TYPE_CLASS_TOGETHER, getResColor(R.color.color_home_course_list_type_together_text))
            this.put(TYPE_CLASS_DOUBLE, getResColor(R.color.color_home_course_list_type_double_text))
            this.put(TYPE_CLASS_FAVORITE, getResColor(R.color.color_home_course_list_type_favorite_text))
            this.put(TYPE_CLASS_LIVE, getResColor(R.color.color_home_course_list_type_live_text))
            this.put(TYPE_CLASS_1V1, getResColor(R.color.color_home_course_list_type_1v1_text))
            this.put(TYPE_DEFAULT, getResColor(R.color.color_home_course_list_type_common_text))
        }
        /**
         * Weak references let a tinted drawable be collected once no view uses it, so the cache
         * never keeps backgrounds alive by itself.
         */
        private val classTypeDrawable = SparseArray<WeakReference<Drawable>>(SIZE)

        /**
         * Returns a background for type: the old one if it already matches, else a cached, cloned
         * or new tinted drawable; a null type gets a fresh untinted common drawable that is not
         * cached.
         */
        private fun getClassTypeBackgroundDrawable(type: Int?, old: Drawable?): Drawable {
            if (type == null) {
                return getResDrawable(R.drawable.bg_calendar_course_common_item)
            }
            // Example: type 2 is stored as level 3, so an old GradientDrawable at level 3 was
            // built for type 2.
            if (old is GradientDrawable && old.level == type + 1) {
                return old
            }
            // Null when nothing was cached for the type or the reference was cleared.
            var target: Drawable? = classTypeDrawable[type, null]?.get()
            if (target != null) {
                // A drawable with no callback is not attached to any view and can be reused; one
                // still attached would end up shared between two views, so a copy is made from its
                // constant state.
                if (target.callback == null) {
                    return target
                }
                // constantState may be null, which leaves target null and sends it to the fresh
                // build below.
                target = target.constantState?.newDrawable()
            }
            if (target == null) {
                // mutate keeps setColor from changing the state shared with other users of the
                // same resource; the cast assumes the resource is a GradientDrawable.
                target = (getResDrawable(R.drawable.bg_calendar_course_common_item).mutate() as GradientDrawable).also {
                    it.setColor(classTypeColorBg[type])
                }
            }
            // The type plus one is stored as the level, so the check above can match on the next
            // bind and an uncolored drawable at level 0 never matches.
            target.level = type + 1
            // The cache keeps the newest drawable for the type, replacing an older one.
            classTypeDrawable.put(type, WeakReference(target))
            return target
        }

        private fun getClassTypeTextColor(type: Int?): Int {
            // Example: type 4 gets the live text color, while 7 or null gets the default one.
            val defaultValue = classTypeColorText[TYPE_DEFAULT]
            if (type == null) {
                return defaultValue
            }
            return classTypeColorText[type, defaultValue]
        }
    }

}
