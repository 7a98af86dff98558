package com.seldevex.app.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.seldevex.app.AppTest
import com.seldevex.app.R
import com.seldevex.app.model.data.CheckableTabItemData
import com.seldevex.app.ui.login.activity.LoginActivity
import com.seldevex.app.ui.login.widget.VerificationCodeDialog
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.main.fragment.HomeMoreTabFragment
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * What the start / login / main-screen job tests share: dialogs by tag, the stand-in's records,
 * the part-time form and its name list, the human check, and the main screen's pages.
 * Umeng's served classes carry no stack-map frames, so Robolectric must rewrite them before
 * MVVMApplication calls UMConfigure.
 */
@Config(instrumentedPackages = ["com.umeng"])
abstract class MainAppTest : AppTest() {

    /**
     * Login's falling pictures never stop; with frames that move the clock themselves, idling the
     * main looper would run them for ever. Frames come only when a test moves the clock.
     */
    @Before
    fun framesOnlyWhenTheClockMoves() {
        ShadowChoreographer.setPaused(true)
        // the frames' animation clock (a thread's, kept from test to test) holds the last time a test before this one
        // read, while the clock starts again at each test: a pager's scroll begun in a frame would wait for the clock
        // to pass that time. A read outside a frame sets it to now.
        android.view.animation.AnimationUtils.currentAnimationTimeMillis()
    }

    companion object {
        /** The phone of the two seeded part-time accounts (李老师 P2001, 赵老师 P2002). */
        const val PART_TIME_PHONE = "13900000002"
    }

    fun waitForDialog(activity: Activity, tag: String): DialogFragment {
        var found: DialogFragment? = null
        waitUntil("dialog $tag") {
            found = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
            found?.view != null
        }
        return found!!
    }

