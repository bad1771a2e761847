/*
 * Starts an ANRWatchDog whose listener, for each reported hang, prefixes the stack trace with a
 * local timestamp and appends it to two files in the external storage edu folder. The call returns
 * "success" once the watchdog is started, or null if creating that string throws
 * FREWrongThreadException. Each call creates and starts a further watchdog.
 */
package com.zalneVio.method;

import android.os.Environment;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RunANRWatchDogFunction implements FREFunction
{
	/**
	 * These paths are computed once, when the class loads. If the edu directory is absent, the
	 * FileOutputStream constructor throws and the listener's catch prints the trace.
	 */
	public static String logFile  = Environment.getExternalStorageDirectory().getPath() + "/edu/flowRecord.txt";
	public static String anrFile = Environment.getExternalStorageDirectory().getPath() + "/edu/anr.txt";
	@Override
	public FREObject call(FREContext context, FREObject[] objects)
	{
		FREObject object = null;
		try {
			new ANRWatchDog().setANRListener(new ANRWatchDog.ANRListener()
			{

				@Override
				public void onAppNotResponding(ANRError error)
				{
					try
					{
						StringWriter sw = new StringWriter();
						error.printStackTrace(new PrintWriter(sw));
						String report = sw.toString();
						Log.d("anr watch", report);
						
						
						// The pattern ends with a space, and a newline is added next, so each
						// report begins with a timestamp line of the form "yyyy-MM-dd HH:mm:ss ".
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
						Date curDate = new Date(System.currentTimeMillis());
						String dateStr = format.format(curDate) + "\n";
						
						report = dateStr + report;
						
						// Append mode keeps earlier reports. The finally block closes the stream
						// even when write throws.
						FileOutputStream logOutputStream = new FileOutputStream(logFile , true);
						// Encoded once with the platform default charset, and the same bytes are
						// written to both files.
						byte[] data = report.getBytes();
						try {
							logOutputStream.write(data);
						} finally {
							logOutputStream.close();
						}
						FileOutputStream anrOutputStream = new FileOutputStream(anrFile , true);
						try {
							anrOutputStream.write(data);
						} finally {
							anrOutputStream.close();
						}
						
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}).start();
			object = FREObject.newObject("success");
		} catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}

		return object;
	}

}
