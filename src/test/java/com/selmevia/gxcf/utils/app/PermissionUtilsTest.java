/*
 * Robolectric tests for PermissionUtils' static request methods, each called by reflection using
 * the method name in a GROUPS row. The shadow application grants or denies that row's permissions.
 * When all of them are held, the callback must run. When any one is missing, a MyDialog must point
 * the user to this app's settings page and the callback must not run. accepted counts the
 * callbacks within one test.
 */
package com.selmevia.gxcf.utils.app;

import android.app.*;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.selmevia.gxcf.R;
import com.selmevia.gxcf.callback.PermissionsCallBack;
import com.selmevia.gxcf.widget.MyDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Arrays;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    /** method, name in the dialog, the permissions it needs */
    private static final String[][] GROUPS = {
            {"camera", "摄像头和存储", READ_EXTERNAL_STORAGE, CAMERA, WRITE_EXTERNAL_STORAGE},
            {"contacts", "获取联系人", READ_CONTACTS},
            {"location", "位置信息", ACCESS_COARSE_LOCATION},
            {"file", "存储信息", READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
            {"allPermission", "存储信息,手机状态,通讯录权限", READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
                    READ_PHONE_STATE, READ_CONTACTS}};
    /**
     * JUnit creates a new test object for each method, so each test gets its own activity and a
     * count starting at zero.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ShadowApplication app = shadowOf(activity.getApplication());
    private int accepted;

    private void request(String[] group) throws Exception {
        // The method is looked up as public, taking an Activity and a PermissionsCallBack, and
        // invoked with a null target because it is static.
        PermissionUtils.class.getMethod(group[0], Activity.class, PermissionsCallBack.class).invoke(null, activity,
                new PermissionsCallBack() {
                    public void accept() {
                        accepted++;
                    }
                });
    }

    @Test
    public void eachGroupAcceptsWhenAllItsPermissionsAreHeld() throws Exception {
        for (String[] group : GROUPS) {
            String[] needed = Arrays.copyOfRange(group, 2, group.length);
            app.grantPermissions(needed);
            request(group);
            // Denied again before the next row, because rows share the storage permissions;
            // otherwise a row could pass on permissions an earlier row granted.
            app.denyPermissions(needed);
        }
        assertEquals(GROUPS.length, accepted);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anyMissingPermissionShowsTheSettingsDialogInstead() throws Exception {
        for (String[] group : GROUPS) {
            for (int i = 2; i < group.length; i++) {
                // One run per permission in each row, with only that one denied: 3 + 1 + 1 + 2 + 4
                // gives 11 dialogs.
                app.grantPermissions(Arrays.copyOfRange(group, 2, group.length));
                app.denyPermissions(group[i]);
                request(group);
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog instanceof MyDialog && dialog.isShowing());
                assertEquals("请在 设置-应用-权限 中开启" + group[1] + "权限", text(dialog, R.id.dialog_message));
                assertEquals(View.GONE, dialog.findViewById(R.id.dialog_title).getVisibility());
                dialog.dismiss();
            }
        }
        assertEquals(0, accepted);
    }

    @Test
    public void dialogCancelsOrOpensThisAppsSettings() throws Exception {
        for (int button : new int[]{R.id.dialog_negative, R.id.dialog_positive}) {
            // Nothing is granted in this test, so the contacts row always shows the dialog.
            request(GROUPS[1]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(button == R.id.dialog_positive ? "确定" : "取消", text(dialog, button));
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        // Only the positive button starts an activity, so across both clicks exactly one intent
        // was started.
        Intent intent = app.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.selmevia.gxcf", intent.getDataString());
        assertNull(app.getNextStartedActivity());
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
