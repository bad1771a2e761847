/*
 * Finds a running process whose name equals the first argument, ignoring case, and returns its pid
 * as an FRE number, or -999 when none matches.
 */
package com.zalneVio;

import android.app.ActivityManager;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;

public class GetPIDFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        FREObject ob = null;

        ActivityManager activityManager = (ActivityManager) context.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();

        try {
            // Created first so that no match, a null process list or a missing argument all still
            // return -999 after the catch.
            ob = FREObject.newObject(-999);

            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : procInfos) {
                if (runningAppProcessInfo.processName.equalsIgnoreCase(args[0].getAsString())) {
                    ob = FREObject.newObject(runningAppProcessInfo.pid);
                    // The first matching process wins; later ones with the same name are not
                    // checked.
                    break;
                }
            }

        } catch (Exception e) {

        }

        return ob;
    }
}
