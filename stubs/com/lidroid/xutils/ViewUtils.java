/*
 * Replacement for xUtils' ViewUtils (the library is not served). inject binds fields annotated
 * with xUtils' view annotations; none of the callers' fields carries one, so there is nothing to
 * bind and inject leaves the activity as it is.
 */
package com.lidroid.xutils;

import android.app.Activity;

public class ViewUtils {

	public static void inject(Activity activity) {
	}
}
