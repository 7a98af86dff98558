/*
 * Lets the user narrow a school channel by area and school nature, search schools under that
 * filter by name, and return the chosen school to the calling screen. Tapping the category label,
 * or the search bar while no category is set, opens a province–city picker. Confirming it opens a
 * school-nature picker, and the two pickers together fill the label and the two shared filter
 * beans. A keyboard search sends the typed name with that filter through the view model, and the
 * observed school list appears under the input for picking. Complete returns the collected bean
 * only when the input text came from a picked list item.
 */
package com.seldevex.app.ui.mine.activity.mystudent

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityApplyChannelBinding
import com.seldevex.app.model.data.MyStudentQueryTransmitBean
import com.seldevex.app.model.data.SchoolChannelParameterBean
import com.seldevex.app.model.data.StudentSetConditionSchoolAreaBean
import com.seldevex.app.model.data.StudentSetConditionSchoolListBean
import com.seldevex.app.model.data.StudentSetConditionSchoolNatureBean
import com.seldevex.app.ui.mine.adapter.ChannelSchoolNameListAdapter
import com.seldevex.app.ui.mine.vm.MyStudentListViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.extension.showToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.KeyboardUtil
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 申请客户-选择渠道
 */
class StudentApplyChannelActivity : AppBaseActivity<MyStudentListViewModel, ActivityApplyChannelBinding>(),
    View.OnClickListener {
    private val myStudentListViewModel: MyStudentListViewModel by viewModel()
    private lateinit var channelSchoolNameListAdapter: ChannelSchoolNameListAdapter
    /**
     * True only after a school is picked from the result list; touching the input clears it again,
     * so the bean returned on complete never carries a school name that was typed by hand.
     */
    private var isGetValue = false
    private var schoolNatureListItems: List<StudentSetConditionSchoolNatureBean> = mutableListOf()
    private var studentAreaBeanListItems: List<StudentSetConditionSchoolAreaBean> = mutableListOf()
    /**
     * Holds the category label across both pickers: the area picker starts it as "province-city"
     * and the nature picker appends "-nature".
     */
    private var stringBuilder = StringBuilder()
    /**
     * Filter sent with each school search: province and city from the area picker, nature from the
     * nature picker, and the name from the keyboard search.
     */
    private var schoolChannelParameterBean = SchoolChannelParameterBean()
    /**
     * Bean handed back to the caller; it collects the same picks plus the chosen school name and
     * the full label.
     */
    private var myStudentQueryParamBean = MyStudentQueryTransmitBean()
    /**
     * Kept in step with the adapter's data so that a clicked position indexes the same school the
     * row shows.
     */
    private var studentSchoolList: List<StudentSetConditionSchoolListBean> = mutableListOf()

    override fun onCreate(): Int = R.layout.activity_apply_channel

    override fun getRootView(): View = dataBinding.llContent

    override fun initViewModel(): MyStudentListViewModel = myStudentListViewModel

    override fun initView() {
        initViews()
        setDefaultStateContentView(dataBinding.llContent)
    }

    private fun initViews() {
    }

    /**
     * Shows the error object's text as a custom toast.
     */
    override fun showError(obj: Any) {
        showCustomToast(this@StudentApplyChannelActivity, obj.toString())
    }

    override fun initListener() {
        dataBinding.viewBlankShadow.setOnClickListener(this)
        dataBinding.ivFinish.setOnClickListener(this)
        dataBinding.tvComplete.setOnClickListener(this)
        dataBinding.ivChannelSearch.setOnClickListener(this)
        dataBinding.tvChannelSearch.setOnClickListener(this)
        dataBinding.tvChannelTypeName.setOnClickListener(this)
        dataBinding.rlChannelSearch.setOnClickListener(this)
        //输入框监听
//        单位名称
        dataBinding.edtChannelName.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // A blank input only raises a toast; no request is sent.
                if (dataBinding.edtChannelName.text.toString().isNullOrEmpty()){
                    showToast(this@StudentApplyChannelActivity,"搜索内容为空")
                }else{
                    schoolChannelParameterBean.schoolName=dataBinding.edtChannelName.text.toString()
                    viewModel.getStudentSetConditionMarketSchool(schoolChannelParameterBean)
                    KeyboardUtil.hideKeyboard(this)
                }
            }
            // Returning false lets the editor's default action handling run as well.
            false
        }

        // The category label's placeholder text doubles as the "no category chosen" flag here and
        // in onClick.
        dataBinding.edtChannelName.setOnTouchListener { _, motionEvent ->
            if (dataBinding.tvChannelTypeName.text != "请选择渠道类别"){
                // Runs on every touch event, starting with ACTION_DOWN, so touching the input
                // after a pick wipes the text and un-marks the pick before the user can edit.
                if (!dataBinding.edtChannelName.text.isNullOrEmpty()){
                    dataBinding.edtChannelName.setText("")
                    isGetValue=false
                }
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    dataBinding.rvChannelNameList.visibility=View.GONE
                }
                // Not consuming the event lets the input take focus and show the keyboard as
                // usual.
                false
            }else{
                showToast(this@StudentApplyChannelActivity,"请选择渠道类别")
                // Consuming the event keeps the input from focusing until a category is chosen.
                true
            }
        }
    }

    override fun initData() {
        dataBinding.rvChannelNameList.layoutManager = LinearLayoutManager(this)
        // The list starts empty; the schools arrive through the observer below.
        channelSchoolNameListAdapter = ChannelSchoolNameListAdapter(R.layout.item_channel_school_name,studentSchoolList.toMutableList())
        dataBinding.rvChannelNameList.adapter = channelSchoolNameListAdapter
        // Both condition lists are requested up front so the pickers have data when first opened;
        // until the area data arrives, opening the picker only shows the empty-area toast.
        viewModel.getStudentSetConditionSchoolNature()
        viewModel.getStudentSetConditionCListAreaTree()
//        地址列表
        viewModel.schoolAreaListLiveData.observe(this) {
            studentAreaBeanListItems = it
        }
//        获取渠道学校列表
        viewModel.studentSchoolListLiveData.observe(this){
            // Replaced before setNewData so a click position always resolves against the list
            // being shown.
            studentSchoolList=it
            channelSchoolNameListAdapter.setNewData(it.toMutableList())
            dataBinding.rvChannelNameList.visibility=View.VISIBLE
        }
        // Picking a row hides the list, fills the input with the school name, and records that
        // name for the result.
        channelSchoolNameListAdapter.setOnItemClickListener{ _, _, position ->
            dataBinding.rvChannelNameList.visibility=View.GONE
            dataBinding.edtChannelName.setText(studentSchoolList[position].schoolName)
            isGetValue=true
            myStudentQueryParamBean.schoolName=studentSchoolList[position].schoolName
        }

    }

    override fun handleEvent(eventObject: EventObject) {

    }

    override fun onClick(view: View?) {
        // The blank shadow and the close icon both leave without setting a result.
        if (view === dataBinding.viewBlankShadow) {
            finish()
        }else if (view === dataBinding.ivFinish) {
            finish()
        } else if (view === dataBinding.tvComplete) {
            // Complete always finishes, but a result (code 1, not RESULT_OK) is set only when the
            // input is non-blank and its text came from a picked row.
            if (!dataBinding.edtChannelName.text.toString().trim().isNullOrEmpty()){
                if (isGetValue){
                    val intent = Intent()
                    intent.putExtra("applyChannelSchool", myStudentQueryParamBean as Serializable)
                    setResult(1, intent)
                }
            }
            finish()
        }else if (view === dataBinding.rlChannelSearch) {
            //根据type取消筛选类别
            if (dataBinding.tvChannelTypeName.text != "请选择渠道类别") {
                // Reset path: clears the input, restores the placeholder, icon and grey colour,
                // and hides the list.
                dataBinding.edtChannelName.setText("")
                dataBinding.tvChannelTypeName.text = "请选择渠道类别"
                dataBinding.ivChannelSearch.setImageResource(R.mipmap.icon_mystudents_select);
                dataBinding.tvChannelTypeName.setTextColor(this.resources.getColor(R.color.app_color_C1C3D6))
                dataBinding.rvChannelNameList.visibility=View.GONE
            }else{
                initAddressPicker()
            }
        }else if (view === dataBinding.tvChannelSearch) {
            viewModel.getStudentSetConditionMarketSchool(schoolChannelParameterBean)
        }else if (view === dataBinding.tvChannelTypeName) {
            //根据type选取筛选类别
            initAddressPicker()
        }
    }

