package com.zalneVio;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Camera check and image capture for the airImage context.
 */
public class AirImagePickerExtensionContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("isCameraAvailable", new IsCameraAvailableFunction());
		functionMap.put("displayCamera", new DisplayCameraFunction());
		return functionMap;
	}

	/**
	 * True when the device has a camera and an activity answers the image capture intent.
	 */
	public Boolean isCameraAvailable() {
		PackageManager pm = getActivity().getPackageManager();
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
				&& new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(pm) != null;
	}

	public void displayCamera() {
		getActivity().startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
	}

	@Override
	public void dispose() {
	}
}
