/*
 * Removes the video container view from its root container, both read from the static airVideo
 * field of StudyMateExecuteExtension, and returns null.
 */
package com.zalneVio;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class HidePlayerFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        StudyMateExecuteExtension.airVideo.getRootContainer().removeView(StudyMateExecuteExtension.airVideo.getVideoContainer());
        return null;
    }

}
