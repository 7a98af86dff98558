/*
 * Abstract application base that stores itself as a static instance in onCreate, registers the
 * activity tracker and starts logging with the subclass's debug flag. It also replaces the layout
 * inflater and the resources it hands out with wrappers that are built on first request and reused
 * afterwards. Subclasses supply only isDebugMode.
 */
package com.seldevex.base.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.multidex.MultiDex;

import com.seldevex.base.util.ActivityUtil;
import com.seldevex.base.util.CrashUtils;
import com.seldevex.base.util.LogUtils;
import com.seldevex.base.util.ProcessUtils;
import com.seldevex.base.util.resource.LayoutInflaterWrapper;
import com.seldevex.base.util.resource.ResourcesWrapper;

public abstract class BaseApplication extends Application {

    private static BaseApplication application;
    private ResourcesWrapper mResource;
    private LayoutInflater mLayoutInflater;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return application;
    }

    private Boolean isMainProcess;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so that classes split into secondary dex
        // files can be loaded from then on.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // ActivityUtil keeps the open activities so they can all be finished.
        registerActivityLifecycleCallbacks(ActivityUtil.getInstance());
        initLog();
    }

    @Override
    public Object getSystemService(String name) {
        // Only the layout inflater service is wrapped; every other service name goes straight to
        // the platform.
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (mLayoutInflater == null) {
                mLayoutInflater = new LayoutInflaterWrapper((LayoutInflater) super.getSystemService(name), this);
            }
            return mLayoutInflater;
        }
        return super.getSystemService(name);
    }

    @Override
    public Resources getResources() {
        if (mResource == null) {
            mResource = new ResourcesWrapper(super.getResources());
        }
        return mResource;
    }

    public void initLog() {
        LogUtils.init(isDebugMode());
    }

    private void initCrash() {
        CrashUtils.init(new CrashUtils.OnCrashListener() {
            @Override
            public void onCrash(String crashInfo, Throwable e) {
                LogUtils.e(crashInfo);
            }
        });
    }

    public boolean isMainProcess() {
        // A null Boolean marks that the check has not been made yet, so the process lookup happens
        // once and its result is reused.
        if (isMainProcess == null) {
            isMainProcess = ProcessUtils.isMainProcess();
        }
        return isMainProcess;
    }

    public abstract boolean isDebugMode();


}
