/*
 * Opens the system screen for allowing installs from unknown sources as soon as it is created, and
 * when that screen returns it calls ApkExecuteFunction.doInstall and finishes. A granted result
 * for the install-packages request code also calls doInstall, while a denial reopens the same
 * settings screen. The other lifecycle overrides only print trace lines.
 */
package com.zalneVio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

public class PermissionsRequestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("pra onCreate");

        Uri packageURI = Uri.parse("package:"+getBaseContext().getPackageName());

        // The package URI opens the setting for this app, and the request code routes the result
        // to onActivityResult.
        startActivityForResult( new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI),Global.GET_UNKNOWN_APP_SOURCES);

    }

    @Override
    protected void onDestroy()
    {
        System.out.println("pra onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        System.out.println("pra onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        System.out.println("pra onResume");
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for any other request code are ignored here.
        if (requestCode == Global.INSTALL_PACKAGES_REQUESTCODE) {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ApkExecuteFunction.doInstall();
            }
            else
            {
                Uri packageURI = Uri.parse("package:" + getBaseContext().getPackageName());
                // an interrupted request delivers an empty result array
                System.out.println("PermissionsResult:" + requestCode + " " + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : ""));
                // A denial goes through the same settings screen, so doInstall still runs
                // afterwards from onActivityResult.
                startActivityForResult(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI), Global.GET_UNKNOWN_APP_SOURCES);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("onActivityResult:"+requestCode);
        // Installs on return whatever the result code, so doInstall runs even if the user left the
        // setting unchanged; then this empty activity closes.
        if (requestCode == Global.GET_UNKNOWN_APP_SOURCES)
        {
            ApkExecuteFunction.doInstall();
            finish();
        }
    }
}
