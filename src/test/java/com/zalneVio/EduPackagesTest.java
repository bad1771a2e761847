/*
 * Tests the package and APK functions of the edu context under Robolectric. The install helper
 * seeds the shadow PackageManager with packages, optionally with a launcher activity, for the
 * listing, launch, version and icon lookups to find. Installing an APK is followed across two
 * activities. The function either views the APK at once or starts PermissionsRequestActivity,
 * which sends the user to the unknown-sources setting and then shows the install view.
 */
package com.zalneVio;

import static com.zalneVio.AirHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Map;

/** The edu context's functions on packages and APK files. */
@RunWith(RobolectricTestRunner.class)
public class EduPackagesTest {

    private FREContext edu;
    private Activity activity;
    private PackageManager pm;

    @Before
    public void setUp() {
        edu = create(new StudyMateExecuteExtension(), "edu");
        activity = edu.getActivity();
        pm = activity.getPackageManager();
        // FileProvider keeps its roots across tests, while each test has its own storage folder
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Also used by EduTasksTest. Installs a minimal PackageInfo with the given version code into
     * the shadow PackageManager. With launcher set it also adds <name>.Main answering MAIN and
     * LAUNCHER, which the launch and enabled-list checks depend on.
     */
    static void install(PackageManager pm, String packageName, int versionCode, boolean launcher) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(pm).installPackage(info);
        if (launcher) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            shadowOf(pm).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(pm).addIntentFilterForActivity(main, filter);
        }
    }

    @Test
    public void buildModelIsTheDevicesModel() throws Exception {
        // ShadowBuild sets Build.MODEL, which the function is expected to return unchanged.
        ShadowBuild.setModel("EDU-PAD");
        assertEquals("EDU-PAD", text(edu, "get_build_model_function"));
    }

    @Test
    public void installWithoutPermissionAsksForItThenInstallsOnReturn() throws Exception {
        // With unknown-source installs refused, the function must still answer "ok" plus the path,
        // but start only PermissionsRequestActivity and no install view.
        shadowOf(pm).setCanRequestPackageInstalls(false);
        File apk = new File(Environment.getExternalStorageDirectory(), "edu/app.apk");
        assertEquals("ok " + apk.getPath(), text(edu, "apk_execute_function", apk.getPath(), "com.zalneVio.fileprovider"));

        Intent permissionScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionsRequestActivity.class.getName(), permissionScreen.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The permission activity is built from the exact intent the function started, so it
        // receives whatever extras the function set.
        PermissionsRequestActivity request = Robolectric.buildActivity(PermissionsRequestActivity.class, permissionScreen).setup().get();
        ShadowActivity.IntentForResult setting = shadowOf(request).getNextStartedActivityForResult();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", setting.intent.getAction());
        assertEquals("package:com.zalneVio", setting.intent.getDataString());
        assertEquals(Global.GET_UNKNOWN_APP_SOURCES, setting.requestCode);

        // Even a cancelled result from the settings screen must start the install view on the
        // original activity and finish the permission activity.
        shadowOf(request).receiveResult(setting.intent, Activity.RESULT_CANCELED, null);
        assertInstallView(shadowOf(activity).getNextStartedActivity());
        assertTrue(request.isFinishing());
    }

    @Test
    public void installWithPermissionViewsTheApkThroughTheFileProvider() throws Exception {
        // With installs allowed, the install view starts directly and no permission screen comes
        // first.
        shadowOf(pm).setCanRequestPackageInstalls(true);
        File apk = new File(Environment.getExternalStorageDirectory(), "edu/app.apk");
        text(edu, "apk_execute_function", apk.getPath(), "com.zalneVio.fileprovider");
        assertInstallView(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Expects a content URI made of the authority passed in, external_files and the path below
     * external storage. It also needs the APK MIME type and FLAG_GRANT_READ_URI_PERMISSION, so the
     * viewing app may read the file.
     */
    private static void assertInstallView(Intent view) {
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.zalneVio.fileprovider/external_files/edu/app.apk", view.getDataString());
        assertEquals("application/vnd.android.package-archive", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void apkFileGivesPackageNameAndVersionCode() throws Exception {
        File dir = Files.createTempDirectory("apk").toFile();
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"com.test.sample\" android:versionCode=\"42\"/>").getBytes());
        File apk = new File(dir, "sample.apk");
        // Builds a real APK that holds only this manifest with aapt. aapt and the
        // framework-res.apk it links against must exist on the host, and a nonzero exit fails the
        // test.
        Process aapt = new ProcessBuilder("aapt", "package", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
        assertEquals(0, aapt.waitFor());

        assertEquals("com.test.sample", text(edu, "apk_name_function", apk.getPath()));
        assertEquals("42", text(edu, "apk_version_function", apk.getPath()));
        // The bare manifest is not an APK, so both lookups must answer null rather than throw.
        assertNull(text(edu, "apk_name_function", manifest.getPath()));
        assertNull(text(edu, "apk_version_function", manifest.getPath()));
    }

    @Test
    public void uninstallOpensTheDeleteScreen() throws Exception {
        // No package is installed here; the function echoes "ok" plus the name and opens the
        // delete screen for package:com.game.
        assertEquals("ok com.game", text(edu, "apk_uninstall_function", "com.game"));
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.game", delete.getDataString());
    }

    @Test
    public void launchAppPassesOperationAndKeys() throws Exception {
        install(pm, "com.game", 1, true);
        // Arguments after the package become the operation, key1 and key2 extras. The flags must
        // be exactly NEW_TASK plus EXCLUDE_FROM_RECENTS.
        assertEquals("ok", text(edu, "launch_app_function", "com.game", "PLAY", "level", "3"));
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.game", launch.getComponent().getPackageName());
        assertEquals("PLAY", launch.getStringExtra("operation"));
        assertEquals("level", launch.getStringExtra("key1"));
        assertEquals("3", launch.getStringExtra("key2"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, launch.getFlags());

        // The operation SHOW_IN_RECENTS must leave EXCLUDE_FROM_RECENTS off.
        text(edu, "launch_app_function", "com.game", "SHOW_IN_RECENTS");
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        install(pm, "com.lib", 1, false);
        // com.lib has no launcher activity, so launching it answers "ERR" and starts nothing.
        assertEquals("ERR", text(edu, "launch_app_function", "com.lib", "PLAY"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void installedAndLauncherPackagesAreListed() throws Exception {
        install(pm, "com.game", 1, true);
        install(pm, "com.lib", 1, false);
        String installed = text(edu, "get_installed_packages_function");
        // Only checks that both names appear, each followed by ";". The enabled list must be
        // exactly "com.game;" because com.lib has no launcher activity.
        assertTrue(installed, installed.contains("com.game;") && installed.contains("com.lib;"));
        assertEquals("com.game;", text(edu, "get_enable_installed_function"));
    }

    @Test
    public void packageVersionCodeOfAnInstalledPackage() throws Exception {
        install(pm, "com.game", 7, false);
        assertEquals("7", text(edu, "package_version_function", "com.game"));
        // A package that is not installed gives null.
        assertNull(text(edu, "package_version_function", "com.none"));
    }

    @Test
    public void appIconComesAsBitmapDataWithRedAndBlueSwapped() throws Exception {
        install(pm, "com.game", 1, true);
        // A 2x1 bitmap yields eight bytes; per pixel, 1,2,3 must come out as 3,2,1 and 5,6,7 as
        // 7,6,5, with alpha left in place.
        Bitmap icon = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        // a device's bitmap holds R, G, B, A bytes; BitmapData wants B, G, R, A
        icon.copyPixelsFromBuffer(ByteBuffer.wrap(new byte[] {1, 2, 3, -1, 5, 6, 7, -1}));
        shadowOf(pm).setApplicationIcon("com.game", new BitmapDrawable(activity.getResources(), icon));

        FREBitmapData data = (FREBitmapData) call(edu, "get_app_icon_function", "com.game");
        // AIR bitmap data has to be acquired before getBits is read and released afterwards.
        data.acquire();
        assertArrayEquals(new byte[] {3, 2, 1, -1, 7, 6, 5, -1}, data.getBits().array());
        data.release();

        // With no such package there is no icon, and the call returns null.
        assertNull(call(edu, "get_app_icon_function", "com.none"));
    }
}
