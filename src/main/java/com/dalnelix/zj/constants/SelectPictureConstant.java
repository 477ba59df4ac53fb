package com.dalnelix.zj.constants;

/**
 * Request code of the gallery and camera picks.
 */
public class SelectPictureConstant {

	/**
	 * This is not final, and it has the same value as Constant.MAP_PICK_CODE, so an activity using
	 * both cannot tell the results apart by code alone.
	 */
	public static int REQUEST_CODE = 2;
}
