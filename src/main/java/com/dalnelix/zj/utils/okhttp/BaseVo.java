/*
 * Serializable base value object; getUnstablekey returns null for a String argument and an empty
 * string otherwise.
 */
package com.dalnelix.zj.utils.okhttp;

import java.io.Serializable;

public class BaseVo implements Serializable {
	private static final long serialVersionUID = -2579386368620862298L;

	public Object getUnstablekey(Object obj) {
		if (obj instanceof String)
			return null;
		else
			return "";
	}
}
