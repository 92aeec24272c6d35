/*
 * Robolectric tests for UpgradeManager's download-and-install flow, run through the shadow
 * DownloadManager. Each test enqueues through upgrade and sets the shadow request's status by
 * hand. It then sends ACTION_DOWNLOAD_COMPLETE and checks toasts, started activities and the task
 * id kept by KeyUtils. The tests also cover an id stored by an earlier run, which statuses block a
 * second download, the no-permission dialog and the argument checks.
 */
package com.selmevia.gxcf.utils.upgrade;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.os.*;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.selmevia.gxcf.R;
import com.selmevia.gxcf.utils.*;
import com.selmevia.gxcf.widget.MyDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;

import static android.app.DownloadManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {
    private static final String URL = "http://127.0.0.1/gxcf.apk";
    private static final String APK = "application/vnd.android.package-archive";
    private Activity activity;
    private ShadowApplication app;
    private DownloadManager dm;
    private UpgradeManager manager;

    @Before
    public void setUp() throws Exception {
        // Clears PreferenceUtil's static preferenceUtil field by reflection, so an instance cached
        // by an earlier test, built on that test's application, is not reused.
        Field f = PreferenceUtil.class.getDeclaredField("preferenceUtil");
        f.setAccessible(true);
        f.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        app = shadowOf(activity.getApplication());
        dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager = new UpgradeManager(activity);
    }

    /**
     * Without the storage permission, upgrade only shows the settings dialog, so it is granted
     * first; returns the task id that upgrade left in KeyUtils.
     */
    private long upgrade() {
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        manager.upgrade(URL, "GXCF", "2.0", "新版本");
        return KeyUtils.getDownloadTaskId();
    }

    private ShadowDownloadManager.ShadowRequest request(long id) {
        return shadowOf(shadowOf(dm).getRequest(id));
    }

    /**
     * Idling the main looper runs the broadcast receivers before the caller's assertions.
     */
    private void complete(long id) {
        activity.sendBroadcast(new Intent(ACTION_DOWNLOAD_COMPLETE).putExtra(EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void upgradeDownloadsTheApkAndInstallsItWhenCompleteWithAFile() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        long id = upgrade();
        ShadowDownloadManager.ShadowRequest r = request(id);
        // Pending counts as a live task, so the next upgrade reuses it and the request count stays
        // 1.
        r.setStatus(STATUS_PENDING);
        upgrade();
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(URL + " GXCF：2.0 新版本 " + APK, r.getUri() + " " + r.getTitle() + " " + r.getDescription()
                + " " + r.getMimeType());
        assertEquals(UpgradeManager.downloadTempPath() + "_temp@com.selmevia.gxcf.apk", r.getDestination().getPath());
        // A completion for another id is ignored and gives no toast.
        complete(id + 1);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Completing while the status is still pending gives the "download failed" toast, starts
        // no installer and keeps the stored id.
        complete(id);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertNull(app.getNextStartedActivity());
        assertEquals(id, KeyUtils.getDownloadTaskId());
        // The stored task is still pending, so this adds no request; once it is successful, the
        // same broadcast opens the downloaded file's URI as an APK and resets the stored id to -1.
        upgrade();
        r.setStatus(STATUS_SUCCESSFUL);
        complete(id);
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK, install.getType());
        assertEquals(dm.getUriForDownloadedFile(id), install.getData());
        assertEquals(-1, KeyUtils.getDownloadTaskId());
        complete(id);
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void aDownloadLeftRunningByAnEarlierRunIsInstalledWhenComplete() {
        // This first enqueue only makes the tracked id differ from the first one issued.
        dm.enqueue(new DownloadManager.Request(Uri.parse(URL)));
        long id = dm.enqueue(new DownloadManager.Request(Uri.parse(URL)));
        KeyUtils.setDownloadTaskId(id);
        request(id).setStatus(STATUS_RUNNING);
        // A running task under the stored id blocks a new enqueue, and its completion still starts
        // the installer.
        upgrade();
        assertEquals(2, shadowOf(dm).getRequestCount());
        request(id).setStatus(STATUS_SUCCESSFUL);
        complete(id);
        assertEquals(dm.getUriForDownloadedFile(id), app.getNextStartedActivity().getData());
    }

    @Test
    public void onlyAPendingRunningOrPausedTaskBlocksANewDownload() {
        long id = upgrade();
        // Pending, running and paused keep the count at 1; failed lets upgrade enqueue a second
        // request, which replaces the stored id.
        for (int status : new int[]{STATUS_PENDING, STATUS_RUNNING, STATUS_PAUSED, STATUS_FAILED}) {
            request(id).setStatus(status);
            manager.upgrade(URL, "GXCF", "2.0", null);
            assertEquals(status == STATUS_FAILED ? 2 : 1, shadowOf(dm).getRequestCount());
        }
        assertNotEquals(id, KeyUtils.getDownloadTaskId());
    }

    @Test
    public void withoutStoragePermissionTheDialogLeadsToSettings() {
        // No permission is granted, so nothing is enqueued; the positive button closes the dialog
        // and opens this package's app-details settings.
        manager.upgrade(URL, "GXCF", "2.0", null);
        assertEquals(0, shadowOf(dm).getRequestCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MyDialog && dialog.isShowing());
        TextView positive = dialog.findViewById(R.id.dialog_positive);
        assertEquals("前往设置", positive.getText().toString());
        positive.performClick();
        assertFalse(dialog.isShowing());
        Intent intent = app.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.selmevia.gxcf", intent.getDataString());
    }

    @Test
    public void emptyUrlNameOrVersionIsRefused() {
        // Granted so only the argument checks can refuse; each case expects an
        // IllegalArgumentException naming the bad field.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[][] cases = {{"", "n", "1", "url is empty"}, {URL, "", "1", "appName is empty"},
                {URL, "n", null, "appVersion is empty"}};
        for (String[] c : cases) {
            try {
                manager.upgrade(c[0], c[1], c[2], null);
                fail(c[3]);
            } catch (IllegalArgumentException e) {
                assertEquals(c[3], e.getMessage());
            }
        }
        assertEquals(0, shadowOf(dm).getRequestCount());
    }
}
