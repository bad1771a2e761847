/*
 * Returns the device model string from Build.MODEL as an FRE string; on a wrong-thread error it
 * prints the trace and returns null.
 */
package com.zalneVio;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetBuildModelFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject result = null;
        try {
            result = FREObject.newObject(Build.MODEL);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return result;
    }

}
