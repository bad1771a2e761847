/*
 * Reads ActivityManager.MemoryInfo and answers availMem and totalMem joined by ";", so 1000
 * available and 4000 total give "1000;4000". args are never read, and any exception leaves the
 * result null.
 */
package com.zalneVio;

import android.app.ActivityManager;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Returns the device memory as "<available bytes>;<total bytes>", or null on failure.
 */
public class GetMemorySizeFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try {
			ActivityManager am = (ActivityManager) context.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(memoryInfo);
			result = FREObject.newObject(memoryInfo.availMem + ";" + memoryInfo.totalMem);
		} catch (Exception e) {
		}
		return result;
	}
}
