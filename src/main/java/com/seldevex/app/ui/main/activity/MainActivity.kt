/*
 * Hosts the main screen: a non-swipeable ViewPager2 of tab pages and a horizontal RecyclerView
 * bottom bar, both built from a HomeTabEnableBean passed in the launch intent. initData turns that
 * bean into an ordered tab list and splits it at BOTTOM_NAV_LIMIT_COUNT, adding a More tab when it
 * overflows. The shown part goes to the bar, the whole list goes to the pager, and the split is
 * published through navigationData. A bar tap flows through onTabSelected, where registered
 * navigation click listeners may intercept it before the pager moves, the schedule calendar opens
 * or the confidentiality dialog shows; the public toggleTo overloads make the same switch from
 * code without consulting listeners. The activity also runs a two-press exit, shows forced update
 * dialogs and sets the watermark from the loaded user profile.
 */
package com.seldevex.app.ui.main.activity

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityMainBinding
import com.seldevex.app.model.data.BottomNavigationData
import com.seldevex.app.model.data.CheckableTabItemData
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.UpdateBean
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.requireMainThread
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.ui.customer.fragment.HomeAcademicManagementFragment
import com.seldevex.app.ui.customer.fragment.HomeFinanceClockFragment
import com.seldevex.app.ui.customer.fragment.HomeTeachAffairsMaterialsFragment
import com.seldevex.app.ui.expend.fragment.HomeClassAdviserFragment
import com.seldevex.app.ui.expend.fragment.HomeCustomerRelationshipFragment
import com.seldevex.app.ui.expend.fragment.HomeRecorderExpendFaceFragment
import com.seldevex.app.ui.expend.fragment.HomeRecorderExpendFragment
import com.seldevex.app.ui.main.adapter.MainBottomTabAdapter
import com.seldevex.app.ui.main.fragment.HomeMoreTabFragment
import com.seldevex.app.ui.main.fragment.PrivacyAgreementAffirmDialogFragment
import com.seldevex.app.ui.main.fragment.UpdateDialogFragment
import com.seldevex.app.ui.main.listener.IMainBottomNavigation
import com.seldevex.app.ui.main.listener.IOnBottomNavigationClickListener
import com.seldevex.app.ui.main.vm.SystemUpdatingViewModel
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.app.ui.manpower.fragment.HomeManpowerFragment
import com.seldevex.app.ui.mine.fragment.MineFragment
import com.seldevex.app.ui.performance.dialog.ConfidentialityRequirementDialog
import com.seldevex.app.ui.performance.fragment.PerformanceFragment
import com.seldevex.app.ui.performance.fragment.PerformanceNullFragment
import com.seldevex.app.ui.statistics.fragment.StatisticsFragment
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.ActivityUtil
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.SPStaticUtils
import com.seldevex.base.view.WatermarkView
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * 主页面
 */
class MainActivity : AppBaseActivity<SystemUpdatingViewModel, ActivityMainBinding>(), IMainBottomNavigation {

    /**
     * Null until the first addNavigationClickListener call creates it; holds listeners in
     * registration order, each at most once, and is read by isInterceptTabSelected on every bar
     * tap.
     */
    private var mNavClickListenerList: MutableList<IOnBottomNavigationClickListener>? = null

    /**
     * Koin-provided view model handed to the base class through initViewModel; checkUpdate starts
     * the check and updateData feeds the update-dialog observer.
     */
    private val mainViewModel: SystemUpdatingViewModel by viewModel()

    /**
     * Supplies userInformation, whose successful result sets the watermark text and stores the
     * user's name and id.
     */
    private val userConfig: UserConfigurationViewModel by viewModel()

    /**
     * Backing field for the lazily built bottomTabAdapter; go through that getter so the
     * checked-item callback is always wired.
     */
    private var mTabAdapter: MainBottomTabAdapter? = null

    /**
     * Backing field for contentAdapter, created on first access so initView, initTabData and the
     * toggle methods share one instance.
     */
    private var mContentAdapter: ViewPage2FragmentAdapter<CheckableTabItemData>? = null

    private var privacyAgreementAffirmDialogFragment: PrivacyAgreementAffirmDialogFragment? = null

    /**
     * Written once per initTabData with postValue and exposed to others only as the read-only
     * navigationData.
     */
    private val mNavigationData: MutableLiveData<BottomNavigationData> = MutableLiveData()

