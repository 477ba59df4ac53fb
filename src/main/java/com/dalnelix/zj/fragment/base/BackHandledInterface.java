package com.dalnelix.zj.fragment.base;

/**
 * @Description: 在 Activity 中, 需要持有当前显示的 fragment,  将该 fragment 传递进对应的位置即可.
 * 注意比如 ViewPager 的情况下, 要将当前显示的 fragment 传递回去，而不是每次都传递同一个.
 * 如果当前想要处理返回键的 fragment换了的话(比如View Pager 切换了), 那么就需要重新传递当前的 fragment 给 Activity。
 */

public interface BackHandledInterface {

    /**
     * Called again whenever the fragment that should handle the back key changes, such as after a
     * ViewPager page switch.
     */
    void setSelectedFragment(BaseFragment selectedFragment);
}
