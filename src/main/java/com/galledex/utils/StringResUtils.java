/*
 * Returns the string resource with the given id from the context's Resources, which throw
 * Resources.NotFoundException for an unknown id.
 */
package com.galledex.utils;

import android.content.Context;

public class StringResUtils {

	public static String getString(Context mContext,int id){
		return mContext.getResources().getString(id);
	}
}
