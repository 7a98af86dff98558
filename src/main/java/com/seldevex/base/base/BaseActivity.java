package com.seldevex.base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ethanhua.skeleton.ViewReplacer;
import com.seldevex.base.view.WatermarkView;
import com.seldevex.base.view.dialog.LoadingDialog;

/**
 * Base activity with a view model: sets a data-binding layout as its content, gets the view model,
 * sends its errors to showError and runs the init hooks in a fixed order: initView, initData, initListener.
 */
public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends AppCompatActivity {

    private DB mDataBinding;
    private VM mViewModel;
    private ViewReplacer mViewReplacer;
    private Dialog mLoadingDialog;
    private WatermarkView mWatermarkView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        if (getNeedAttachWatermarkView()) {
            // Added last to the content frame, so it is drawn over the page; it takes no touches.
            mWatermarkView = new WatermarkView(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(mWatermarkView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mViewModel = initViewModel();
        // Errors posted by the view model reach showError while this activity is alive.
        mViewModel.getError(this, this::showError);
        initView(); //初始化View
        initData(); //初始化界面数据
        initListener(); //注册监听事件
        View rootView = getRootView();
        // A page that chose its own content view in the init hooks keeps it.
        if (rootView != null && mViewReplacer == null) {
            setDefaultStateContentView(rootView); //设置默认显示内容界面
        }
    }

    /**
     * @return whether the app-wide watermark is drawn over this page
     */
    protected boolean getNeedAttachWatermarkView() {
        return true;
    }

    /**
     * @return the watermark drawn over this page, or null when the page has none
     */
    public WatermarkView getWatermarkView() {
        return mWatermarkView;
    }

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
    protected abstract void initListener();

    /**
     * 初始化ViewModel
     */
    protected abstract VM initViewModel();

    /**
     * 显示错误
     */
    protected abstract void showError(Object obj);

    /**
     * @return the view that the other state layouts replace, or null for none
     */
    protected abstract View getRootView();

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
     * @return the loading dialog to show; called once, on first use
     */
    protected Dialog getCreateLoadingDialog() {
        return new LoadingDialog.Builder(this)
                .setShowMessage(false)
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = getCreateLoadingDialog();
        }
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * @return whether a fragment with this tag is added to the support fragment manager
     */
    protected boolean isFragmentAdded(String tag) {
        androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded();
    }

    /**
     * The default back handling, for subclasses that override onBackPressed.
     */
    protected void onSupportBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        if (mDataBinding != null) {
            mDataBinding.unbind();
        }
    }
}
