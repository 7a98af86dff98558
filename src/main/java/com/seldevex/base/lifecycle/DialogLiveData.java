/*
 * LiveData that reuses one DialogBean, updating its show flag and message and emitting it cast to
 * T. The overload that takes only the show flag resets the message to an empty string.
 */
package com.seldevex.base.lifecycle;

import androidx.lifecycle.MutableLiveData;

import com.seldevex.base.bean.DialogBean;

public final class DialogLiveData<T> extends MutableLiveData<T> {

    private DialogBean bean = new DialogBean();

    public void setValue(boolean show) {
        bean.setShow(show);
        bean.setMsg("");
        super.setValue((T) bean);
    }

    public void setValue(boolean show, String msg) {
        bean.setShow(show);
        bean.setMsg(msg);
        super.setValue((T) bean);
    }
}
