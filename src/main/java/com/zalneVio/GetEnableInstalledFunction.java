/*
 * Lists packages that have a launcher activity, found by querying activities for MAIN with
 * category LAUNCHER, and returns them as one string with each package name followed by a
 * semicolon.
 */
package com.zalneVio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;

public class GetEnableInstalledFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] freObjects) {
        FREObject ob = null;

        Activity mainActivity = context.getActivity();
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        final PackageManager pm = mainActivity.getPackageManager();

        List<ResolveInfo> packages =pm.queryIntentActivities(mainIntent, 0);
        String apkList = "";
        try {
            for (ResolveInfo packageInfo : packages) {
                // A package with several launcher activities appears once per activity, so names
                // can repeat; no matches give an empty string.
                apkList += packageInfo.activityInfo.packageName + ";";
            }

            ob = FREObject.newObject(apkList);
        } catch (Exception e) {
            ;
        }

        return ob;
    }
}
