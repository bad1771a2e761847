/*
 * Sends a broadcast whose action is args[0], with args[1] as the "oper" extra and optional args[2]
 * as "param", which is an empty string when absent. It returns "ok" once sent, or "ERR" if reading
 * arguments or sending throws.
 */
package com.zalneVio;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SendEduBrodcastFunction implements FREFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
	 	FREObject result = null;
		// The "ok" result is built first; if that fails the call returns early with "ERR", or
		// null, and nothing is sent.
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
			Activity   activity  = context.getActivity();
			String   action  = 	args[0].getAsString() ;
			String   oper  =  args[1].getAsString();
			String   param  = "";
			if(args.length > 2)
			    param = args[2].getAsString();
			Log.d("EduHome","ANE操作============"+action);
			
			Intent intent = new Intent(action);

			intent.putExtra("oper",oper);
			intent.putExtra("param",param);
			activity.sendBroadcast(intent);
		    
			Log.d("EduHome","ANE操作============完成");
			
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
