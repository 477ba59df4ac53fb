/*
 * Gives the bottom tab popup its own adapter name; all row behaviour comes from
 * AlertDialogListAdapter.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;

import java.util.List;

/**
 * 底部标签弹出的选项列表，与AlertDialogListAdapter是同一个东西
 */
public class AlertDialogBottomTabAdapter extends AlertDialogListAdapter {

	public AlertDialogBottomTabAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
