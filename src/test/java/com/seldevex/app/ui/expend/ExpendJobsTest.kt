/*
 * Drives the expend screens end to end under Robolectric. Each test logs in from the main
 * activity, reaches a tab or screen by tapping the views a user would, and then checks both what
 * is drawn and what the server's store holds. Tests that need a lesson at the current time build
 * one through withOpenLesson or openSeedLessonNow, which layer records onto stores for the length
 * of the test block. The make-up and forgotten clock-in tests instead delete the application they
 * create by reference at the end. The helpers at the bottom find resumed fragments, wait for
 * recycler rows, synthesise drags and throttle-aware clicks, and read a student tile's mark by
 * comparing pixel colours with the app's icons.
 */
package com.seldevex.app.ui.expend

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.haibin.calendarview.CalendarView
import com.seldevex.app.R
import com.seldevex.app.model.data.OneToOneDetail
import com.seldevex.app.model.data.TimetableDetail
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.ui.customer.dialog.ImpeachAuditRecodeFragmentDialog
import com.seldevex.app.ui.expend.activity.Clock1v1DetailActivity
import com.seldevex.app.ui.expend.activity.Student1v1ConsumeActivity
import com.seldevex.app.ui.expend.activity.StudentClockInActivity
import com.seldevex.app.ui.expend.activity.StudentClockInFaceActivity
import com.seldevex.app.ui.expend.activity.StudentForgetClockInActivity
import com.seldevex.app.ui.expend.activity.StudentForgetClockInRecordsActivity
import com.seldevex.app.ui.expend.activity.StudentMakeUpMissedLessonActivity
import com.seldevex.app.ui.expend.activity.StudentMakeUpMissedLessonRecordsActivity
import com.seldevex.app.ui.expend.activity.TuneOutStudentListActivity
import com.seldevex.app.ui.expend.fragment.ClassAdviserClockFragment
import com.seldevex.app.ui.expend.fragment.Expend1V1Fragment
import com.seldevex.app.ui.expend.fragment.ExpendIndexFaceFragment
import com.seldevex.app.ui.expend.fragment.ExpendIndexFragment
import com.seldevex.app.ui.expend.fragment.FaceRecordingFragmentDialog
import com.seldevex.app.ui.expend.fragment.HomeClassAdviserFragment
import com.seldevex.app.ui.expend.fragment.HomeRecorderExpendFaceFragment
import com.seldevex.app.ui.expend.fragment.HomeRecorderExpendFragment
import com.seldevex.app.ui.expend.fragment.SelectMakeUpMissedLessonStudentDialog
import com.seldevex.app.ui.expend.vm.StudentClockInModel
import com.seldevex.app.ui.expend.widget.ConsumeExplainFaceDialogFragment
import com.seldevex.app.ui.expend.widget.ConsumeSucceedDialogFragment
import com.seldevex.app.ui.expend.widget.StudentTextDialogFragment
import com.seldevex.app.ui.main.MainAppTest
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.mine.activity.attendancephoto.TakePictureActivity
import com.seldevex.app.ui.mine.activity.myclass.MyClassActivity
import com.seldevex.app.ui.mine.fragment.CourseListFragment
import com.seldevex.app.ui.mine.fragment.MineFragment
import com.seldevex.app.ui.record.activity.ClassCourseDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

/**
 * The jobs of ui/expend: the timetable, face and class-adviser tabs of
 * the main screen, class consumption, face records, forgotten clock-in and make-up applications,
 * 1v1 records; each from the app's start against the backend stand-in. Records a test needs at
 * "now" (a lesson whose consume window is open) are added for the test and taken away after it.
 */
class ExpendJobsTest : MainAppTest() {

    // ---- calendar and a day's list ----

    /** A day of last month, which no answer for this month holds. */
    private val lastMonthDay = """{"timetableDate":"${seedDay(14, 1)}","expendFlag":1,"timetableDetailList":[]}"""

