/*
 * Opens the system uninstall screen for the package named in args[0], using an ACTION_DELETE
 * intent with a "package:" URI. The result "ok <name>" is built before the intent, so it is
 * returned even if startActivity fails. It is null only if reading args[0] fails.
 */
package com.zalneVio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ApkUnintallFunction implements FREFunction {

	public ApkUnintallFunction() {
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try {
			result = FREObject.newObject("ok "+args[0].getAsString());
			Activity activity = context.getActivity();
			Uri packageURI = Uri.parse("package:"+args[0].getAsString());
			Intent uninstallIntent = new Intent(Intent.ACTION_DELETE,packageURI);
			activity.startActivity(uninstallIntent);
		} catch (Exception e) {
		}
		return result;
	}

}
