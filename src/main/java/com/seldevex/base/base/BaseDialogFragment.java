/*
 * DialogFragment base whose show first removes this fragment from the manager and then shows it,
 * so an instance that is already added is taken out before being added again.
 */
package com.seldevex.base.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class BaseDialogFragment extends DialogFragment {

    /**
     * @return the host activity, or null while the fragment is not attached
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }


    /**
     * 描述：先删除，再添加
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {

            // Failures in removing or showing are printed and swallowed rather than thrown.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
