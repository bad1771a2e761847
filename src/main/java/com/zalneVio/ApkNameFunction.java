/*
 * Reads the APK archive at the path in args[0] and returns its package name as a string.
 * getPackageArchiveInfo returns null for an unparsable file, and the resulting exception is
 * swallowed, so the result is null.
 */
package com.zalneVio;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ApkNameFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		FREObject result = null;
		try {
			Activity activity = context.getActivity();
			PackageManager pm = activity.getPackageManager();
			PackageInfo pi = pm.getPackageArchiveInfo(args[0].getAsString(), 0);
			result = FREObject.newObject(String.valueOf(pi.applicationInfo.packageName));
		} catch (Exception e) {
		}
		return result;
	}

}
