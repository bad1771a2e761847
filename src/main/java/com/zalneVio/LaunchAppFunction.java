/*
 * Starts another package's launch activity, passing the second argument as the "operation" extra
 * and later arguments as numbered extras; returns "ok" on success and "ERR" on any exception.
 */
package com.zalneVio;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * LaunchAppFunction
 *
 */


public class LaunchAppFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ob = null;

        try {
            ob = FREObject.newObject("ok");

            Activity currentActivity = context.getActivity();

            Intent launchIntent = currentActivity.getPackageManager().getLaunchIntentForPackage(args[0].getAsString());

            // Any operation other than "SHOW_IN_RECENTS" keeps the launched task out of the
            // recents list.
            if (!args[1].getAsString().equals("SHOW_IN_RECENTS")) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            }

            launchIntent.putExtra("operation", args[1].getAsString());

            // Keys are offset by one from the index: args[2] becomes key1, args[3] becomes key2.
            for (int i = 2; i < args.length; ++i) {
                FREObject obj = args[i];
                launchIntent.putExtra("key" + (i - 1), obj.getAsString());
            }

            currentActivity.startActivity(launchIntent);
            return ob;
        } catch (Exception e) {
            try {
                ob = FREObject.newObject("ERR");
            } catch (Exception e2) {
                ;
            }
        }

        return ob;
    }
}
