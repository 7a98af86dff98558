/*
 * A base RxJava observer for network calls that turns failures into an ErrorModel and acts on two
 * server codes before passing items on. onNext reads a code from BaseBean or ResponseBean results
 * and, for 10009 or 10001, clears SPStaticUtils and opens logout before calling onBaseNext. Any
 * exception there goes to onError(Throwable), which first checks the network and then fills the
 * ErrorModel by exception type for the abstract onError(ErrorModel).
 */
package com.seldevex.app.appbase

import android.app.Application

import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus
import com.seldevex.base.util.NetworkUtil
import com.seldevex.base.util.SPStaticUtils

import io.reactivex.Observer

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

abstract class NetAbstractObserver<T> constructor(private val app: Application) : Observer<T> {

    override fun onComplete() {

    }
    override fun onError(e: Throwable)  {
        // With no network, the unavailable screen opens and no ErrorModel is built, so
        // onError(ErrorModel) is skipped.
        if(!NetworkUtil.isNetworkAvailable(app)) {
            StartActivityUtil.startNetUnavailableActivity(app)
            return
        }
        val errorModel = ErrorModel()
        errorModel.exception = e
        // Timeout, unknown-host and connect failures all open the system-updating screen with code
        // 0. Only HttpException keeps the HTTP status, so a 404 response gives code 404.
        when (e) {
            is HttpException -> {
                errorModel.code = e.code()
                errorModel.message = "请求异常"
            }
            is SocketTimeoutException -> {
                errorModel.code = 0
                errorModel.message = "服务连接超时"
                StartActivityUtil.startSystemUpdatingActivity(app)
            }
            is UnknownHostException -> {
                errorModel.code = 0
                errorModel.message = "服务连接超时"
                StartActivityUtil.startSystemUpdatingActivity(app)
            }
            is ConnectException -> {
                StartActivityUtil.startSystemUpdatingActivity(app)
                errorModel.code = 0
                errorModel.message = "服务器出了点问题"
            }
            else -> {
                errorModel.code = 0
                errorModel.message = e.toString()
            }
        }
        onError(errorModel)
    }

    abstract fun onError(errorModel: ErrorModel)

    final override fun onNext(t: T & Any) {
        try {
            var code: String? = null
            // Other result types leave code null, so no branch below matches and the item goes
            // straight to onBaseNext.
            when (t) {
                is BaseBean<*> -> {
                    code = t.code
                }
                is ResponseBean -> {
                    code = t.code
                }
            }
            when {
                // Both codes clear SPStaticUtils and open logout. They differ only in the boolean
                // flag and the RxBus event that is posted.
                code == "10009" -> {
                    SPStaticUtils.clear()
                    StartActivityUtil.startLogoutActivity(app,true)
                    RxBus.getInstance().post(EventObject(EventEnum.TOKEN_OUT_DATE.ordinal,""))
                }
                code == "10001" -> {
                    SPStaticUtils.clear()
                    StartActivityUtil.startLogoutActivity(app,false)
                    RxBus.getInstance().post(EventObject(EventEnum.OTHER_LOGIN.ordinal,""))
                }
            }
            // This still runs after a logout branch, so subclasses receive the item either way.
            onBaseNext(t)
        }catch (e:Exception) {
            onError(e)
        }
    }

    abstract fun onBaseNext(t: T)

}
