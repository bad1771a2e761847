/*
 * Tells the AIR caller whether root commands can run, by asking ExecuteAsRoot.canRunRootCommands
 * and mapping true to the string "success" and false to "false"; the raw boolean and the result
 * are logged.
 */
package com.zalneVio;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 判断是否授权Root权限
 */
public class RootAvailableFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result=null;
		try {
			boolean rooted=ExecuteAsRoot.canRunRootCommands();
			if(rooted==true){
				result=FREObject.newObject("success");
			}else{
				result=FREObject.newObject("false");
			}
			Log.d("ANE", "第一次："+rooted);
		} catch (Exception e) {
		}
		Log.d("ANE", "第二次："+result.toString());
		return result;
	}


}
