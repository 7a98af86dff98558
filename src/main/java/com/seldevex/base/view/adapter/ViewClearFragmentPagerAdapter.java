package com.seldevex.base.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * FragmentPagerAdapter over a list of fragments that can also drop the pages it has added, so a
 * new list of fragments can be shown in the same ViewPager.
 */
public class ViewClearFragmentPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    private final List<Fragment> mFragments;

    /**
     * The fragments get setUserVisibleHint, which BaseFragment's lazy loading relies on.
     */
    @SuppressWarnings("deprecation")
    public ViewClearFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        mFragmentManager = fm;
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Removes the fragments that this kind of adapter added for the pager, so that setting the
     * adapter again creates the pages from the current list.
     */
    public void clear(ViewPager viewPager) {
        FragmentManager fm = mFragmentManager;
        String prefix = "android:switcher:" + viewPager.getId() + ":";
        FragmentTransaction transaction = fm.beginTransaction();
        boolean removed = false;
        for (Fragment fragment : fm.getFragments()) {
            String tag = fragment.getTag();
            if (tag != null && tag.startsWith(prefix)) {
                transaction.remove(fragment);
                removed = true;
            }
        }
        if (removed) {
            transaction.commitNowAllowingStateLoss();
        }
        notifyDataSetChanged();
    }
}
