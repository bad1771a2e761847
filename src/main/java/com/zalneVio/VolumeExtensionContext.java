/*
 * Context that maps no functions; each getFunctions call yields a fresh empty map, and dispose
 * does nothing.
 */
package com.zalneVio;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class VolumeExtensionContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		return new HashMap<String, FREFunction>();
	}

	@Override
	public void dispose() {
	}
}