    /**
     * The month's marks are read from the page's calenderMap. The last-month day is added only for
     * this test and must not appear among them, so the set of months is checked to be the seed's
     * single month. On the 16th the class row and the 1v1 row come in no fixed order, which is why
     * the class name is read from whichever of the first two rows is a TimetableDetail.
     */
    @Test
    fun monthCalendarOfMyClassesAndADaysList() = withAdded("courses", lastMonthDay) {
        val main = loginAsFullTime()
        main.showTab(HomeRecorderExpendFragment::class.java)
        val index = main.inner(ExpendIndexFragment::class.java)
        val calendar = index.requireView().findViewById<CalendarView>(R.id.calendar_view_course)
        val vm = index.viewModel<com.seldevex.app.ui.expend.vm.ExpendViewModel>()
        // Polls until the month's marks have arrived; reading calenderMap before that would fail
        // on the non-null assertion on the next line.
        waitUntil("month marks") { vm.calenderMap.value?.isNotEmpty() == true }
        val marks = vm.calenderMap.value!!.values
        // expendFlag 1 (14th) is blue, 0 (16th) is orange
        assertEquals(getResColor(R.color.app_blue_text_color), marks.first { it.day == 14 }.schemeColor)
        assertEquals(getResColor(R.color.app_light_orange_F3C293), marks.first { it.day == 16 }.schemeColor)
        assertEquals(setOf(seedDay(14).monthValue), marks.map { it.month }.toSet())

        // Selecting the 16th makes the page load that day; dayList(2) then waits until the adapter
        // holds two items and both are laid out as rows.
        seedDay(16).run { calendar.scrollToCalendar(year, monthValue, dayOfMonth) }
        val rows = index.dayList(2)
        assertEquals("初二英语基础班", (rows[0] as? TimetableDetail ?: rows[1] as TimetableDetail).className)
        assertTrue(rows.any { it is OneToOneDetail && it.className == "数学一对一" })
        seedDay(14).run { calendar.scrollToCalendar(year, monthValue, dayOfMonth) }
        // Moving back to the 14th must replace the list rather than append to it, leaving the
        // single class of that day.
        assertEquals(listOf("初一数学提高班"), index.dayList(1).map { (it as TimetableDetail).className })
        // the month title reads on its header open, folded (a drag up; the test screen's day list lies below
        // the fold layout, so the drag is on the calendar) and opened again (展开)
        val page = index.requireView()
        val header = page.findViewById<View>(R.id.fl_header_month)
        val title = page.findViewById<TextView>(R.id.tv_choose_date)
        // Open means the band is VISIBLE and the title is white on it; folded means the band is
        // INVISIBLE (it keeps its space) and the title switches to the dark 333333 text colour.
        fun assertTitleReads(open: Boolean) {
            assertEquals(if (open) View.VISIBLE else View.INVISIBLE, header.visibility)
            assertEquals(getResColor(if (open) R.color.app_white_text_color else R.color.app_black_text_color_333333), title.currentTextColor)
        }
        // The band's background is read as a plain ColorDrawable; the cast fails if the header is
        // given any other kind of drawable.
        assertEquals(getResColor(R.color.colorPrimaryDark), (header.background as ColorDrawable).color)
        // the month arrows and 今天 draw in the title's white on that band
        for (arrow in listOf(R.id.ib_date_previous, R.id.ib_date_next)) {
            // The tint is read from imageTintList's default colour, so an arrow with no tint fails
            // on the non-null assertion.
            assertEquals(title.currentTextColor, page.findViewById<android.widget.ImageButton>(arrow).imageTintList!!.defaultColor)
        }
        assertEquals(title.currentTextColor, page.findViewById<TextView>(R.id.ctv_today).currentTextColor)
        assertTitleReads(open = true)
        // Dragging 400 px up across the calendar folds it, and the 500 ms of view animations let
        // the fold finish before the colours are read.
        calendar.drag(-400)
        main.runViewAnimations(500)
        assertTitleReads(open = false)
        // A touch on the pull strip reopens the calendar. The alpha check then makes sure the
        // header has fully faded back in rather than stopping mid-animation.
        page.findViewById<View>(R.id.fl_pull).touch()
        main.runViewAnimations(500)
        assertTitleReads(open = true)
        assertEquals(1f, header.alpha)
    }

    /** A small class (classType 100) on the 20th, its student named on the timetable entry. */
    private val smallClassDay = """{"timetableDate":"${seedDay(20)}","expendFlag":0,"timetableDetailList":[{"ttId":"tt20",
        "className":"数学小班","classType":100,"classTypeContent":"小班","camId":"c1","campusName":"东城校区",
        "timetableDate":"${seedDay(20)}","isExpend":0,"studentName":"张小明","unitTime":"2"}],"oneToOneDetailList":[]}"""

    /**
     * A classType 100 entry in timetableDetailList must come out as a OneToOneDetail row that
     * carries the entry's studentName. The day has one entry, so exactly one such row is expected.
     */
    @Test
    fun smallClassRowOfADaysList() = withAdded("courses", smallClassDay) {
        val main = loginAsFullTime()
        main.showTab(HomeRecorderExpendFragment::class.java)
        val index = main.inner(ExpendIndexFragment::class.java)
        seedDay(20).run { index.requireView().findViewById<CalendarView>(R.id.calendar_view_course).scrollToCalendar(year, monthValue, dayOfMonth) }
        val row = index.dayList(1).single() as OneToOneDetail
        // listed as a 1v1 row under the student's name; the entry has no student id, so the row holds none
        assertEquals("张小明", row.studentName)
        assertEquals(null, row.studentId)
    }

    // ---- class consumption ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun consumeAClassLessonMarkingStudentsPresentOrAbsent() = restoring("courses", "rosters", "consumes", "classSections", "classCounts", "orderClassQuantities", "myClasses") {
        // restoring puts back every store that this flow writes to. Consuming touches rosters,
        // consumes, class sections, class counts, order quantities and the class list. NATIVE
        // graphics mode is needed because marks() decodes the icons and samples real pixels.
        val main = loginAsFullTime()
        val clockIn = openSeedLessonNow(main)
        val grid = clockIn.view<RecyclerView>(R.id.rv_student_list)
        // The consume button sits in a footer row of the grid, so it only exists once the adapter
        // has bound it. Laying out on every poll gives the grid the chance to do that.
        waitUntil("students") { grid.layOut(); grid.footer(R.id.rl_clock_in_affirm)?.visibility == View.VISIBLE }
        assertEquals(listOf("张小明", "陈小华"), grid.studentNames())
        // both are pre-marked present while the window is open; a tap on 陈小华 turns her tile absent, another back, a third absent
        waitUntil("both present") { grid.layOut(); grid.marks() == listOf(R.mipmap.icon_signed, R.mipmap.icon_signed) }
        // Each click goes through the throttle-aware helper, so three taps in a row each toggle
        // the tile instead of being dropped as double clicks.
        grid.getChildAt(1).click()
        waitUntil("陈小华 absent") { grid.layOut(); grid.marks() == listOf(R.mipmap.icon_signed, R.mipmap.icon_absent) }
        grid.getChildAt(1).click()
        waitUntil("陈小华 present") { grid.layOut(); grid.marks() == listOf(R.mipmap.icon_signed, R.mipmap.icon_signed) }
        grid.getChildAt(1).click()
        waitUntil("陈小华 absent again") { grid.layOut(); grid.marks() == listOf(R.mipmap.icon_signed, R.mipmap.icon_absent) }
        grid.footer(R.id.rl_clock_in_affirm)!!.click()
        // The server's roster is the proof of the consume. Waiting for two expended entries
        // ensures the request has been answered before the lists are inspected. s1 is expected
        // first among the expended students and s3 in the truanted list.
        waitUntil("consumed") { roster("tt3")["expendedStudentList"].asJsonArray.size() == 2 }
        val roster = roster("tt3")
        assertEquals("s1", roster["expendedStudentList"].asJsonArray[0].asJsonObject["studentId"].asString)
        assertEquals("s3", roster["truantedStudentList"].asJsonArray[0].asJsonObject["studentId"].asString)
        // After a successful consume the clock-in screen finishes itself and leaves the success
        // dialog shown over it.
        waitUntil("closed") { clockIn.isFinishing }
        assertTrue(shownDialog<ConsumeSucceedDialogFragment>(clockIn).requireView().texts().contains("消课成功"))
        val day = main.inner(ExpendIndexFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitUntil("已消课") { day.layOut(); day.texts().contains("已消课") }
        // its day, all of whose lessons are consumed, turns from the orange mark to the consumed one
        val marks = main.inner(ExpendIndexFragment::class.java).viewModel<com.seldevex.app.ui.expend.vm.ExpendViewModel>().calenderMap
        // Today's mark must become the blue that the first test ties to expendFlag 1. Today's page
        // lists one lesson only, and it has just been consumed.
        waitUntil("today consumed") { marks.value!!.values.first { it.day == Calendar.getInstance().get(Calendar.DAY_OF_MONTH) }.schemeColor == getResColor(R.color.app_blue_text_color) }
        // 我的 → 我的班级 → the class → 课程: the session reads 已消课, the counts moved
        main.showTab(MineFragment::class.java).requireView().findViewById<View>(R.id.ll_my_class).tap()
        val classes = follow(MyClassActivity::class.java).view<RecyclerView>(R.id.rv_my_class_list)
        waitUntil("the class listed") { classes.layOut(); classes.texts().contains("初一数学提高班") }
        classes.tapWord("初一数学提高班")
        val lessons = follow(ClassCourseDetailActivity::class.java).inner(CourseListFragment::class.java).requireView()
        // 已耗2 and 未耗1 are the class's counts after this consume, and two sessions must read 已消课.
        waitUntil("the session 已消课") { lessons.findViewById<RecyclerView>(R.id.rv_list).layOut(); lessons.texts().containsAll(listOf("已耗2", "未耗1")) && lessons.texts().count { it == "已消课" } == 2 }
    }

