// Stand-in for the ad-tracking server that BFTrackManager posts to, which cannot be had here: an
// HTTP server on a loopback port. The apps it knows (each with its key and the event code it
// converts on) and the ad clicks on record come from a data file, apps.json beside this file.
// By hand: mvn -B -q compile exec:java -Dexec.args="8123 stubs/trackserver/apps.json"
package trackserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackServer {
    private final HttpServer server;
    private final Map<String, JSONObject> apps = new HashMap<String, JSONObject>();
    /** The logged-in devices, by app id and device id (the OAID, else the IMEI). */
    public final Map<String, JSONObject> devices = new ConcurrentHashMap<String, JSONObject>();
    /** Each conversion tracked: appId, device, eventCode and trackVal. */
    public final List<JSONObject> conversions = Collections.synchronizedList(new ArrayList<JSONObject>());
    /** The method of each message that decrypted, in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private TrackServer(int port, String dataFile) throws IOException, JSONException {
        String data = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        JSONArray list = new JSONObject(data).getJSONArray("apps");
        for (int i = 0; i < list.length(); i++) {
            JSONObject app = list.getJSONObject(i);
            apps.put(app.getString("appId"), app);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] answer = answer(readForm(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
    }

    public static TrackServer start(int port, String dataFile) throws IOException, JSONException {
        return new TrackServer(port, dataFile);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/onMessage";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The Base64 of the encrypted {"method": result}. An unknown app or a message that does not
     * decrypt with its key gets plain text, which the client cannot decrypt.
     */
    private String answer(Map<String, String> form) {
        JSONObject app = apps.get(form.get("appid"));
        if (app == null) {
            return "unknown appid " + form.get("appid");
        }
        try {
            String key = app.getString("key");
            JSONObject message = new JSONObject(crypt(Cipher.DECRYPT_MODE, form.get("message"), key));
            String method = message.getString("method");
            requests.add(method);
            JSONObject result = new JSONObject().put(method, handle(app, method, message));
            return crypt(Cipher.ENCRYPT_MODE, result.toString(), key);
        } catch (Exception e) {
            return "message does not decrypt with the key of " + form.get("appid");
        }
    }

    private JSONObject handle(JSONObject app, String method, JSONObject message) throws JSONException {
        JSONObject commData = message.optJSONObject("commData");
        String oaid = commData == null ? "" : commData.optString("oaid");
        String imei = commData == null ? "" : commData.optString("imei");
        String device = app.getString("appId") + "/" + (oaid.isEmpty() ? imei : oaid);
        JSONObject result = new JSONObject().put("code", 200).put("msg", "ok");
        if ("login".equals(method)) {
            devices.put(device, new JSONObject().put("oaid", oaid).put("imei", imei)
                    .put("pkg", commData == null ? "" : commData.optString("pkg")));
            JSONObject click = findClick(app, oaid, imei);
            if (click != null) {
                result.put("adTrackInfo", new JSONObject().put("accountId", click.getString("accountId"))
                        .put("aid", click.getString("aid")).put("convert", click.getString("convert"))
                        .put("status", click.getInt("status")).put("eventCode", app.getString("eventCode")));
            }
        } else if ("track".equals(method)) {
            String eventCode = message.optString("eventCode");
            if (app.getString("eventCode").equals(eventCode)) {
                conversions.add(new JSONObject().put("appId", app.getString("appId")).put("device", device)
                        .put("eventCode", eventCode).put("trackVal", message.opt("trackVal")));
            } else {
                result.put("code", 400).put("msg", "no conversion on " + eventCode);
            }
        } else if ("delDevice".equals(method)) {
            devices.remove(device);
        } else {
            result.put("code", 404).put("msg", "unknown method " + method);
        }
        return result;
    }

    private static JSONObject findClick(JSONObject app, String oaid, String imei) throws JSONException {
        JSONArray clicks = app.getJSONArray("clicks");
        for (int i = 0; i < clicks.length(); i++) {
            JSONObject click = clicks.getJSONObject(i);
            if ((!oaid.isEmpty() && oaid.equals(click.optString("oaid")))
                    || (!imei.isEmpty() && imei.equals(click.optString("imei")))) {
                return click;
            }
        }
        return null;
    }

    /** AES/ECB/PKCS5Padding with the key's first 16 UTF-8 bytes, over Base64, as the client does. */
    private static String crypt(int mode, String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            body.write(buffer, 0, read);
        }
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8123;
        String dataFile = args.length > 1 ? args[1] : "stubs/trackserver/apps.json";
        System.out.println("tracker stand-in at " + start(port, dataFile).url());
    }
}
