/*
 * Passes the first argument, read as a string, to amr's playHandler. A missing argument, a
 * non-string value or an unset amr throws inside the try, the message is printed, and the function
 * returns null.
 */
package com.zalneVio.method;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zalneVio.StudyMateExecuteExtension;

public class ShowPlayerAMRFunction implements FREFunction 
{

	@Override
	public FREObject call(FREContext context, FREObject[] objects) 
	{
		System.out.println("ShowPlayerAMRFunction ShowPlayerAMRFunction");
		try {
			StudyMateExecuteExtension.amr.playHandler(objects[0].getAsString());
		} catch (Exception e) {
			System.out.println("ShowPlayerAMRFunction"+ e.getMessage());
		}
		return null;
	}

}
