/*
 * Parses args[0] as an intent: URI and starts the resulting activity, returning "ok", or null if
 * parsing or launching throws.
 */
package com.zalneVio;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 通过URI启动Activity
 */
public class SendURIFunction implements FREFunction {

    @Override
    public FREObject call(final FREContext freContext, final FREObject[] freObject)
    {
        try
        {
            Activity activity = freContext.getActivity();
            Intent it = Intent.parseUri(freObject[0].getAsString(),
                    Intent.URI_INTENT_SCHEME);
            // CATEGORY_BROWSABLE plus a cleared component limit the launch to link-reachable
            // activities. setFlags replaces any parsed flags, and REQUIRE_NON_BROWSER makes
            // startActivity throw when only a browser would handle it.
            it.addCategory(Intent.CATEGORY_BROWSABLE);
            it.setComponent(null);
            it.setFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
            activity.startActivity(it);
            return FREObject.newObject("ok");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