//    地区选择
    private fun initAreaPickerView(
        options1Items: List<StudentSetConditionSchoolAreaBean>,
        options2Items: List<List<StudentSetConditionSchoolAreaBean>>,
    ) {
        // With no area data, this shows a toast instead of the picker.
        if (options1Items != null && options1Items.size > 0) {
            val pvOptions =
                OptionsPickerBuilder(
                    this
                ) { options1, option2, _, _ -> //返回的分别是三个级别的选中位置
                    stringBuilder= StringBuilder().append(options1Items[options1].provinceName).append("-")
                        .append(options2Items[options1][option2].provinceName)
//                初始化学校性质选择器
                    initSchoolNaturePickerView()

                    schoolChannelParameterBean.provinceId=options1Items[options1].provinceId
                    // City entries reuse the province bean type, which is why a city's id is read
                    // through provinceId here and its name through provinceName above.
                    schoolChannelParameterBean.cityId=options2Items[options1][option2].provinceId
                    myStudentQueryParamBean.schoolCityId=schoolChannelParameterBean.cityId
                    myStudentQueryParamBean.schoolProvinceId=schoolChannelParameterBean.provinceId
                }.setTitleText("")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build<StudentSetConditionSchoolAreaBean>()
            pvOptions.setPicker(options1Items, options2Items)
            pvOptions.show()
        } else {
            showToast(this@StudentApplyChannelActivity, "获取地区信息为空")
        }
    }

    //    性质选择
    private fun initSchoolNaturePickerView() {
        // Reads the view model's nature list directly; if it is empty, only a toast is shown and
        // the label keeps its "province-city" text.
        if (viewModel.schoolNatureList != null && viewModel.schoolNatureList.size > 0) {
            val pvOptions =
                OptionsPickerBuilder(
                    this
                ) { options1, _, _, _ -> //返回的分别是三个级别的选中位置
                    stringBuilder.append("-").append(viewModel.schoolNatureList[options1].name)
                    // Continuing the example, choosing a nature named "N" sets the label to
                    // "A-A2-N", which also switches the search bar into its reset role.
                    dataBinding.tvChannelTypeName.text=stringBuilder.toString()
                    dataBinding.ivChannelSearch.setImageResource(R.mipmap.icon_bigreset_mystudents);
                    dataBinding.tvChannelTypeName.setTextColor(this.resources.getColor(R.color.app_text_color_87CBCA))
                    // The nature key is stored as text in both the search filter and the returned
                    // bean.
                    schoolChannelParameterBean.schoolNature= viewModel.schoolNatureList[options1].key.toString()
                    myStudentQueryParamBean.schoolNature= viewModel.schoolNatureList[options1].key.toString()
                    // The full label travels with the result so the caller can display it.
                    myStudentQueryParamBean.provinceIdRemark=stringBuilder.toString()

                }.setTitleText("")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build<StudentSetConditionSchoolNatureBean>()
            pvOptions.setPicker(viewModel.schoolNatureList)
            pvOptions.show()
        } else {
            showToast(this@StudentApplyChannelActivity, "获取学校性质信息为空")
        }
    }


    /**
     * 遍历地址选择器数据
     */
    private fun initAddressPicker() {
        // Flattens the area tree into two parallel lists: provinceItems[i] is a province and
        // cityItems[i] is that province's cities, which is the shape the two-level picker expects.
        val provinceItems: MutableList<StudentSetConditionSchoolAreaBean> =
            mutableListOf<StudentSetConditionSchoolAreaBean>()
        val cityItems: MutableList<MutableList<StudentSetConditionSchoolAreaBean>> =
            mutableListOf<MutableList<StudentSetConditionSchoolAreaBean>>()
        for (i in studentAreaBeanListItems.indices) {
            val cityCityAreaBeanList: MutableList<StudentSetConditionSchoolAreaBean> =
                mutableListOf<StudentSetConditionSchoolAreaBean>()
            for (j in studentAreaBeanListItems[i].cityList.indices) {
                //城市
                cityCityAreaBeanList.add(
                    StudentSetConditionSchoolAreaBean(
                        studentAreaBeanListItems[i].cityList[j].cityId,
                        studentAreaBeanListItems[i].cityList[j].cityName
                    )
                )
            }
            //省
            provinceItems.add(
                StudentSetConditionSchoolAreaBean(
                    studentAreaBeanListItems[i].provinceId,
                    studentAreaBeanListItems[i].provinceName
                )
            )
            // Added for every province, even one with no cities, so both lists keep the same
            // length and indexes.
            cityItems.add(cityCityAreaBeanList)
        }
        initAreaPickerView(provinceItems, cityItems)
    }
    override fun finish() {
        // Every exit path calls finish, so the keyboard is hidden whichever button closes the
        // screen.
        KeyboardUtil.hideKeyboard(this)
        super.finish()
    }

}
