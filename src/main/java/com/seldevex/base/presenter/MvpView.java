package com.seldevex.base.presenter;

import com.seldevex.base.rxjava.ErrorModel;

/**
 * Receives the failures that AppBaseObserver sorts out.
 */
public interface MvpView {

    void onServerBusy(String msg);

    void showErrorInfo(ErrorModel model);
}
