/*
 * Installs an APK. call stores the file path, the FileProvider authority and the activity in
 * static fields. On Android 8 and later, without install permission, it opens
 * PermissionsRequestActivity and returns. Otherwise it runs doInstall at once. doInstall reads
 * only those static fields and clears activity and apkFile after launching the installer, so a
 * second doInstall without a new call returns at its null check.
 */
package com.zalneVio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;

public class ApkExecuteFunction implements FREFunction {

	public static Activity activity;
	public static File apkFile;
	public static String fileProvider;
	@SuppressLint("NewApi")
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		System.out.println("ane ApkExecuteFunction");
		FREObject result = null;
		try {
			// Built first, so the caller gets "ok <path>" even if a later step fails.
			result = FREObject.newObject("ok " + args[0].getAsString());
			apkFile = new File(args[0].getAsString());
			fileProvider = args[1].getAsString();
			boolean can = true;
			activity = context.getActivity();
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
				//Android 8.0   没有安装权限时候请求权限
				can = activity.getPackageManager().canRequestPackageInstalls();
				System.out.println("canRequestPackageInstalls："+can);
				// Returns without installing; doInstall is not called on this path.
				if (!can) {
					Intent i = new Intent(activity, PermissionsRequestActivity.class);
					activity.startActivity(i);
					activity.overridePendingTransition(0,0);
					return result;
				}
			}
			doInstall();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

		return result;
	}

	public static void doInstall(){

		System.out.println("doInstall");
		if (activity == null) {
			return;
		}
		System.out.println("apk path:"+apkFile.getPath());
		Log.d("ane", "apk path:"+apkFile.getPath());


		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// From Android 7 (API 24), a file URI cannot be passed to another app. The APK is exposed
		// as a content URI from the authority in args[1], with a temporary read grant. Older
		// versions use a plain file URI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本是否在7.0以上
			//参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3  共享的文件
			System.out.println("use FileProvider:"+apkFile);
			Log.d("ane", "use FileProvider");
			Uri apkUri = FileProvider.getUriForFile(activity, fileProvider, apkFile);
			//添加这一句表示对目标应用临时授权该Uri所代表的文件
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

		} else {
			System.out.println("use uri");
			Log.d("ane", "use uri");
			intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		}
		activity.startActivity(intent);
		// Clearing the fields makes a repeated doInstall a no-op until call runs again.
		activity = null;
		apkFile = null;
	}
}
