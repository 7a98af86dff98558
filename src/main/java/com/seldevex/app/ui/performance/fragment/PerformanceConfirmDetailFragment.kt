/*
 * Shows one page of a performance-confirmation detail inside a pager for a single class type,
 * using a view model shared with its host. newInstance puts the page position and class type into
 * the arguments, and onAttach finds the host that supplies the pager. initView registers the root
 * view with that pager, builds the two list adapters and starts observing
 * displayedPerformanceConfirm. Each bean that arrives is kept only if its classType string matches
 * this page's, and updateData then fills the titles and both lists. A pick in a drop-down popup
 * either redraws from the kept bean or asks the view model to load data again.
 */
package com.seldevex.app.ui.performance.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.databinding.FragmentPerformanceConfirmDetailBinding
import com.seldevex.app.model.contant.ConstantValueUtil
import com.seldevex.app.model.data.DisplayedPerformanceConfirmBean
import com.seldevex.app.model.enumdata.ClassTypeEnum
import com.seldevex.app.ui.performance.adapter.PerformanceConfirmDetailTypeOneAdapter
import com.seldevex.app.ui.performance.adapter.PerformanceConfirmDetailTypeTwoAdapter
import com.seldevex.app.ui.performance.vm.PerformanceViewModel
import com.seldevex.app.ui.performance.widget.ConfirmTypeChoosePW
import com.seldevex.base.base.BaseFragment
import com.seldevex.base.extension.dip2px
import com.seldevex.base.extension.rotateAnimator
import com.seldevex.base.extension.setTopMargin
import com.seldevex.base.view.viewpager.AutoHeightViewPager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PerformanceConfirmDetailFragment : BaseFragment<PerformanceViewModel, FragmentPerformanceConfirmDetailBinding>(),
	View.OnClickListener, Observer<DisplayedPerformanceConfirmBean?>, ConfirmTypeChoosePW.OnClickTypeListener {
	
	/**
	 * sharedViewModel scopes the view model to the host activity, so the pages and the host share
	 * displayedPerformanceConfirm and hoursPosition.
	 */
	private val performanceViewModel: PerformanceViewModel by sharedViewModel()
	override fun initViewModel(): PerformanceViewModel {
		return performanceViewModel
	}

	// ------------------- 默认状态界面 -------------------
	override fun getDefaultStateContentView(): View = dataBinding.llContent

	override fun onCreate(): Int = R.layout.fragment_performance_confirm_detail

	private var viewPageProvider: IViewPageProvider? = null

	/**
	 * Holds -1 when the arguments lack the key, because getPosition defaults to -1.
	 */
	private var position: Int = 0

	private var classType: Int = ClassTypeEnum.ONE_TO_ONE_CLASS.typeCode

	/**
	 * Set by onClick before a popup opens: "1" means the model-type list, "0" means the
	 * time-or-lesson list. onChooseType reads it to know which list the picked index belongs to.
	 */
	private var choosePWType = "1"

	/**
	 * Starts empty and is replaced in onChanged; both popups build their entries from its
	 * modelList or hoursFlags.
	 */
	private var confirmBean: DisplayedPerformanceConfirmBean = DisplayedPerformanceConfirmBean()

	private lateinit var confirmTypeOneAdapter: PerformanceConfirmDetailTypeOneAdapter

	private lateinit var confirmTypeTwoAdapter: PerformanceConfirmDetailTypeTwoAdapter

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The activity is checked first, then the parent fragment; if neither implements the
		// interface, the page is never registered with a pager.
		viewPageProvider =
			if (context is IViewPageProvider) {
				context
			} else if (parentFragment is IViewPageProvider) {
				parentFragment as IViewPageProvider
			} else {
				null
			}
	}

	override fun initView() {
		if (mRootView == null) return

		arguments?.let {
			position = getPosition(it)
			classType = getClassType(it)
		}

		// Registers this root view at its position so the auto-height pager can measure the page.
		viewPageProvider?.contentViewPage?.setObjectForPosition(mRootView, position)

		dataBinding.rvDetailOneValue.isNestedScrollingEnabled = false
		dataBinding.rvDetailTwoValue.isNestedScrollingEnabled = false

		// value1
		dataBinding.rvDetailOneValue.layoutManager = LinearLayoutManager(context)
		context?.let {
			confirmTypeOneAdapter = PerformanceConfirmDetailTypeOneAdapter(it)
		}
		dataBinding.rvDetailOneValue.adapter = confirmTypeOneAdapter
		// value2
		dataBinding.rvDetailTwoValue.layoutManager = LinearLayoutManager(context)
		context?.let {
			confirmTypeTwoAdapter = PerformanceConfirmDetailTypeTwoAdapter(it)
		}
		dataBinding.rvDetailTwoValue.adapter = confirmTypeTwoAdapter

		// The lesson section starts hidden until updateData finds lessons. Double-teacher pages
		// also hide the model section, and one-to-one pages hide the time-or-lesson chooser.
		dataBinding.rslTwoValue.visibility = View.GONE
		if (classType == ClassTypeEnum.DOUBLE_TEACHER_CLASS.typeCode) {
			dataBinding.rslOneValue.visibility = View.GONE
		}
		if (classType == ClassTypeEnum.ONE_TO_ONE_CLASS.typeCode) {
			dataBinding.llChooseTypeTimeOrLesson.visibility = View.GONE
		}

		// Observes with the view lifecycle, so the fragment stops receiving beans once its view is
		// destroyed.
		viewModel.displayedPerformanceConfirm.observe(viewLifecycleOwner, this)
	}

	override fun initData() {
	}

	override fun initListener() {
		dataBinding.llChooseType.setOnClickListener(this)
		dataBinding.llChooseTypeTimeOrLesson.setOnClickListener(this)
	}

	override fun lazyLoad() {
	}

	override fun refreshLoad() {
	}

	override fun showError(errorState: Any) {
	}

	override fun release() {
	}

	private fun showChooseGradeDialog(view: View) {
		try {
			val choosePW = ConfirmTypeChoosePW(context, this, confirmBean.modelList, classType.toString(),
				dataBinding.ctvTypeTitle.text.toString())
			// Drops 10dp to the left of and 5dp below the anchor. Dismissing the popup turns the
			// arrow back to 0 degrees.
			choosePW.showAsDropDown(view, dip2px(-10f), dip2px(5f))
			choosePW.setOnDismissListener {
				dataBinding.ivExpand.rotateAnimator(0f, 300L)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	private fun showChooseGradeTimeOrLessonDialog(view: View) {
		try {
			// Passes the type "3" instead of the page's class type, with the label currently shown
			// as the selection.
			val choosePW = ConfirmTypeChoosePW(context, this, confirmBean.hoursFlags, "3",
				dataBinding.ctvChooseOtherTypeTimeOrLesson.text.toString())
			choosePW.showAsDropDown(view, dip2px(-10f), dip2px(5f))
			choosePW.setOnDismissListener {
				dataBinding.ivExpandTimeOrLesson.rotateAnimator(0f, 300L)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onChooseType(index: Int) {
		if (choosePWType == "1") {
			updateData(confirmBean, index)
		} else {
			// The flag's value becomes hoursPosition and is also the query argument; the reloaded
			// bean comes back through onChanged.
			confirmBean.hoursFlags[index]?.run {
				viewModel.hoursPosition = this.value.toString()
				viewModel.getPerformanceConfirmData(viewModel.calendar, classType.toString(), this.value.toString())
			}
		}
	}

	override fun onClick(view: View) {
		when (view) {
			dataBinding.llChooseType -> {
				choosePWType = "1"
				// The arrow turns 180 degrees while the popup is open.
				dataBinding.ivExpand.rotateAnimator(180f, 300L)
				showChooseGradeDialog(view)
			}
			dataBinding.llChooseTypeTimeOrLesson -> {
				choosePWType = "0"
				dataBinding.ivExpandTimeOrLesson.rotateAnimator(180f, 300L)
				showChooseGradeTimeOrLessonDialog(view)
			}
		}
	}

	override fun onChanged(bean: DisplayedPerformanceConfirmBean?) {
		bean?.run {
			// For a bean of another class type, only the title and confirmBean are reset, so the
			// popups become empty but the lists keep their rows.
			if (this.classType == this@PerformanceConfirmDetailFragment.classType.toString()) {
				this@PerformanceConfirmDetailFragment.confirmBean = this
				updateData(this, 0)
			} else {
				dataBinding.ctvTypeTitle.text = ""
				this@PerformanceConfirmDetailFragment.confirmBean = DisplayedPerformanceConfirmBean()
			}
		}
	}

	private fun updateData(bean: DisplayedPerformanceConfirmBean, index: Int) {
		// Any exception here is printed and the remaining steps are skipped, but both
		// adapters are still notified so the lists match their items.
		try {
			confirmTypeOneAdapter.items.clear()
			confirmTypeTwoAdapter.items.clear()
			// With no models, the model section is hidden. When index is at or beyond the size,
			// the lists stay cleared and the titles keep their old text.
			if (bean.modelList == null || bean.modelList.isEmpty()) {
				dataBinding.rslOneValue.visibility = View.GONE
				dataBinding.rslTwoValue.setTopMargin(0)
			} else if (bean.modelList.size > index) {
				dataBinding.ctvTypeTitle.text = bean.modelList[index]?.achievement

				// hoursPosition is parsed as an index into hoursFlags; for example, "2" selects
				// the third flag.
				dataBinding.ctvChooseOtherTypeTimeOrLesson.text =
					bean.hoursFlags[viewModel.hoursPosition.toInt()].achievement

				dataBinding.ctvDetailTitle.text = ConstantValueUtil.getPerformanceTitle(classType)
				dataBinding.llDetailTitleBar.setBackgroundResource(ConstantValueUtil.getPerformanceColor(classType))
				val achievementBean = bean.modelList[index]
				achievementBean?.let {
					it.list?.let { list ->
						confirmTypeOneAdapter.items.addAll(list)
					}
				}
			}
			if (bean.lessonList == null || bean.lessonList.isEmpty()) {
				dataBinding.rslTwoValue.setTopMargin(0)
			} else {
				// Only when there are exactly two lessons are both column titles set; any other
				// count keeps the current labels.
				if (bean.lessonList.size == 2) {
					bean.lessonList[0].achievement?.run {
						dataBinding.ctvValueOneTitle.text = this
					}
					bean.lessonList[1].achievement?.run {
						dataBinding.ctvValueTwoTitle.text = this
					}
				}
				dataBinding.rslTwoValue.visibility = View.VISIBLE
				// The adapter is given the whole lessonList, but its rows come only from the first
				// lesson's list.
				confirmTypeTwoAdapter.initData(bean.lessonList)
				confirmTypeTwoAdapter.items.addAll(bean.lessonList[0]?.list!!)
			}
			confirmTypeOneAdapter.notifyDataSetChanged()
			confirmTypeTwoAdapter.notifyDataSetChanged()
		} catch (e: Exception) {
			e.printStackTrace()
			confirmTypeOneAdapter.notifyDataSetChanged()
			confirmTypeTwoAdapter.notifyDataSetChanged()
		}

	}

	companion object {

		private const val POSITION = "position"

		private const val CLASS_TYPE = "classType"

		/**
		 * Returns -1 when the key is absent.
		 */
		fun getPosition(bundle: Bundle): Int {
			return bundle.getInt(POSITION, -1)
		}

		fun getClassType(bundle: Bundle): Int {
			return bundle.getInt(CLASS_TYPE, -1)
		}

		@JvmStatic
		fun newInstance(classType: Int, position: Int): PerformanceConfirmDetailFragment {
			return PerformanceConfirmDetailFragment().apply {
				arguments = bundleOf(POSITION to position, CLASS_TYPE to classType)
			}
		}
	}

	/**
	 * Implemented by the hosting activity or by the parent fragment, as checked in onAttach.
	 */
	interface IViewPageProvider {
		val contentViewPage: AutoHeightViewPager?
	}

}