    @Test
    fun studentsTransferredOutOfAClass() = withOpenLesson(transferred = true) {
        val clockIn = openLesson(StudentClockInActivity::class.java)
        val strip = clockIn.view<View>(R.id.ll_adjust_list)
        val grid = clockIn.view<RecyclerView>(R.id.rv_student_list)
        // The strip's visibility is checked only after the student names appear, so a strip that
        // has not been bound yet is not mistaken for one that stays hidden.
        waitUntil("transfer strip") { grid.layOut(); grid.studentNames().isNotEmpty() && strip.visibility == View.VISIBLE }
        strip.click()
        val out = follow(TuneOutStudentListActivity::class.java)
        val list = out.view<RecyclerView>(R.id.rv_shift_student_list).also { it.layOut() }
        assertEquals(listOf("周小军"), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_tune_out_student_name).text.toString()
        })
    }

    @Test
    fun readTheConsumptionAndFaceClockRules() = withOpenLesson {
        // The explain link is a footer row like the consume button, so the test waits for it to be
        // bound before clicking it.
        val clockIn = openLesson(StudentClockInActivity::class.java)
        val grid = clockIn.view<RecyclerView>(R.id.rv_student_list)
        waitUntil("footer") { grid.layOut(); grid.footer(R.id.ll_clock_in_explain) != null }
        grid.footer(R.id.ll_clock_in_explain)!!.click()
        val rules = shownDialog<ConsumeExplainFaceDialogFragment>(clockIn).requireView()
        val one = rules.findViewById<TextView>(R.id.txt_info_one).text.toString()
        val two = rules.findViewById<TextView>(R.id.txt_info_two).text.toString()
        // Each assertTrue gets the dialog text as its message, so a failing run shows what the
        // dialog actually said.
        assertTrue(one, one.contains("上课前20分钟至上课后总排课时长的2/3"))
        assertTrue(two, two.contains("上课前20分钟至下课后15分钟内"))
    }

    // ---- rules the consumption rests on ----

    @Test
    fun consumeIsRefusedOnceItsWindowHasClosed() = withOpenLesson(beganMinutesAgo = 150) {
        // beganMinutesAgo = 150 gives begin = now − 150 min and end = now + (120 − 150) min = now
        // − 30 min, so the lesson ended half an hour ago.
        val clockIn = openLesson(StudentClockInActivity::class.java)
        val grid = clockIn.view<RecyclerView>(R.id.rv_student_list)
        waitUntil("students") { grid.layOut(); grid.footer(R.id.rl_clock_in_affirm)?.visibility == View.VISIBLE }
        // began 150 minutes ago, ended 30: past the 15 minutes after class
        grid.footer(R.id.rl_clock_in_affirm)!!.click()
        assertEquals("课程无法消耗", ShadowToast.getTextOfLatestToast())
        // Idling the main looper for 500 ms lets any work queued by the click run before the store
        // is checked for the absence of a tt9 consume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(server.store().records("consumes").none { it["ttId"]?.asString == "tt9" })
        // Both students stay in awaitStudentList, so neither one was moved to the expended or
        // truanted lists.
        assertEquals(2, roster("tt9")["awaitStudentList"].asJsonArray.size())
    }

    /**
     * StudentClockInModel is built directly, with its first argument taken from Koin's global
     * container, so no screen is needed. The chronometer shows hours below ten without a leading
     * zero, hence the 9:30:00 case paired with a lesson at 09:30. In each pair, both texts must
     * reduce to the same value for the tick to match the lesson's time.
     */
    @Test
    fun theConsumeWindowTickMatchesEveningAndMorningTimes() {
        // the screen's chronometer reads the time of day as H:MM:SS; a tick opens or closes the window when it reads the lesson's time
        val model = StudentClockInModel(GlobalContext.get().koin.get(), org.robolectric.RuntimeEnvironment.getApplication())
        assertEquals(model.getTimeText("2026-12-18 20:00"), model.timerTextReplenish("20:00:00"))
        assertEquals(model.getTimeText("2026-12-18 09:30"), model.timerTextReplenish("9:30:00"))
    }

    @Test
    fun faceConsumeWaitsForTheTeachersFaceClock() = withOpenLesson(teacherClocked = false) {
        // teacherClocked = false writes teacherLtClockStatus false into the face roster. The
        // consume must then be refused with a toast, nothing may be sent, and the screen must stay
        // open.
        val face = openLesson(StudentClockInFaceActivity::class.java)
        val grid = face.view<RecyclerView>(R.id.rv_student_list)
        waitUntil("face footer") { grid.layOut(); grid.footer(R.id.rl_clock_in_affirm)?.visibility == View.VISIBLE }
        grid.footer(R.id.rl_clock_in_affirm)!!.click()
        assertEquals("请先完成教师刷脸", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(server.store().records("consumes").none { it["ttId"]?.asString == "tt9" })
        assertFalse(face.isFinishing)
    }

    // ---- face mode ----

    @Test
    fun consumeAClassLessonInFaceMode() = withOpenLesson {
        val face = openLesson(StudentClockInFaceActivity::class.java)
        val grid = face.view<RecyclerView>(R.id.rv_student_list)
        waitUntil("face footer") { grid.layOut(); grid.footer(R.id.rl_clock_in_affirm)?.visibility == View.VISIBLE }
        // The store is checked before the click, so the later wait can only be satisfied by the
        // request this click sends.
        assertTrue(server.store().records("consumes").none { it["ttId"]?.asString == "tt9" })
        grid.footer(R.id.rl_clock_in_affirm)!!.click()
        // face mode sends the lesson only: the server takes the students from the face records
        waitUntil("face consume") { server.store().records("consumes").any { it["ttId"]?.asString == "tt9" } }
        // The consume record for tt9 must carry no expendStudents field.
        assertFalse(server.store().records("consumes").first { it["ttId"].asString == "tt9" }.has("expendStudents"))
        waitUntil("closed") { face.isFinishing }
    }

    /**
     * The face roster's first student has her expendFlag key removed rather than set to false, so
     * the screen receives a missing flag. NATIVE graphics mode lets marks() read her tile's
     * pixels, and the single expected mark covers the single student.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun faceModeMarksAStudentWithoutAConsumeFlagPresent() = withOpenLesson {
        // 刘小红 has no consume flag yet: inside the open window she is marked present
        server.store().records("rostersFace").first { it["ttId"].asString == "tt9" }["studentList"].asJsonArray[0].asJsonObject.remove("expendFlag")
        val face = openLesson(StudentClockInFaceActivity::class.java)
        val grid = face.view<RecyclerView>(R.id.rv_student_list)
        waitUntil("face footer") { grid.layOut(); grid.footer(R.id.rl_clock_in_affirm)?.visibility == View.VISIBLE }
        waitUntil("刘小红 present") { grid.layOut(); grid.marks() == listOf(R.mipmap.icon_signed) }
    }

    @Test
    fun faceClockRecordsOfAStudentForALesson() {
        // Uses the seed's 14th on the face tab, where one class is listed. The student's tile is
        // clicked at the index where his name appears, because the tile order is not assumed.
        val main = loginAsFullTime()
        main.showTab(HomeRecorderExpendFaceFragment::class.java)
        val index = main.inner(ExpendIndexFaceFragment::class.java)
        seedDay(14).run { index.requireView().findViewById<CalendarView>(R.id.calendar_view_course).scrollToCalendar(year, monthValue, dayOfMonth) }
        index.dayList(1)
        index.tapRow(0)
        val face = follow(StudentClockInFaceActivity::class.java)
        val grid = face.view<RecyclerView>(R.id.rv_student_list)
        waitUntil("students") { grid.layOut(); grid.studentNames().contains("张小明") }
        grid.getChildAt(grid.studentNames().indexOf("张小明")).click()
        val dialog = shownDialog<FaceRecordingFragmentDialog>(face)
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // Requiring the time view on the first row ensures the two rows counted are face records
        // and not some other kind of item.
        waitUntil("records") { list.layOut(); list.childCount == 2 && list.getChildAt(0).findViewById<View>(R.id.txt_recording_time) != null }
        val times = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_recording_time).text.toString() }
        // Each record reads as the lesson's day followed by an HH:mm:ss time, listed in time
        // order.
        assertEquals(listOf("${seedDay(14)} 17:55:00", "${seedDay(14)} 20:02:00"), times)
        // only the one inside the window (17:40 to 19:20) is marked
        assertTrue(list.getChildAt(0).isSelected)
        assertFalse(list.getChildAt(1).isSelected)
        // the teacher's card: the teacher's own face log alone
        dialog.dismiss()
        face.view<View>(R.id.ll_teacher_face_result).click()
        val teacher = shownDialog<FaceRecordingFragmentDialog>(face).requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitUntil("teacher's records") { teacher.layOut(); teacher.getChildAt(0)?.findViewById<View>(R.id.txt_recording_time) != null }
        // A single row means the teacher's card lists only the teacher's own log and none of the
        // students' logs.
        assertEquals(1, teacher.childCount)
        assertEquals("${seedDay(14)} 17:50:00", teacher.getChildAt(0).findViewById<TextView>(R.id.txt_recording_time).text.toString())
    }

    // ---- forgotten clock-in and make-up applications ----

    @Test
    fun applyForAForgottenClockInWithAProofPhoto() {
        // Works on the 16th's class (tt2) without restoring any store. The created application is
        // deleted by hand at the end.
        val face = openFaceLesson16()
        face.view<View>(R.id.btn_forget_to_punch_the_card_student).click()
        val forget = follow(StudentForgetClockInActivity::class.java)
        forget.view<View>(R.id.btn_apply).click()
        // Applying is refused twice before it succeeds: first with no student chosen, then with a
        // student chosen but no proof photo, and the second message names that student.
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast())
        pickStudent(forget, "周小军")
        val rows = forget.view<RecyclerView>(R.id.rv_student_list)
        waitUntil("student row") { rows.layOut(); rows.childCount == 1 }
        forget.view<View>(R.id.btn_apply).click()
        assertEquals("请上传周小军的忘打卡证明材料", ShadowToast.getTextOfLatestToast())

        // Camera permission is granted up front, so the camera button opens TakePictureActivity
        // instead of a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        rows.getChildAt(0).findViewById<View>(R.id.img_camera_photo).click()
        val camera = follow(TakePictureActivity::class.java)
        camera.view<View>(R.id.btn_photo_album).click()
        // The album request is answered with a file Uri of a fresh jpeg. The camera screen's own
        // result is then replayed onto the request that the forgotten clock-in screen is waiting
        // on, which carries the photo back through both screens.
        val pick = shadowOf(camera).nextStartedActivityForResult
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpeg())))
        val result = shadowOf(camera)
        assertTrue(camera.isFinishing)
        shadowOf(forget).receiveResult(
            shadowOf(forget).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent
        )
        // The proof is uploaded as soon as it is chosen; the toast marks the point where applying
        // can pass the proof check.
        waitUntil("upload") { ShadowToast.getTextOfLatestToast() == "上传成功" }
        forget.view<EditText>(R.id.edt_reamrk).setText("刷脸机故障")
        // Counting before applying lets the wait detect exactly one new record, whatever the seed
        // holds.
        val before = server.store().records("forgetClocks").size
        forget.view<View>(R.id.btn_apply).click()
        waitUntil("applied") { server.store().records("forgetClocks").size == before + 1 }
        // The record is found by its unique remark, so seeded records are never picked up by
        // mistake.
        val applied = server.store().records("forgetClocks").first { it["remark"]?.asString == "刷脸机故障" }
        assertEquals("tt2", applied["ttId"].asString)
        assertEquals("刷脸机故障", applied["remark"].asString)
        // the lesson's day and times, in the form the records list joins them
        assertEquals(listOf("${seedDay(16)}", "18:00", "20:00"), listOf("timetableDate", "beginTime", "endTime").map { applied[it].asString })
        val student = applied["studentList"].asJsonArray[0].asJsonObject
        assertEquals("s4", student["studentId"].asString)
        // The student's fileUrl must be the http address returned by the upload, not the local
        // file path.
        assertTrue(student["fileUrl"].asString.startsWith("http"))
        waitUntil("closed") { forget.isFinishing }
        assertEquals("提交审核成功", ShadowToast.getTextOfLatestToast())
        // Rewrites forgetClocks without the applied record, compared by reference, so later tests
        // see the seeded list again. It runs only when every assertion above has passed.
        server.store().put("forgetClocks", JsonArray().apply {
            server.store().records("forgetClocks").filter { it !== applied }.forEach { add(it) }
        })
    }

    @Test
    fun aLessonWithoutAClassTypeShowsADashOnTheForgottenClockInAndMakeUpScreens() = restoring("rostersFace") {
        server.store().records("rostersFace").first { it["ttId"].asString == "tt2" }.remove("classTypeContent")
        val face = openFaceLesson16()
        face.view<View>(R.id.btn_forget_to_punch_the_card_student).click()
        assertEquals("-", follow(StudentForgetClockInActivity::class.java).view<TextView>(R.id.txt_class_type).text.toString())
        face.view<View>(R.id.btn_make_up_missed_lessons).click()
        assertEquals("-", follow(StudentMakeUpMissedLessonActivity::class.java).view<TextView>(R.id.txt_class_type).text.toString())
    }

    @Test
    fun myForgottenClockInApplications() {
        val face = openFaceLesson16()
        face.view<View>(R.id.btn_forget_to_punch_the_card_student).click()
        follow(StudentForgetClockInActivity::class.java).view<View>(R.id.txt_make_up_records).click()
        val records = follow(StudentForgetClockInRecordsActivity::class.java)
        val list = records.view<RecyclerView>(R.id.rv_records)
        val seeded = server.store().records("forgetClocks")
        waitUntil("records") { list.layOut(); list.childCount == seeded.size }
        val first = list.getChildAt(0)
        assertEquals(seeded[0]["approvalStatusContent"].asString, first.findViewById<TextView>(R.id.txt_approval_status).text.toString())
        // the lesson's day, then its times
        assertEquals("上课时间：${seedDay(14)} 18:00-20:00", first.findViewById<TextView>(R.id.txt_class_time).text.toString())
        first.findViewById<View>(R.id.ll_look_remark).click()
        var remark: StudentTextDialogFragment? = null
        // The remark dialog is looked up by its fragment tag and waited on until its dialog is
        // showing. The var lets the polling lambda hand the found fragment out.
        waitUntil("remark dialog") {
            remark = records.supportFragmentManager.findFragmentByTag("lookRemark") as? StudentTextDialogFragment
            remark?.dialog?.isShowing == true
        }
        // android.R.id.message is the message view of a platform alert-style dialog, where the
        // remark text is expected.
        assertEquals(seeded[0]["remark"].asString, remark!!.dialog!!.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun applyForAMakeUpLesson() = restoring("faceLogs") {
        val face = openFaceLesson16()
        face.view<View>(R.id.btn_make_up_missed_lessons).click()
        val makeUp = follow(StudentMakeUpMissedLessonActivity::class.java)
        // The date defaults to today, in the same yyyy-MM-dd form as the day formatter.
        assertEquals(day.format(Date()), makeUp.view<TextView>(R.id.txt_date).text.toString())
        makeUp.view<View>(R.id.txt_begin_time).click()
        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        // Confirming the popup as it opens accepts its default times, which fill both the begin
        // and the end field.
        popup.contentView.findViewById<View>(R.id.btn_confirm).click()
        val begin = makeUp.view<TextView>(R.id.txt_begin_time).text.toString()
        val end = makeUp.view<TextView>(R.id.txt_end_time).text.toString()
        // Each field must read HH:mm with two digits on each side, for example 18:05. The toast
        // then asks for students, since none have been chosen yet.
        assertTrue("$begin-$end", begin.matches(Regex("\\d\\d:\\d\\d")) && end.matches(Regex("\\d\\d:\\d\\d")))
        assertEquals("请选择需要补课的学生", ShadowToast.getTextOfLatestToast())
        // the teacher's face log at the begin time: the check of these times finds it
        server.store().records("faceLogs").add(com.google.gson.JsonParser.parseString(
            """{"userId": "u1001", "userType": 1, "checkTime": "${day.format(Date())} $begin:00"}""").asJsonObject)
        // The teacher's log is added at the chosen begin time before a student is picked, so the
        // face check that the pick triggers can find it.
        pickStudent(makeUp, "周小军")
        // the face check of the chosen students and the teacher
        waitUntil("face check") { makeUp.view<TextView>(R.id.txt_teacher_face_check_result).text.toString() == "已通过" }
        val rows = makeUp.view<RecyclerView>(R.id.rv_student_list).also { it.layOut() }
        assertTrue(rows.texts().contains(makeUp.getString(R.string.text_not_brush_face)))
        makeUp.view<EditText>(R.id.edt_reamrk).setText("请假补课")
        val before = server.store().records("makeUpLessons").size
        // Counting before applying lets the wait detect exactly one new makeUpLessons record.
        makeUp.view<View>(R.id.btn_apply).click()
        waitUntil("applied") { server.store().records("makeUpLessons").size == before + 1 }
        val applied = server.store().records("makeUpLessons").first { it["remark"]?.asString == "请假补课" }
        assertEquals("tt2", applied["ttId"].asString)
        assertEquals("请假补课", applied["remark"].asString)
        // startTime joins today, the begin time and ":00"; a begin of 18:05 gives today's date
        // followed by 18:05:00.
        assertEquals("${day.format(Date())} $begin:00", applied["startTime"].asString)
        assertEquals("s4", applied["studentList"].asJsonArray[0].asJsonObject["studentId"].asString)
        waitUntil("closed") { makeUp.isFinishing }
        assertEquals("提交审核成功", ShadowToast.getTextOfLatestToast())
        // Removes the applied record by reference so the seeded list is left as it was, as in the
        // forgotten clock-in test.
        server.store().put("makeUpLessons", JsonArray().apply {
            server.store().records("makeUpLessons").filter { it !== applied }.forEach { add(it) }
        })
    }

    @Test
    fun myMakeUpLessonApplications() {
        // The records list must show one row for each seeded makeUpLessons record, including the
        // class name and 刘小红.
        val face = openFaceLesson16()
        face.view<View>(R.id.btn_make_up_missed_lessons).click()
        follow(StudentMakeUpMissedLessonActivity::class.java).view<View>(R.id.txt_make_up_records).click()
        val records = follow(StudentMakeUpMissedLessonRecordsActivity::class.java)
        val list = records.view<RecyclerView>(R.id.rv_records)
        val seeded = server.store().records("makeUpLessons")
        waitUntil("records") { list.layOut(); list.childCount == seeded.size }
        assertTrue(records.texts().any { it.contains("初一数学提高班") })
        assertTrue(records.texts().contains("刘小红"))
    }

    // ---- a timetable 1v1 entry ----


    // ---- my 1v1 records ----



    // ---- class adviser ----

    @Test
    fun classAdviserCalendarAndAClassesAttendance() = withAdded("adviserCalendar", lastMonthDay) {
        // The adviser tab's month comes from monthData, which must reach HandleResult.Success
        // before its marks are read. The added last-month day must again be left out of the month.
        // withRecords supplies the attendance answer for tt1: both students are expended, and s3
        // is also truanted.
        val main = loginAsFullTime()
        main.showTab(HomeClassAdviserFragment::class.java)
        val adviser = main.inner(ClassAdviserClockFragment::class.java)
        val vm = adviser.viewModel<com.seldevex.app.ui.expend.vm.ExpendClassAdviserViewModel>()
        waitUntil("month marks") { vm.monthData.value is com.seldevex.app.model.data.HandleResult.Success }
        val marks = (vm.monthData.value as com.seldevex.app.model.data.HandleResult.Success).data.values
        assertEquals(setOf(seedDay(14).monthValue), marks.map { it.month }.toSet())
        seedDay(14).run { adviser.requireView().findViewById<CalendarView>(R.id.calendar_view_course).scrollToCalendar(year, monthValue, dayOfMonth) }
        assertEquals(listOf("初一数学提高班"), adviser.dayList(1).map { (it as TimetableDetail).className })
        withRecords("adviserDays", """[{"ttId":"tt1","manageClassExpendMode":1,"realBeginTime":"${seedDay(14)} 18:00:00",
            "realEndTime":"${seedDay(14)} 20:00:00","awaitStudentList":[],"expendedStudentList":[
            {"studentId":"s1","studentCode":"XS001","studentName":"张小明"},{"studentId":"s3","studentCode":"XS003","studentName":"陈小华"}],
            "truantedStudentList":[{"studentId":"s3"}],"transferTargetStudentList":[],"timetableTransferStudentList":[]}]""") {
            adviser.tapRow(0)
            val clockIn = follow(StudentClockInActivity::class.java)
            val grid = clockIn.view<RecyclerView>(R.id.rv_student_list)
            // The grid lists the students from the expended list in the order given.
            waitUntil("attendance") { grid.layOut(); grid.studentNames() == listOf("张小明", "陈小华") }
            // view only: the consume button is not offered
            assertTrue(grid.footer(R.id.rl_clock_in_affirm)?.visibility != View.VISIBLE)
        }
    }

    // ==== helpers ====

    /** A tap after the click throttle's second has passed (the app ignores a second click within 1 s). */
    private fun View.click() {
        // Advancing the shadow clock by 1.1 s before each tap puts it past the previous click's
        // one-second window, even when taps come back to back.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100))
        tap()
    }

    /**
     * day formats the date part shown on the screens and stored in records; time formats the full
     * stamp used for the roster's begin and end fields.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * Adds, for [block], a class today (tt9) whose consume window is open (it began 10 minutes ago),
     * with its roster (刘小红, 陈小华 awaiting; 周小军 transferred out when [transferred]), face roster and its class's
     * (初三物理冲刺班's) sessions;
     * the consumes it makes are taken away after it.
     */
    private fun withOpenLesson(
        transferred: Boolean = false, beganMinutesAgo: Int = 10, teacherClocked: Boolean = true, block: () -> Unit
    ) {
        // The lesson always spans 120 minutes. With the default 10, begin = now − 10 min and end =
        // now + 110 min, so the window is open. Every record is built from the same now, so they
        // all agree.
        val now = System.currentTimeMillis()
        val today = day.format(Date(now))
        val begin = time.format(Date(now - beganMinutesAgo * 60_000L))
        val end = time.format(Date(now + (120 - beganMinutesAgo) * 60_000L))
        val course = """{"timetableDate":"$today","expendFlag":0,"timetableDetailList":[{"ttId":"tt9","cosuId":"cosu3",
            "className":"初三物理冲刺班","classType":1,"classTypeContent":"班课","camId":"c1","campusName":"东城校区",
            "timetableDate":"$today","realBeginTime":"$begin","realEndTime":"$end","isExpend":0,"unitTime":"2"}],"oneToOneDetailList":[]}"""
        // With transferred false, out is empty and the transfer list is written as [].
        val out = if (transferred) """{"studentId":"s4","studentCode":"XS004","studentName":"周小军"}""" else ""
        val roster = """{"ttId":"tt9","address":"东城校区 101 教室","oneCourseContent":"浮力","realBeginTime":"$begin",
            "realEndTime":"$end","teacherClassExpendMode":0,"awaitStudentList":[
            {"studentId":"s2","studentCode":"XS002","studentName":"刘小红"},{"studentId":"s3","studentCode":"XS003","studentName":"陈小华"}],
            "expendedStudentList":[],"supplementStudentList":[],"truantedStudentList":[],"timetableTransferStudentList":[$out],
            "transferTargetStudentList":[]}"""
        val faceRoster = """{"ttId":"tt9","className":"初三物理冲刺班","classTypeContent":"班课","realBeginTime":"$begin",
            "realEndTime":"$end","teacherClassExpendMode":0,"teacherId":"u1001","teacherName":"王老师","teacherLtClockStatus":$teacherClocked,
            "studentList":[{"studentId":"s2","studentCode":"XS002","studentName":"刘小红","expendFlag":false,"ltClockFlag":true,"absentFlag":false}]}"""
        // substring(11, 16) cuts the HH:mm part out of a yyyy-MM-dd HH:mm:ss stamp, which is the
        // form the class's session list carries.
        val sections = """{"cosuId":"cosu3","className":"初三物理冲刺班","classStuCount":2,"expendSections":0,"notExpendSections":1,
            "timetableList":[{"ttId":"tt9","classDate":"$today","isExpend":0,"realBeginTime":"${begin.substring(11, 16)}","realEndTime":"${end.substring(11, 16)}","teacherName":"王老师","timetableOrder":1}]}"""
        // The consumes store is restored outermost. Each withAdded then nests inside the last, so
        // all four records are present while block runs.
        restoring("consumes") {
            withAdded("courses", course) { withAdded("rosters", roster) { withAdded("rostersFace", faceRoster) { withAdded("classSections", sections) { block() } } } }
        }
    }

    /** From the app's start to the clock-in screen of today's open lesson (class or face tab). */
    private fun <A : Activity> openLesson(cls: Class<A>, main: MainActivity = loginAsFullTime()): A {
        // The face activity is reached from the face tab; any other class is reached from the
        // class tab. A default main logs in afresh at call time.
        val index: Fragment = if (cls == StudentClockInFaceActivity::class.java) {
            main.showTab(HomeRecorderExpendFaceFragment::class.java)
            main.inner(ExpendIndexFaceFragment::class.java)
        } else {
            main.showTab(HomeRecorderExpendFragment::class.java)
            main.inner(ExpendIndexFragment::class.java)
        }
        // Waits until the selected day lists exactly one row, then taps that row.
        index.dayList(1)
        index.tapRow(0)
        return follow(cls)
    }

    /** The clock-in screen of the seed's 初一数学提高班 NO.2 (tt3), its students as the seed holds them, the lesson put at now. */
    private fun openSeedLessonNow(main: MainActivity): StudentClockInActivity {
        // The Triple gives lessonsNow the lesson id, its class id and the class name, before the
        // usual path from the tab opens the lesson.
        lessonsNow(Triple("tt3", "cosu1", "初一数学提高班"))
        return openLesson(StudentClockInActivity::class.java, main)
    }

    /** The face clock-in screen of the 16th's class (tt2), from the app's start. */
    private fun openFaceLesson16(): StudentClockInFaceActivity {
        val main = loginAsFullTime()
        main.showTab(HomeRecorderExpendFaceFragment::class.java)
        val index = main.inner(ExpendIndexFaceFragment::class.java)
        // The 16th lists two rows, and the class row is tapped wherever it falls, rather than the
        // 1v1 row.
        seedDay(16).run { index.requireView().findViewById<CalendarView>(R.id.calendar_view_course).scrollToCalendar(year, monthValue, dayOfMonth) }
        index.tapRow(index.dayList(2).indexOfFirst { it is TimetableDetail })
        val face = follow(StudentClockInFaceActivity::class.java)
        val grid = face.view<RecyclerView>(R.id.rv_student_list)
        // Returns only once the roster has filled the grid, so callers can click its buttons
        // straight away.
        waitUntil("face roster") { grid.layOut(); grid.studentNames().isNotEmpty() }
        return face
    }

    /** Adds a student through the picker dialog of the forgotten clock-in / make-up screens. */
    private fun pickStudent(activity: FragmentActivity, name: String) {
        // Opens the picker and waits until some row's text contains the name. It clicks the first
        // row that matches, then confirms with btn_sure.
        activity.view<View>(R.id.btn_addition_student).click()
        val picker = shownDialog<SelectMakeUpMissedLessonStudentDialog>(activity)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitUntil("class students") { list.layOut(); picker.requireView().rowTexts(list).any { it.contains(name) } }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Only ViewGroup rows are searched; a row whose texts do not contain the name is skipped.
        rows.first { v -> (v as? android.view.ViewGroup)?.let { it.texts().any { t -> t.contains(name) } } == true }.click()
        picker.requireView().findViewById<View>(R.id.btn_sure).click()
    }

    /**
     * Writes a blank 64×48 RGB image as JPEG to a temp file, as the proof picked from the album.
     */
    private fun jpeg(): File {
        val file = File.createTempFile("proof", ".jpg")
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file)
        return file
    }

    /**
     * first throws NoSuchElementException when no roster has that ttId.
     */
    private fun roster(ttId: String): JsonObject = server.store().records("rosters").first { it["ttId"].asString == ttId }

    /**
     * Resolves the view model through Koin's getViewModel with this fragment as the owner, so the
     * test reads the state the page keeps.
     */
    private inline fun <reified V : androidx.lifecycle.ViewModel> Fragment.viewModel(): V = getViewModel()

    /** A resumed fragment of [cls] anywhere under the activity (pages sit inside tab fragments). */
    private fun <F : Fragment> FragmentActivity.inner(cls: Class<F>): F {
        // Searches every fragment under the activity, nested ones included. It waits for one of
        // the class that is resumed and has a view, and returns the first such fragment.
        var found: F? = null
        waitUntil("fragment ${cls.simpleName}") {
            found = allFragments(supportFragmentManager).filterIsInstance(cls).firstOrNull { it.isResumed && it.view != null }
            found != null
        }
        return found!!
    }

    /** The selected day's items of a calendar page, once [count] are listed. */
    private fun Fragment.dayList(count: Int): List<Any> {
        // Requires both the adapter's data and the laid-out children to equal count. That way a
        // list still loading or not yet laid out is not read. The items are then returned as
        // non-null values.
        val list = requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitUntil("day list of $count") {
            list.layOut()
            (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size == count && list.childCount == count
        }
        return (list.adapter as BaseQuickAdapter<*, *>).data.toList().map { it!! }
    }

    /**
     * The row must already be a laid-out child of rv_content; the click goes through the
     * throttle-aware helper.
     */
    private fun Fragment.tapRow(row: Int) {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_content)
        list.layOut()
        list.getChildAt(row).click()
    }

    /** A finger's drag by [dy] from the middle of this view's part on the screen, sent to the root of its window. */
    private fun View.drag(dy: Int) {
        // y is the middle of the part of the view that lies inside the root's height, so a view
        // running below the screen is still dragged where it is visible.
        val at = IntArray(2).also { getLocationInWindow(it) }
        val x = (at[0] + width / 2).toFloat()
        val y = (at[1] + minOf(at[1] + height, rootView.height)) / 2f
        val time = SystemClock.uptimeMillis()
        // Sends twelve events 20 ms apart: DOWN at y, then moves of dy/10 each. With dy = −400
        // they reach −40, −80 … −400 by the tenth step, and UP comes at the same −400.
        for (i in 0..11) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(time, time + 20L * i, action, x, y + dy * minOf(i, 10) / 10, 0)
            rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * Returns the first child that holds a view with that id, or null when no child does. Footers
     * exist only after layout.
     */
    private fun RecyclerView.footer(id: Int): View? =
        (0 until childCount).mapNotNull { getChildAt(it).findViewById<View>(id) }.firstOrNull()

    /** Each student tile's mark: the icon (签到 icon_signed, 缺课 icon_absent, none icon_username) its picture's colour is. */
    private fun RecyclerView.marks(): List<Int?> {
        // Samples each icon's centre pixel as RGB. Every tile's centre colour is then matched to
        // the icon at the least squared distance, and a tile with no drawable yields null.
        val icons = listOf(R.mipmap.icon_signed, R.mipmap.icon_absent, R.mipmap.icon_username)
        fun Bitmap.colour() = getPixel(width / 2, height / 2).let { listOf(Color.red(it), Color.green(it), Color.blue(it)) }
        val colours = icons.associateWith { BitmapFactory.decodeResource(resources, it).colour() }
        // Children without a head-portrait view, such as footer rows, are skipped, so the list has
        // one entry per student tile.
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<ImageView>(R.id.iv_student_head_portrait) }.map { tile ->
            tile.drawable?.toBitmap()?.colour()?.let { c -> icons.minBy { icon -> colours[icon]!!.zip(c).sumOf { (a, b) -> (a - b) * (a - b) } } }
        }
    }

    /**
     * Collects the name text of each child that has one, in child order, so footer rows add
     * nothing.
     */
    private fun RecyclerView.studentNames(): List<String> =
        (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tv_student_name)?.text?.toString() }

    /**
     * Gathers the texts of every child of the given list, in row order.
     */
    private fun View.rowTexts(list: RecyclerView): List<String> =
        (0 until list.childCount).flatMap { list.getChildAt(it).texts() }
}
