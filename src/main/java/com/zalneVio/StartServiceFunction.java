/*
 * Starts EduDesktopService from the current activity and returns "ok", or "ERR" if reading args[0]
 * or starting the service throws.
 */
package com.zalneVio;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class StartServiceFunction implements FREFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
	 	FREObject result = null;
		try {
		result = FREObject.newObject("ok");
		} catch (Exception e) {
			try {
				result = FREObject.newObject("ERR");
				} catch (Exception v) {
				}  
			return result;
		}  
		try
		{
			Activity   activity  =  context.getActivity() ;

			String   method  = args[0].getAsString();
			
		
            // args[0] must be present. When it equals "TaskFront", args[1] is also read, so a
            // missing second argument returns "ERR" before the service is started.
            if(method.equals("TaskFront"))
            {
            	String taskfrontPackageName = args[1].getAsString();
            }  
            activity.startService(new Intent(activity, EduDesktopService.class));
		    
		}
		catch(Exception e)
		{
			try {
				result = FREObject.newObject("ERR");
				} catch (Exception v) {
				}  
		}
		return result;
	}
	
}
