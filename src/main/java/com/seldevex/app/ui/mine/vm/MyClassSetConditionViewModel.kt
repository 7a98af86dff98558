/*
 * Builds the selection for a class-condition screen. It loads the province/city/district tree from
 * MineRepository, turns it into three index-aligned lists for a three-column picker, and then
 * fetches the campuses of the chosen district. setChooseCityParam reads its indices from
 * getAreaData, so it depends on getAllProvinceData having completed first. Each area choice clears
 * the chosen campus and requests a new campus list, which setChooseCampus then picks from. Request
 * errors reach the error field through the two MvpView callbacks.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.AllProvinceBean
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.MyClassSetConditionBean
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.LogUtils

import io.reactivex.disposables.Disposable

class MyClassSetConditionViewModel(private val mineRepository: MineRepository, application: Application) : BaseViewModel(application),
    MvpView {

    /**
     * Collects the user's choices. When queryParamBean is null, the safe calls skip every id
     * assignment, but the names are still stored.
     */
    var myClassSetConditionBean = MyClassSetConditionBean(null, null, null, null)
    val getAreaData = MutableLiveData<List<AllProvinceBean?>?>()
    /**
     * These lists stay aligned with getAreaData: provinceList[i], cityList[i][j] and
     * districtList[i][j][k] name the entries at the same indices of the tree.
     */
    val provinceList = mutableListOf<String?>()
    val cityList = mutableListOf<List<String?>>()
    val districtList = mutableListOf<List<List<String?>?>>()
    val campusList = MutableLiveData<List<CampusBean.RowsBean?>?>()

    //获取省市区
    fun getAllProvinceData() {
        mineRepository.getAllProvinceData()
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<List<AllProvinceBean>>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<List<AllProvinceBean>>) {
                    // A failed result or empty data leaves the previous lists and getAreaData
                    // unchanged.
                    if (bean.result) {
                        if (!bean.resultData.isNullOrEmpty()) {
                            setAreaData(bean.resultData)
                        }
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    //根据地区获取校区
    fun getCampusList(map: Map<String, String>) {
        mineRepository.getCampusByDistrict(map)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<CampusBean>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<CampusBean>) {
                    if (bean.result) {
                        // An empty result clears the previous district's campuses; a failed one
                        // keeps them.
                        if (bean.resultData != null && !bean.resultData.rows.isNullOrEmpty()) {
                            campusList.value = bean.resultData.rows
                        } else {
                            campusList.value = null
                        }
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Clears the three lists and rebuilds them. A null province or null cityList throws inside the
     * loop. The catch then leaves the lists partly filled and does not update getAreaData.
     */
    private fun setAreaData(resultData: List<AllProvinceBean?>?) {
        try {
            if (resultData.isNullOrEmpty()) return
            provinceList.clear()
            cityList.clear()
            districtList.clear()

            resultData.forEach {
                provinceList.add(it!!.provinceName)
                val cityListList = mutableListOf<String?>()
                val districtListList = mutableListOf<List<String?>>()
                it.cityList!!.forEach { data ->
                    cityListList.add(data.cityName)
                    val districtListListList = mutableListOf<String?>()
                    // A city without districts gets a single "" entry, so the picker's third
                    // column has an item at index 0. For example, a null districtList gives
                    // districtList[i][j] = [""].
                    if (data.districtList.isNullOrEmpty()) {
                        districtListListList.add("")
                    } else {
                        data.districtList?.forEach { data1 ->
                            districtListListList.add(data1.districtName)
                        }
                    }
                    districtListList.add(districtListListList)
                }

                cityList.add(cityListList)
                districtList.add(districtListList)
            }
            // Published only after all three lists are rebuilt, so observers see lists that match
            // the data.
            getAreaData.value = resultData
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("===Exception====", e.toString())
        }
    }

    override fun showErrorInfo(errorModel: ErrorModel) {
        LogUtils.e("======showErrorInfo=====" + errorModel.message)
        error?.value = errorModel.message
    }

    override fun onServerBusy(msg: String) {
        LogUtils.e("======onServerBusy====$msg")
        error?.value = msg
    }

    /**
     * The three arguments are the selected column indices of the picker, in the same order as
     * provinceList, cityList and districtList.
     */
    fun setChooseCityParam(options1: Int, options2: Int, options3: Int) {
        @Suppress("SENSELESS_COMPARISON")
        try {
            myClassSetConditionBean.campusName = null
            myClassSetConditionBean.queryParamBean?.campusId = null
            // options1 and options3 are range-checked: a city with no districts leaves the district
            // id and name null. An out-of-range options2 throws, and the catch below logs it so no
            // campus request is sent.
            getAreaData.value?.getOrNull(options1).let {
                myClassSetConditionBean.queryParamBean?.provinceId = it?.provinceId //省id
                myClassSetConditionBean.queryParamBean?.cityId = it?.cityList?.get(options2)?.cityId //市id
                myClassSetConditionBean.cityName = it?.cityList?.get(options2)?.cityName
                myClassSetConditionBean.queryParamBean?.districtId = it?.cityList?.get(options2)?.districtList?.getOrNull(options3)?.disId //区id
                myClassSetConditionBean.districtName = it?.cityList?.get(options2)?.districtList?.getOrNull(options3)?.districtName
                val map = HashMap<String, String>()
                // If no district id was resolved, the map holds only the paging keys. Example:
                // options1 = 5 with three provinces gives {pageSize=1000, pageNumber=1}.
                myClassSetConditionBean.queryParamBean?.districtId?.let { it1 -> map["districtId"] = it1 }
                //请求接口
                map["pageSize"] = "1000"
                map["pageNumber"] = "1"
                getCampusList(map)
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    /**
     * If campusList is null or options1 is out of range, the current campus selection stays as it
     * is.
     */
    fun setChooseCampus(options1: Int) {
        campusList.value?.getOrNull(options1)?.let {
            myClassSetConditionBean.campusName = it.campusName
            myClassSetConditionBean.queryParamBean?.campusId = it.camId //校区id
        }
    }

}
