/*
 * Exercises the airAMR, screenBrightness, airVideo, airImage, NativeAlertDialog, Volume and edu
 * contexts of the extension under Robolectric. Each test builds a context through the AirHost
 * helpers and invokes its functions by name with call, or with text where the result is read as a
 * string. Results are checked on the Android objects the contexts hold, which the extension keeps
 * in static fields such as amr and airVideo. Because those fields are static, they are shared
 * between tests, and a context created in one test can still be there in the next.
 */
package com.zalneVio;

import static com.zalneVio.AirHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The airAMR, screenBrightness, airVideo, airImage, NativeAlertDialog and Volume contexts. */
@RunWith(RobolectricTestRunner.class)
public class OtherContextsTest {

    /**
     * One extension instance per test, but the contexts it creates land in static fields of
     * StudyMateExecuteExtension, which is why the tests reach recorders and players through the
     * class rather than through this field.
     */
    private final StudyMateExecuteExtension extension = new StudyMateExecuteExtension();

    @Test
    public void amrRecordsIntoANewFolderAndStops() throws Exception {
        FREContext amr = create(extension, "airAMR");
        // The "voice" folder does not exist yet, so RecordAMR must create the missing parent
        // directories before the file can appear.
        String path = Files.createTempDirectory("amr").toString() + "/voice/rec.amr";
        call(amr, "RecordAMR", path);
        assertTrue(new File(path).exists());
        MediaRecorder recorder = StudyMateExecuteExtension.amr.getRecorder();
        assertEquals(path, shadowOf(recorder).getOutputPath());
        // The recorder is left running after RecordAMR, and stopRecordAMR below must both stop and
        // release it.
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());

        call(amr, "stopRecordAMR");
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    @Test
    public void amrPlaysPausesResumesAndStops() throws Exception {
        // Robolectric reports every data source as 5000 ms long with no preparation delay, so
        // getDuration can be checked against "5000".
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        FREContext amr = create(extension, "airAMR");
        String path = Files.createTempFile("voice", ".amr").toString();
        // Before any PlayAMR there is no player, and both queries report "-1".
        assertEquals("-1", text(amr, "getDuration"));
        assertEquals("-1", text(amr, "getCurrentPosition"));

        call(amr, "PlayAMR", path);
        MediaPlayer player = StudyMateExecuteExtension.amr.getmPlayer();
        assertTrue(player.isPlaying());
        assertEquals("5000", text(amr, "getDuration"));
        shadowOf(player).setCurrentPosition(1200);
        call(amr, "PauseAMR");
        assertFalse(player.isPlaying());

        // A second PlayAMR on a paused player resumes it, as the assertSame and the kept position
        // of 1200 show.
        call(amr, "PlayAMR", path);
        assertSame(player, StudyMateExecuteExtension.amr.getmPlayer());
        assertTrue(player.isPlaying());
        assertEquals("1200", text(amr, "getCurrentPosition"));

        call(amr, "StopAMR");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // Once stopped, the player has been released and the position falls back to "-1".
        assertEquals("-1", text(amr, "getCurrentPosition"));
    }

    @Test
    public void amrPlaybackReportsFinishAndError() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        FREContext amr = create(extension, "airAMR");
        call(amr, "PlayAMR", Files.createTempFile("voice", ".amr").toString());
        MediaPlayer player = StudyMateExecuteExtension.amr.getmPlayer();
        shadowOf(player).invokeCompletionListener();
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // The second FINISH follows the error because MediaPlayer calls the completion listener
        // when the error listener returns false, so the context's error handler does not consume
        // the error.
        assertEquals(Arrays.asList("PLAYAMR_FINISH OK", "PLAYAMR_ERROR OK", "PLAYAMR_FINISH OK"), events(amr));
    }

    @Test
    public void screenBrightnessIsSetSavedAndRead() throws Exception {
        FREContext screen = create(extension, "screenBrightness");
        call(screen, "setScreenBrightness", 51);
        // 51 out of the 0 to 255 brightness range gives 51 / 255 = 0.2 for the window attribute,
        // and the system mode is switched to manual.
        assertEquals(0.2f, screen.getActivity().getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(screen.getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));

        // A saved value is read back as the same number, so getScreenBrightness here reflects 200
        // rather than the window's 0.2.
        call(screen, "saveScreenBrightness", 200);
        assertEquals("200", text(screen, "getScreenBrightness"));
    }

    @Test
    public void videoPlayerIsShownWithControlsAndHidden() throws Exception {
        FREContext video = create(extension, "airVideo");
        ViewGroup root = StudyMateExecuteExtension.airVideo.getRootContainer();
        call(video, "showPlayer");
        assertSame(root, StudyMateExecuteExtension.airVideo.getVideoContainer().getParent());
        // The VideoView's mMediaController field is read by reflection to prove that playback
        // controls were attached.
        assertNotNull(ReflectionHelpers.getField(StudyMateExecuteExtension.airVideo.getVideoView(), "mMediaController"));

        call(video, "hidePlayer");
        assertNull(StudyMateExecuteExtension.airVideo.getVideoContainer().getParent());
    }

    @Test
    public void cameraIsAvailableOnlyWithACameraAndACaptureActivity() throws Exception {
        FREContext image = create(extension, "airImage");
        PackageManager pm = image.getActivity().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // The camera feature alone is not enough; an activity must also resolve
        // ACTION_IMAGE_CAPTURE.
        assertEquals("false", text(image, "isCameraAvailable"));

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = shadowOf(pm).addActivityIfNotPresent(new android.content.ComponentName("com.camera", "com.camera.Capture"));
        shadowOf(pm).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        assertEquals("true", text(image, "isCameraAvailable"));
        // With the resolver still present but the feature turned off, the answer drops back to
        // false, so both conditions are required.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        assertEquals("false", text(image, "isCameraAvailable"));

        // displayCamera launches the capture intent even though isCameraAvailable now reports
        // false.
        call(image, "displayCamera");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(image.getActivity()).getNextStartedActivity().getAction());
    }

    @Test
    public void dialogAndVolumeHaveContextsOfTheirOwn() {
        assertTrue(extension.createContext("NativeAlertDialog") instanceof NativeDialogContext);
        assertTrue(extension.createContext("Volume") instanceof VolumeExtensionContext);
    }

    @Test
    public void disposeAfterOnlyTheEduContextClearsIt() {
        // Other tests may have left contexts in these static fields; clearing them leaves edu as
        // the only live context when dispose runs.
        StudyMateExecuteExtension.airVideo = null;
        StudyMateExecuteExtension.airImage = null;
        StudyMateExecuteExtension.dialog = null;
        StudyMateExecuteExtension.volume = null;
        extension.createContext("edu");
        extension.dispose();
        assertNull(StudyMateExecuteExtension.edu);
    }
}
