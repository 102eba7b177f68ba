/*
 * Checks DeviceManager.getDeviceIds and the IMEI permission flow. The OAID the helper answers is
 * set through MdidSdkHelper.deviceOaid before each call. Reports are collected in a synchronized
 * list because the callback may run off the test thread. TestApp.reset before each test clears the
 * DeviceManager singleton and NativeUtils' cached ids, so one test's cached OAID cannot answer the
 * next. The permission tests start the whole app and drive onRequestPermissionsResult by hand.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.Manifest;
import android.content.pm.PackageManager;

import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {
    /**
     * Synchronized because the callback may add to the list from another thread while the test
     * reads it.
     */
    private final List<String> reported = Collections.synchronizedList(new ArrayList<String>());
    private final DeviceManager.DeviceIdCallback callback = new DeviceManager.DeviceIdCallback() {
        @Override
        public void OnIdsAvalid(String oaid) {
            reported.add(oaid);
        }
    };
    @Rule
    public final TestApp.Tracker tracker = new TestApp.Tracker();

    @Before
    public void startServer() throws Exception {
        TestApp.reset();
    }

    /**
     * Waits until at least count reports have arrived; the sleeps that follow in the tests give a
     * second, unwanted report time to appear before the list is compared.
     */
    private void awaitReports(final int count) throws Exception {
        TestApp.await(() -> reported.size() >= count);
    }

    @Test
    public void aValidOaidIsReportedOnceAndThenAnsweredAtOnce() throws Exception {
        String oaid = UUID.randomUUID().toString();
        MdidSdkHelper.deviceOaid = oaid;
        DeviceManager.getInstance().getDeviceIds(RuntimeEnvironment.getApplication(), callback);
        awaitReports(1);
        Thread.sleep(100);
        assertEquals(Collections.singletonList(oaid), reported);

        // With a valid OAID already reported, the next call answers from the cache synchronously,
        // with no wait, even though the helper now has no id.
        reported.clear();
        MdidSdkHelper.deviceOaid = null;
        DeviceManager.getInstance().getDeviceIds(RuntimeEnvironment.getApplication(), callback);
        assertEquals(Collections.singletonList(oaid), reported);
    }

    @Test
    public void anAllZeroOaidIsReportedEmptyAndFetchedAgain() throws Exception {
        // An all-zero OAID is reported as an empty string and, unlike a valid one, is not kept, so
        // the next call fetches again and reports the new id as a second entry.
        MdidSdkHelper.deviceOaid = "00000000-0000-0000-0000-000000000000";
        DeviceManager.getInstance().getDeviceIds(RuntimeEnvironment.getApplication(), callback);
        awaitReports(1);
        Thread.sleep(100);
        assertEquals(Collections.singletonList(""), reported);

        String oaid = UUID.randomUUID().toString();
        MdidSdkHelper.deviceOaid = oaid;
        DeviceManager.getInstance().getDeviceIds(RuntimeEnvironment.getApplication(), callback);
        awaitReports(2);
        assertEquals(Arrays.asList("", oaid), reported);
    }

    @Test
    public void anUnsupportedDeviceReportsEmpty() throws Exception {
        // A null OAID, as on an unsupported device, is reported once as an empty string.
        MdidSdkHelper.deviceOaid = null;
        DeviceManager.getInstance().getDeviceIds(RuntimeEnvironment.getApplication(), callback);
        awaitReports(1);
        Thread.sleep(100);
        assertEquals(Collections.singletonList(""), reported);
    }

    @Test
    public void requestImeiAsksForThePhoneStateAndRunsAgainWhenGranted() throws Exception {
        MdidSdkHelper.deviceOaid = null;
        // Starting the app asks for READ_PHONE_STATE with request code 10001.
        AppActivity activity = TestApp.start(tracker.server);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(10001, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);

        // The IMEI is set before the grant, so the request that runs again after the grant logs
        // this value under the empty tag.
        NativeUtils.imei = "867530900000001";
        Shadows.shadowOf(activity).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(10001, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("requestImei: 867530900000001", TestApp.lastLog(""));
    }

    @Test
    public void aDeniedPhoneStateLeavesTheImei() throws Exception {
        MdidSdkHelper.deviceOaid = null;
        AppActivity activity = TestApp.start(tracker.server);
        NativeUtils.imei = "867530900000001";
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();

        // A denial leaves the IMEI as it was, makes no new permission request, and logs the
        // failure message naming the missing permission.
        activity.onRequestPermissionsResult(10001, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals("867530900000001", NativeUtils.imei);
        assertSame(request, Shadows.shadowOf(activity).getLastRequestedPermission());
        assertEquals("获取设备imei失败：无 android.permission.READ_PHONE_STATE 权限", TestApp.lastLog(""));
    }
}
