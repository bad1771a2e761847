/*
 * Returns the JPush registration ID to the AIR side as a string, read through the calling
 * context's activity. If building the FREObject throws FREWrongThreadException, the trace is
 * printed and null is returned.
 */
package com.example.anenativelib;

import cn.jpush.android.api.JPushInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetRegistrationIDFunction  implements FREFunction 
{
	
	@Override
	public FREObject call(FREContext pContext, FREObject[] objects) 
	{

		FREObject stringObject = null;
		try 
		{
			String key = JPushInterface.getRegistrationID(pContext.getActivity().getApplicationContext());
			stringObject = FREObject.newObject(key);
			
			System.out.println("ParentsApp GetRegistrationIDFunction "+ key);
		} catch (FREWrongThreadException e) 
		{
			e.printStackTrace();
		}
        return stringObject;
	}


}
