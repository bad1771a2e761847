/*
 * Runs one of three task operations through ActivityManager, chosen by the string in args[0].
 * "TaskFront" brings to the front the first of up to 30 tasks whose top activity belongs to the
 * package in args[1]. "GetTopTask" returns the package of the top task. "GetRunningList" returns
 * the packages of up to 30 tasks. Unknown names and any exception return "ok".
 */
package com.zalneVio;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;

public class ActivityManagerFunction implements FREFunction {

	ActivityManager am;
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d("EDUDESKTOP","执行AM操作");
		FREObject result = null;
		
		am = (ActivityManager)context.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		try {
			String method = args[0].getAsString();
			if (method.equals("TaskFront")){
				//查出正在运行的任务
				List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(30);
				
				// Only the first match is moved; break ends the scan.
				for(ActivityManager.RunningTaskInfo taskInfo:taskInfoList){
					//进行进程比对
					if(taskInfo.topActivity.getPackageName().equals(args[1].getAsString())){
						Log.d("EDUDESKTOP","找到需要切换视图");
						am.moveTaskToFront(taskInfo.id, 0);
						break;
					}
					
				}
				
				
			}
			else if (method.equals("GetTopTask")){
				List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(1);
				// get(0) throws on an empty list; the outer catch swallows it, and the caller gets
				// "ok".
				String topProcess = taskInfoList.get(0).topActivity.getPackageName();
				return FREObject.newObject(topProcess);
			}
			else if (method.equals("GetRunningList")){
				List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(30);
				String processInfo = "";
				for(ActivityManager.RunningTaskInfo taskInfo:taskInfoList){
					// Each package is followed by ";", so tasks a.b and c.d give "a.b;c.d;".
					processInfo = processInfo + taskInfo.topActivity.getPackageName()  + ";";
				}
				return FREObject.newObject(processInfo);
			}
		} catch (Exception e) {
		}
		
		// Reached for TaskFront, unknown method names, and any failure above, including missing
		// arguments.
		try {
			result = FREObject.newObject("ok");
		} catch (Exception e) {
		}
		
		return result;
	}
	
}
