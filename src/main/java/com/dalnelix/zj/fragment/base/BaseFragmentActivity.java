/*
 * Activity base that manages two layers of BaseFragment: a list of root fragments, shown one at a
 * time by index through hide and show, and a stack of fragments pushed above them. addFragment
 * hides whatever is on top, shows the new fragment and records both a FragmentManager back stack
 * entry and a fragmentStack entry. fragmentBack pops both together so the two stay the same
 * length. getCurrentShowFragment reads the top of the stack and falls back to the selected root
 * fragment.
 */
package com.dalnelix.zj.fragment.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dalnelix.zj.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentActivity extends FragmentActivity {


    /**
     * Fragments pushed by addFragment, topmost last; its size follows the FragmentManager back
     * stack.
     */
    protected List<BaseFragment> fragmentStack = new ArrayList<BaseFragment>();

    protected List<BaseFragment> mRootFragmentArray = new ArrayList<BaseFragment>();
    /**
     * Index into mRootFragmentArray of the shown root; -1 means none is selected yet.
     */
    protected int mShowFragmentIndex = -1;

    protected Activity activity;


    /**
     * Clears the stack, appends f to the root list and marks index 0 as shown.
     */
    public void initRootFragment(BaseFragment f) {
        clearFragmentStack();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.commit();
        mRootFragmentArray.add(f);
        mShowFragmentIndex = 0;
    }

    public void initFragmentList(List<BaseFragment> list) {
        if (list == null || list.size() == 0) return;
        clearFragmentStack();
        // The caller's list itself becomes the root list, so later changes the caller makes to it
        // are seen here.
        mRootFragmentArray = list;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mRootFragmentArray.size(); i++) {
        }
        ft.commit();
    }

    /**
     * 更换显示的fragment
     *
     * @param index
     */
    public void showFragmentAtIndex(int index) {
        // Selecting the index already shown does nothing. For roots [A, B, C] and index 1, A and C
        // are hidden and B is shown; an index outside the list hides every root and leaves
        // mShowFragmentIndex unchanged.
        if (mShowFragmentIndex == index) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mRootFragmentArray.size(); i++) {
            BaseFragment fragment = mRootFragmentArray.get(i);
            if (index == i) {
                mShowFragmentIndex = i;
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    public void hideAllFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mRootFragmentArray.size(); i++) {
            BaseFragment fragment = mRootFragmentArray.get(i);
            ft.hide(fragment);
        }
        ft.commit();
    }

    public void addFragment(BaseFragment f) {
        // Pushing needs at least one root fragment; without one, the call does nothing.
        if (mRootFragmentArray == null || mRootFragmentArray.size() == 0) return;
        int last = fragmentStack.size() - 1;
        FragmentManager fm = getSupportFragmentManager();
        // 使用android.support.v4.app.FragmentManager
        FragmentTransaction ft = fm.beginTransaction();

        // Hide current Fragment
        Fragment from = null;
        // The fragment to hide is the top of the stack if there is one, otherwise the shown root.
        if (last >= 0) {
            from = fragmentStack.get(last);
        } else if (mShowFragmentIndex >= 0) {
            from = mRootFragmentArray.get(mShowFragmentIndex);
        }
        if (from != null) {
            ft.hide(from);
        }

        if (!f.isAdded()) {
        }
        ft.show(f);
        // addtoBackStack 压入堆栈
        ft.addToBackStack(null);
        ft.commit();
        fragmentStack.add(f);
    }

    public void fragmentBack() {
        if (fragmentStack.size() > 0) {
            FragmentManager fm = getSupportFragmentManager();
            fm.popBackStack();
            fragmentStack.remove(fragmentStack.size() - 1);
        }
    }

    public void clearFragmentStack() {
        // Pops every back stack entry and empties the list, so both layers stay aligned.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentStack.clear();
    }

    public int fragmentCount() {
        Logs.i("TAG", fragmentStack.size() + "|" + getSupportFragmentManager().getBackStackEntryCount());
        return fragmentStack.size();
    }

    /**
     * 获取当前最顶层的fragment
     *
     * @return
     */
    public BaseFragment getCurrentShowFragment() {
        BaseFragment fragment = null;
        // Returns null when the stack is empty and no root has been selected.
        if (fragmentStack.size() == 0) {
            if (mRootFragmentArray != null && mRootFragmentArray.size() > 0 && mShowFragmentIndex != -1) {
                fragment = mRootFragmentArray.get(mShowFragmentIndex);
            }
        } else {
            fragment = fragmentStack.get(fragmentStack.size() - 1);
        }
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // Back only pops a pushed fragment; with an empty stack nothing happens, and because super
        // is not called, the activity is not closed here.
        fragmentBack();
    }
}
