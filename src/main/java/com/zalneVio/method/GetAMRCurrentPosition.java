/*
 * Wraps the value of amr's getAMRCurrentPosition in an FREObject. If amr is unset or any step
 * throws, it logs the message and returns null.
 */
package com.zalneVio.method;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zalneVio.StudyMateExecuteExtension;

public class GetAMRCurrentPosition implements FREFunction 
{

	@Override
	public FREObject call(FREContext context, FREObject[] objects) 
	{
		try {
			return FREObject.newObject(StudyMateExecuteExtension.amr.getAMRCurrentPosition());
		} catch (Exception e) {
			Log.d("GetAMRCurrentPosition", e.getMessage());
		}
		return null;
	}

}
