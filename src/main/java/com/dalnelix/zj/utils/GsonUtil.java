package com.dalnelix.zj.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson helpers.
 */
public class GsonUtil {

	/**
	 * A JSON array to a list, given the array class of its elements (e.g. Foo[].class).
	 */
	public static <T> List<T> jsonToList(String json, Class<T[]> clazz) {
		T[] array = new Gson().fromJson(json, clazz);
		// Copied into an ArrayList so the result can grow, unlike the fixed-size Arrays.asList
		// view.
		return new ArrayList<T>(Arrays.asList(array));
	}
}
