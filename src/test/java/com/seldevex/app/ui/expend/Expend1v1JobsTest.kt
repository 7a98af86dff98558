/*
 * Drives the 1v1 expense screens end to end under Robolectric: each test logs in, opens a
 * timetable or 1v1 tab and walks the real fragments, dialogs and activities until the test
 * server's store holds or shows the expected records. Seed data goes in through withAdded,
 * clocking and brushedThisHour. The last two run their block inside restoring over the collections
 * they change. Clocking tests share one path: gpsFix grants permissions and primes the geocoder,
 * fillAndApply fills student, time, campus and photo through the screen's own pickers, takePhoto
 * runs the camera activity and hands its result back, and waitForNewRecord reads the saved record
 * from the store. knownIds is state shared between clocking, which fills it, and waitForNewRecord,
 * which skips those ids. Taps go through press, which first advances the main looper past the
 * click throttle.
 */
package com.seldevex.app.ui.expend

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.haibin.calendarview.CalendarView
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size
import com.seldevex.app.R
import com.seldevex.app.model.data.FinanceClockAuditForm
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.OneToOneDetail
import com.seldevex.app.model.data.record.StudentEdit1V1ArchiveUnitId
import com.seldevex.app.model.data.record.StudentRecordEditParameter
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.model.enumdata.TeachingMethods
import com.seldevex.app.model.form.SaveExpend1v1ClockForm
import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.ui.expend.adapter.RecordPictureAdapter
import com.seldevex.app.ui.customer.dialog.ImpeachAuditRecodeFragmentDialog
import com.seldevex.app.ui.expend.activity.Addition1v1ClockActivity
import com.seldevex.app.ui.expend.activity.Addition1v1ClockFaceActivity
import com.seldevex.app.ui.expend.activity.Clock1v1DetailActivity
import com.seldevex.app.ui.expend.activity.Clock1v1DetailFaceActivity
import com.seldevex.app.ui.expend.activity.Student1v1ConsumeActivity
import com.seldevex.app.ui.expend.activity.Student1v1ConsumeFaceActivity
import com.seldevex.app.ui.expend.activity.TakePhotoWatermarkActivity
import com.seldevex.app.ui.expend.fragment.Expend1V1FaceFragment
import com.seldevex.app.ui.expend.fragment.Expend1V1Fragment
import com.seldevex.app.ui.expend.fragment.ExpendIndexFaceFragment
import com.seldevex.app.ui.expend.fragment.ExpendIndexFragment
import com.seldevex.app.ui.expend.fragment.HomeRecorderExpendFaceFragment
import com.seldevex.app.ui.expend.fragment.HomeRecorderExpendFragment
import com.seldevex.app.ui.expend.fragment.Select1V1StudentFragmentDialog
import com.seldevex.app.ui.expend.vm.Expend1v1ClockViewModel
import com.seldevex.app.ui.main.MainAppTest
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.record.activity.StudentRecordEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowGeocoder
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The 1v1 jobs of ui/expend: a timetable 1v1 entry, my 1v1
 * clock records, clocking a 1v1 lesson (today, make-up, face mode) with watermarked photos and the
 * location, and a record's detail; each from the app's start against the backend stand-in. The
 * camera is a device: the test hands CameraView a JPEG frame as the camera would, and everything
 * after it (watermark, compress, upload, save) runs for real.
 */
class Expend1v1JobsTest : MainAppTest() {

    // ---- a timetable 1v1 entry ----

    private val course32 = """{"timetableDate":"${seedDay(22)}","expendFlag":0,"timetableDetailList":[{"ttId":"tt32","cosuId":"cosu32",
            "className":"数学一对一","classType":100,"classTypeContent":"一对一","camId":"c1","campusName":"东城校区",
            "timetableDate":"${seedDay(22)}","realBeginTime":"${seedDay(22)} 09:00:00","realEndTime":"${seedDay(22)} 11:00:00",
            "isExpend":0,"studentName":"张小明","unitTime":"2"}],"oneToOneDetailList":[]}"""
    /**
     * Roster for course32's ttId tt32. The consume screen builds its course info from the begin
     * and end times and oneCourseContent. Its awaitStudentList holds the one student the first two
     * tests look for.
     */
    private val roster32 = """{"ttId":"tt32","address":"东城校区 102 教室","oneCourseContent":"函数初步","realBeginTime":"${seedDay(22)} 09:00:00",
            "realEndTime":"${seedDay(22)} 11:00:00","teacherClassExpendMode":0,"awaitStudentList":[
            {"studentId":"s1","studentCode":"XS001","studentName":"张小明"}],"expendedStudentList":[],"supplementStudentList":[],
            "truantedStudentList":[],"timetableTransferStudentList":[],"transferTargetStudentList":[]}"""

