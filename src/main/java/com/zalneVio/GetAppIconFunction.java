/*
 * Looks up an installed package by the name in the first argument, takes its icon as a bitmap and
 * returns it as FRE BitmapData with the red and blue bytes swapped to match BitmapData's channel
 * order. Returns null when no package matches or any step of the search throws, since the outer
 * catch swallows every Exception.
 */
package com.zalneVio;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.nio.ByteBuffer;
import java.util.List;

public class GetAppIconFunction implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        PackageManager pm = freContext.getActivity().getPackageManager();
        // Every installed package is scanned and compared with the first argument; a missing
        // argument throws and ends in the null return.
        List<PackageInfo> packageList = pm.getInstalledPackages(0);
        try {
            Log.d("EDUDESKTOP", "取图标");
            for (int i = 0; i < packageList.size(); i++) {
                PackageInfo packageInfo = packageList.get(i);
                if (packageInfo.packageName.equals(freObjects[0].getAsString())) {
                    Log.d("EDUDESKTOP", "取到" + packageInfo.packageName);
                    Drawable icon = pm.getApplicationIcon(packageInfo.packageName);
                    Log.d("EDUDESKTOP", "取到1" + icon);
                    Log.d("EDUDESKTOP", "取到1" + icon.getIntrinsicHeight());
                    Log.d("EDUDESKTOP", "取到1" + icon.getIntrinsicWidth());
                    // An icon that is not a BitmapDrawable makes this cast throw; the catch below
                    // swallows it and the call returns null.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                    Log.d("EDUDESKTOP", "取到2" + bitmapDrawable.getIntrinsicHeight());
                    Log.d("EDUDESKTOP", "取到2" + bitmapDrawable.getIntrinsicWidth());
                    final Bitmap bitmap = bitmapDrawable.getBitmap();
                    Log.d("EDUDESKTOP", "取到3" + bitmap);

                    return getFreBitmapDataFromBitmap(bitmap);
                }
            }
        } catch (Exception e) {
        }

        Log.d("EDUDESKTOP", "取到9");
        return null;
    }
    private FREBitmapData getFreBitmapDataFromBitmap(Bitmap bitmap) {
        FREBitmapData fb = null;
        Log.d("EDUDESKTOP", "取到4");
        try {
            Log.d("EDUDESKTOP", "取到8"+bitmap.getWidth());
            Log.d("EDUDESKTOP", "取到9"+bitmap.getHeight());
            Byte[] pixel_pad = {0, 0, 0, 0};
            // Width and height come from the bitmap, so the BitmapData holds exactly one four-byte
            // slot per bitmap pixel.
            fb = FREBitmapData.newBitmapData(bitmap.getWidth(), bitmap.getHeight(), false, pixel_pad);
            fb.acquire();
            // The bitmap's bytes are R, G, B, A; BitmapData's are B, G, R, A, so red and blue swap.
            ByteBuffer bits = fb.getBits();
            bitmap.copyPixelsToBuffer(bits);
            // Swaps bytes 0 and 2 of each four-byte pixel, e.g. [10, 20, 30, 255] becomes [30, 20,
            // 10, 255]; the i + 3 bound skips a partial group at the end.
            for (int i = 0; i + 3 < bits.capacity(); i += 4) {
                byte red = bits.get(i);
                bits.put(i, bits.get(i + 2));
                bits.put(i + 2, red);
            }
            fb.release();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (FREASErrorException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        }

        // Null only when creating the BitmapData threw; if a later caught step fails, the created
        // object is still returned.
        return fb;
    }
}
