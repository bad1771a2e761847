/*
 * Subclass of JPush's common service that only adds a console line when constructed.
 */
package com.example.anenativelib;

import cn.jpush.android.service.JCommonService;

public class MyJService extends JCommonService 

{
	public MyJService()
	{
        super();
		System.out.println("ParentsApp MyJService");
	}
}
