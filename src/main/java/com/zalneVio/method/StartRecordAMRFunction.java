/*
 * Passes the first argument, read as a string, to amr's recordHandler. A missing or non-string
 * argument, or an unset amr, is caught and logged, and the function returns null.
 */
package com.zalneVio.method;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zalneVio.StudyMateExecuteExtension;

public class StartRecordAMRFunction implements FREFunction 
{

	@Override
	public FREObject call(FREContext context, FREObject[] objects) 
	{
		try {
			StudyMateExecuteExtension.amr.recordHandler(objects[0].getAsString());
		} catch (Exception e) {
			Log.d("test", e.getMessage());
		}
		return null;
	}

}
