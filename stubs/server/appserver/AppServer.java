// Replacement for the app's own servers, which can't be had here: register.php and update.php of the
// push backend and appfeedback.php, served over https on 127.0.0.1:443. The test JVM reaches it
// under the host names the app uses through stubs/hosts, and trusts its key in stubs/server.p12.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppServer {

    /** Registered devices by their "email" (the Android id), as register.php received them. */
    public final Map<String, JSONObject> devices = new HashMap<>();
    /** Each feedback form appfeedback.php received, field by field. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    private HttpsServer server;

    public void start() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(managers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/appgcm/gcmlearnhindi/register.php", this::register);
        server.createContext("/appgcm/gcmlearnhindi/update.php", this::update);
        server.createContext("/apps/appfeedback.php", this::feedback);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Keeps the device and answers whether it is a valid registration: one with a token. */
    private void register(HttpExchange exchange) throws IOException {
        try {
            JSONObject device = new JSONObject(body(exchange));
            String regId = device.optString("regId");
            boolean valid = !regId.isEmpty() && !regId.equals("null");
            if (valid) {
                synchronized (devices) {
                    devices.put(device.getString("email"), device);
                }
            }
            answer(exchange, 200, new JSONArray().put(new JSONObject().put("isvalid", valid ? 1 : 0)).toString());
        } catch (JSONException e) {
            answer(exchange, 400, e.getMessage());
        }
    }

    /** Updates the token and version of the registered device; one answer entry per update. */
    private void update(HttpExchange exchange) throws IOException {
        try {
            JSONObject change = new JSONObject(body(exchange));
            JSONArray updated = new JSONArray();
            synchronized (devices) {
                JSONObject device = devices.get(change.getString("email"));
                if (device != null) {
                    device.put("regId", change.getString("regid"));
                    device.put("vname", change.getString("vname"));
                    device.put("vcode", change.getString("vcode"));
                    updated.put(new JSONObject().put("email", change.getString("email")));
                }
            }
            answer(exchange, 200, updated.toString());
        } catch (JSONException e) {
            answer(exchange, 400, e.getMessage());
        }
    }

    /** Keeps a url-encoded feedback form. */
    private void feedback(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body(exchange).split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], "UTF-8"), field.length > 1 ? URLDecoder.decode(field[1], "UTF-8") : "");
        }
        synchronized (feedback) {
            feedback.add(form);
        }
        answer(exchange, 200, "success");
    }

    private static String body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
