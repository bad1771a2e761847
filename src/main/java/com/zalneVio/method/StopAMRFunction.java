/*
 * Calls stopHandler on the shared amr context. Any exception, including an unset amr, is logged,
 * and the function returns null.
 */
package com.zalneVio.method;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zalneVio.StudyMateExecuteExtension;

public class StopAMRFunction implements FREFunction 
{

	@Override
	public FREObject call(FREContext context, FREObject[] objects) 
	{
		try {
			StudyMateExecuteExtension.amr.stopHandler();
		} catch (Exception e) {
			Log.d("test", e.getMessage());
		}
		return null;
	}

}
