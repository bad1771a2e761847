/*
 * Exposes the single function getRegistrationID. As a side effect, getFunctions registers a
 * MyReceiver on the host activity for four push broadcast actions. dispose unregisters that
 * receiver and clears the field, so a second dispose does nothing.
 */
package com.example.anenativelib;

import android.content.IntentFilter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps getRegistrationID and forwards push broadcasts to ActionScript through MyReceiver.
 */
public class NativeContext extends FREContext {

    /**
     * Null until getFunctions runs and again after dispose; it keeps the receiver so that it can
     * be unregistered from the same activity.
     */
    private MyReceiver receiver;

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("getRegistrationID", new GetRegistrationIDFunction());

        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        filter.addAction("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        filter.addAction("cn.jpush.android.intent.MESSAGE_RECEIVED");
        filter.addAction("cn.jpush.android.intent.REGISTRATION");
        receiver = new MyReceiver(this);
        getActivity().registerReceiver(receiver, filter);
        return functionMap;
    }

    @Override
    public void dispose() {
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
