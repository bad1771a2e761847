/*
 * Finishes the activity that hosts the FRE context and returns null to the caller, so no value
 * comes back.
 */
package com.zalneVio;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FinishActivityFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        Activity appActivity = context.getActivity();
        appActivity.finish();
        return null;
    }
}