    @Test
    fun `a timetable 1v1 entry's lesson info`() = withAdded("courses", course32) {
        // The roster is added inside the courses block, so both are present before login and the
        // consume screen can find the lesson's roster by ttId.
        withAdded("rosters", roster32) {
            val main = loginAsFullTime()
            main.showTab(HomeRecorderExpendFragment::class.java)
            val index = main.inner(ExpendIndexFragment::class.java)
            // Moves the timetable calendar to the seeded day. dayList(1) then requires exactly one
            // listed item, and its type shows course32's entry was listed as a OneToOneDetail.
            seedDay(22).run { index.requireView().findViewById<CalendarView>(R.id.calendar_view_course).scrollToCalendar(year, monthValue, dayOfMonth) }
            assertTrue(index.dayList(1)[0] is OneToOneDetail)
            index.tapRow(0)
            val consume = follow(Student1v1ConsumeActivity::class.java)
            // The student name loads asynchronously, so the test polls for it before reading the
            // course info.
            waitUntil("student") { consume.view<TextView>(R.id.tv_student_name).text.toString() == "张小明" }
            val info = consume.view<TextView>(R.id.tv_course_info).text.toString()
            // The info must join the roster's times as HH:mm-HH:mm: 09:00:00 and 11:00:00 become
            // 09:00-11:00, shown beside the course content.
            assertTrue(info, info.contains("09:00-11:00") && info.contains("函数初步"))
        }
    }

    @Test
    fun `face mode - the same lesson info from the face tab`() = withAdded("courses", course32) {
        // Same seed, reached through the face tab and its index fragment. Only the course content
        // is checked here, not the time range.
        withAdded("rosters", roster32) {
            val main = loginAsFullTime()
            main.showTab(HomeRecorderExpendFaceFragment::class.java)
            val index = main.inner(ExpendIndexFaceFragment::class.java)
            seedDay(22).run { index.requireView().findViewById<CalendarView>(R.id.calendar_view_course).scrollToCalendar(year, monthValue, dayOfMonth) }
            assertTrue(index.dayList(1)[0] is OneToOneDetail)
            index.tapRow(0)
            val consume = follow(Student1v1ConsumeFaceActivity::class.java)
            waitUntil("student") { consume.view<TextView>(R.id.tv_student_name).text.toString() == "张小明" }
            assertTrue(consume.view<TextView>(R.id.tv_course_info).text.toString().contains("函数初步"))
        }
    }

    // ---- my 1v1 clock records ----

    @Test
    fun `my 1v1 clock records by month and day, a syllabus archive, the audit trail`() {
        // Copies the first stored clock1v1 record and overrides its id, day, student and unitId,
        // so the added record keeps all of the template's other fields.
        val record = server.store().snapshot("clock1v1")[0].asJsonObject.apply {
            addProperty("orId", "or33"); addProperty("recordDate", "${seedDay(11)}"); addProperty("recordCreateTagStatus", 1)
            addProperty("studentName", "刘小红"); addProperty("studentId", "s2"); addProperty("studentCode", "XS002")
            addProperty("unitId", "unit33")
        }
        withAdded("clock1v1", record.toString()) {
            val main = loginAsFullTime()
            // 财务 驳回s it, as the finance screen sends it
            GlobalContext.get().koin.get<ApiService>().auditClockFinanceRecord(FinanceClockAuditForm("or33", AuditRecordState.DENIED, "课时不符")).blockingFirst()
            // The denial above was sent with blockingFirst through the Koin-provided ApiService,
            // so the page opened here loads the record already denied.
            val oneToOne = main.open1v1Page(HomeRecorderExpendFragment::class.java, Expend1V1Fragment::class.java)
            val calendar = oneToOne.requireView().findViewById<CalendarView>(R.id.calendar_view_course)
            // Returns only after the view model's month result is a non-empty Success, so the
            // calendar marks are in place before any day is picked.
            val marks = waitForMarks(oneToOne)
            clockForward()
            // containsAll allows further marked days; day 11 is the day given to the added record.
            assertTrue(marks.toString(), marks.containsAll(listOf(10, 11, 12, 13)))
            seedDay(11).run { calendar.scrollToCalendar(year, monthValue, dayOfMonth) }
            val list = oneToOne.requireView().findViewById<RecyclerView>(R.id.rv_content)
            // rowTexts reads only laid-out children, so each poll lays the list out again before
            // looking for the student.
            waitUntil("day 11") { list.layOut(); list.rowTexts().any { it.contains("刘小红") } }
            // The label the list shows for a record audited as DENIED.
            assertEquals("已驳回", list.rowWith("刘小红").findViewById<TextView>(R.id.tv_audit_state).text.toString())
            // add a syllabus archive: the record editor opens for this student and clock record
            waitUntil("archive button") { list.layOut(); list.getChildAt(0)?.findViewById<View>(R.id.tv_add_archive)?.isShown == true }
            list.rowWith("刘小红").findViewById<View>(R.id.tv_add_archive).tap()
            val editor = waitForStart(StudentRecordEditorActivity::class.java)
            // The editor gets its parameter from the extra_parcelable extra. Its owner must be the
            // record's student s2, and its single extra ties the archive to the unitId and orId
            // set at the top.
            val parameter = editor.getParcelableExtra<StudentRecordEditParameter>("extra_parcelable")!!
            assertEquals("s2", parameter.owner.id)
            assertEquals(StudentEdit1V1ArchiveUnitId("unit33", "or33"), parameter.extra.single())
            // the audit trail
            list.rowWith("刘小红").findViewById<View>(R.id.tv_audit_state).tap()
            // the trail's pending step, from the record's audit details (学管 has not audited yet)
            waitUntil("audit trail") {
                // singleOrNull yields null when none or more than one audit dialog is open, so the
                // poll passes only with exactly one dialog showing the pending step.
                allFragments(main.supportFragmentManager).filterIsInstance<ImpeachAuditRecodeFragmentDialog>()
                    .singleOrNull()?.view?.texts()?.contains("等待学管审核") == true
            }
        }
    }

