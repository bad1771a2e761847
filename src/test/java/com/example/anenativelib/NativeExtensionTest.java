/*
 * Tests NativeExtension under Robolectric through AirHost. One test checks that two separately
 * created contexts report the same non-empty registration id. The other sends four push broadcasts
 * to the application and expects one status event per broadcast, in the order they were sent.
 */
package com.example.anenativelib;

import static com.zalneVio.AirHost.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.adobe.fre.FREContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The push extension: its registration id and the push broadcasts turned into status events. */
@RunWith(RobolectricTestRunner.class)
public class NativeExtensionTest {

    @Test
    public void registrationIdStaysTheSame() throws Exception {
        FREContext context = create(new NativeExtension(), "");
        String id = text(context, "getRegistrationID");
        assertFalse(id.isEmpty());
        assertEquals(id, text(create(new NativeExtension(), ""), "getRegistrationID"));
    }

    @Test
    public void pushBroadcastsBecomeStatusEvents() throws Exception {
        FREContext context = create(new NativeExtension(), "");
        String id = text(context, "getRegistrationID");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.ALERT", "Open me"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "Hi").putExtra("cn.jpush.android.ALERT", "Class at 9"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.TITLE", "Note"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION"));
        // Broadcast receivers run on the main looper, so nothing is dispatched until it is idled
        // here.
        ShadowLooper.idleMainLooper();
        // Expected codes and levels: a notification's title and alert are joined by "&#", and a
        // message without a second field shows null after the separator. Registration reports the
        // id fetched earlier.
        assertEquals(Arrays.asList("onOpen Open me", "recv_notify Hi&#Class at 9", "recv_msg Note&#null", "registID " + id),
                events(context));
    }
}
