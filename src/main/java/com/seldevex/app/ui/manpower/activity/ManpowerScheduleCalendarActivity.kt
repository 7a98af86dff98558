/*
 * Hosts a month calendar inside a pull-to-refresh layout, with a day-view or month-view content
 * fragment below it. Calendar selection and month changes are debounced into onCalendarSelected.
 * That method updates the title bar, forwards the date to the active content, and asks the view
 * model for events of the selected month and of its neighbours inside the calendar range. Mode
 * pages live in a SparseArray keyed by mode and are tagged with a prefix plus the mode digit, so
 * after recreation they are found again by tag rather than added twice. switchMode shows the page
 * for the current mode, hides the others, and replays the range, the selection and the scroll
 * percentage to the newly active content.
 */
package com.seldevex.app.ui.manpower.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.CalendarViewUtil
import com.haibin.calendarview.addMonthChangeListener
import com.haibin.calendarview.addScrollListener
import com.haibin.calendarview.getToJCalendar
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActManpowerScheduleCalendarBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.widget.ResumeRegistrationTitleBarHelper
import com.seldevex.app.ui.manpower.fragment.IManpowerScheduleCalendar
import com.seldevex.app.ui.manpower.fragment.IManpowerScheduleContent
import com.seldevex.app.ui.manpower.fragment.ManpowerScheduleEventDayFragment
import com.seldevex.app.ui.manpower.fragment.ManpowerScheduleEventMonthFragment
import com.seldevex.app.ui.manpower.vm.ManpowerScheduleCalendarViewModel
import com.seldevex.base.rxjava.EventObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 人力排班日历Activity
 */
