package com.seldevex.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.ui.login.activity.LoginActivity
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.main.activity.SplashActivity
import com.seldevex.base.util.SPStaticUtils
import com.seldevex.stub.server.BackendServer
import com.seldevex.stub.server.Store
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * Base of the job tests. The backend stand-in runs once per JVM on a free 127.0.0.1 port and the app
 * is pointed at it through `seldevex.baseUrl`; each test gets a fresh MVVMApplication (Koin stops after it).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: BackendServer by lazy {
            BackendServer.start(0).also {
                System.setProperty("seldevex.baseUrl", "http://127.0.0.1:${it.port}/")
            }
        }

        /** The seeded full-time account (stubs/server/seed.json). */
        const val USER_CODE = "T1001"
        const val PASSWORD = "123456"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server
        }
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDownApp() {
        // the app's calls still running answer in this test, not in the next one (on its empty session)
        val calls = (GlobalContext.get().koin.get<Retrofit>().callFactory() as OkHttpClient).dispatcher()
        val end = System.currentTimeMillis() + 5_000
        var quiet = 0
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            quiet = if (calls.runningCallsCount() == 0) quiet + 1 else 0
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    /** Idles the main looper until [condition] holds; replies come in on RxJava's io threads. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A {
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        controllers += controller
        return controller.setup().get()
    }

    /** The user comes back to [activity] from a screen it opened: it was stopped meanwhile and starts again. */
    fun comeBackTo(activity: Activity) {
        controllers.first { it.get() === activity }.pause().stop().restart().resume()
    }

    /** Android recreates [activity] (the phone turned, a dark-mode switch): the new one, from the old one's saved state. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> recreate(activity: A): A {
        val controller = controllers.first { it.get() === activity } as ActivityController<A>
        try {
            controller.recreate()
        } catch (e: NullPointerException) {
            // where frames wait for the clock (MainAppTest), the new window is laid out, and can take the focus, once it moves
            if (controller.get() === activity || controller.get().window.decorView.isAttachedToWindow) throw e
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            controller.windowFocusChanged(true).topActivityResumed(true)
        }
        return controller.get()
    }

    /** Waits for the app to start an activity of [cls], then creates and shows it with that intent. */
    fun <A : Activity> follow(cls: Class<A>, timeoutMs: Long = 10_000): A {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitUntil("start of ${cls.simpleName}", timeoutMs) {
            var next = app.nextStartedActivity
            while (next != null && next.component?.className != cls.name) next = app.nextStartedActivity
            intent = next
            next != null
        }
        return launch(cls, intent)
    }

    /**
     * The session the login screen leaves behind, made through the app's own ApiService (its two
     * login calls against the stand-in), stored under the same preference keys.
     */
    fun signIn() {
        val api: ApiService = GlobalContext.get().koin.get()
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            "{\"userCode\":\"$USER_CODE\",\"userPassword\":\"$PASSWORD\",\"teacherType\":0}"
        )
        SPStaticUtils.put("accountToken", api.accountLogin(body).blockingFirst().resultData)
        SPStaticUtils.put("user_account", USER_CODE)
        SPStaticUtils.put("oaTeacherToken", api.systemLogin().blockingFirst().resultData)
        SPStaticUtils.put("isLogin", true)
    }

    /** Every view of [cls] under this one, in layout order. */
    fun <V : View> View.all(cls: Class<V>): List<V> {
        val out = mutableListOf<V>()
        fun walk(v: View) {
            if (cls.isInstance(v)) out += cls.cast(v)!!
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return out
    }

    /** Scrolls the list under this view that holds a row matching [match] (by the adapter's data) to it and returns the row. */
    @JvmName("rowUnder") // RecordBrowseJobsTest's own rowOf(root, …) has this JVM signature
    fun View.rowOf(what: String, match: (Any?) -> Boolean): View {
        var found: View? = null
        waitUntil("row $what") {
            for (rv in all(RecyclerView::class.java)) {
                val adapter = rv.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *> ?: continue
                val index = adapter.data.indexOfFirst(match)
                if (index < 0) continue
                rv.scrollToPosition(index + adapter.headerLayoutCount)
                shadowOf(Looper.getMainLooper()).idle()
                found = rv.findViewHolderForAdapterPosition(index + adapter.headerLayoutCount)?.itemView
                if (found != null) break
            }
            found != null
        }
        return found!!
    }

    fun <V : View> Activity.view(id: Int): V = findViewById<V>(id) ?: error("no view ${resources.getResourceEntryName(id)}")

    fun View.tap() {
        performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Asserts that this view stands whole on the screen, shown and with some height. */
    fun View.assertOnScreen() {
        val at = IntArray(2).also { getLocationOnScreen(it) }
        val screen = resources.displayMetrics
        assertTrue("${resources.getResourceEntryName(id)} on the screen: ${width}x$height at ${at.toList()}",
            isShown && height > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + width <= screen.widthPixels && at[1] + height <= screen.heightPixels)
    }

    /**
     * A finger's tap at the point [x], [y] of this view (its middle by default), sent to the root of the window it
     * is drawn in: it reaches what stands there on the screen. The app drops a tap on one view within a second of
     * the last, so the clock moves first.
     */
    fun View.touch(x: Int = width / 2, y: Int = height / 2) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        val at = IntArray(2).also { getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + 50L * action, action, (at[0] + x).toFloat(), (at[1] + y).toFloat(), 0)
            rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    }

    /** Picks tab [index] of this bar as a finger's tap does, then lets the pager it turns settle, as on a device. */
    fun TabLayout.pick(index: Int) {
        waitUntil("tab $index") { tabCount > index }
        getTabAt(index)!!.select()
        var home: View = this
        while (home.findViewById<ViewPager2>(R.id.vp_content) == null) home = home.parent as View
        val pager = home.findViewById<ViewPager2>(R.id.vp_content)
        waitUntil("page $index settled") { pager.currentItem == index && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
    }

    /**
     * Picks [from] to [to] on the range calendar [range] as a user does: taps the two days in its month list
     * (it opens at this month; a day out of sight is scrolled to), then taps its 确认 on the screen.
     */
    fun pickRange(range: DialogFragment, from: LocalDate, to: LocalDate) {
        val months = range.requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitUntil("the range calendar at this month") {
            (months.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == months.adapter!!.itemCount - 1
        }
        for (date in listOf(from, to)) {
            // each month is a title row and a grid row; the first month is April 2022, the first day to pick
            val position = ChronoUnit.MONTHS.between(YearMonth.of(2022, 4), YearMonth.from(date)).toInt() * 2 + 1
            if (months.findViewHolderForAdapterPosition(position) == null) months.scrollToPosition(position)
            waitUntil("the month of $date in the list") { months.findViewHolderForAdapterPosition(position) != null }
            val grid = months.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rmv_month_view)
            // weeks start on Sunday; the grid holds the month's own weeks only
            val cell = date.withDayOfMonth(1).dayOfWeek.value % 7 + date.dayOfMonth - 1
            val width = (grid.width / 7f + 0.5f).toInt()
            val height = grid.height / ((date.withDayOfMonth(1).dayOfWeek.value % 7 + date.lengthOfMonth() + 6) / 7)
            val top = IntArray(2).also { grid.getLocationOnScreen(it) }[1] + cell / 7 * height
            // the title row of the month on top stays pinned over the list's top
            val pinned = (0 until months.childCount).map { months.getChildAt(it) }.firstOrNull { months.getChildAdapterPosition(it) % 2 == 0 }?.height ?: 0
            val listTop = IntArray(2).also { months.getLocationOnScreen(it) }[1] + pinned
            if (top < listTop || top + height > listTop - pinned + months.height) {
                months.scrollBy(0, top - listTop - (months.height - pinned - height) / 2)
                shadowOf(Looper.getMainLooper()).idle()
            }
            grid.touch(cell % 7 * width + width / 2, cell / 7 * height + height / 2)
        }
        tapAffirm(range)
    }

    /** Taps the range calendar's 确认, standing on the screen with its word. */
    fun tapAffirm(range: DialogFragment) {
        val affirm = range.requireView().findViewById<TextView>(R.id.btn_affirm)
        waitUntil("the range calendar laid out") { affirm.isLaidOut }
        assertEquals("确认", affirm.text.toString())
        affirm.assertOnScreen()
        affirm.touch()
    }

    /** Texts of every TextView on the activity's window, in layout order. */
    fun Activity.texts(): List<String> = window.decorView.texts()

    /** Texts of every visible TextView under this view, in layout order. */
    fun View.texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return out
    }

    /** Every fragment under [fm], the added ones' children included. */
    fun allFragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) allFragments(it.childFragmentManager) else emptyList() }

    /** Every fragment of the activity, children included. */
    fun FragmentActivity.allFragments(): List<Fragment> = allFragments(supportFragmentManager)

    /** Where the stand-in moves the seed's day [day] of December 2026, or of the month [monthsBack] months before it. */
    fun seedDay(day: Int, monthsBack: Long = 0): LocalDate =
        LocalDate.parse(Store.moved(YearMonth.of(2026, 12).minusMonths(monthsBack).atDay(day).toString()))

    /** Puts the seed's records of [collections] back. */
    fun fromSeed(vararg collections: String) {
        val seed = Store.load(System.getProperty(BackendServer.SEED_PROPERTY))
        collections.forEach { server.store().put(it, seed.snapshot(it)) }
    }

    /** Puts the stand-in's records of [collections] back after [block], so the test's writes reach no other test. */
    fun restoring(vararg collections: String, block: () -> Unit) {
        val saved = collections.map { it to server.store().snapshot(it) }
        try {
            block()
        } finally {
            saved.forEach { (collection, records) -> server.store().put(collection, records) }
        }
    }

    /** Appends [json] (one record) to the stand-in's [collection] for [block], then puts the collection back. */
    fun withAdded(collection: String, json: String, block: () -> Unit) {
        val saved = server.store().snapshot(collection)
        val added = saved.deepCopy().apply { add(JsonParser.parseString(json)) }
        server.store().put(collection, added)
        try {
            block()
        } finally {
            server.store().put(collection, saved)
        }
    }

    /** Splash as a user starts it: waits for the agreement dialog, accepts it, and follows to Login. */
    fun startToLogin(): LoginActivity {
        val splash = launch(SplashActivity::class.java)
        var yes: View? = null
        waitUntil("agreement dialog") {
            yes = (splash as FragmentActivity).supportFragmentManager.findFragmentByTag("privacy")
                ?.view?.findViewById(R.id.tv_yes)
            yes != null
        }
        yes!!.tap()
        return follow(LoginActivity::class.java)
    }

    /** Logs in with the seeded full-time account and follows to the main screen. */
    fun loginAsFullTime(login: LoginActivity = startToLogin()): MainActivity {
        login.view<EditText>(R.id.edt_user_name_login).setText(USER_CODE)
        login.view<EditText>(R.id.edt_password).setText(PASSWORD)
        login.view<android.widget.CheckBox>(R.id.ck_is_agree_agreement).isChecked = true
        login.view<View>(R.id.btn_login).tap()
        return follow(MainActivity::class.java)
    }
}
