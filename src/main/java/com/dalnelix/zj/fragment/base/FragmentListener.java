/*
 * Callbacks for reporting a click by id or by tag, and a bottomSelect by type.
 */
package com.dalnelix.zj.fragment.base;

/**
 * 
 * @Description:点击事件监听
 */
public interface FragmentListener {

	public abstract void fragmentOnclick(int id);

	public abstract void fragmentOnclick(String tag);
	public abstract void bottomSelect(int type);
}
