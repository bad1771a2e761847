/*
 * Calls displayCamera on the static airImage field of StudyMateExecuteExtension and always returns
 * null.
 */
package com.zalneVio;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class DisplayCameraFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		StudyMateExecuteExtension.airImage.displayCamera();
		return null;
	}

}
