package com.seldevex.app.ui.record

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.app.AppTest
import com.seldevex.app.R
import com.seldevex.app.model.data.StateCountTabCategoryData
import com.seldevex.app.model.data.record.BaseStudentRecordItemBean
import com.seldevex.app.model.data.record.StudentClassOwnerInfoParameter
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.activity.ClassCourseDetailActivity
import com.seldevex.app.ui.record.activity.StudentPresentRecordActivity
import com.seldevex.app.ui.record.fragment.StudentRecordFragment
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** [cls], the record hub of [who], opened on its page [item]. */
private fun <A : Activity> AppTest.hubOn(cls: Class<A>, who: Parcelable, item: Any): A {
    val hub = launch(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("extra_parcelable", who))
    val pager = hub.view<ViewPager2>(R.id.vp_content)
    waitUntil("hub pages") { (pager.adapter?.itemCount ?: 0) > 0 }
    pager.currentItem = (0 until pager.adapter!!.itemCount).first { (pager.adapter as ViewPage2FragmentAdapter<*>).getItem(it) == item }
    return hub
}

/** The card of record [id] in [who]'s record hub, on the [first] page's [second] tab, as the app lists it. */
internal fun AppTest.hubCard(
    who: StudentPersonalInfoParameter, first: StudentPresentInformationCategory, second: StudentRecordCategory, id: String
): View {
    val hub = hubOn(StudentPresentRecordActivity::class.java, who, first)
    var page: View? = null
    waitUntil("${first.name} page") {
        page = hub.allFragments().firstOrNull { it is StudentRecordFragment && it.arguments?.getString("extra_name") == first.name }?.view
        page != null
    }
    page!!.rowOf(second.name) { (it as? StateCountTabCategoryData<*>)?.state == second }.apply {
        // past the app's one-second click throttle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        tap()
    }
    return page!!.rowOf(id) { (it as? BaseStudentRecordItemBean)?.primaryKey == id }
}

/** The card of record [id] in [klass]'s record hub, on its [second] tab, as the app lists it. */
internal fun AppTest.classHubCard(klass: StudentClassOwnerInfoParameter, second: StudentRecordCategory, id: String): View {
    return hubOn(ClassCourseDetailActivity::class.java, klass, second).window.decorView.rowOf(id) { (it as? BaseStudentRecordItemBean)?.primaryKey == id }
}
