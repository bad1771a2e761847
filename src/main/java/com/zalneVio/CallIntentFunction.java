/*
 * Starts an ACTION_CALL intent for "tel:" plus args[0] on the context's activity. The answer is
 * "ok" unless something throws, a missing argument included, and then it becomes "ERR"; null comes
 * back only if creating "ERR" fails too.
 */
package com.zalneVio;

import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Calls the phone number in args[0]; answers "ok", or "ERR" on any failure.
 */
public class CallIntentFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject ob = null;
		try {
			ob = FREObject.newObject("ok");
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + args[0].getAsString()));
			context.getActivity().startActivity(intent);
		} catch (Exception e) {
			try {
				ob = FREObject.newObject("ERR");
			} catch (Exception e2) {
				;
			}
		}
		return ob;
	}
}