    override val navigationData: LiveData<BottomNavigationData>
        get() = mNavigationData

    override fun onCreate(savedInstanceState: Bundle?) {
        // The callback is enabled from the start (true), so back presses on this screen reach
        // handleOnBackPressed unless a callback registered later takes them first.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            //上次按下的时间
            private var lastPressTime: Long = 0

            override fun handleOnBackPressed() {
                val currentTime = SystemClock.elapsedRealtime()
                // A press more than 2000 ms after the last one only records its time and shows the
                // hint; a press within 2000 ms exits. E.g. presses at 10,000 and 11,500 ms differ
                // by 1,500 and exit, while 10,000 and 12,500 differ by 2,500, so the second press
                // just restarts the window.
                if (currentTime - lastPressTime > 2 * 1000) {
                    lastPressTime = currentTime
                    this@MainActivity.showCustomToast("再按一次退出程序")
                } else {
                    // Closes every activity tracked by ActivityUtil, then finishes this one.
                    ActivityUtil.getInstance().finishAllActivity()
                    finish()
                }
            }
        })
        super.onCreate(savedInstanceState)
    }

    override fun initViewModel(): SystemUpdatingViewModel = mainViewModel

    override fun getRootView(): View = getDataBinding().rootView

    override fun onCreate(): Int = R.layout.activity_main

    /**
     * Stores the bar's checked item hash so the same tab can be marked after recreation; this
     * relies on the rebuilt CheckableTabItemData producing the same hashCode as before.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab_checked_hash", bottomTabAdapter.checkedItemHashCode)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val hashCode = savedInstanceState.getInt("tab_checked_hash", 0)
        // 0 means nothing was saved, the same value initTabData writes when there is no tab to
        // mark.
        if (hashCode != 0) {
            bottomTabAdapter.checkedItemHashCode = hashCode
        }
    }

    override fun initView() {
        getDataBinding().run {
            vpContent.run {
                // Swiping is off, so pages change only through setCurrentItem calls in
                // onTabSelected and the toggleTo overloads.
                isUserInputEnabled = false
                adapter = contentAdapter
            }
            rvTab.run {
                layoutManager = LinearLayoutManager(
                    this@MainActivity, LinearLayoutManager.HORIZONTAL, false
                )
                adapter = bottomTabAdapter
            }
        }
        mainViewModel.updateData.observe(this@MainActivity) { data: UpdateBean ->
            LogUtils.d("====update====", data.toString())
            // Only isCompel values 1 and 4 show the update dialog; any other value is logged and
            // ignored.
            when (data.isCompel) {
                1, 4 -> {
                    UpdateDialogFragment.newInstance(data).show(supportFragmentManager, "updateDialogFragment")
                }
            }
        }
        userConfig.userInformation.observe(this@MainActivity) {
            // Loading and error results are ignored, as is a success that carries no data.
            if (it is HandleResult.Success) {
                val data = it.data
                if (data != null) {
                    WatermarkView.setWatermarkText(data.userName)
                    SPStaticUtils.put("user_name", data.userName)
                    SPStaticUtils.put("user_id", data.userId)
                }
            }
        }
    }

    override fun initData() {
        // Both requests report back through the observers registered in initView.
        mainViewModel.checkUpdate()
        userConfig.getUserInformation()

        val tabEnable: HomeTabEnableBean? =
            (intent.getSerializableExtra("extra_serializable") as? HomeTabEnableBean)
        if (tabEnable != null) {
            initTabData(tabEnable)
            // The deep link is handled only after the tabs are set up, and only when its path
            // equals the referral-code path resource.
            intent.data?.let {
                if (it.path == getString(R.string.app_share_data_path_referral_code)) {
                    //跳转至教师内部分享推荐人页面
                    StartActivityUtil.startAppendTeacherShareActivity(this, it)
                }
            }
        } else {
            finish()
        }
    }

    override fun initListener() {
    }

    /**
     * Routes the legacy back callback to the base class's onSupportBackPressed rather than to
     * super.
     */
    override fun onBackPressed() {
        onSupportBackPressed()
    }

    override fun showError(obj: Any) {
    }

    override fun handleEvent(eventObject: EventObject) {
        // Only GO_LOGIN_PAGE is handled, and it closes this screen; other event types are ignored.
        when (eventObject.type) {
            EventEnum.GO_LOGIN_PAGE.ordinal -> {
                finish()
            }
        }
    }

    /**
     * Created once and cached in mContentAdapter. itemConverterFactory turns each tab item into
     * its targetClass, the Fragment class the adapter is given for that page, so the marker
     * Fragment and PerformanceNullFragment items also occupy pager positions.
     */
    private val contentAdapter: ViewPage2FragmentAdapter<CheckableTabItemData>
        get() = mContentAdapter ?: run {
            val data = ViewPage2FragmentAdapter<CheckableTabItemData>(this@MainActivity)
            data.itemConverterFactory = { type: CheckableTabItemData ->
                type.targetClass
            }
            data.also {
                mContentAdapter = it
            }
        }

    /**
     * Switches by target class from code. It scans the pager items in order and acts on the first
     * item whose targetClass equals clz, taking the same three branches as onTabSelected but
     * without asking the click listeners. No match leaves both pager and bar unchanged.
     */
    override fun toggleTo(clz: Class<out Fragment>) {
        val adapter = contentAdapter
        val size = adapter.itemCount
        var item: CheckableTabItemData? = null
        for (i in 0 until size) {
            val tempItem = adapter.getItem(i)
            if (tempItem?.targetClass == clz) {
                item = tempItem
                when (clz) {
                    Fragment::class.java -> {
                        StartActivityUtil.startManpowerScheduleCalendarActivity(this)
                    }
                    PerformanceNullFragment::class.java -> {
                        //跳转至无密业绩页面
                        ConfidentialityRequirementDialog.show(
                            supportFragmentManager,
                            object : ConfidentialityRequirementDialog.OnButtonListener {
                                override fun onConfirm() {
                                    StartActivityUtil.startSalaryStatisticsActivity(this@MainActivity)
                                }

                                override fun onCancel() {

                                }

                            })
                    }
                    else -> {
                        getDataBinding().vpContent.setCurrentItem(i, false)
                    }
                }
                break
            }
        }
        // The matched item is marked in the bar in every branch, including the calendar and dialog
        // ones.
        item?.let {
            bottomTabAdapter.selectItem(it)
        }
    }

    /**
     * Same as the class overload but matches with ==, so the argument must equal one of the items
     * that initTabData put into the pager.
     */
    override fun toggleTo(item: CheckableTabItemData) {
        val adapter = contentAdapter
        val size = adapter.itemCount
        var data: CheckableTabItemData? = null
        for (i in 0 until size) {
            val tempItem = adapter.getItem(i)
            if (tempItem == item) {
                data = tempItem
                when (item.targetClass) {
                    Fragment::class.java -> {
                        StartActivityUtil.startManpowerScheduleCalendarActivity(this)
                    }
                    PerformanceNullFragment::class.java -> {
                        //跳转至无密业绩页面
                        ConfidentialityRequirementDialog.show(
                            supportFragmentManager,
                            object : ConfidentialityRequirementDialog.OnButtonListener {
                                override fun onConfirm() {
                                    StartActivityUtil.startSalaryStatisticsActivity(this@MainActivity)
                                }

                                override fun onCancel() {

                                }

                            })
                    }
                    else -> {
                        getDataBinding().vpContent.setCurrentItem(i, false)
                    }
                }
                break
            }
        }
        data?.let {
            bottomTabAdapter.selectItem(it)
        }
    }

    /**
     * Drops a listener once the owner that registered it is destroyed. The activity is held weakly
     * so that the owner's lifecycle, which keeps this observer, does not also keep MainActivity
     * reachable.
     */
    private class NavClickRemoveObserver(
        private val listener: IOnBottomNavigationClickListener,
        activity: MainActivity
    ) : LifecycleEventObserver {

        private val weakAct: WeakReference<MainActivity> = WeakReference(activity)

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Checks the state rather than the event; once ON_DESTROY is dispatched the state is
            // DESTROYED, and the observer unregisters itself before removing the listener.
            if (source.lifecycle.currentState === Lifecycle.State.DESTROYED) {
                source.lifecycle.removeObserver(this)
                weakAct.get()?.removeNavigationClickListener(listener)
            }
        }
    }

    override fun addNavigationClickListener(
        lifecycleOwner: LifecycleOwner,
        listener: IOnBottomNavigationClickListener
    ) {
        // The listener list is a plain list with no locking, so registration is limited to the
        // main thread.
        requireMainThread()

        val listeners = (mNavClickListenerList ?: mutableListOf<IOnBottomNavigationClickListener>().also {
            mNavClickListenerList = it
        })

        // A listener already present is not added again and gets no second removal observer.
        if (listeners.contains(listener)) return
        listeners.add(listener)

        with(lifecycleOwner.lifecycle) {
            if (currentState == Lifecycle.State.DESTROYED) return
            addObserver(NavClickRemoveObserver(listener, this@MainActivity))
        }
    }

    private fun removeNavigationClickListener(listener: IOnBottomNavigationClickListener) {
        mNavClickListenerList?.remove(listener)
    }

    /**
     * fold calls onClick on every listener with no early stop and returns true when at least one
     * returned true; a null or empty list gives false. E.g. listeners returning false, true and
     * false are all called, and the result is true.
     */
    private fun isInterceptTabSelected(tab: CheckableTabItemData): Boolean {
        return mNavClickListenerList.let { list ->
            list?.fold(false) { previous, next ->
                val isIntercept = next.onClick(this@MainActivity, tab)
                previous or isIntercept
            }
        } ?: false
    }

    /**
     * Runs whenever the bar adapter reports a checked item. It finds the tab's pager position
     * first, so a tab that is not in the pager is ignored before any listener sees it.
     */
    private fun onTabSelected(tab: CheckableTabItemData) {
        val adapter = contentAdapter

        var index = -1
        for (i in 0 until adapter.itemCount) {
            if (adapter.getItem(i) == tab) {
                index = i
                break
            }
        }
        if (index < 0) return

        // A listener returning true consumes the tap, and none of the branches below run.
        if(isInterceptTabSelected(tab)) return

        // A plain Fragment target is a marker that opens the schedule calendar activity instead of
        // a page; the bar then marks the shown page again. A PerformanceNullFragment target shows
        // the confidentiality dialog. Neither moves the pager.
        when (tab.targetClass) {
            Fragment::class.java -> {
                StartActivityUtil.startManpowerScheduleCalendarActivity(this)
                adapter.getItem(getDataBinding().vpContent.currentItem)?.let { bottomTabAdapter.selectItem(it) }
            }
            PerformanceNullFragment::class.java -> {
                //跳转至无密业绩页面
                ConfidentialityRequirementDialog.show(
                    supportFragmentManager,
                    object : ConfidentialityRequirementDialog.OnButtonListener {
                        override fun onConfirm() {
                            StartActivityUtil.startSalaryStatisticsActivity(this@MainActivity)
                        }

                        override fun onCancel() {

                        }

                    })
            }
            else -> {
                // Jumps without animation to the tab's position in the full list, which can differ
                // from its position in the bar.
                getDataBinding().vpContent.setCurrentItem(index, false)
            }
        }
    }

    /**
     * Built on first access and cached in mTabAdapter; the checked-item callback is wired here, so
     * every bar check goes to onTabSelected.
     */
    private val bottomTabAdapter: MainBottomTabAdapter
        get() = mTabAdapter ?: run {
            MainBottomTabAdapter().also {
                mTabAdapter = it

                it.itemCheckedListener = {
                    onTabSelected(it)
                }
            }
        }

    /**
     * Builds tabs in a fixed order, one for each permission field that is non-null and non-empty.
     * The 8 is only the starting capacity: with every field set there are eleven tabs plus More.
     */
    private fun getToTabList(tabEnable: HomeTabEnableBean): MutableList<CheckableTabItemData> {
        //这里做底部更多
        val tabList = ArrayList<CheckableTabItemData>(8)
        if (!tabEnable.timetable.isNullOrEmpty()) {
            val item = CheckableTabItemData(
                R.drawable.icon_default_expend,
                R.drawable.icon_expend_index,
                R.string.main_bottom_tab_expend_card.getResString(),
                HomeRecorderExpendFragment::class.java
            )
            tabList.add(item)
        }
        if (!tabEnable.ltClockSwitch.isNullOrEmpty()) {
            val item = CheckableTabItemData(
                R.drawable.icon_default_expend,
                R.drawable.icon_expend_index,
                R.string.main_bottom_tab_expend_card_face.getResString(),
                HomeRecorderExpendFaceFragment::class.java
            )
            tabList.add(item)
        }
        if (!tabEnable.deanClassManage.isNullOrEmpty()) {
            val item = CheckableTabItemData(
                R.drawable.icon_headteacher,
                R.drawable.icon_headteacher_index,
                R.string.main_bottom_tab_class_adviser.getResString(),
                HomeClassAdviserFragment::class.java
            )
            tabList.add(item)
        }
        // Finance appears when either of its two fields is set, and it is added only once even if
        // both are.
        if (!tabEnable.financeAudit.isNullOrEmpty() || !tabEnable.textbookTransferAuditByFinance.isNullOrEmpty()) {
            val item = CheckableTabItemData(
                R.drawable.icon_finance_default,
                R.drawable.icon_finance_index,
                R.string.main_bottom_tab_customer_finance.getResString(),
                HomeFinanceClockFragment::class.java
            )
            tabList.add(item)
        }
        // Manpower and the schedule calendar share a label and icons and are mutually exclusive.
        // The calendar entry, whose target is the plain Fragment marker, appears only when
        // hrmsTalentsReserve is empty.
        if (!tabEnable.hrmsTalentsReserve.isNullOrEmpty()) {
            val item = CheckableTabItemData(
                R.drawable.icon_dean_no,
                R.drawable.icon_dean_hr,
                R.string.main_bottom_tab_manpower.getResString(),
                HomeManpowerFragment::class.java
            )
            tabList.add(item)
        }else {
            if (!tabEnable.scheduleCalendar.isNullOrEmpty()) {
                val item = CheckableTabItemData(
                    R.drawable.icon_dean_no,
                    R.drawable.icon_dean_hr,
                    R.string.main_bottom_tab_manpower.getResString(),
                    Fragment::class.java
                )
                tabList.add(item)
            }
        }
        if (!tabEnable.confirmOne.isNullOrEmpty()) {
            val item = CheckableTabItemData(
                R.drawable.icon_default_advisor,
                R.drawable.icon_advisor_index,
                R.string.main_bottom_tab_customer_relationships.getResString(),
                HomeCustomerRelationshipFragment::class.java
            )
            tabList.add(item)
        }
        if (!tabEnable.confirm.isNullOrEmpty()) {
            val item = CheckableTabItemData(
                R.drawable.icon_default_achievement,
                R.drawable.icon_achievement_index,
                R.string.main_bottom_tab_performance.getResString(),
                PerformanceFragment::class.java
            )
            tabList.add(item)
        }
        if (!tabEnable.statistics.isNullOrEmpty()) {
            val item = CheckableTabItemData(
                R.drawable.icon_default_statistics,
                R.drawable.icon_statistics_index,
                R.string.main_bottom_tab_statistic.getResString(),
                StatisticsFragment::class.java
            )
            tabList.add(item)
        }
        // Any one of these three fields enables the academic tab.
        if (!tabEnable.textbookManage.isNullOrEmpty() || !tabEnable.textbookTransferAudit.isNullOrEmpty() || !tabEnable.oneDoubtAudit.isNullOrEmpty()) {
            val item = CheckableTabItemData(
                R.drawable.icon_director_default,
                R.drawable.icon_director,
                R.string.main_bottom_tab_academic.getResString(),
                HomeAcademicManagementFragment::class.java
            )
            tabList.add(item)
        }
        if (!tabEnable.textbookTransferAuditByDean.isNullOrEmpty()) {
            val item = CheckableTabItemData(
                R.drawable.icon_teach_affairs_default,
                R.drawable.icon_teach_affairs,
                R.string.main_bottom_tab_teach_affairs.getResString(),
                HomeTeachAffairsMaterialsFragment::class.java
            )
            tabList.add(item)
        }
        if (!tabEnable.userInfo.isNullOrEmpty()) {
            val item = CheckableTabItemData(
                R.drawable.icon_default_mine,
                R.drawable.icon_mine_index,
                R.string.main_bottom_tab_mine.getResString(),
                MineFragment::class.java
            )
            tabList.add(item)
        }

        // Past the limit, More is inserted at index 4, so the first five entries are four tabs
        // plus More. E.g. six tabs become seven entries, and the original fifth and sixth tabs
        // move past index 4 into the overflow part.
        if (tabList.size > BOTTOM_NAV_LIMIT_COUNT) {
            val item = CheckableTabItemData(
                R.drawable.icon_more_unchecked,
                R.drawable.icon_more_checked,
                R.string.main_bottom_tab_more.getResString(),
                HomeMoreTabFragment::class.java
            )
            tabList.add(4, item)
        }
        return tabList
    }

    private fun getToNavigationData(tabEnable: HomeTabEnableBean):BottomNavigationData {
        val list = getToTabList(tabEnable)
        return if(list.size>BOTTOM_NAV_LIMIT_COUNT){
            BottomNavigationData(list,list.subList(0,BOTTOM_NAV_LIMIT_COUNT),list.subList(BOTTOM_NAV_LIMIT_COUNT,list.size))
        }else {
            BottomNavigationData(list,list,mutableListOf())
        }
    }

    /**
     * Splits the list built by getToTabList. Past the limit, the shown part is indexes 0 to 4 and
     * the remainder is the overflow; otherwise every tab is shown and the overflow is empty.
     */
    private fun initTabData(tabEnable: HomeTabEnableBean) {
        val list = getToTabList(tabEnable)

        var data: BottomNavigationData? = null
        if (list.size > BOTTOM_NAV_LIMIT_COUNT) {
            // subList returns views backed by list, so list must not change size afterwards or
            // those views become invalid.
            data = BottomNavigationData(list, list.subList(0, BOTTOM_NAV_LIMIT_COUNT), list.subList(BOTTOM_NAV_LIMIT_COUNT, list.size))
        } else {
            data = BottomNavigationData(list, list, mutableListOf())
        }

        // postValue delivers later on the main thread, so navigationData observers receive the
        // split after this method returns.
        mNavigationData.postValue(data)

        bottomTabAdapter.setNewData(data.displayTabList)
        // The pager gets the whole list, including More and the overflow tabs, so overflow tabs
        // also have pager positions that toggleTo can switch to.
        contentAdapter.setItem(data.dataList)

        val viewPager = getDataBinding().vpContent
        // Keeps every page other than the current one alive; e.g. seven items give a limit of 6,
        // and a single item still gives the minimum of 1.
        viewPager.offscreenPageLimit = max(1, data.dataList.size - 1)

        // A restored or earlier checked item is kept; otherwise the first shown tab is checked, or
        // 0 is written when there are no tabs.
        if (bottomTabAdapter.isNotCheckedItem) {
            bottomTabAdapter.checkedItemHashCode = data.displayTabList.firstOrNull()?.hashCode() ?: 0
        }
    }

    private fun toggleTo(predicate: (CheckableTabItemData) -> Boolean) {
        val adapter = contentAdapter
        val size = adapter.itemCount
        var item: CheckableTabItemData? = null
        for (i in 0 until size) {
            val tempItem = adapter.getItem(i)
            if (tempItem != null && predicate(tempItem)) {
                item = tempItem
                when (tempItem.targetClass) {
                    Fragment::class.java -> {
                        StartActivityUtil.startManpowerScheduleCalendarActivity(this)
                    }
                    PerformanceNullFragment::class.java -> {
                        //跳转至无密业绩页面
                        ConfidentialityRequirementDialog.show(
                            supportFragmentManager,
                            object : ConfidentialityRequirementDialog.OnButtonListener {
                                override fun onConfirm() {
                                    StartActivityUtil.startSalaryStatisticsActivity(this@MainActivity)
                                }

                                override fun onCancel() {

                                }

                            })
                    }
                    else -> {
                        getDataBinding().vpContent.setCurrentItem(i, false)
                    }
                }
                break
            }
        }
        if (item != null) {
            bottomTabAdapter.selectItem(item)
        }
    }

    companion object {
        const val SUBJECT_ID = "SUBJECT_ID"
        const val TITLE_NAME = "TITLE_NAME"
        const val STAFFING_ID = "STAFFING_ID"
        const val YEAR = "YEAR"
        const val MONTH = "MONTH"

        /**
         * Number of tabs the bottom bar shows; initTabData splits the list at this count.
         */
        private const val BOTTOM_NAV_LIMIT_COUNT = 5
    }

}
