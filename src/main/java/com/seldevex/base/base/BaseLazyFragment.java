package com.seldevex.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment whose content is set up the first time it is shown: on resume while not hidden, or
 * when it is un-hidden while resumed. A new view is set up again the next time it is shown.
 */
public abstract class BaseLazyFragment extends AbstractFragment {

    private boolean isLazyInitialized = false;
    private Bundle mSavedInstanceState;

    /**
     * @return the content view of this fragment
     */
    @NonNull
    protected abstract View onCreateContentView(@Nullable Bundle savedInstanceState,
                                                @NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup container);

    /**
     * Called once per view, the first time the fragment is shown.
     */
    protected abstract void onLazyInitView(@NonNull View view, @Nullable Bundle savedInstanceState);

    /**
     * Called right after onLazyInitView.
     */
    protected abstract void onLazyInitData(@Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return onCreateContentView(savedInstanceState, inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            lazyInit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            lazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !isHidden()) {
            lazyInit();
        }
    }

    private void lazyInit() {
        View view = getView();
        if (isLazyInitialized || view == null) {
            return;
        }
        isLazyInitialized = true;
        onLazyInitView(view, mSavedInstanceState);
        onLazyInitData(mSavedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view is set up again when it is shown.
        isLazyInitialized = false;
    }
}
