/*
 * Tests the edu context's task, process, memory and desktop-service functions under Robolectric,
 * with MovedTasks recording ActivityManager.moveTaskToFront calls. setUp seeds two running tasks:
 * id 5 for com.game first and id 9 for air.EduDesktop.debug. Tests read the outcomes from shadows:
 * moved task ids, started services, and the activity's finishing and moved-to-back state. The last
 * test drives EduDesktopService through create, start and destroy itself.
 */
package com.zalneVio;

import static com.zalneVio.AirHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.adobe.fre.FREContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The edu context's functions on tasks, processes, memory and the desktop service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EduTasksTest.MovedTasks.class)
public class EduTasksTest {

    /** Keeps the ids of the tasks moved to the front. */
    @Implements(ActivityManager.class)
    public static class MovedTasks extends ShadowActivityManager {
        /**
         * Task ids in the order moveTaskToFront received them, and nothing more is done. The list
         * is static so tests can read it without the shadow instance, and setUp clears it before
         * each test.
         */
        static final List<Integer> moved = new ArrayList<Integer>();

        @Implementation
        protected void moveTaskToFront(int taskId, int flags) {
            moved.add(taskId);
        }
    }

    private FREContext edu;
    private Activity activity;
    private ActivityManager am;

    @Before
    public void setUp() {
        MovedTasks.moved.clear();
        edu = create(new StudyMateExecuteExtension(), "edu");
        activity = edu.getActivity();
        am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // com.game comes first, and the top-task checks expect exactly that package.
        shadowOf(am).setTasks(Arrays.asList(task(5, "com.game"), task(9, "air.EduDesktop.debug")));
    }

    private static ActivityManager.RunningTaskInfo task(int id, String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.id = id;
        task.topActivity = new ComponentName(packageName, packageName + ".Main");
        return task;
    }

    /**
     * Takes the next started service off Robolectric's queue and gives its class name, or null
     * when none remains.
     */
    private String nextStartedService() {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return service == null ? null : service.getComponent().getClassName();
    }

    @Test
    public void runningTaskGivesTopPackageSendsThisTaskBackAndStartsTheService() throws Exception {
        // Besides answering the first task's package, the function must move this activity's task
        // to the back and start EduDesktopService. With no tasks it answers "err" and starts
        // nothing.
        assertEquals("com.game", text(edu, "get_running_task_function"));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertEquals(EduDesktopService.class.getName(), nextStartedService());

        shadowOf(am).setTasks(new ArrayList<ActivityManager.RunningTaskInfo>());
        assertEquals("err", text(edu, "get_running_task_function"));
        assertNull(nextStartedService());
    }

    @Test
    public void activityManagerMovesListsAndTellsTheTopTask() throws Exception {
        // TaskFront moves the task whose top package matches, which is id 9. GetRunningList joins
        // the top packages in task order, each followed by ";".
        assertEquals("ok", text(edu, "activity_manager_function", "TaskFront", "air.EduDesktop.debug"));
        assertEquals(Arrays.asList(9), MovedTasks.moved);
        assertEquals("com.game", text(edu, "activity_manager_function", "GetTopTask"));
        assertEquals("com.game;air.EduDesktop.debug;", text(edu, "activity_manager_function", "GetRunningList"));
    }

    @Test
    public void stopAppBringsTheNamedAppOrElseTheDesktopToTheFront() throws Exception {
        // With a name, task 5 of com.game is moved; with no name the desktop task 9 is moved, so
        // the moves read 5 then 9.
        assertEquals("success", text(edu, "stop_app_function", "com.game"));
        assertEquals("success", text(edu, "stop_app_function"));
        assertEquals(Arrays.asList(5, 9), MovedTasks.moved);
    }

    @Test
    public void pidOfAProcessByNameIgnoringCase() throws Exception {
        // The process is named com.Game but looked up as com.game, so the match ignores case; a
        // miss answers -999.
        shadowOf(am).setProcesses(Arrays.asList(new ActivityManager.RunningAppProcessInfo("com.Game", 1234, null)));
        assertEquals("1234", text(edu, "get_pid_function", "com.game"));
        assertEquals("-999", text(edu, "get_pid_function", "com.none"));
    }

    @Test
    public void memoryIsAvailableAndTotalBytes() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 1000;
        memory.totalMem = 4000;
        shadowOf(am).setMemoryInfo(memory);
        // The shadow's 1000 and 4000 bytes must come back as available;total.
        assertEquals("1000;4000", text(edu, "get_memory_size_function"));
    }

    @Test
    public void startServiceStartsTheDesktopService() throws Exception {
        assertEquals("ok", text(edu, "start_service_function", "TaskFront", "com.game"));
        assertEquals(EduDesktopService.class.getName(), nextStartedService());
    }

    @Test
    public void finishActivityFinishesIt() throws Exception {
        // The answer is not checked, only that the activity is finishing.
        text(edu, "finish_activity_function");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void desktopServiceRunsItsWorkerAndLaunchesTheDesktopWhenDestroyed() throws Exception {
        // create and startCommand with flags 0 and start id 1 run the service's start path. The
        // service must go to the foreground with a notification whose channel has been created.
        ServiceController<EduDesktopService> service = Robolectric.buildService(EduDesktopService.class).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        assertTrue(workerRunning());

        // with no desktop installed there is nothing to launch, and the worker stops all the same
        service.destroy();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Gives the worker 2.5 seconds to end before checking that it is gone.
        Thread.sleep(2500);
        assertFalse(workerRunning());

        // Once a launchable desktop package exists, destroying a fresh service must start that
        // package's launcher activity.
        EduPackagesTest.install(activity.getPackageManager(), "air.com.eduDesktop.debug", 1, true);
        Robolectric.buildService(EduDesktopService.class).create().destroy();
        Intent desktop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("air.com.eduDesktop.debug", desktop.getComponent().getPackageName());
    }

    private static boolean workerRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The worker is recognized only by this exact thread name.
            if (thread.getName().equals("BackgroundSercie")) {
                return true;
            }
        }
        return false;
    }
}
