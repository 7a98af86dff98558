/*
 * Backs a teacher renewal screen: it loads filter conditions from MineRepository, turns them into
 * a selectable list with the first entry preselected, and fetches renewal statistics using a JSON
 * body built from the current parameter bean. Both network calls go through RxSchedulers.compose()
 * and hand each Disposable to addDisposable. Results are published through LiveData, and a null
 * value on reNewList means no usable data. Callers should fill teacherReNewListParameterBean
 * before calling getTeacherReNewList, because the request body is read from it at call time.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.TeacherDeanCourseBean
import com.seldevex.app.model.data.TeacherReNewBean
import com.seldevex.app.model.data.TeacherReNewListParameterBean
import com.seldevex.app.model.data.TeacherReapplyProbabilityScreenConditionBean
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.LogUtils

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

class TeacherReapplyProbabilityViewModel(// 从仓库层获取数据
    private val mineRepository: MineRepository, application: Application) :
    BaseViewModel(application), MvpView {

    /**
     * Raw condition response; initCondition does not read it, so callers must pass the value in.
     */
    var teacherReNewCondition: MutableLiveData<TeacherDeanCourseBean> = MutableLiveData()
    /**
     * Replaced as a whole by initCondition; it is a plain list, so observers are not notified.
     */
    var teacherReNewConditionList: ArrayList<TeacherReapplyProbabilityScreenConditionBean> = ArrayList()
    var reNewList: MutableLiveData<TeacherReNewBean> = MutableLiveData()
    /**
     * Time-range labels, not read anywhere in this class.
     */
    val teacherAnalyseTimeLimit = arrayOf("昨日", "近7日", "近30日")
    var teacherReNewListParameterBean: TeacherReNewListParameterBean =
        TeacherReNewListParameterBean()

    fun getTeacherReNewScreenCondition() {
        mineRepository.getRenewStudentCondition()
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<ResponseResultBean<TeacherDeanCourseBean>>(this, getApplication<Application>()) {
                override fun onBaseNext(bean: ResponseResultBean<TeacherDeanCourseBean>) {
                    if (bean.result == true) {
                        if (bean.resultData != null) {
                            // Set only when result is true and resultData is non-null; on any
                            // other response the previous value stays and observers are not
                            // notified.
                            teacherReNewCondition.value = bean.resultData as TeacherDeanCourseBean

                            LogUtils.e("获取数据", teacherReNewCondition.value.toString())
                        }
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()

                }
            })
    }


    fun getTeacherReNewList() {
        // The JSON string is built from teacherReNewListParameterBean at the moment of the call,
        // so later changes to the bean do not affect a request already sent.
        mineRepository.selectRenewStudent(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTeacherReNewParameter().toString()))
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<TeacherReNewBean>>(this,getApplication<Application>()) {
                override fun onBaseNext(bean: BaseBean<TeacherReNewBean>) {
                    if (bean.result) {
                        // A payload where both counts are null is treated like no data, so
                        // observers get the same null as on a failed result.
                        if (bean.resultData == null || (bean.resultData.preStudentNum == null && bean.resultData.renewStudentNum == null)
                           ) {
                            reNewList.value = null

                        } else {
                            reNewList.value = bean.resultData
                        }
                    } else {
                        LogUtils.e("结果数据为真空")
                        reNewList.value = null
                    }

                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    private fun getTeacherReNewParameter(): JSONObject {
        val teacherReNew = JSONObject()
        // Null or empty fields are left out, e.g. classDate "" and courseId "12" give
        // {"courseId":"12"}; with both empty the body is {}.
        teacherReNewListParameterBean?.run {
            if (!classDate.isNullOrEmpty()) {
                teacherReNew["classDate"] = classDate
            }
            if (!courseId.isNullOrEmpty()) {
                teacherReNew["courseId"] = courseId
            }
        }
        LogUtils.e("请求分享参数", teacherReNew.toString())
        return teacherReNew
    }


    /**
     * Three deanCourse entries give selection flags true, false, false; an empty deanCourse gives
     * an empty list with nothing selected.
     */
    fun initCondition(teacherDeanCourseBean: TeacherDeanCourseBean) {
        val tempList = java.util.ArrayList<TeacherReapplyProbabilityScreenConditionBean>()

        // 第一项默认选中
        for (i in teacherDeanCourseBean.deanCourse.indices) {
            if (i == 0) {
                tempList.add(
                    TeacherReapplyProbabilityScreenConditionBean(
                        teacherDeanCourseBean.deanCourse[i].typeContent,
                        teacherDeanCourseBean.deanCourse[i].type,
                        true)
                )
            } else {
                tempList.add(
                    TeacherReapplyProbabilityScreenConditionBean(
                        teacherDeanCourseBean.deanCourse[i].typeContent,
                        teacherDeanCourseBean.deanCourse[i].type, false))
            }
        }
        teacherReNewConditionList = tempList
    }



    /**
     * Server-busy notices are ignored here.
     */
    override fun onServerBusy(msg: String?) {

    }

    override fun showErrorInfo(errorModel: ErrorModel?) {
        // A null errorModel sets the inherited error value to null.
        error?.value = errorModel?.message

    }


}
