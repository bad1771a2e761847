/*
 * Brings a package's task to the front. It scans up to 30 running tasks from ActivityManager and
 * calls moveTaskToFront on the first one whose top activity belongs to that package. It returns
 * "success" whether or not a match was found, and null if an exception occurs.
 */
package com.zalneVio;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;

/** 
 * 将指定应用的任务切换到前台
 */
public class StopAppFunction implements FREFunction {
	ActivityManager am;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		Activity activity = context.getActivity();
		FREObject result = null;
		try {
			
			Log.d("ANE", "取1:");
			ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
			// args[0] names the app; without it the desktop's debug package is brought to the front.
			String packageName = args.length > 0 ? args[0].getAsString() : "air.EduDesktop.debug";
			List<ActivityManager.RunningTaskInfo> infos = am.getRunningTasks(30);
			for (ActivityManager.RunningTaskInfo rti : infos) {
				Log.d("ANE", "取:"+rti.topActivity.getPackageName());
				if (rti.topActivity.getPackageName().equals(packageName)) {
					Log.d("ANE", "相同");
					// The break stops after the first match, so only one task of the package is
					// moved even if several are running.
					am.moveTaskToFront(rti.id, 0);
					break;
				}
			}
			result = FREObject.newObject("success");
		} catch (Exception e) {
		}
		return result;
	}

}