class ManpowerScheduleCalendarActivity :
  AppBaseActivity<ManpowerScheduleCalendarViewModel, ActManpowerScheduleCalendarBinding>(),
  IManpowerScheduleCalendar {

  companion object {
    private const val KEY_CURRENT_MODE = "key_mode"
    /**
     * Page tags are this prefix plus the mode number, and getModeKey reads back only the last
     * character, so mode values must stay single digits.
     */
    private const val MODE_PAGE_KEY_START = "mode_page_"

    private const val MODE_UNKNOWN = -1
    private const val MODE_DAY = 1
    private const val MODE_MONTH = 2
    /**
     * Shared by the selection debounce and by each step of the month-label hide timer.
     */
    private const val HOLDER_DELAY = 200L
  }

  override fun onCreate(): Int {
    return R.layout.act_manpower_schedule_calendar
  }

  override fun getRootView(): View? {
    return null
  }

  private val modePages: SparseArray<Fragment> = SparseArray()
  private lateinit var titleBar: ResumeRegistrationTitleBarHelper

  /**
   * The initializer bypasses the setter. Later, assigning MODE_UNKNOWN toggles the mode: anything
   * other than MODE_MONTH becomes MODE_MONTH, and MODE_MONTH becomes MODE_DAY. Any other value is
   * stored as given.
   */
  private var currentMode = MODE_UNKNOWN
    set(value) {
      field = when (value) {
        MODE_UNKNOWN -> if (field != MODE_MONTH) MODE_MONTH else MODE_DAY
        else -> value
      }
    }
  private var currentContent: IManpowerScheduleContent? = null
  /**
   * Reset to false by every showMonthHolderView call; the pending hide runnable hides the label
   * only if the flag is still true one interval later.
   */
  private var hideMonthHolder: Boolean = false
  /**
   * NaN means no vertical scroll has been reported yet, so notifyCurrentState skips replaying it.
   */
  private var currentScrollVerticalPercent = Float.NaN

  private val mViewModel by viewModel<ManpowerScheduleCalendarViewModel>()

  /**
   * Turns a tag such as prefix plus "2" into 2; a null or empty tag, or a non-digit last
   * character, gives MODE_UNKNOWN.
   */
  private fun getModeKey(it: Fragment): Int {
    val tag = it.tag
    // the last character of the tag is the mode digit
    return if (tag.isNullOrEmpty()) MODE_UNKNOWN else tag.last().digitToIntOrNull() ?: MODE_UNKNOWN
  }

  override fun initView() {
    titleBar = ResumeRegistrationTitleBarHelper(dataBinding.incTitleBar)
      .setLeftClickListener(ViewSingleClickListener {
        finish()
      })
      .setRightMinimumWidth(getResDimen(R.dimen.dp_40))
      .setRightImage(R.drawable.icon_switch_mode_list)
      .setRightClickListener {
        switchMode()
      }
      .setRightTextColorTwo(getResColor(R.color.white))
      .setRightTextTwoBg(getResDrawable(R.drawable.bg_rectangle_round_corner_25dp_36d682))
      .setRightTwoClickListener {
        dataBinding.cvCalendarView.scrollToCurrent()
      }
      .setTitle("")
      .setTitleTypeface(Typeface.DEFAULT_BOLD)
  }

  override fun initData() {
    // An error ends a running refresh as failed; a success with data marks scheme dates on the
    // calendar; other states are ignored.
    mViewModel.calendarMonthScheme.observe(this) {
      when (it) {
        is HandleResult.Error -> {
          dataBinding.srlRefreshLayout.finishRefresh(false)
        }
        is HandleResult.Success -> {
          it.data?.let { list ->
            dataBinding.cvCalendarView.setSchemeDate(list)
          }
        }
        else -> {}
      }
    }
    // Any month-event result ends a running pull-to-refresh as successful, whatever the result
    // holds.
    mViewModel.monthEvent.observe(this) {
      with(dataBinding.srlRefreshLayout) {
        if (isRefreshing) {
          finishRefresh(true)
        }
      }
    }
  }

  override fun initListener() {
    val monthChangeListener = object : CalendarView.OnCalendarSelectListener,
      CalendarView.OnMonthChangeListener {

      private var delayRunnable: Runnable? = null
      private var currentCalendar: Calendar? = null

      private fun notifyChange(calendar: Calendar?) {
        currentCalendar = calendar
        with(dataBinding.cvCalendarView) {
          // The runnable is created once and reused, so removeCallbacks cancels the one already
          // posted. Each call restarts the delay, and only the last calendar seen within the
          // window reaches onCalendarSelected.
          removeCallbacks(delayRunnable ?: Runnable {
            onCalendarSelected(currentCalendar)
            currentCalendar = null
          }.apply {
            delayRunnable = this
          })
          postDelayed(delayRunnable, HOLDER_DELAY)
        }
      }

      override fun onCalendarOutOfRange(calendar: Calendar?) {
        // do nothing
      }

      override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        // A null selection is dropped rather than falling back to the view's selected day.
        if (calendar == null) {
          return
        }
        notifyChange(calendar)
      }

      override fun onMonthChange(year: Int, month: Int) {
        // Null makes the debounced handler fall back to the view's current selected calendar.
        notifyChange(null)
      }
    }
    with(dataBinding.cvCalendarView) {
      addMonthChangeListener(monthChangeListener)
      setOnCalendarSelectListener(monthChangeListener)
      // Pull-to-refresh is enabled or disabled by the flag the calendar reports on each view
      // change.
      setOnViewChangeListener {
        dataBinding.srlRefreshLayout.setEnableRefresh(it)
      }
    }
    dataBinding.cslCalendarLayout.addScrollListener {
      onCalendarVerticalScroll(it)
    }
    // Reloads the month of the last selected calendar with the true flag; nothing is requested if
    // no selection has been recorded yet.
    dataBinding.srlRefreshLayout.setOnRefreshListener {
      currentSelectedCalendar?.let { calendar ->
        mViewModel.getMonthEvent(calendar.year, calendar.month, true)
      }
    }
    // Primes the first title update and event load through the same debounced path, using the
    // view's selected day.
    monthChangeListener.onMonthChange(0, 0)
    // Fragments restored by the fragment manager are registered first, so switchMode finds them
    // instead of adding a second copy.
    supportFragmentManager.fragments.forEach {
      val tag = it.tag
      if (!tag.isNullOrEmpty() && tag.startsWith(MODE_PAGE_KEY_START)) {
        modePages.put(getModeKey(it), it)
      }
    }
    switchMode(MODE_DAY)
  }

  override fun initViewModel(): ManpowerScheduleCalendarViewModel {
    return mViewModel
  }

  /**
   * Set by onCalendarSelected, and by scrollToCalendar before it scrolls, so the refresh handler
   * and notifyCurrentState always use the latest target.
   */
  private var currentSelectedCalendar: Calendar? = null

  override fun getSelectedCalendar(): java.util.Calendar {
    return dataBinding.cvCalendarView.selectedCalendar.getToJCalendar()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Read back by restoreModePage so the same mode page is shown after recreation.
    outState.putInt(KEY_CURRENT_MODE, currentMode)
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    restoreModePage(savedInstanceState)
  }

  override fun scrollToCalendar(to: java.util.Calendar, notify: Boolean) {
    val year = to.get(java.util.Calendar.YEAR)
    // java.util.Calendar months are zero-based while the calendar view's are one-based; for
    // example, March gives MONTH 2, which becomes month 3.
    val month = to.get(java.util.Calendar.MONTH) + 1
    val day = to.get(java.util.Calendar.DAY_OF_MONTH)

    if (currentMode == MODE_MONTH) {
      dataBinding.tvMonth.text = getString(R.string.common_num_month_format, month)
      showMonthHolderView(true)
    }

    with(dataBinding.cvCalendarView) {
      val selectedCalendar = selectedCalendar
      // Scrolling to the date that is already selected would not produce a new selection, so the
      // selection handler is called directly instead.
      if (
        year == selectedCalendar.year &&
        month == selectedCalendar.month &&
        day == selectedCalendar.day
      ) {
        onCalendarSelected(selectedCalendar)
      } else {
        currentSelectedCalendar = CalendarViewUtil.toCalendar(to)
        scrollToCalendar(year, month, day, true, notify)
      }
    }
  }

  override fun handleEvent(eventObject: EventObject) {

  }

  override fun showError(throwable: Any) {

  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // Every touch calls this with false; that arms or extends the label's hide timer without
    // making the label visible.
    showMonthHolderView(false)
    return super.dispatchTouchEvent(ev)
  }

  override fun onDestroy() {
    super.onDestroy()
    currentContent = null
    modePages.clear()
  }

  private fun restoreModePage(savedInstanceState: Bundle) {
    supportFragmentManager.fragments.forEach {
      val tag = it.tag

      if (!tag.isNullOrEmpty() && tag.startsWith(MODE_PAGE_KEY_START)) {
        modePages.put(getModeKey(it), it)
      }
    }

    // With no saved key this is MODE_UNKNOWN, which the setter turns into a toggle of the current
    // mode.
    val restoreMode = savedInstanceState.getInt(KEY_CURRENT_MODE, MODE_UNKNOWN)
    switchMode(restoreMode)
  }

  /**
   * Any mode other than MODE_MONTH yields a day page, including MODE_UNKNOWN.
   */
  private fun createModePage(mode: Int): Fragment {
    return when (mode) {
      MODE_MONTH -> ManpowerScheduleEventMonthFragment()
      else -> ManpowerScheduleEventDayFragment()
    }
  }

  /**
   * The default argument is used by the title bar button, so a click toggles between day and month
   * mode.
   */
  private fun switchMode(mode: Int = MODE_UNKNOWN) {
    currentMode = mode
    val transaction = supportFragmentManager.beginTransaction()

    val size = modePages.size()
    // Shadows the field and is set only when the shown page implements IManpowerScheduleContent;
    // otherwise the field becomes null.
    var currentContent: IManpowerScheduleContent? = null
    var currentPage: Fragment? = null

    for (i in 0 until size) {
      val key = modePages.keyAt(i)
      val page = modePages.valueAt(i)
      val lifecycleState: Lifecycle.State

      if (key == currentMode) {
        transaction.show(page)
        lifecycleState = Lifecycle.State.RESUMED
        currentPage = page
      } else {
        transaction.hide(page)
        lifecycleState = Lifecycle.State.STARTED
      }
      // Capping hidden pages at STARTED keeps only the visible page resumed.
      transaction.setMaxLifecycle(page, lifecycleState)
    }

    if (currentPage == null) {
      currentPage = createModePage(currentMode)
      modePages.put(currentMode, currentPage)
      // The tag must follow the prefix-plus-mode pattern, or getModeKey and the restore scans will
      // not find the page again.
      transaction.add(R.id.fcv_container, currentPage, MODE_PAGE_KEY_START + currentMode)
    }

    if (currentMode == MODE_DAY) {
      titleBar.setRightImage(R.drawable.icon_switch_mode_list)
    } else {
      titleBar.setRightImage(R.drawable.icon_switch_mode_day)
    }
    // commitAllowingStateLoss lets the switch be committed even after the instance state has been
    // saved.
    transaction.commitAllowingStateLoss()

    if (currentPage is IManpowerScheduleContent) {
      currentContent = currentPage
    }

    this.currentContent = currentContent

    notifyCurrentState()
  }

  /**
   * Replays the range, the selection and the scroll percentage, so a newly shown page starts in
   * the same state as the calendar.
   */
  private fun notifyCurrentState() {
    val currentContent = this.currentContent ?: return

    with(dataBinding) {
      val minRangeCalendar = cvCalendarView.minRangeCalendar
      val maxRangeCalendar = cvCalendarView.maxRangeCalendar
      currentContent.onCalendarRangeChange(minRangeCalendar, maxRangeCalendar)
    }

    currentSelectedCalendar?.let {
      currentContent.onCalendarSelected(it)
    }

    if (!currentScrollVerticalPercent.isNaN()) {
      currentContent.onCalendarVerticalScroll(currentScrollVerticalPercent)
    }
  }

  private fun onCalendarSelected(calendar: Calendar?) {
    // A null argument (from a month change) falls back to the view's selected day.
    var mCalendar = calendar ?: dataBinding.cvCalendarView.selectedCalendar
    titleBar.setTitle(getString(R.string.common_num_year_month_format, mCalendar.year, mCalendar.month))
    currentSelectedCalendar = mCalendar

    if (currentMode == MODE_MONTH) {
      dataBinding.tvMonth.text = getString(R.string.common_num_month_format, mCalendar.month)
    }

    // The second right-hand button is drawn filled when the selection is today and outlined
    // otherwise.
    if (mCalendar.isCurrentDay) {
      titleBar.setRightTextColorTwo(getResColor(R.color.white))
      titleBar.setRightTextTwoBg(getResDrawable(R.drawable.bg_rectangle_round_corner_25dp_36d682))
    } else {
      titleBar.setRightTextColorTwo(getResColor(R.color.app_color_36d682))
      titleBar.setRightTextTwoBg(getResDrawable(R.drawable.bg_rectangle_round_strack_1dp_36d682))
    }

    currentContent?.onCalendarSelected(mCalendar)

    getRangeMonthEvent(mCalendar)
  }

  /**
   * Requests events for the previous, current and next month. Each neighbour is requested only if
   * it lies within the calendar's range. Year and month are compared as year*10000+month*100; for
   * example, the month before January of year Y encodes as (Y-1)*10000+1200. That is requested
   * only if it is not below the encoded minimum-range month.
   */
  private fun getRangeMonthEvent(calendar: Calendar) {
    calendar.getToJCalendar().run {
      // 往前推一个月
      with(dataBinding.cvCalendarView) {
        add(java.util.Calendar.MONTH, -1)
        val prePreYearMonthToDate = get(java.util.Calendar.YEAR) * 10000 + (get(java.util.Calendar.MONTH) + 1) * 100
        val minYearMonthToDate = minRangeCalendar.getToJCalendar().let {
          it.get(java.util.Calendar.YEAR) * 10000 + (it.get(java.util.Calendar.MONTH) + 1) * 100
        }
        if (prePreYearMonthToDate >= minYearMonthToDate) {
          mViewModel.getMonthEvent(get(java.util.Calendar.YEAR), get(java.util.Calendar.MONTH) + 1, false)
        }

        mViewModel.getMonthEvent(calendar.year, calendar.month, false)

        // The copy now stands one month before the selection, so adding two months reaches the
        // following month.
        add(java.util.Calendar.MONTH, 2)
        val nextNextYearMonthToDate = get(java.util.Calendar.YEAR) * 10000 + (get(java.util.Calendar.MONTH) + 1) * 100
        val maxYearMonthToDate = maxRangeCalendar.getToJCalendar().let {
          it.get(java.util.Calendar.YEAR) * 10000 + (it.get(java.util.Calendar.MONTH) + 1) * 100
        }
        if (nextNextYearMonthToDate <= maxYearMonthToDate) {
          mViewModel.getMonthEvent(get(java.util.Calendar.YEAR), get(java.util.Calendar.MONTH) + 1, false)
        }
      }
    }
  }

  private fun onCalendarVerticalScroll(scrollPercent: Float) {
    // Kept so that notifyCurrentState can replay it to a page shown later.
    currentScrollVerticalPercent = scrollPercent
    currentContent?.onCalendarVerticalScroll(scrollPercent)
    showMonthHolderView(false)
  }

  private fun showMonthHolderView(show: Boolean) {
    if (currentMode != MODE_MONTH) return
    val llContent = dataBinding.llContent
    val tvMonth = dataBinding.tvMonth

    // The label height follows the content's current visual top, which includes its translation
    // while the calendar collapses or expands.
    val height = llContent.top + llContent.translationY.toInt()

    if (height != tvMonth.height) {
      tvMonth.height = height
    }

    // The tag holds the pending hide runnable, so only one hide chain runs at a time. The first
    // tick sets the flag and reposts. The second tick hides the label only if no call has reset
    // the flag, so it hides after at least two idle intervals.
    if (tvMonth.tag == null) {
      val runnable = object : Runnable {
        override fun run() {
          if (hideMonthHolder) {
            tvMonth.visibility = View.GONE
            tvMonth.tag = null
          } else {
            hideMonthHolder = true
            tvMonth.postDelayed(this, HOLDER_DELAY)
          }
        }
      }
      tvMonth.tag = runnable
      tvMonth.postDelayed(runnable, HOLDER_DELAY)
    }

    if (show) {
      tvMonth.visibility = View.VISIBLE
    }
    hideMonthHolder = false
  }
}
