/*
 * Reads the APK archive at the path in args[0] and returns its versionCode as a decimal string,
 * for example "12". If the archive cannot be parsed, info is null, the exception message is
 * printed and the result stays null.
 */
package com.zalneVio;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ApkVersionFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try {
			Activity activity = context.getActivity();
			PackageManager manager = activity.getPackageManager();
			String zipPath = args[0].getAsString();
			System.out.println(zipPath);
			PackageInfo info = manager.getPackageArchiveInfo(zipPath, 0);
			System.out.println("version code:"+info.versionCode);
			result = FREObject.newObject(String.valueOf(info.versionCode));
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return result;
	}
}
