/*
 * A view model for the registration flow: it sends and checks phone verification codes, fetches
 * the parent signature path, and loads order lists and order detail. Each method forwards its
 * arguments to the repository and publishes the response into a holder stored under a string key
 * in the base class. Sending a code goes through doRequestState, while every other call uses
 * doRequestEvent.
 */
package com.seldevex.app.ui.record.vm

import android.app.Application

import androidx.lifecycle.LiveData

import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.record.StudentAttachNewOrderBean
import com.seldevex.app.model.data.record.StudentRegistrationOrderDetailBean
import com.seldevex.app.model.repository.StudentRecordEditRepository
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.doRequestState
import com.seldevex.base.base.BaseViewModel

class StudentRecordRegistrationViewModel(
    private val rep: StudentRecordEditRepository,
    application: Application,
) : BaseViewModel(application) {

    /**
     * 获取手机验证码接口回调
     * */
    val phoneMessageCodeResult: LiveData<EventResult<HandleResult<ResponseBean>>>
        get() = provideLiveData("phone_result")

    /**
     * 查询手机验证码是否正确
     * */
    val phoneMessageCodeVerifyResult: LiveData<EventResult<HandleResult<Boolean>>>
        get() = provideLiveData("phone_verify")

    /**
     * 获取用户签名路径
     * */
    val parentSignaturePath: LiveData<EventResult<HandleResult<String>>>
        get() = provideLiveData("sign_path")

    /**
     * 订单详情
     * */
    val orderDetail: LiveData<EventResult<HandleResult<List<StudentRegistrationOrderDetailBean>>>>
        get() = provideLiveData("order_detail")

    /**
     * 订单列表
     * */
    val orderList: LiveData<EventResult<HandleResult<List<StudentAttachNewOrderBean>>>>
        get() = provideLiveData("order_list")

    /**
     * 附加订单列表
     * */
    val attachOrderList: LiveData<EventResult<HandleResult<List<StudentAttachNewOrderBean>>>>
        get() = provideLiveData("attach_order")

    /**
     * 获取创建完成的签名路径
     * @param id 签名id
     * @param is1v1 是否是1v1的
     * */
    fun getParentSignaturePath(id: String, is1v1: Boolean) {
        // The is1v1 flag selects the endpoint. For example, is1v1 = true calls
        // get1V1ParentSignaturePath(id), and false calls the class endpoint. Both publish into the
        // same parentSignaturePath holder, so observers cannot tell from the holder which endpoint
        // answered.
        doRequestEvent(
            parentSignaturePath.forceMutable,
            if (is1v1) {
                // 1v1签名是单独的接口
                rep.get1V1ParentSignaturePath(id)
            } else {
                rep.getClassParentSignaturePath(id)
            },
            true
        )
    }

    /**
     * 获取手机验证码
     * */
    fun getPhoneMessageCode(phone: String) {
        // Unlike every other request in this class, this uses doRequestState rather than
        // doRequestEvent.
        doRequestState(phoneMessageCodeResult.forceMutable, rep.getStudentInformationSendMessage(phone), true)
    }

    /**
     * 核对手机验证码接口
     * @param phone 手机号码
     * @param code 验证码
     * */
    fun checkPhoneMessageCode(phone: String, code: String) {
        // Publishes the server's Boolean verdict on whether the code matches the phone number.
        doRequestEvent(phoneMessageCodeVerifyResult.forceMutable, rep.getStudentInformationCheckMessage(phone, code), true)
    }

    /**
     * 获取订单列表
     * */
    fun getOrderList(studentId: String) {
        doRequestEvent(orderList.forceMutable, rep.getStudentInformationOrderList(studentId), true)
    }

    /**
     * 获取附加订单列表
     * */
    fun getAttachOrderList(acsidcId: String) {
        // Attached orders are looked up by acsidcId, not by student id, and go to a holder
        // separate from orderList.
        doRequestEvent(attachOrderList.forceMutable, rep.getStudentInformationAttachOrderList(acsidcId), true)
    }

    /**
     * 获取订单详情信息
     * */
    fun getOrderDetail(payId: String) {
        doRequestEvent(orderDetail.forceMutable, rep.getStudentInformationOrderDetail(payId), true)
    }
}
