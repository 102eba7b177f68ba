package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trackserver.TrackServer;

/**
 * The README's start: the tracker stand-in, then the app, which prints what it reports. The
 * device's OAID is the run's -Dmdid.oaid, else a fresh one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private TrackServer server;

    @Before
    public void startServer() throws Exception {
        server = TrackServer.start(0, TestApp.DATA_FILE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startSetsThePartsGoing() throws Exception {
        String oaid = System.getProperty("mdid.oaid");
        MdidSdkHelper.deviceOaid = oaid != null ? oaid : UUID.randomUUID().toString();
        AppActivity activity = TestApp.start(server);
        TestApp.await(() -> !NativeUtils.inofOAID.isEmpty());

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