    // ---- a record's detail ----

    @Test
    fun `a 1v1 clock record's detail`() = clocking {
        // clocking records the existing clock ids first, so waitForNewRecord later finds only the
        // record saved below.
        val main = loginAsFullTime()
        // a lesson of the 11th just clocked as the clock screen sends it: a photo uploaded, then the record
        val api: ApiService = GlobalContext.get().koin.get()
        // The photo part is built as the clock screen would build it: an OkHttp multipart with one
        // file part of four bytes typed image/jpeg.
        val photo = MultipartBody.Builder().addFormDataPart("file", "photo.jpg",
            RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOf(-1, -40, -1, -39))).build()
        // The upload answers the stored file id in resultData. The clock form lists that id, which
        // links the photo to the record.
        val fileId = api.upload1v1RecodeFile(photo).blockingFirst().resultData!!
        // Both times parse from the same pattern on day 11, giving a lesson from 09:00 to 11:00.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        // Saved for stco1 with OFFLINE teaching and campus c1. The detail must later show the
        // campus name and 线下 from these values.
        api.expend1v1Clock(SaveExpend1v1ClockForm("stco1", TeachingMethods.OFFLINE, "c1", time.parse("${seedDay(11)} 09:00")!!,
            time.parse("${seedDay(11)} 11:00")!!, listOf(fileId))).blockingFirst()
        val oneToOne = main.open1v1Page(HomeRecorderExpendFragment::class.java, Expend1V1Fragment::class.java)
        waitForMarks(oneToOne)
        seedDay(11).run { oneToOne.requireView().findViewById<CalendarView>(R.id.calendar_view_course).scrollToCalendar(year, monthValue, dayOfMonth) }
        val list = oneToOne.requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitUntil("day 11") { list.layOut(); list.rowTexts().any { it.contains("张小明") } }
        list.rowWith("张小明").tap()
        val detail = follow(Clock1v1DetailActivity::class.java)
        waitUntil("detail") { detail.texts().any { it.contains("张小明") } }
        assertTrue(detail.texts().toString(), detail.texts().any { it.contains("东城校区") })
        // titled with its day alone, taught as sent (offline)
        val day = "${seedDay(11)}".replace('-', '/')
        assertTrue(detail.texts().toString(), detail.texts().contains(detail.getString(R.string.addition_expend_recorder_1v1_page_detail_title_format, day)))
        detail.texts().let { assertEquals("线下", it[it.indexOf("授课方式") + 1]) }
        // the photo of the clock
        val photos = detail.window.decorView.all(RecyclerView::class.java).first { it.adapter is RecordPictureAdapter }
        waitUntil("photo") { photos.adapter!!.itemCount == 1 }
    }

    @Test
    fun `face mode - the detail shows the face checks`() {
        // Reads a day-10 record already in the store. Nothing is saved, so no clocking wrapper is
        // needed.
        val main = loginAsFullTime()
        val oneToOne = main.open1v1Page(HomeRecorderExpendFaceFragment::class.java, Expend1V1FaceFragment::class.java)
        waitForMarks(oneToOne)
        seedDay(10).run { oneToOne.requireView().findViewById<CalendarView>(R.id.calendar_view_course).scrollToCalendar(year, monthValue, dayOfMonth) }
        val list = oneToOne.requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitUntil("day 10") { list.layOut(); list.rowTexts().any { it.contains("张小明") } }
        list.rowWith("张小明").tap()
        val detail = follow(Clock1v1DetailFaceActivity::class.java)
        waitUntil("detail") { detail.texts().any { it.contains("张小明") } }
        // or1: teacher and student both brushed their faces
        assertEquals(2, detail.texts().count { it == "已通过" })
    }

    // ---- clock today, make-up, face mode ----

    @Test
    fun `clock a 1v1 lesson today with a watermarked photo and the location`() = clocking {
        // Called before login so permissions, providers and the geocoder address are ready when
        // the clock screen starts locating.
        gpsFix()
        val main = loginAsFullTime()
        val oneToOne = main.open1v1Page(HomeRecorderExpendFragment::class.java, Expend1V1Fragment::class.java)
        val add = oneToOne.requireView().findViewById<View>(R.id.tv_addition_background)
        waitUntil("add action") { add.isShown }
        add.press()
        val clock = follow(Addition1v1ClockActivity::class.java)
        // fillAndApply returns the watermark overlay's texts, read on the camera page before 确定 is
        // touched.
        val watermark = fillAndApply(clock)
        // the overlay drawn into the photo: the student, and the place of the fix
        assertTrue(watermark.toString(), watermark.any { it.contains("张小明") } && watermark.any { it.contains("东长安街") })
        val saved = waitForNewRecord("stco1")
        // 科目时长 shows the saved hours, one decimal
        assertEquals(saved["hours"].asString + "小时", clock.view<TextView>(R.id.tv_subject_duration).text.toString())
        assertTrue(saved["hours"].asString, saved["hours"].asString.matches(Regex("\\d+\\.\\d")))
        // clocking moved every student's own row to campus c2. Saving c1 therefore shows that the
        // picked campus, not the student's own campus, goes into the record.
        assertEquals("c1", saved["camId"].asString)
        assertEquals("东城校区", saved["campusName"].asString)
        // A same-day clock stores today's date in the same yyyy-MM-dd form that today() produces.
        assertEquals(today(), saved["recordDate"].asString)
        assertEquals(1, saved["fileIdList"].asJsonArray.size())
        // The listed file id must resolve to stored, non-empty bytes, so the watermarked photo
        // really was uploaded.
        assertTrue(server.store().file(saved["fileIdList"].asJsonArray[0].asString).bytes.isNotEmpty())
        waitUntil("toast") { ShadowToast.getTextOfLatestToast() == "提交成功" }
        // the clock page closes (stopping, it asks the 1v1 page to reload): today lists the saved record
        waitUntil("clock page closed") { clock.isFinishing }
        // Pause and stop are driven by hand through the instrumentation, so the page's stop-time
        // reload runs before the list is checked.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(clock); callActivityOnStop(clock) }
        val list = oneToOne.requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitUntil("saved record on its day") { list.layOut(); list.rowTexts().any { it.contains("张小明") } }
    }

    @Test
    fun `make-up clock a 1v1 lesson for a past day`() = clocking {
        gpsFix()
        val main = loginAsFullTime()
        val oneToOne = main.open1v1Page(HomeRecorderExpendFragment::class.java, Expend1V1Fragment::class.java)
        // Yesterday. Calendar.MONTH counts from zero, so the +1 below gives the 1-12 month that
        // scrollToCalendar takes.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        oneToOne.requireView().findViewById<CalendarView>(R.id.calendar_view_course)
            .scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
        val reissue = oneToOne.requireView().findViewById<View>(R.id.tv_addition_background)
        waitUntil("make-up action") { reissue.isShown }
        clockForward()
        reissue.press()
        val clock = follow(Addition1v1ClockActivity::class.java)
        val watermark = fillAndApply(clock)
        // A make-up clock marks its watermark with a full-width parenthesis followed by 补卡 and a
        // space.
        assertTrue(watermark.toString(), watermark.any { it.contains("（补卡 ") })
        val saved = waitForNewRecord("stco1")
        assertEquals(true, saved["makeupFlag"].asBoolean)
        assertEquals("东城校区", saved["campusName"].asString)
        // recordDate is the picked past day, not today; makeupFlag above marks the same case.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.time), saved["recordDate"].asString)
    }

    @Test
    fun `clock a 1v1 lesson in face mode`() = clocking { brushedThisHour("u1001") {
        gpsFix()
        val main = loginAsFullTime()
        val oneToOne = main.open1v1Page(HomeRecorderExpendFaceFragment::class.java, Expend1V1FaceFragment::class.java)
        val add = oneToOne.requireView().findViewById<View>(R.id.tv_addition_background)
        waitUntil("add action") { add.isShown }
        add.press()
        val clock = follow(Addition1v1ClockFaceActivity::class.java)
        // the teacher brushed during the lesson's time, 刘小红 did not: photos are required as when clocking today
        fillAndApply(clock, studentName = "刘小红")
        assertTrue(clock.texts().toString(), clock.texts().contains("未刷脸") && clock.texts().contains("已通过"))
        // The record is matched by stco2, the course of the second student picked in fillAndApply.
        val saved = waitForNewRecord("stco2")
        assertEquals(1, saved["fileIdList"].asJsonArray.size())
        assertEquals("东城校区", saved["campusName"].asString)
    } }

    // ---- rules the clock jobs rest on ----

    @Test
    fun `checks in order - student, time, campus, photo - each opening its picker`() {
        gpsFix()
        val main = loginAsFullTime()
        val oneToOne = main.open1v1Page(HomeRecorderExpendFragment::class.java, Expend1V1Fragment::class.java)
        val add = oneToOne.requireView().findViewById<View>(R.id.tv_addition_background)
        waitUntil("add action") { add.isShown }
        add.press()
        val clock = follow(Addition1v1ClockActivity::class.java)
        // The location is settled first. Each press below then stops at the next missing field, in
        // the order student, time, campus, photo.
        waitForAddress(clock)
        val apply = clock.view<View>(R.id.btn_apply)
        apply.press()
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast())
        pickStudent(clock, "张小明")
        apply.press()
        assertEquals("请选择上课时间", ShadowToast.getTextOfLatestToast())
        pickTwoHours()
        apply.press()
        assertEquals("请选择校区", ShadowToast.getTextOfLatestToast())
        pickCampus(clock)
        // Counting before the last failing apply shows that a missing photo blocks the save, not
        // only that a toast appears.
        val before = server.store().records("clock1v1").size
        apply.press()
        assertEquals("请上传上课照片", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.store().records("clock1v1").size)
        // the camera opens; scrolled down, its photo stands beside two add slots (word art), each as wide as the photo
        takePhoto(clock, "张小明")
        val slots = clock.view<RecyclerView>(R.id.rv_content)
        // Finds an image by id in the slot at the given child index.
        fun image(slot: Int, id: Int) = slots.getChildAt(slot).findViewById<ImageView>(id)
        waitUntil("photo laid out") { image(0, R.id.iv_avatar).run { drawable != null && width > 0 } }
        // Scrolls the slot list fully into view, so the on-screen checks below see every slot.
        slots.requestRectangleOnScreen(android.graphics.Rect(0, 0, slots.width, slots.height), true)
        clockForward()
        (0 until 3).forEach { assertEquals(image(0, R.id.iv_avatar).width, slots.getChildAt(it).width) }
        listOf(image(0, R.id.iv_avatar), image(1, R.id.iv_select), image(2, R.id.iv_select)).forEach { it.assertOnScreen() }
        // A filled slot shows the photo, not the add art.
        assertTrue(!image(0, R.id.iv_select).isShown)
        // 删除 gives the slot back: it shows the add art
        slots.getChildAt(0).findViewById<View>(R.id.ib_delete).touch()
        waitUntil("slot free") { image(0, R.id.iv_select).isShown }
    }

    @Test
    fun `make-up is offered only within the allowed days`() {
        val main = loginAsFullTime()
        val oneToOne = main.open1v1Page(HomeRecorderExpendFragment::class.java, Expend1V1Fragment::class.java)
        waitForMarks(oneToOne)
        val calendar = oneToOne.requireView().findViewById<CalendarView>(R.id.calendar_view_course)
        val action = oneToOne.requireView().findViewById<TextView>(R.id.tv_addition)
        // recordBackupTimes is 3: two days back is still allowed, three days back is not
        fun select(daysBack: Int) = Calendar.getInstance().apply { add(Calendar.DATE, -daysBack) }.let {
            calendar.scrollToCalendar(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
            shadowOf(Looper.getMainLooper()).idle()
        }
        select(2)
        // With recordBackupTimes 3, two days back shows 补卡 and three days back hides the action.
        // The allowed window is therefore fewer than recordBackupTimes days.
        assertTrue(action.isShown && action.text.toString() == "补卡")
        select(3)
        assertTrue(!action.isShown)
    }

    @Test
    fun `face mode - with both faces brushed no photo is needed`() = clocking { brushedThisHour("u1001", "s1") {
        gpsFix()
        val main = loginAsFullTime()
        val oneToOne = main.open1v1Page(HomeRecorderExpendFaceFragment::class.java, Expend1V1FaceFragment::class.java)
        val add = oneToOne.requireView().findViewById<View>(R.id.tv_addition_background)
        waitUntil("add action") { add.isShown }
        add.press()
        val clock = follow(Addition1v1ClockFaceActivity::class.java)
        waitForAddress(clock)
        clock.view<View>(R.id.tv_select_student).press()
        pickStudent(clock, "张小明")
        clock.view<View>(R.id.ll_time).press()
        pickTwoHours()
        // Both face checks resolve once the student and time are chosen, before the campus is
        // picked.
        waitUntil("face check") { clock.texts().count { it == "已通过" } == 2 }
        clock.view<View>(R.id.tv_select_campus).press()
        pickCampus(clock)
        clock.view<View>(R.id.btn_apply).press()
        val saved = waitForNewRecord("stco1")
        // With both faces brushed, apply saves without any photo.
        assertEquals(0, saved["fileIdList"].asJsonArray.size())
    } }

    // ==== helpers ====

    /** Face logs of [userIds] brushed at the kiosk at the top of this hour (the time picker's begin), kept for [block]. */
    private fun brushedThisHour(vararg userIds: String, block: () -> Unit) = restoring("faceLogs") {
        // Minutes and seconds are zeroed, so a log written at 14:37 reads 14:00:00, the hour the
        // time picker begins at.
        val hour = SimpleDateFormat("yyyy-MM-dd HH:00:00", Locale.CHINA).format(Date())
        for (id in userIds) {
            // Each log is parsed with Gson and added straight into the live faceLogs records,
            // which restoring covers.
            server.store().records("faceLogs").add(com.google.gson.JsonParser.parseString("""{"userId": "$id", "checkTime": "$hour"}""").asJsonObject)
        }
        block()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Same pattern as the stored recordDate, so the two compare as strings.
     */
    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** Location and camera granted, GPS on, and the device geocoder's address of the fix. */
    private fun gpsFix() {
        // CAMERA is granted here too, because the watermark camera page opens later in the same
        // test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
        val manager = app.getSystemService(LocationManager::class.java)
        // Both providers are enabled because reportFix simulates a location for each.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val address = Address(Locale.CHINA).apply {
            adminArea = "北京市"; subLocality = "东城区"; thoroughfare = "东长安街"; subThoroughfare = "1号"
            latitude = 39.9087; longitude = 116.3975
        }
        // Primes Robolectric's shadow geocoder with this address for reverse lookups made with a
        // Geocoder.
        Shadow.extract<ShadowGeocoder>(Geocoder(app)).setFromLocation(listOf(address))
    }

    /** The GPS (and network) fix, as LocationManager reports it to the listeners asking now. */
    private fun reportFix() {
        val manager = app.getSystemService(LocationManager::class.java)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            // Each call stamps the fix with the current time, so every poll in waitForAddress
            // reports a fresh location.
            shadowOf(manager).simulateLocation(Location(provider).apply {
                latitude = 39.9087
                longitude = 116.3975
                time = System.currentTimeMillis()
            })
        }
    }

    /** Student, time, campus and one photo through the screen's own pickers, then apply. */
    private fun fillAndApply(clock: Activity, studentName: String = "张小明"): List<String> {
        // The address must settle before anything else, then each press opens the picker its
        // helper expects: student dialog, time popup, campus pickers and camera.
        waitForAddress(clock)
        clock.view<View>(R.id.tv_select_student).press()
        // The cast is needed because the student dialog is looked up through a FragmentActivity.
        pickStudent(clock as FragmentActivity, studentName)
        clock.view<View>(R.id.ll_time).press()
        pickTwoHours()
        clock.view<View>(R.id.tv_select_campus).press()
        pickCampus(clock)
        clock.view<View>(R.id.ib_take_picture).press()
        val watermark = takePhoto(clock, studentName)
        clock.view<View>(R.id.btn_apply).press()
        return watermark
    }

    /** The location line, once the fix has an address. */
    private fun waitForAddress(clock: Activity) {
        val location = clock.view<TextView>(R.id.tv_location_info)
        // the device's geocoder gives no address here: the first fix fails, then 定位切换 asks the server
        waitUntil("first fix") { reportFix(); location.text.contains("位置获取失败") }
        // Pressing the location switch makes a second attempt, which must produce the primed
        // street in the location line.
        clock.view<View>(R.id.btn_location_change).press()
        waitUntil("location") { reportFix(); location.text.contains("东长安街") }
    }

    /** Picks [studentName] in the open student dialog. */
    private fun pickStudent(clock: FragmentActivity, studentName: String) {
        val picker = shownDialog<Select1V1StudentFragmentDialog>(clock)
        val students = picker.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // The student rows load asynchronously, so each poll lays the list out again before
        // searching it.
        waitUntil("my students") { students.layOut(); students.rowTexts().any { it.contains(studentName) } }
        students.rowWith(studentName).tap()
        // The pick counts as done once the name appears anywhere on the clock screen.
        waitUntil("student chosen") { clock.texts().any { it.contains(studentName) } }
    }

    /** In the open time popup: the end two hours after the begin. */
    private fun pickTwoHours() {
        val popup = waitForPopup()
        // Picks the end-hour wheel's item at index 2. The 200 ms idle lets the wheel settle before
        // 确定.
        popup.findViewById<com.github.gzuliyujiang.wheelview.widget.WheelView>(R.id.picker_end_time_hour).scrollTo(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        popup.findViewById<View>(R.id.btn_confirm).press()
    }

    /** In the open campus pickers: 北京市 / 北京市 / 东城区, then 东城校区. */
    private fun pickCampus(clock: Activity) {
        // Two pickers in turn: first the one whose wheels show 北京市, then the one showing the
        // campus name.
        pickerSubmit(clock, "北京市")
        pickerSubmit(clock, "东城校区")
        waitUntil("campus chosen") { clock.view<TextView>(R.id.tv_select_campus).text.contains("东城校区") }
    }

    /** The started camera page takes a frame; its watermarked photo comes back and is uploaded. Answers the overlay's texts. */
    private fun takePhoto(clock: Activity, studentName: String): List<String> {
        // waitForStart returns the intent the clock screen asked to start. launch then runs that
        // activity with the same intent.
        val intent = waitForStart(TakePhotoWatermarkActivity::class.java)
        val camera = launch(TakePhotoWatermarkActivity::class.java, intent)
        // The overlay shows the chosen student once the camera page has read its extras.
        waitUntil("watermark") { camera.texts().any { it.contains(studentName) } }
        // what the camera sees fills the screen above one row of whole controls; 确定 waits for a photo
        waitUntil("camera laid out") { camera.view<View>(R.id.cv_camera_view).isLaidOut }
        camera.view<View>(R.id.cv_camera_view).assertOnScreen()
        listOf(R.id.btn_cancel, R.id.ib_take_picture, R.id.ib_change_camera).forEach { camera.view<View>(it).assertOnScreen() }
        // 确定 stays hidden until a photo has been taken.
        assertTrue(!camera.view<View>(R.id.btn_confirm).isShown)
        camera.view<View>(R.id.ib_take_picture).touch()
        // The shutter tap alone yields no picture here, so deliverFrame hands CameraView a frame
        // as a taken picture.
        deliverFrame(camera.view(R.id.cv_camera_view))
        // the taken frame shows in the preview, and 确定 beside 重拍
        waitUntil("preview, 确定 laid out") {
            camera.view<android.widget.ImageView>(R.id.iv_preview).drawable != null && camera.view<View>(R.id.btn_confirm).width > 0
        }
        val overlay = camera.view<View>(R.id.cl_watermark_parent).texts()
        camera.view<View>(R.id.btn_confirm).apply { assertOnScreen() }.touch()
        // The camera page must set RESULT_OK and finish. Its result intent is then passed to the
        // clock screen against the original intent, as a returning activity would be.
        waitUntil("watermarked photo") { shadowOf(camera).resultCode == Activity.RESULT_OK && camera.isFinishing }
        shadowOf(clock).receiveResult(intent, Activity.RESULT_OK, shadowOf(camera).resultIntent)
        // Both conditions must hold: a file is stored and apply is activated once the upload is
        // done.
        waitUntil("uploaded") { server.store().records("clockFiles").isNotEmpty() && clock.view<View>(R.id.btn_apply).isActivated }
        return overlay
    }

    /** The camera's part: a JPEG frame handed to CameraView's listeners as a taken picture. */
    private fun deliverFrame(cameraView: CameraView) {
        // A 640×480 single-colour bitmap, compressed to JPEG at quality 90, serves as the taken
        // frame.
        val bitmap = android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(0xFF3366AA.toInt())
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // The Stub and PictureResult constructors are not public, so both are built by reflection
        // with accessibility turned on.
        val stub = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stub.data = jpeg
        stub.format = PictureFormat.JPEG
        stub.size = Size(640, 480)
        stub.facing = Facing.BACK
        stub.rotation = 0
        stub.isSnapshot = true
        val result = PictureResult::class.java.getDeclaredConstructor(PictureResult.Stub::class.java)
            .apply { isAccessible = true }.newInstance(stub)
        @Suppress("UNCHECKED_CAST")
        val listeners = CameraView::class.java.getDeclaredField("mListeners").apply { isAccessible = true }
            .get(cameraView) as List<CameraListener>
        assertTrue("camera listener", listeners.isNotEmpty())
        // Each listener is called directly, so the watermark, compress and upload steps run on the
        // listeners' own code path.
        listeners.forEach { it.onPictureTaken(result) }
    }

    /** The clock record this test saved for [stcoId] (records an earlier test left are not taken). */
    private fun waitForNewRecord(stcoId: String): JsonObject {
        var found: JsonObject? = null
        waitUntil("saved clock record") {
            found = server.store().snapshot("clock1v1").map { it.asJsonObject }
                .firstOrNull { it["orId"].asString !in knownIds && it["stcoId"]?.asString == stcoId }
            found != null
        }
        return found!!
    }

    /** Submits the bigkoo picker (on the screen or in a dialog) showing [text] among its wheel values. */
    private fun pickerSubmit(activity: Activity, text: String) {
        var submit: View? = null
        // Pickers may sit in the activity window or in any showing dialog, so every root is
        // searched.
        fun roots(): List<View> = listOf(activity.window.decorView) +
            org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        waitUntil("picker with $text") {
            submit = roots().firstNotNullOfOrNull { root ->
                val panels = root.all().filterIsInstance<ViewGroup>().filter { g ->
                    g.all().filterIsInstance<android.widget.NumberPicker>().any { p -> p.displayedValues?.contains(text) == true && p.isShown }
                }
                // all() lists parents before children, so the last matching group is the innermost
                // panel that holds both the wheel and 确定. Its 确定 belongs to that picker and not to
                // another one on screen.
                panels.lastOrNull { p -> p.all().any { it is TextView && it.text.toString() == "确定" } }
                    ?.all()?.firstOrNull { it is TextView && it.text.toString() == "确定" }
            }
            submit != null
        }
        // press advances past the click throttle before the submit tap.
        submit!!.press()
    }

    /**
     * Depth-first listing of a view and all its descendants, each parent before its children.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun waitForPopup(): View {
        var content: View? = null
        waitUntil("time popup") {
            // Uses the latest popup Robolectric recorded, and only while it is showing, so a
            // dismissed popup is never returned.
            val popup = shadowOf(app).latestPopupWindow
            content = if (popup != null && popup.isShowing) popup.contentView else null
            content != null
        }
        return content!!
    }

    private fun waitForStart(cls: Class<out Activity>): Intent {
        var intent: Intent? = null
        // Polls until an activity of cls has been asked to start, and returns the intent used.
        waitUntil("start of ${cls.simpleName}") { intent = startedActivity(cls); intent != null }
        return intent!!
    }

    /** A tap after the click throttle's second has passed. */
    private fun View.press() {
        // Idles 1100 ms first, just over the one-second throttle, so a tap right after another one
        // is not dropped.
        clockForward()
        tap()
    }

    private fun clockForward() {
        // Advances the main looper's clock by 1100 ms, running posted and delayed work that falls
        // within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    /** The marked days of the 1v1 page's month, as its view model holds them. */
    private fun waitForMarks(page: Fragment): List<Int> {
        // Koin's getViewModel resolves the view model through the page, so the instance read here
        // is the one the page fills.
        val vm = page.getViewModel<Expend1v1ClockViewModel>()
        var days = emptyList<Int>()
        waitUntil("month marks") {
            // Only a Success result counts. Loading or an error gives an empty list and the poll
            // continues, so the returned days are each marked entry's day.
            days = (vm.getMonthData().value as? HandleResult.Success)?.data?.values?.map { it.day }.orEmpty()
            days.isNotEmpty()
        }
        return days
    }

    /** From the main screen to the 1v1 page of a timetable tab ([home]), resumed and laid out. */
    private fun <F : Fragment> MainActivity.open1v1Page(home: Class<out Fragment>, page: Class<F>): F {
        showTab(home)
        val pager = inner(home).requireView().findViewById<ViewPager2>(R.id.vp_content)
        // The 1v1 page is the pager's second item, so the adapter must hold at least two items
        // before switching.
        waitUntil("1v1 page in the pager") { (pager.adapter?.itemCount ?: 0) >= 2 }
        // Switches without smooth scrolling, so no animation has to finish before inner finds the
        // resumed page.
        pager.setCurrentItem(1, false)
        return inner(page)
    }

    /** Clock record ids present when the test began. */
    private var knownIds: Set<String> = emptySet()

    /** Notes the clock records present, puts the students' own rows at 西城校区 (the campus picked is 东城校区),
     *  runs [block], then puts the clock records, their files and the students back. */
    private fun clocking(block: () -> Unit) = restoring("clock1v1", "clockFiles", "teachStudents") {
        // Noted before the block runs, so every record present at that moment is excluded from
        // waitForNewRecord.
        knownIds = server.store().snapshot("clock1v1").map { it.asJsonObject["orId"].asString }.toSet()
        // Moves every student row to campus c2, so a saved c1 can only have come from the campus
        // picker.
        server.store().records("teachStudents").forEach { it.addProperty("camId", "c2"); it.addProperty("campusName", "西城校区") }
        block()
    }

    /** A layout pass of a window's views on a 1080×1920 screen, as the device's next frame does. */
    private fun View.layOutScreen() {
        // Exact 1080×1920 specs give every view real sizes, which the width and on-screen checks
        // depend on.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** A resumed fragment of [cls] anywhere under the activity (pages sit inside tab fragments). */
    private fun <F : Fragment> FragmentActivity.inner(cls: Class<F>): F {
        var found: F? = null
        waitUntil("fragment ${cls.simpleName}") {
            // Lays the window out on each poll, so fragments added since the last pass get views
            // and sizes.
            window.decorView.layOutScreen()
            // Searches the fragment tree, taking the first resumed fragment of cls that already
            // has a view.
            found = allFragments(supportFragmentManager).filterIsInstance(cls).firstOrNull { it.isResumed && it.view != null }
            found != null
        }
        return found!!
    }

    /** The selected day's items of a calendar page, once [count] are listed. */
    private fun Fragment.dayList(count: Int): List<Any> {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitUntil("day list of $count") {
            list.layOut()
            (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size == count && list.childCount == count
        }
        return (list.adapter as BaseQuickAdapter<*, *>).data.toList().map { it!! }
    }

    private fun Fragment.tapRow(row: Int) {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_content)
        // Lays the list out so getChildAt finds the row; press then clears the click throttle
        // before the tap.
        list.layOut()
        list.getChildAt(row).press()
    }

    /** After the click throttle's second, the laid-out row showing [text]. */
    private fun RecyclerView.rowWith(text: String): View {
        clockForward()
        layOut()
        // first throws if no laid-out row shows the text, so a missing row fails the test.
        return (0 until childCount).map { getChildAt(it) }.first { row -> row.texts().any { it.contains(text) } }
    }

    /**
     * Covers only the children currently laid out; rows scrolled away are not seen.
     */
    private fun RecyclerView.rowTexts(): List<String> = (0 until childCount).flatMap { getChildAt(it).texts() }
}
