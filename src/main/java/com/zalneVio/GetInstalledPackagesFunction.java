/*
 * Returns every installed application's package name, each followed by ";", as one FRE string,
 * e.g. "a.b;c.d;"; with no packages it is the empty string.
 */
package com.zalneVio;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;

/**
 * GetInstalledPackagesFunction
 *
 */
public class GetInstalledPackagesFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] freObjects) {
        FREObject ob = null;

        PackageManager pm = context.getActivity().getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        String apkList = "";
        try {
            for (ApplicationInfo packageInfo : packages) {
                apkList += packageInfo.packageName + ";";
            }

            // If creating the FRE string throws, the exception is swallowed and null is returned.
            ob = FREObject.newObject(apkList);
        } catch (Exception e) {
            ;
        }

        return ob;
    }
}
