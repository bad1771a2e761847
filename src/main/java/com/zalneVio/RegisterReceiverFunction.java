package com.zalneVio;

import android.content.Intent;
import android.content.IntentFilter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Registers an InstallReceiver on the context's activity, so that package added, removed and
 * restarted broadcasts reach ActionScript as INSTALL_COMPLETE status events.
 */
public class RegisterReceiverFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			filter.addAction("android.intent.action.PACKAGE_RESTARTED");
			filter.addDataScheme("package");
			context.getActivity().registerReceiver(new InstallReceiver(context), filter);
			result = FREObject.newObject("ok");
		} catch (Exception e) {
		}
		return result;
	}
}
