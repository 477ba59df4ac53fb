/*
 * Shows the fragment_empty layout with no bound views and no data to load; initView only calls the
 * empty initAction.
 */
package com.dalnelix.zj.fragment;

import com.dalnelix.zj.R;
import com.dalnelix.zj.fragment.base.BaseFragment2;

public class EmptyFragment extends BaseFragment2 {
    @Override
    public int getMianLayout() {
        return R.layout.fragment_empty;
    }

    @Override
    public void initView() {
        initAction();

    }

    public void initAction() {
    }

    @Override
    public void initData() {


    }


}
