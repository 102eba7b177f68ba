/*
 * Starts the whole app against a tracking server that the rule opens and closes around the test.
 * It waits until NativeUtils holds the OAID given to MdidSdkHelper, prints the figures NativeUtils
 * exposes, and then asserts three things: the SDK wrapper's context is the started activity, the
 * package name reached NativeUtils, and so did the OAID.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the tracker stand-in, then the app, which prints what it reports. The
 * device's OAID is the run's -Dmdid.oaid, else a fresh one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final TestApp.Tracker tracker = new TestApp.Tracker();

    @Test
    public void startSetsThePartsGoing() throws Exception {
        String oaid = System.getProperty("mdid.oaid");
        // A random OAID when none is configured means a value left from an earlier start cannot
        // satisfy the wait by accident.
        MdidSdkHelper.deviceOaid = oaid != null ? oaid : UUID.randomUUID().toString();
        AppActivity activity = TestApp.start(tracker.server);
        // The OAID reaches NativeUtils asynchronously, so the test polls with TestApp.await before
        // reading it.
        TestApp.await(() -> MdidSdkHelper.deviceOaid.equals(NativeUtils.inofOAID));

        System.out.println("package: " + NativeUtils.getPkgName());
        System.out.println("version name: " + NativeUtils.getAppVersionName());
        System.out.println("channel: " + NativeUtils.getChannel() + ", game channel: " + NativeUtils.getHumeSDKChannel());
        System.out.println("OAID: " + NativeUtils.inofOAID);
        System.out.println("IMEI: " + NativeUtils.getIMEI());
        System.out.println("tracker's answer to Init: " + TestApp.trackInit());

        assertSame(activity, SDKWrapper.getInstance().getContext());
        assertEquals("com.dalnorex.game.sgddx.ks", NativeUtils.getPkgName());
        assertEquals(MdidSdkHelper.deviceOaid, NativeUtils.inofOAID);
    }
}
