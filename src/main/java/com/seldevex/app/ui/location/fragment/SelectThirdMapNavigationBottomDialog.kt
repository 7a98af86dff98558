/*
 * Bottom sheet that lets the user hand a navigation route to Baidu, Gaode or Tencent maps. show()
 * passes a LocationNavigationData through the fragment arguments, and onCreate reads it into
 * mData. While a loading dialog is shown, onActivityCreated fills in a missing destination address
 * or coordinates through BaiDuLocationViewModel. Gaode and Tencent buttons are hidden when those
 * apps are not installed, and a button click builds that app's route request from mData before the
 * sheet closes.
 */
package com.seldevex.app.ui.location.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan
import com.baidu.mapapi.utils.route.RouteParaOption
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tamsiree.rxkit.view.RxToast
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.inflater
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.location.GaoDeLocationRoutePlanning
import com.seldevex.app.other.util.location.LocationHelper
import com.seldevex.app.other.util.location.TencentLocationRoutePlanning
import com.seldevex.app.ui.location.data.LocationNavigationData
import com.seldevex.app.ui.location.vm.BaiDuLocationViewModel
import com.seldevex.base.view.dialog.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 选择第三方地图导航底部对话框
 */
class SelectThirdMapNavigationBottomDialog : BottomSheetDialogFragment(),
    View.OnClickListener {

    companion object{
        private const val EXTRA_DATA = "s_t_m_n_b_dialog_extra_data"

        private const val FRA_TAG = "tag_fra_sel_third_map_nav_bd"

        /**
         * 打开这个对话框
         */
        fun show(fragmentManager: FragmentManager,data: LocationNavigationData){
            // Only one sheet is kept per fragment manager. If an existing one shows equal data
            // (data class equality over all nine fields), nothing happens; if it shows other data,
            // it is dismissed before the new sheet is shown.
            val fra = fragmentManager.findFragmentByTag(FRA_TAG)
            if(fra is SelectThirdMapNavigationBottomDialog){
                val arg = fra.arguments?.getParcelable<LocationNavigationData>(EXTRA_DATA)
                if(arg == data){
                    return
                }
                fra.dismissAllowingStateLoss()
            }
            SelectThirdMapNavigationBottomDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_DATA,data)
                }
            }.show(fragmentManager, FRA_TAG)
        }
    }

    /**
     * 地理数据
     */
    private var mData:LocationNavigationData? = null

    /**
     * 加载对话框，用于根据经纬度信息反解释得出地址或者根据地址信息得出经纬度
     */
    private var mLoadingDialog:LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = arguments?.getParcelable<LocationNavigationData>(EXTRA_DATA)
        if(data != null){
            mData = data
            return
        }
        // Without navigation data the sheet has nothing to offer, so it closes itself at once.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return R.layout.dialog_select_third_map_navigation.inflater(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_map_baidu).setOnClickListener(this)

        val context = requireContext()
        // Baidu's button is always wired; the Gaode and Tencent buttons are clickable only when
        // their apps are installed and are removed from the layout otherwise.
        if(LocationHelper.isInstalledGaoDeMap(context)){
            view.findViewById<View>(R.id.btn_map_gaode).setOnClickListener(this)
        }else{
            view.findViewById<View>(R.id.btn_map_gaode).visibility = View.GONE
        }

        if(LocationHelper.isInstalledTencentMap(context)){
            view.findViewById<View>(R.id.btn_map_tencent).setOnClickListener(this)
        }else{
            view.findViewById<View>(R.id.btn_map_tencent).visibility = View.GONE
        }

        view.findViewById<View>(R.id.btn_cancel).setOnClickListener (this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mData?.run {
            /**
                如果终点的经纬度是有效的并且终点显示的地址也是有效的，则不需要在次进行获取
                否则需要通过地理编码的方式获取到终点地址的对应的经纬度、终点经纬度对应的地址
             */
            if(!isValidToPoint || to.isNullOrBlank()){
                // The view model is taken from the host activity, not from this fragment.
                val viewModel = requireActivity().getViewModel<BaiDuLocationViewModel>()
                showLoading()
                // A null city or address is passed to forward geocoding as an empty string.
                if(isValidToPoint){
                    /**
                        已知经纬度，则通过经纬度进行反解释获取地址
                     */
                    viewModel.startReverseGeocoding(LatLng(toLat,toLon))
                }else{
                    /**
                        已知地址，则通过地址获取经纬度
                     */
                    viewModel.startGeocoding(toCity ?: "",to ?: "")
                }

                // Observed with the view lifecycle, so results stop arriving once the view is
                // destroyed. A success with null data leaves the loading dialog up and mData
                // unchanged.
                viewModel.locationCoder.observe(viewLifecycleOwner){ locationCoderResult ->
                    if(locationCoderResult is HandleResult.Success && locationCoderResult.data != null) locationCoderResult.data.also { locationInfo ->
                        hideLoading()
                        mData?.run {
                            // Rebuilds mData with the geocoded latitude and longitude as the
                            // destination, copying coordType, the start name and coordinates, and
                            // the destination name from the old value.
                            mData = LocationNavigationData(
                                coordType = coordType,
                                from = from,
                                fromLat = fromLat,
                                fromLon = fromLon,
                                to = to,
                                toLat = locationInfo.latitude,
                                toLon = locationInfo.longitude
                            )
                        }
                    }

                    // On failure the loading dialog and the sheet both close and the error message
                    // is toasted, empty if the throwable has none.
                    if(locationCoderResult is HandleResult.Error){
                        locationCoderResult.throwable.also { throwable ->
                            hideLoading()
                            dismissAllowingStateLoss()
                            RxToast.error(throwable.message ?: "")
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        // isSingleClick filters rapid repeat taps; dismiss below runs after every click either
        // way, so the cancel button needs no branch of its own.
        if(isSingleClick(v, DEFAULT_SINGLE_CLICK_DURATION, false)){
            when(v.id){
                R.id.btn_map_baidu -> openBaiduMap()
                R.id.btn_map_gaode -> openGaodeMap()
                R.id.btn_map_tencent -> openTencentMap()
            }
        }
        dismiss()
    }

    /**
     * Closes a loading dialog still showing when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
    }

    /**
     * 隐藏加载对话框
     */
    private fun hideLoading(){
        mLoadingDialog?.dismiss()
    }

    /**
     * 展示加载对话框
     */
    private fun showLoading(){
        // Returns once a dialog has been built, since the field is never cleared.
        if(mLoadingDialog != null){
            return
        }
        mLoadingDialog = LoadingDialog.Builder(requireContext())
            .setShowMessage(true)
            .setMessage(getString(R.string.dialog_select_third_map_geocoding))
            .setCancelable(true)
            .setCancelOutside(false)
            .create().apply {
                // Backing out of the loading dialog also closes the sheet; touching outside cannot
                // cancel it.
                setOnCancelListener {
                    this@SelectThirdMapNavigationBottomDialog.dismiss()
                }
                show()
            }
    }

    /**
     * 打开腾讯地图
     */
    private fun openTencentMap(){
        mData?.run {
            // Needs usable destination coordinates; without them, or when startThirdMap reports
            // failure, the Tencent error toast is shown. The route setters take longitude before
            // latitude.
            if(isValidToPoint){
                val tencentLocationRoutePlanning = TencentLocationRoutePlanning(to = to,from = from).apply {
                    if(isValidFromPoint){
                        setStart(fromLon,fromLat)
                    }
                    if(isValidToPoint){
                        setDestination(toLon,toLat)
                    }
                }
                if(LocationHelper.startThirdMap(requireContext(),tencentLocationRoutePlanning)){
                    return
                }
            }
            RxToast.error(R.string.dialog_select_third_map_navigation_tencent_open_fail.getResString())
        }
    }

    /**
     * 打开高德地图
     */
    private fun openGaodeMap(){
        mData?.run {
            // Same rule as the Tencent path: a valid destination is required, and invalid start
            // coordinates are passed as null rather than as the invalid defaults.
            if(isValidToPoint){
                val locationRoutePlanning = GaoDeLocationRoutePlanning(
                    dlat = toLat,
                    dlon = toLon,
                    dname = to,
                    slat = if(isValidFromPoint) fromLat else null,
                    slon = if(isValidFromPoint) fromLon else null,
                    sname = from
                )
                if(LocationHelper.startThirdMap(requireContext(),locationRoutePlanning)){
                    return
                }
            }
            RxToast.error(R.string.dialog_select_third_map_navigation_gaode_open_fail.getResString())
        }
    }

    /**
     * 打开百度地图
     */
    private fun openBaiduMap(){
        if(mData == null){
            return
        }

        // Start and end points are converted from the COMMON coordinate type into Baidu
        // coordinates before being set; points or names that are invalid or blank are left off the
        // route.
        val xyType = CoordinateConverter.CoordType.COMMON
        val  converter = CoordinateConverter().from(xyType)
        val baiduRouteOption = RouteParaOption().busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way)
        mData?.run {
            if(isValidFromPoint){
                baiduRouteOption.startPoint(converter.coord(LatLng(fromLat,fromLon)).convert())
            }
            if(!from.isNullOrBlank()){
                baiduRouteOption.startName(from)
            }
            if(isValidToPoint){
                baiduRouteOption.endPoint(converter.coord(LatLng(toLat,toLon)).convert())
            }
            if(!to.isNullOrBlank()){
                baiduRouteOption.endName(to)
            }
        }
        // A failure to open Baidu Map shows a toast instead of throwing; finish is called with the
        // context whether or not opening succeeded.
        requireContext().also {
            try {
                BaiduMapRoutePlan.openBaiduMapTransitRoute(baiduRouteOption,it)
            }catch (e:Exception){
                RxToast.error(R.string.dialog_select_third_map_navigation_baidu_open_fail.getResString())
            }
            BaiduMapRoutePlan.finish(it)
        }
    }
}
