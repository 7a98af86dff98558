// Stand-in for the androidx.databinding runtime (not served): only the members this app calls.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps a ViewStub of a binding layout. When the stub inflates, the inflated view is kept (and
 * bound, if it is a binding layout), the stub is dropped and the outer binding rebinds.
 */
public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private View mRoot;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(@NonNull ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                mRoot = inflated;
                mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent, inflated,
                        stub.getLayoutResource());
                if (mViewDataBinding != null) {
                    mViewDataBinding.mContainingBinding = mContainingBinding;
                }
                mViewStub = null;
                mContainingBinding.invalidateAll();
                mContainingBinding.executePendingBindings();
            }
        });
    }

    public void setContainingBinding(@NonNull ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public boolean isInflated() {
        return mRoot != null;
    }

    /** The inflated view, null until the stub inflates. */
    public View getRoot() {
        return mRoot;
    }

    @Nullable
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    /** The stub, null once it has inflated. */
    @Nullable
    public ViewStub getViewStub() {
        return mViewStub;
    }
}
