/*
 * The view subclass adds nothing; its static helpers restyle any given TextView with a
 * strike-through, an underline, a two-line ellipsized limit or a coloured middle span.
 */
package com.dalnelix.zj.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字样式工具：删除线、下划线、两行省略、部分文字变色
 */
public class AutoLineTextView extends TextView {

	public AutoLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 中间加删除线(原价) */
	public static void addLine(TextView tv) {
		// The flags are ORed into the existing ones so that earlier paint settings stay.
		tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	}

	/** 底部加下划线 */
	public static void addButtomLine(TextView tv) {
		tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	}

	/** 最多两行，超出部分省略 */
	public static void setTwoMiss(TextView tv) {
		tv.setMaxLines(2);
		tv.setEllipsize(TextUtils.TruncateAt.END);
	}

	/** start + middle + end，middle 用 color 显示 */
	public static void setSomeColor(TextView tv, int color, String start, String middle, String end) {
		SpannableString ss = new SpannableString(start + middle + end);
		// The span covers exactly middle, e.g. start "Price: " and middle "12" colour indices 7 to
		// 9. It is exclusive at both ends, so text typed next to it stays uncoloured.
		ss.setSpan(new ForegroundColorSpan(color), start.length(), start.length() + middle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(ss);
	}
}
