/*
 * Robolectric tests for the cache load callback, the record-save task and CacheManager's limit
 * settings. The code under test is checked through gdtadv, which records each call with its id and
 * arguments and returns values queued in gdtadv.answers by id. StatTracker events are checked as
 * well. CacheManager is built through its private constructor, and its private fields are read by
 * reflection.
 */
package com.qq.e.comm.plugin.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.qq.e.comm.plugin.constants.AdType;
import com.qq.e.comm.plugin.download.DownloadException;
import com.qq.e.comm.plugin.experiment.ExperimentManager;
import com.qq.e.comm.plugin.manager.PluginManager;
import com.qq.e.comm.plugin.stat.StatTracker;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yaq.gdtadv;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    /**
     * The hash the callback checks against: a file holding "abc" passes, and one holding "abd"
     * fails.
     */
    private static final String ABC_MD5 = "900150983cd24fb0d6963f7d28e17f72";
    private CacheManager manager;

    /**
     * Recorded calls and events are static, so they are emptied before each test.
     */
    @Before
    public void setUp() throws Exception {
        gdtadv.calls.clear();
        StatTracker.events.clear();
        manager = newManager();
    }

    /**
     * Queued answers are static too; clearing them keeps one test's canned results out of the
     * next.
     */
    @After
    public void forgetAnswers() {
        gdtadv.answers.clear();
    }

    /**
     * Each new instance reads the settings and the experiment again, which the limit test depends
     * on.
     */
    private static CacheManager newManager() throws Exception {
        Constructor<CacheManager> constructor = CacheManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static Object field(CacheManager manager, String name) throws Exception {
        Field field = CacheManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(manager);
    }

    /** The arguments of each call that the hidden runtime got under the id, without the manager. */
    private static List<Object[]> calls(int id) {
        List<Object[]> found = new ArrayList<Object[]>();
        for (Object[] call : gdtadv.calls) {
            if ((Integer) call[0] == id) {
                // Element 2 of a recorded call holds its argument array.
                Object[] args = (Object[]) call[2];
                found.add(Arrays.copyOfRange(args, 1, args.length));
            }
        }
        return found;
    }

    private File file(String content) throws Exception {
        File file = File.createTempFile("cache", ".bin");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void theArrayIsStoredOnceEveryFileHasArrived() throws Exception {
        AtomicInteger count = new AtomicInteger();
        JSONArray ads = new JSONArray().put("ad-1");
        // Both callbacks share count. The first arrival only counts and makes no store call; the
        // second makes id 338 store the position and the very same ads array.
        new CacheLoadCallback(manager, ABC_MD5, 7L, 2, count, "pos-3", ads).onFileLoaded(file("abc"), 3);
        assertTrue(calls(338).isEmpty());

        new CacheLoadCallback(manager, ABC_MD5, 7L, 2, count, "pos-3", ads).onFileLoaded(file("abc"), 3);
        assertEquals("pos-3", calls(338).get(0)[0]);
        assertSame(ads, calls(338).get(0)[1]);
        // Id 339 reports the outcome: success flag, the 7L and 2 passed in, and error code 0.
        assertArrayEquals(new Object[]{true, 7L, 2, 0}, calls(339).get(0));
    }

    @Test
    public void aWrongHashOrAFailedDownloadEndsTheLoad() throws Exception {
        File wrong = file("abd");
        CacheLoadCallback callback = new CacheLoadCallback(manager, ABC_MD5, 7L, 2, new AtomicInteger(), "pos-3",
                new JSONArray());
        // A content mismatch deletes the file and reports code 8. A download error reports its own
        // code, 13 here. Neither one stores.
        callback.onFileLoaded(wrong, 3);
        callback.onError(new DownloadException(13, "timeout"));

        assertFalse(wrong.exists());
        assertTrue(calls(338).isEmpty());
        assertArrayEquals(new Object[]{false, 7L, 2, 8}, calls(339).get(0));
        assertArrayEquals(new Object[]{false, 7L, 2, 13}, calls(339).get(1));
    }

    @Test
    public void aRecordIsSavedWithItsParsedSize() throws Exception {
        JSONObject ad = new JSONObject().put("producttype", 12).put("wx_appid", "wx-1").put("wx_path", "/p");
        // The answer 4 queued for id 365 is the parsed size that then reaches id 334 as its second
        // argument.
        gdtadv.answers.put(365, 4);
        new RecordSaveTask(manager, ad, "pos-4", AdType.SPLASH).run();

        assertEquals(5000015, StatTracker.events.get(0).id);
        assertEquals(12, StatTracker.events.get(0).info.productType);
        // The ad's wx_appid and wx_path go to id 345 in that order, and its producttype 12 shows
        // on the stat event.
        assertArrayEquals(new Object[]{"wx-1", "/p"}, calls(345).get(0));
        assertEquals(4, calls(334).get(0)[1]);

        StatTracker.events.clear();
        // Once id 344 answers true, the task logs event 5000024 instead, and id 334 is not called
        // again, so the count stays 1.
        gdtadv.answers.put(344, true);
        new RecordSaveTask(manager, ad, "pos-4", AdType.SPLASH).run();
        assertEquals(5000024, StatTracker.events.get(0).id);
        assertEquals(1, calls(334).size());
    }

    @Test
    public void theLimitComesFromTheSettingOrItsExperiment() throws Exception {
        // Defaults with no setting: a limit of 1, enabled.
        assertEquals(1, field(manager, "retryLimit"));
        assertEquals(true, field(manager, "enabled"));

        // A wgpde of 2 becomes the limit, while 5 falls back to 1.
        PluginManager.getInstance().getSettings().put("wgpde", 2);
        assertEquals(2, field(newManager(), "retryLimit"));
        PluginManager.getInstance().getSettings().put("wgpde", 5);
        assertEquals(1, field(newManager(), "retryLimit"));
        // Experiment "5" set to 0 disables the manager.
        ExperimentManager.getInstance().put("5", 0);
        assertEquals(false, field(newManager(), "enabled"));
        // With the experiment still at 0, a wgpde of -1 also leaves it disabled.
        PluginManager.getInstance().getSettings().put("wgpde", -1);
        assertEquals(false, field(newManager(), "enabled"));
    }
}
