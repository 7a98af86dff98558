/*
 * Loads the campus province, city and district tree from MineRepository and exposes it in two
 * forms: the raw response under the province_list LiveData and, after a successful non-null
 * result, three index-aligned lists for a cascading picker under picker_province. Both LiveData
 * are looked up by key on each call, and the property forms just forward to the getters.
 */
package com.seldevex.app.ui.expend.vm

import android.app.Application
import androidx.lifecycle.LiveData
import com.seldevex.app.model.data.CampusProvinceDataBean
import com.seldevex.app.model.data.CampusProvinceDataBean.City
import com.seldevex.app.model.data.CampusProvinceDataBean.District
import com.seldevex.app.model.data.CampusProvincePickerData
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.other.util.doRequest
import com.seldevex.base.base.BaseViewModel
import io.reactivex.schedulers.Schedulers

class CampusInfoViewModel(application: Application, private val rep: MineRepository) : BaseViewModel(application) {

    /**校区数据*/
    fun getProvinceList(): LiveData<HandleResult<List<CampusProvinceDataBean>>> = provideLiveData("province_list")

    fun getPickerProvinceData(): LiveData<CampusProvincePickerData> = provideLiveData("picker_province")

    // Property forms, as SelectCampusFragment reads them
    val provinceList @JvmName("provinceListOf") get() = getProvinceList()
    val pickerProvinceData @JvmName("pickerProvinceDataOf") get() = getPickerProvinceData()

    /**获取省市县三级联动*/
    fun loadProvinceList() {
        doRequest(getProvinceList().getForceMutable(),
            rep.getCampusProvinceData().observeOn(Schedulers.io()).doOnNext {
                val list = it.resultData
                // On a failed response or a null list, the picker LiveData keeps its previous
                // value.
                if (it.isOk && list != null) {
                    // cityLists[i] is the city list of province i; a null city list becomes empty so
                    // indexes stay aligned.
                    val cityLists = ArrayList<List<City>>(list.size)
                    // districtLists[i][j] holds the districts of city j in province i; a city with
                    // a null district list gets an empty one.
                    val districtLists = ArrayList<MutableList<List<District>>>()
                    list.forEach { p ->
                        val cityList = p.cityList ?: emptyList()
                        cityLists.add(cityList)
                        val tempListOfDistrict = ArrayList<List<District>>()
                        // A province without cities still gets one empty district list, so districtLists[i]
                        // is never empty.
                        if (cityList.isEmpty()) {
                            tempListOfDistrict.add(emptyList())
                        } else {
                            cityList.forEach { c -> tempListOfDistrict.add(c.districtList ?: emptyList()) }
                        }
                        districtLists.add(tempListOfDistrict)
                    }
                    getPickerProvinceData().getForceMutable().postValue(CampusProvincePickerData(list.toMutableList(), cityLists, districtLists))
                }
            })
    }
}
