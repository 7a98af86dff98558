/*
 * Supplies the label text and background for each schedule event view, picking one of three color
 * states from the event's schedule type. Backgrounds are tinted copies of one drawable, cached per
 * state, so all events in a state share one drawable. The text puts position, applicant and type
 * name on the first line and the location on a second line, then calls the style helper and
 * applies the state's text color.
 */
package com.seldevex.app.ui.manpower.fragment

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.SparseArray
import androidx.core.graphics.toColorInt
import com.seldevex.app.R
import com.seldevex.app.model.data.manpower.ManpowerScheduleEventBean
import com.seldevex.app.other.util.addTextColor
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.resString
import com.seldevex.app.ui.manpower.widget.ManpowerScheduleEventView

class ManpowerScheduleEventDecoration :
    ManpowerScheduleEventView.IEventTextTransition<ManpowerScheduleEventBean>,
    ManpowerScheduleEventView.IEventBackgroundProvider<ManpowerScheduleEventBean> {

    companion object {
        /**
         * The state values are indices into both color arrays, and STATE_COUNT sets the arrays'
         * size.
         */
        private const val STATE_COUNT = 3
        private const val STATE_FIRST = 0
        private const val STATE_SECOND = 1
        private const val STATE_THIRD = 2
    }

    /**
     * Keyed by state index, so it holds at most three entries.
     */
    private val cacheDrawable = SparseArray<Drawable>()
    private val textColors = IntArray(STATE_COUNT).apply {
        this[STATE_FIRST] = "#FF72AA79".toColorInt()
        this[STATE_SECOND] = "#FFF67352".toColorInt()
        this[STATE_THIRD] = "#FF98A7E4".toColorInt()
    }
    private val bgColors = IntArray(STATE_COUNT).apply {
        set(STATE_FIRST, "#FFECFAE9".toColorInt())
        set(STATE_SECOND, "#FFFFF3F1".toColorInt())
        set(STATE_THIRD, "#FFF2F6FF".toColorInt())
    }
    private val baseDrawable = R.drawable.bg_manpower_schedule_event_activated.getResDrawable()

    // Maps the schedule type to a color state index.
    private fun getToState(item: ManpowerScheduleEventBean): Int {
        // Any other value, null included, falls back to the first state. For example, "3" gives
        // index 2.
        return when (item.scheduleType) {
            "2" -> STATE_SECOND
            "3" -> STATE_THIRD
            else -> STATE_FIRST
        }
    }

    private fun getStateToTextColor(stateToTextColor: Int): Int {
        return textColors[stateToTextColor]
    }

    private fun getStateToBgColor(stateToBgColor: Int): Int {
        return bgColors[stateToBgColor]
    }

    override fun provide(item: ManpowerScheduleEventBean): Drawable? {
        val toState = getToState(item)
        // On a cache miss, a new drawable is made from the mutated base's constant state and
        // tinted with SRC_ATOP, which keeps the base's shape and applies the state color. If there
        // is no constant state, null is returned and nothing is cached.
        return cacheDrawable.get(toState) ?: baseDrawable.mutate().constantState?.newDrawable()
            ?.apply {
                colorFilter = PorterDuffColorFilter(getStateToBgColor(toState), PorterDuff.Mode.SRC_ATOP)
                cacheDrawable.put(toState, this)
            }
    }

    override fun transition(item: ManpowerScheduleEventBean): CharSequence {
        return SpannableStringBuilder().apply {
            // Parts are joined only when both sides exist. Position P, applicant A and type T give
            // "P-A T". Without a position the same event gives "A T".
            if (item.positionName.isNullOrEmpty().not()) {
                append(item.positionName)
            }
            if (item.applicantName.isNullOrEmpty().not()) {
                if (isEmpty().not()) {
                    append('-')
                }
                append(item.applicantName)
            }
            if (item.scheduleTypeName.isNullOrEmpty().not()) {
                if (isEmpty().not()) {
                    append(' ')
                }
                append(item.scheduleTypeName)
            }
            append('\n')
            addTextStyle()
            // An empty or null location shows "--" in the location format.
            if (item.regName.isNullOrEmpty()) {
                append(resString(R.string.manpower_schedule_interview_location_format, "--"))
            } else {
                append(resString(R.string.manpower_schedule_interview_location_format, item.regName))
            }
            // Uses the same state as the background, so the text and background colors always
            // match.
            addTextColor(getStateToTextColor(getToState(item)))
        }
    }
}
