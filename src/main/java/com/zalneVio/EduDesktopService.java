/*
 * Keeps a started foreground service running: onCreate starts a worker thread that logs a rising
 * counter every second while isRun holds, onStartCommand posts the foreground notification, and
 * onDestroy tries to open a fixed package's launch activity before clearing isRun so the worker
 * loop ends.
 */
package com.zalneVio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

public class EduDesktopService extends Service
{
	/**
	 * Volatile so the worker thread sees the write made in onDestroy on its next loop check.
	 */
	private volatile Boolean isRun = true;//线程控制变量

	private EduDesktopService service;

	private Thread workerThread;//服务使用的线程
	private int mCount = 0;//轮询日志中输出的计数

	class ServiceWorker implements Runnable {
		public void run() {
			while (isRun) {
				try {
					// An interrupt is only printed and does not end the loop; only isRun turning
					// false does.
					Thread.sleep(1000);
					Log.d("EduDesktopService", "runnable" + mCount++);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void onCreate() {
		super.onCreate();
		if (workerThread == null || !isRun) {
			isRun = true;
			workerThread = new Thread(null, new ServiceWorker(), "BackgroundSercie");
			workerThread.start();//开启线程
		}

	}



	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
	
		Notification notification = new Notification();
		// From Android 8 a foreground service's notification needs a channel
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("EduDesktopService", "EduDesktopService", NotificationManager.IMPORTANCE_LOW);
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
			notification = new Notification.Builder(this, channel.getId()).build();
		}
		this.startForeground(1, notification);
		
		Log.v("EduDesktopService","startCommand");
		
		// START_STICKY goes in the flags slot here; the value returned is whatever the base class
		// returns.
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}

	public IBinder onBind(Intent intent) {
		return null;
	}
	
	public void onDestroy(){
		
		// Null when the desktop is not installed; the launch intent carries FLAG_ACTIVITY_NEW_TASK.
		Intent intent = getPackageManager().getLaunchIntentForPackage("air.com.eduDesktop.debug");
		if (intent != null)
			startActivity(intent);
		
		Log.v("EduDesktopService","over1");
		
		
		
		super.onDestroy();
		// The worker may log once more, because it checks isRun at the top of the loop and then
		// sleeps before logging.
		isRun = false;
		
		Log.v("EduDesktopService","over2");
	}

	



}
