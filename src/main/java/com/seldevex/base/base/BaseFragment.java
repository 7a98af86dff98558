package com.seldevex.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ethanhua.skeleton.ViewReplacer;

/**
 * BaseNoModelFragment with a view model: the view model is got once, before the first initView,
 * and its errors go to showError.
 */
public abstract class BaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends AbstractFragment {

    protected View mRootView;
    protected boolean isCreateView = false;

    /**
     * Null until onCreateView assigns it.
     */
    private DB mDataBinding;
    private VM mViewModel;
    private ViewReplacer mViewReplacer;

    /**
     * 是否已进行首次加载
     */
    protected boolean isLoaded = false;

    /**
     * 是否可见
     */
    private boolean visible = false;

    /**
     * 获取 DataBinding
     */
    public DB getDataBinding() {
        return mDataBinding;
    }

    /**
     * 获取 ViewModel
     */
    public VM getViewModel() {
        return mViewModel;
    }

    public View getMRootView() {
        return mRootView;
    }

    /**
     * 填充布局，返回布局id
     */
    protected abstract int onCreate();

    /**
     * 初始化View控件
     */
    protected abstract void initView();

    /**
     * 初始化界面数据
     */
    protected abstract void initData();

    /**
     * 初始化监听器
     */
    public abstract void initListener();

    /**
     * 初始化ViewModel
     */
    protected abstract VM initViewModel();

    /**
     * 显示错误
     */
    protected abstract void showError(Object obj);

    /**
     * 设置默认显示的内容布局
     */
    protected abstract View getDefaultStateContentView();

    /**
     * Fragment 显示
     */
    protected void onFragmentVisible() {
    }

    /**
     * Fragment 隐藏
     */
    protected void onFragmentHidden() {
    }

    /**
     * 刷新界面或数据
     */
    protected abstract void refreshLoad();

    /**
     * 懒加载初始化界面或网络数据
     */
    protected abstract void lazyLoad();

    /**
     * 释放资源
     */
    protected abstract void release();

    protected DB initDataBinding(LayoutInflater inflater, int layoutId, ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned view itself.
        return DataBindingUtil.inflate(inflater, layoutId, container, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A cached root that still has a parent is detached and returned without running the init
        // hooks again; a root with no parent is inflated again.
        if (mRootView != null) {
            ViewParent parent = mRootView.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(mRootView);
                return mRootView;
            }
        }
        DB binding = initDataBinding(inflater, onCreate(), container);
        mRootView = binding.getRoot();
        mDataBinding = binding;
        isCreateView = true;
        if (mViewModel == null) {
            mViewModel = initViewModel();
            // Errors posted by the view model reach showError while this fragment is alive.
            mViewModel.getError(this, this::showError);
        }
        initView(); //初始化View
        initData(); //初始化界面数据
        initListener(); //注册监听事件
        setDefaultStateContentView(getDefaultStateContentView()); //设置默认显示内容界面
        onVisible();
        return mRootView;
    }

    /**
     * 设置默认显示的内容布局
     */
    protected void setDefaultStateContentView(View view) {
        mViewReplacer = new ViewReplacer(view);
    }

    /**
     * 设置其他显示的内容布局
     */
    protected void setOtherStateContentView(@LayoutRes int layoutId) {
        if (mViewReplacer != null) {
            mViewReplacer.replace(layoutId);
        }
    }

    /**
     * 使用默认显示内容布局
     */
    protected void resetDefaultStateContentView() {
        if (mViewReplacer != null) {
            mViewReplacer.restore();
        }
    }

    /**
     * This may be called before onCreateView. If so, lazyLoad is skipped here and runs from
     * onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onFragmentVisible();
            onVisible();
        } else {
            onFragmentHidden();
            onInvisible();
        }
    }

    /**
     * isLoaded is checked before lazyLoad sets it, so the first load runs lazyLoad only.
     */
    protected final void onVisible() {
        visible = true;
        if (isLoaded) {
            refreshLoad();
        }
        if (!isLoaded && isCreateView && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    protected final void onInvisible() {
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoaded && isVisible() && isCreateView) {
            visible = true;
            refreshLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
        if (mDataBinding != null) {
            mDataBinding.unbind();
        }
    }
}
