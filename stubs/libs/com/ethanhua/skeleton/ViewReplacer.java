// Stand-in for the Skeleton library (com.ethanhua.skeleton, not served): only the members this app calls.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts another view in the place of a source view (same parent, index and layout params), and puts
 * the source back on restore(). A source without a parent is left alone.
 */
public class ViewReplacer {
    private final View mSourceView;
    private ViewGroup.LayoutParams mSourceParams;
    private View mTargetView;
    private View mCurrentView;
    private int mTargetLayoutId;
    private ViewGroup mParent;
    private int mIndex;

    public ViewReplacer(View sourceView) {
        mSourceView = sourceView;
        mCurrentView = sourceView;
    }

    /** Shows the layout in the source view's place (inflated once per layout id). */
    public void replace(int targetViewResId) {
        if (mTargetLayoutId == targetViewResId && mTargetView != null) {
            replace(mTargetView);
            return;
        }
        if (!findParent()) {
            return;
        }
        mTargetLayoutId = targetViewResId;
        replace(LayoutInflater.from(mSourceView.getContext()).inflate(targetViewResId, mParent, false));
    }

    /** Shows the view in the source view's place. */
    public void replace(View targetView) {
        if (mCurrentView == targetView) {
            return;
        }
        if (targetView.getParent() != null) {
            ((ViewGroup) targetView.getParent()).removeView(targetView);
        }
        if (!findParent()) {
            return;
        }
        mTargetView = targetView;
        mParent.removeView(mCurrentView);
        mParent.addView(mTargetView, mIndex, mSourceParams);
        mCurrentView = mTargetView;
    }

    /** Puts the source view back. */
    public void restore() {
        if (mParent != null && mCurrentView != mSourceView) {
            mParent.removeView(mCurrentView);
            mParent.addView(mSourceView, mIndex, mSourceParams);
            mCurrentView = mSourceView;
        }
    }

    public View getSourceView() {
        return mSourceView;
    }

    public View getTargetView() {
        return mTargetView;
    }

    public View getCurrentView() {
        return mCurrentView;
    }

    private boolean findParent() {
        if (mParent != null) {
            return true;
        }
        if (!(mSourceView.getParent() instanceof ViewGroup)) {
            return false;
        }
        mParent = (ViewGroup) mSourceView.getParent();
        mIndex = mParent.indexOfChild(mSourceView);
        mSourceParams = mSourceView.getLayoutParams();
        return true;
    }
}
