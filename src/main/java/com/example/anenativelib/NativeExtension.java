/*
 * Answers the extension runtime's lifecycle calls, creating a fresh NativeContext per request and
 * logging initialization.
 */
package com.example.anenativelib;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NativeExtension implements FREExtension {
    @Override
    public FREContext createContext(String extensionId) {
        // extensionId is ignored, and nothing is cached, so every call gets a separate context.
        return new NativeContext();
    }

    @Override
    public void initialize() {

        Log.i("NativeExtension", "initialize: ");
        System.out.println("ParentsApp NativeExtension initialize: ");
    }

    @Override
    public void dispose() {


    }
}
