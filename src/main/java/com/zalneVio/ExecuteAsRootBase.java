package com.zalneVio;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Runs the commands of a subclass through su.
 */
public abstract class ExecuteAsRootBase {

	/**
	 * True only when su starts and answers "id" as uid 0.
	 */
	public static boolean canRunRootCommands() {
		try {
			Process suProcess = Runtime.getRuntime().exec("su");
			DataOutputStream os = new DataOutputStream(suProcess.getOutputStream());
			BufferedReader is = new BufferedReader(new InputStreamReader(suProcess.getInputStream()));
			os.writeBytes("id\n");
			os.writeBytes("exit\n");
			os.flush();
			String currUid = is.readLine();
			suProcess.waitFor();
			Log.d("ROOT", "id: " + currUid);
			return currUid != null && currUid.contains("uid=0");
		} catch (Exception e) {
			Log.d("ROOT", "su: " + e.getMessage());
			return false;
		}
	}

	/**
	 * True when su ran every command and exited with 0; false when su is refused or absent.
	 */
	public final boolean execute() {
		try {
			ArrayList<String> commands = getCommandsToExecute();
			Process suProcess = Runtime.getRuntime().exec("su");
			DataOutputStream os = new DataOutputStream(suProcess.getOutputStream());
			for (String currCommand : commands) {
				os.writeBytes(currCommand + "\n");
			}
			os.writeBytes("exit\n");
			os.flush();
			return suProcess.waitFor() == 0;
		} catch (Exception e) {
			Log.d("ROOT", "su: " + e.getMessage());
			return false;
		}
	}

	protected abstract ArrayList<String> getCommandsToExecute();
}
