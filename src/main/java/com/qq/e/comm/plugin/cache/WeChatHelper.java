/*
 * Groups static helpers that pass their arguments to gdtadv, with one numeric id per helper, and
 * return its int, String, JSONObject, Pair or Object result unchanged. No fields are declared, so
 * the class holds no state of its own between calls. In this package, RecordSaveTask calls toJson
 * on the parsed ad info and feeds the resulting JSON to parseSize.
 */
package com.qq.e.comm.plugin.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.qq.e.comm.plugin.model.WeChatInfo;

import org.json.JSONObject;

import yaq.gdtadv;

// Method bodies are dispatched through gdtadv by numeric id.
public class WeChatHelper {

    public static int queryStatus(Context ctx, String name, String packageName) {
        return gdtadv.getIresult(350, 1, ctx, name, packageName);
    }

    private static int storeRecord(Context ctx, String name, String version, String path,
                                     String extra) {
        return gdtadv.getIresult(351, 1, ctx, name, version, path, extra);
    }

    private static int storeRecordWithFlag(Context ctx, String name, String version, String path,
                                             String extra, boolean flag) {
        // The boolean is passed along with the same name, version, path and extra arguments that
        // storeRecord takes.
        return gdtadv.getIresult(352, 1, ctx, name, version, path, extra, flag);
    }

    private static int storeRecordBytes(Context ctx, String name, String version, String path,
                                          String extra, byte[] contentBytes) {
        // Takes the same arguments as storeRecord plus a byte array of content.
        return gdtadv.getIresult(353, 1, ctx, name, version, path, extra, contentBytes);
    }

    private static int getSize(Object obj) {
        return gdtadv.getIresult(354, 1, obj);
    }

    private static int compareValues(@NonNull Object a, @NonNull Object b) {
        return gdtadv.getIresult(355, 1, a, b);
    }

    private static int lookupValue(Object obj, String key) {
        return gdtadv.getIresult(356, 1, obj, key);
    }

    public static int saveBitmap(String packageName, String logExtra, String bitmapName,
                                   String bitmapMd5, Bitmap bitmap) {
        return gdtadv.getIresult(357, 1, packageName, logExtra, bitmapName, bitmapMd5, bitmap);
    }

    public static int parseCount(JSONObject json) {
        return gdtadv.getIresult(358, 1, json);
    }

    private static int parseFlag(JSONObject json, boolean flag) {
        return gdtadv.getIresult(359, 1, json, flag);
    }

    private static Pair<Integer, Object> queryPair(Context ctx, String packageName) {
        // The raw Pair from gdtadv is cast without checking the types of its elements. Because
        // generics are erased, a wrong element type fails only when a caller reads first or
        // second.
        return (Pair) gdtadv.getobjresult(360, 1, ctx, packageName);
    }

    private static Object loadBytes(@NonNull String logExtra, @NonNull String packageName,
                                    String bitmapMd5, byte[] contentBytes) {
        return gdtadv.getobjresult(361, 1, logExtra, packageName, bitmapMd5, contentBytes);
    }

    public static String getVersion() {
        return (String) gdtadv.getobjresult(362, 1);
    }

    public static JSONObject toJson(WeChatInfo info) {
        // RecordSaveTask passes the info parsed from an ad's JSON here and hands the returned
        // object straight to parseSize.
        return (JSONObject) gdtadv.getobjresult(363, 1, info);
    }

    public static int getCount() {
        return gdtadv.getIresult(364, 1);
    }

    public static int parseSize(JSONObject json) {
        // RecordSaveTask passes this int to CacheManager.reportResult as its count argument.
        return gdtadv.getIresult(365, 1, json);
    }

    public static String getName() {
        return (String) gdtadv.getobjresult(366, 1);
    }

    private static JSONObject buildPayload() {
        return (JSONObject) gdtadv.getobjresult(367, 1);
    }

    public static int getState() {
        return gdtadv.getIresult(368, 1);
    }
}
