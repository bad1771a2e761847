/*
 * Receiver tied to an FRE context that reports package installs, removals and force stops as
 * INSTALL_COMPLETE status events, with a "success;", "false;" or "forceStop;" prefix before the
 * package name. Installs and removals are also appended to a text file on external storage; other
 * actions are only logged.
 */
package com.zalneVio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.adobe.fre.FREContext;

import java.io.FileOutputStream;

public class InstallReceiver extends BroadcastReceiver {
    public static final String INSTALL_RECEIVER_ACTION = "com.zalneVio.InstallReceiver";
    private FREContext context;
    /**
     * Computed once when the class loads; the file is opened in append mode with no separator
     * written, so entries follow one another directly.
     */
    private static String writeFile = Environment.getExternalStorageDirectory().getPath() + "/edu/command"  + "/aneText.txt";
    /**
     * Events go out through this FRE context, not the Context passed to onReceive.
     */
    public InstallReceiver(FREContext context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
            // The data string has the form "package:<name>", and substring(8) drops the
            // eight-character prefix, e.g. "package:com.a.b" gives "com.a.b".
            String packageName = intent.getDataString().substring(8);
            Log.d("ANE", "监听到安装: "+packageName);
            writeFile("success;"+packageName);
            this.context.dispatchStatusEventAsync("INSTALL_COMPLETE", "success;" + packageName);
        } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
            String packageName = intent.getDataString().substring(8);
            Log.d("ANE", "监听到卸载: "+packageName);
            writeFile("false;"+packageName);
            this.context.dispatchStatusEventAsync("INSTALL_COMPLETE", "false;" + packageName);
        }
        else if (action.equals("android.intent.action.PACKAGE_RESTARTED"))
        {
            String packageName = intent.getDataString().substring(8);
            Log.d("ANE", "监听到强制关闭: "+packageName);
            this.context.dispatchStatusEventAsync("INSTALL_COMPLETE", "forceStop;" + packageName);
        }
        else
        {
            Log.d("ANE", "a监听消息： "+action);
        }
    }

    private void writeFile(String text){
        try {
            FileOutputStream fos=new FileOutputStream(writeFile,true);
            try {
                fos.write(text.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
