/*
 * Asks the shared airImage helper on StudyMateExecuteExtension whether a camera is available and
 * returns the answer as an FRE Boolean, or null if the object is created on the wrong thread.
 */
package com.zalneVio;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class IsCameraAvailableFunction implements FREFunction{
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject result = null;
        try {
            //初始化一个FREObject用于返回
            Boolean isAvailable = StudyMateExecuteExtension.airImage.isCameraAvailable();
            result = FREObject.newObject(isAvailable);
        } catch (FREWrongThreadException e) {
            Log.d("test", "isCameraAvailableFunction" + e.getMessage());
        }
        return result;
    }
}
