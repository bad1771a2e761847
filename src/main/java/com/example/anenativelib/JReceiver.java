/*
 * Subclasses JPush's message receiver without overriding anything, so all callbacks use the
 * inherited behavior.
 */
package com.example.anenativelib;

import cn.jpush.android.service.JPushMessageReceiver;

public class JReceiver  extends JPushMessageReceiver
{
}
