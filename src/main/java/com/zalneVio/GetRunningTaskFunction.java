/*
 * Reads the package name of the first running task's top activity and only then moves the host
 * task back and starts the service, so a failed lookup leaves the task in place and the service
 * unstarted.
 */
package com.zalneVio;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;

/**
 * Returns the package of the top task's activity, or "err" on failure, then sends this app to the
 * back and starts EduDesktopService.
 */
public class GetRunningTaskFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] freObjects) {
        FREObject ob = null;

        try {
            Activity mainActivity = context.getActivity();

            ActivityManager activityManager = (ActivityManager)  mainActivity.getSystemService(Activity.ACTIVITY_SERVICE);
            // Two entries are requested but only the first is read; an empty list throws on get(0)
            // and the call returns "err".
            List< ActivityManager.RunningTaskInfo > task =  activityManager.getRunningTasks(2);
            String taskInfo = task.get(0).topActivity.getPackageName();
            ob = FREObject.newObject(taskInfo);


            mainActivity.moveTaskToBack(false);
            mainActivity.startService(new Intent(mainActivity, EduDesktopService.class));
        } catch (Exception e) {
            try {
                // If even creating "err" fails, null is returned.
                ob = FREObject.newObject("err");
            } catch (Exception e2) {
                ;
            }
        }

        return ob;
    }
}
