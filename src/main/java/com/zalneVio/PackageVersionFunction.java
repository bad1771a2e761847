/*
 * Returns the versionCode of the package named by the first argument as a decimal string, e.g. 42
 * gives "42"; an unknown package or any other exception returns null.
 */
package com.zalneVio;

import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class PackageVersionFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ob = null;
        try {
            String package_name = args[0].getAsString();
            PackageManager pm = context.getActivity().getPackageManager();
            int versionCode = pm.getPackageInfo(package_name, 0).versionCode;
            ob = FREObject.newObject(String.valueOf(versionCode));
        } catch (Exception e) {

        }
        return ob;
    }
}
