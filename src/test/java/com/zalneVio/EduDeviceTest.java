/*
 * Tests the edu context of StudyMateExecuteExtension under Robolectric, one function group per
 * test: root commands, package broadcasts, URI and call intents, edu broadcasts, speaker playback
 * and the ANR watchdog. setUp builds a fresh context and activity through AirHost. Most checks
 * read Robolectric shadows of the activity, application or media player as well as the returned
 * text.
 */
package com.zalneVio;

import static com.zalneVio.AirHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.github.anrwatchdog.ANRWatchDog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The edu context's functions on root, broadcasts, intents, sound and the ANR watchdog. */
@RunWith(RobolectricTestRunner.class)
public class EduDeviceTest {

    private FREContext edu;
    private Activity activity;

    @Before
    public void setUp() {
        edu = create(new StudyMateExecuteExtension(), "edu");
        activity = edu.getActivity();
    }

    @Test
    public void rootIsAvailableAndRunsACommand() throws Exception {
        assertEquals("success", text(edu, "root_available_function"));
        // Expects su to exist and report uid 0 on the machine running the test. The command result
        // is checked through its side effect, the file that touch creates, and a nonzero exit such
        // as exit 3 must answer "false".
        File trace = new File(Files.createTempDirectory("root").toFile(), "trace");
        assertEquals("true", text(edu, "root_execute_function", "touch " + trace.getPath()));
        assertTrue(trace.exists());
        assertEquals("false", text(edu, "root_execute_function", "exit 3"));
    }

    @Test
    public void installListenerTurnsPackageBroadcastsIntoEvents() throws Exception {
        assertEquals("ok", text(edu, "register_receiver_function"));
        Context app = RuntimeEnvironment.getApplication();
        // PACKAGE_CHANGED is sent too but has no expected event. Added, removed and restarted must
        // give success, false and forceStop in that order, each with the package taken from the
        // data URI.
        for (String action : Arrays.asList(Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED,
                "android.intent.action.PACKAGE_RESTARTED", Intent.ACTION_PACKAGE_CHANGED)) {
            app.sendBroadcast(new Intent(action, Uri.parse("package:com.game")));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("INSTALL_COMPLETE success;com.game", "INSTALL_COMPLETE false;com.game",
                "INSTALL_COMPLETE forceStop;com.game"), events(edu));
    }

    @Test
    public void uriOpensAsBrowsableIntentWithoutComponent() throws Exception {
        assertEquals("ok", text(edu, "sendURIfunction", "intent://open#Intent;scheme=edu;component=com.game/.Main;end"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("edu://open", opened.getDataString());
        assertNull(opened.getComponent());
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void eduBroadcastCarriesOperAndParam() throws Exception {
        assertEquals("ok", text(edu, "send_edu_brodcast", "com.edu.HOME", "open", "math"));
        // The third argument is left out here, and the param extra is then expected to be an empty
        // string.
        text(edu, "send_edu_brodcast", "com.edu.HOME", "close");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.edu.HOME", sent.get(0).getAction());
        assertEquals("open", sent.get(0).getStringExtra("oper"));
        assertEquals("math", sent.get(0).getStringExtra("param"));
        assertEquals("", sent.get(1).getStringExtra("param"));
    }

    @Test
    public void callIntentDialsTheNumber() throws Exception {
        assertEquals("ok", text(edu, "call_intent", "10086"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
        assertEquals("ERR", text(edu, "call_intent"));
    }

    @Test
    public void speakerSoundPlaysAndStops() throws Exception {
        // Gives the shadow player media info for this path so that it can be prepared; none.mp3
        // gets no info, which is why the last call answers "fail".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/ding.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals("ok", text(edu, "play_sound_by_speaker_function", "/sdcard/ding.mp3"));
        assertTrue(PlaySoundBySpeakerFunction.player.isPlaying());
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertEquals(AudioManager.STREAM_VOICE_CALL, activity.getVolumeControlStream());

        // Stop must release the shared static player, seen as state END, and set the speakerphone
        // and audio mode back to normal.
        assertEquals("ok", text(edu, "stop_sound_speaker_function"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(PlaySoundBySpeakerFunction.player).getState());
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());

        assertEquals("fail", text(edu, "play_sound_by_speaker_function", "/sdcard/none.mp3"));
    }

    @Test
    public void anrWatchDogStarts() throws Exception {
        assertEquals("success", text(edu, "run_anr_watch_dog_function"));
        // The watchdog runs as its own thread; the test finds it among all live threads and
        // interrupts it, and fails when there is none.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ANRWatchDog) {
                thread.interrupt();
                return;
            }
        }
        fail("no watchdog thread");
    }
}
