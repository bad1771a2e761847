/*
 * Runs the single command string in args[0] through ExecuteAsRoot, passed as a one-item command
 * list, and returns what execute() yields, wrapped by FREObject.newObject.
 */
package com.zalneVio;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.ArrayList;

/** 
 * 执行root命令
 */
public class RootExecuteFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result=null;
		try {
			ExecuteAsRoot shell=new ExecuteAsRoot();
			String command=args[0].getAsString();
			ArrayList<String> commands=new ArrayList<String>();
			commands.add(command);
			shell.setCommands(commands);
			result=FREObject.newObject(shell.execute());
		} catch (Exception e) {
		}
		return result;
	}

}
