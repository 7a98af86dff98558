package com.seldevex.base.base;

import android.app.Dialog;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seldevex.base.view.dialog.LoadingDialog;

/**
 * Root of the app's fragments: the host activity and a loading dialog created on first use.
 */
public abstract class AbstractFragment extends Fragment {

    private Dialog mLoadingDialog;

    /**
     * @return the host activity, or null while the fragment is not attached
     */
    @Nullable
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * @return the loading dialog to show; called once, on first use
     */
    protected Dialog getCreateLoadingDialog() {
        return new LoadingDialog.Builder(requireContext())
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
        // A dialog that was never shown is not created just to be dismissed.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoadingDialog = null;
    }
}
