/*
 * Forwards JPush broadcasts to the AIR side as asynchronous status events on the context given to
 * the constructor. Each of four actions maps to its own event code, and the event level carries
 * the payload. Title and body are joined by "&#" so the receiver can split them. Any other action
 * is only logged.
 */
package com.example.anenativelib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.adobe.fre.FREContext;

public class MyReceiver extends BroadcastReceiver 
{
	/**
	 * Must be set before a matching broadcast arrives, because each of the four branches
	 * dispatches through it.
	 */
	private FREContext freContext = null;
	
	public MyReceiver(FREContext pFrContext)
	{
		freContext = pFrContext;
		System.out.println("ParentsApp MyReceiver");
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
	    String action = intent.getAction();
	    Log.i("MyReceiver", " onReceive: " + action);
	    System.out.println("ParentsApp MyReceiver onReceive: " + action);

	    if (action.equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) 
	    {
        	String notifyString = intent.getStringExtra("cn.jpush.android.ALERT");
	    		
	    	freContext.dispatchStatusEventAsync("onOpen", notifyString);
        }
        else if (action.equals("cn.jpush.android.intent.NOTIFICATION_RECEIVED")) 
        {
        	String notifyString = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE") ;
        	// A missing extra is concatenated as the text "null", so a notification with no title
        	// and alert "Hi" yields "null&#Hi".
        	notifyString += "&#" +intent.getStringExtra("cn.jpush.android.ALERT");
		     
		    freContext.dispatchStatusEventAsync("recv_notify", notifyString);
        }
        else if (action.equals("cn.jpush.android.intent.MESSAGE_RECEIVED")) 
        {
			 String notifyString = intent.getStringExtra("cn.jpush.android.TITLE") ;
			 notifyString += "&#" +intent.getStringExtra("cn.jpush.android.MESSAGE");
	         
	         freContext.dispatchStatusEventAsync("recv_msg", notifyString);
        } 
        else if (action.equals("cn.jpush.android.intent.REGISTRATION")) 
        {
        	// The ID is fetched again from JPush rather than taken from the intent, using the
        	// stored context's activity.
        	String key = JPushInterface.getRegistrationID(freContext.getActivity().getApplicationContext());
			 
		     freContext.dispatchStatusEventAsync("registID", key);
        }
	}
}