    inline fun <reified F : DialogFragment> shownDialog(activity: FragmentActivity): F {
        var found: F? = null
        waitUntil("dialog ${F::class.java.simpleName}") {
            found = activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    /** The next started activity of [cls] (skipping others), or null when none was started. */
    fun startedActivity(cls: Class<out Activity>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next = app.nextStartedActivity
        while (next != null && next.component?.className != cls.name) next = app.nextStartedActivity
        return next
    }

    fun agreementRecordIds(): List<String> =
        server.store().snapshot("agreementRecords").mapNotNull { it.asJsonObject.get("avId")?.asString }

    /** Replaces a collection of the stand-in for [block], then puts the seeded records back. */
    fun <T> withRecords(collection: String, json: String, block: () -> T): T {
        val saved = server.store().snapshot(collection)
        server.store().put(collection, JsonParser.parseString(json))
        try {
            return block()
        } finally {
            server.store().put(collection, saved)
        }
    }

    fun partTimeForm(): LoginActivity {
        val login = startToLogin()
        login.view<View>(R.id.tv_part_time_teacher).tap()
        login.runViewAnimations()
        return login
    }

    /**
     * Runs the window's view animations for [ms]: the host draws no frames, so the window is drawn
     * into a bitmap frame by frame while the clock moves.
     */
    fun Activity.runViewAnimations(ms: Long = 1000) {
        val root = window.decorView
        // a first frame lays the window out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val frame = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        var t = 0L
        while (t <= ms) {
            root.draw(Canvas(frame))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            t += 16
        }
    }

    /** The drop-down of teacher names, once it shows, laid out so its rows exist. */
    fun waitForNameList(): RecyclerView {
        var list: RecyclerView? = null
        waitUntil("name list") {
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            list = if (popup != null && popup.isShowing) popup.contentView as? RecyclerView else null
            list != null
        }
        return list!!.also { it.layOut() }
    }

    /** Taps [word] where it is shown under this view, as a finger does: the tap lands on the view under it that takes taps. */
    fun View.tapWord(word: String) {
        var target: View = all(TextView::class.java).firstOrNull { it.isShown && it.text.toString() == word } ?: error("no \"$word\" shown")
        while (!target.isClickable) target = target.parent as View
        target.tap()
    }

    /** Opens 统计's filter drop-down [select] and picks its [row] (of the list [list]). */
    fun View.filter(select: Int, row: Int, list: Int = R.id.rv_filter_condition) {
        findViewById<View>(select).tap()
        waitForPopupList(list).getChildAt(row).tap()
    }

    /** The list [id] of the drop-down that shows, once it shows, laid out so its rows exist. */
    fun waitForPopupList(id: Int): RecyclerView {
        var list: RecyclerView? = null
        waitUntil("popup list") {
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            list = if (popup != null && popup.isShowing) popup.contentView.findViewById(id) else null
            list != null
        }
        return list!!.also { it.layOut() }
    }

    fun RecyclerView.layOut() {
        // as wide as its box on the screen (1080 px before the box has its size), every row laid out
        val width = (parent as? View)?.width?.takeIf { it > 0 } ?: 1080
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, width, measuredHeight)
    }

    fun RecyclerView.rowTexts(id: Int = R.id.tv_teacher_name): List<String> =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    fun RecyclerView.pick(row: Int) {
        getChildAt(row).tap()
    }

    /** "Get code", then answers the human check with its own characters, or with wrong ones. */
    fun answerHumanCheck(login: LoginActivity, right: Boolean) {
        login.view<View>(R.id.tv_get_code).tap()
        val view = shownDialog<VerificationCodeDialog>(login).requireView()
        val code = view.findViewById<TextView>(R.id.tv_code).text.toString()
        view.findViewById<EditText>(R.id.edt_code).setText(if (right) code.lowercase() else "----")
        view.findViewById<View>(R.id.tv_confirm).tap()
    }

    @Suppress("UNCHECKED_CAST")
    fun MainActivity.pages(): List<CheckableTabItemData> {
        val adapter = view<ViewPager2>(R.id.vp_content).adapter as ViewPage2FragmentAdapter<CheckableTabItemData>
        return (0 until adapter.itemCount).map { adapter.getItem(it)!! }
    }

    /**
     * Puts the seed's class lessons [lessons] (ttId to the class's cosuId and name) at now: a day of the timetable today
     * holding them, their rosters' times and mode, so their consume windows are open.
     */
    fun lessonsNow(vararg lessons: Triple<String, String, String>) {
        val at = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
        val now = System.currentTimeMillis()
        val (begin, end) = at.format(java.util.Date(now - 600_000)) to at.format(java.util.Date(now + 6_600_000))
        server.store().records("courses").add(JsonParser.parseString("""{"timetableDate":"${begin.take(10)}","expendFlag":0,
            "timetableDetailList":[${lessons.joinToString(",") { (tt, cosu, name) -> """{"ttId":"$tt","cosuId":"$cosu","className":"$name","classType":1,"classTypeContent":"班课",
            "camId":"c1","campusName":"东城校区","timetableDate":"${begin.take(10)}","realBeginTime":"$begin","realEndTime":"$end",
            "isExpend":0,"unitTime":"2"}""" }}],"oneToOneDetailList":[]}""").asJsonObject)
        for ((tt) in lessons) server.store().records("rosters").first { it["ttId"].asString == tt }
            .apply { addProperty("teacherClassExpendMode", 0); addProperty("realBeginTime", begin); addProperty("realEndTime", end) }
    }

    fun MainActivity.bar(): RecyclerView = view<RecyclerView>(R.id.rv_tab).also { it.layOut() }

    fun MainActivity.moreList(): RecyclerView {
        var list: RecyclerView? = null
        waitUntil("More list") {
            list = supportFragmentManager.fragments.filterIsInstance<HomeMoreTabFragment>()
                .firstOrNull()?.view?.findViewById(R.id.rv_content)
            list?.layOut()
            list != null && list!!.childCount > 0
        }
        return list!!
    }

    /** The resumed page of [cls] on the main screen. */
    fun <F : Fragment> MainActivity.page(cls: Class<F>): F {
        var fragment: F? = null
        waitUntil("page ${cls.simpleName}") {
            fragment = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance(cls).firstOrNull { it.isResumed && it.view != null }
            fragment != null
        }
        return fragment!!
    }

    /** Opens the page of [item] as a user does: its bar tab, or More and then its row. */
    fun MainActivity.open(item: CheckableTabItemData) {
        val titles = bar().rowTexts(R.id.tv_tab_title)
        val index = titles.indexOf(item.text)
        if (index >= 0) {
            bar().pick(index)
        } else {
            bar().pick(titles.indexOf(getString(R.string.main_bottom_tab_more)))
            val list = moreList()
            list.pick(list.rowTexts(R.id.tv_tab_title).indexOf(item.text))
        }
    }

    fun <F : Fragment> MainActivity.showTab(cls: Class<F>): F {
        open(pages().first { it.targetClass == cls })
        return page(cls)
    }
}
