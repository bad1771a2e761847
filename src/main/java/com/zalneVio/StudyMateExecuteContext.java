/*
 * Native-extension context that maps the string names the AIR side calls onto FREFunction
 * handlers. Each constant is one such name, and getFunctions binds 26 of them to new handler
 * instances in a fresh HashMap. An AIR caller must pass exactly these strings, and a name missing
 * from the map cannot be called. dispose releases nothing.
 */
package com.zalneVio;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.zalneVio.method.RunANRWatchDogFunction;

import java.util.HashMap;
import java.util.Map;

public class StudyMateExecuteContext extends FREContext {
	
	//root权限 5个   
	public static final String ROOT_AVAILABLE_FUNCTION = "root_available_function";
	public static final String ROOT_EXECUTE_FUNCTION = "root_execute_function";
	public static final String GET_PID_FUNCTION = "get_pid_function";
	public static final String APK_EXECUTE_FUNCTION = "apk_execute_function";
	public static final String APK_VERSION_FUNCTION = "apk_version_function";
	//APK   12个
	public static final String LAUNCH_APP_FUNCTION = "launch_app_function";
	public static final String GET_INSTALLED_PACKAGES_FUNCTION = "get_installed_packages_function";
	public static final String GET_RUNNING_TASK_FUNCTION = "get_running_task_function";
	public static final String FINISH_ACTIVITY_FUNCTION = "finish_activity_function";
	public static final String PACKAGE_VERSION_FUNCTION = "package_version_function";
	public static final String GET_BUILD_MODEL_FUNCTION = "get_build_model_function";
	/**
	 * Unlike its neighbours this key is camel-case without underscores, and callers must match it
	 * exactly.
	 */
	public static final String SEND_URI_FUNCTION = "sendURIfunction";
	public static final String APK_NAME_FUNCTION = "apk_name_function";
	public static final String REGISTER_RECEIVER_FUNCTION = "register_receiver_function";
	public static final String GET_MEMORY_SIZE_FUNCTION = "get_memory_size_function";
	public static final String STOP_APP_FUNCTION = "stop_app_function";
	public static final String GET_APP_ICON_FUNCTION  = "get_app_icon_function";
	//WatchDog   1个
	public static final String RUN_ANR_WATCH_DOG_FUNCTION  = "run_anr_watch_dog_function";
	public static final String ACTIVITY_MANAGER_FUNCTION  = "activity_manager_function";
	public static final String START_SERVICE_FUNCTION = "start_service_function";
	//sendBrodcast
	public static final String SEND_EDU_BRODCAST = "send_edu_brodcast";
	public final static  String GET_ENABLE_INSTALLED_FUNCTION = "get_enable_installed_function"; 
	//卸载程序专用接口
	public final static  String APK_UNINSTALL_FUNCTION = "apk_uninstall_function"; 
	
	//播声音通用
	public final static  String PLAY_SOUND_BY_SPEAKER_FUNCTION = "play_sound_by_speaker_function"; 
	//播声音通用
	public final static  String STOP_SOUND_SPEAKER_FUNCTION = "stop_sound_speaker_function"; 
	
		public final static  String CALL_INTENT = "call_intent"; 
	
	/**
	 * INSTALL_COMPLETE is the one constant not registered in getFunctions, so it names no callable
	 * function.
	 */
	public static final String INSTALL_COMPLETE = "INSTALL_COMPLETE";
	
	@Override
	public Map<String, FREFunction> getFunctions() {

	 	 	
		// Each call builds a new map with new handler instances; only static fields, such as
		// PlaySoundBySpeakerFunction.player, are shared between maps.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		//root
		functionMap.put(APK_EXECUTE_FUNCTION, new ApkExecuteFunction());
		functionMap.put(APK_VERSION_FUNCTION, new ApkVersionFunction());
		functionMap.put(ROOT_EXECUTE_FUNCTION, new RootExecuteFunction());
		functionMap.put(GET_PID_FUNCTION, new GetPIDFunction());
		//APK
		functionMap.put(LAUNCH_APP_FUNCTION, new LaunchAppFunction());
		functionMap.put(GET_INSTALLED_PACKAGES_FUNCTION, new GetInstalledPackagesFunction());
		functionMap.put(GET_RUNNING_TASK_FUNCTION, new GetRunningTaskFunction());
		functionMap.put(FINISH_ACTIVITY_FUNCTION, new FinishActivityFunction());
		functionMap.put(PACKAGE_VERSION_FUNCTION, new PackageVersionFunction());
		functionMap.put(GET_BUILD_MODEL_FUNCTION, new GetBuildModelFunction());
		functionMap.put(SEND_URI_FUNCTION, new SendURIFunction());
		functionMap.put(APK_NAME_FUNCTION, new ApkNameFunction());
		functionMap.put(REGISTER_RECEIVER_FUNCTION, new RegisterReceiverFunction());
		// The root-availability check is registered among the APK entries, though its constant
		// sits with the root names.
		functionMap.put(ROOT_AVAILABLE_FUNCTION, new RootAvailableFunction());
		functionMap.put(RUN_ANR_WATCH_DOG_FUNCTION, new RunANRWatchDogFunction());
		functionMap.put(GET_MEMORY_SIZE_FUNCTION, new GetMemorySizeFunction());
		functionMap.put(STOP_APP_FUNCTION, new StopAppFunction());
		functionMap.put(ACTIVITY_MANAGER_FUNCTION, new ActivityManagerFunction());
		functionMap.put(GET_APP_ICON_FUNCTION, new GetAppIconFunction());
		functionMap.put(START_SERVICE_FUNCTION, new StartServiceFunction());
		functionMap.put(SEND_EDU_BRODCAST, new SendEduBrodcastFunction());
		 functionMap.put(GET_ENABLE_INSTALLED_FUNCTION, new GetEnableInstalledFunction());
		 functionMap.put(APK_UNINSTALL_FUNCTION, new ApkUnintallFunction());
		 
		 functionMap.put(PLAY_SOUND_BY_SPEAKER_FUNCTION, new PlaySoundBySpeakerFunction());
		 functionMap.put(STOP_SOUND_SPEAKER_FUNCTION, new StopSoundSpeakerFunction());
		 functionMap.put(CALL_INTENT, new CallIntentFunction());
		
		 
		return functionMap;

	
	}


	@Override
	public void dispose() {
	}





}
