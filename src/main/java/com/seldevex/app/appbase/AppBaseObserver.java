/*
 * Adapts a network observer to an MVP view. HTTP, unknown-host and connection failures are
 * reported to the view as server busy, and every other error goes to showErrorInfo. Subscription
 * handling is passed on to subclasses, and completion does nothing.
 */
package com.seldevex.app.appbase;

import android.app.Application;

import com.seldevex.base.presenter.MvpView;
import com.seldevex.base.rxjava.ErrorModel;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 自定义AppBaseObserver类，用于回调接口。
 */
public abstract class AppBaseObserver<T> extends NetAbstractObserver<T> {

    private final MvpView mvpView;

    public AppBaseObserver(MvpView view, Application application) {
        super(application);
        this.mvpView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Subclasses receive the Disposable here and must keep it if they need to cancel the
        // request later.
        onBaseSubScribe(d);
    }

    @Override
    public void onError(ErrorModel model) {
        if (model.getException() instanceof HttpException || model.getException() instanceof UnknownHostException || model.getException() instanceof ConnectException) {
            mvpView.onServerBusy(model.getMessage());
        } else {
            mvpView.showErrorInfo(model);
        }
    }

    public abstract void onBaseSubScribe(Disposable d);

    @Override
    public void onComplete() {
    }
}
