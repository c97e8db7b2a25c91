package brinoria.english.tamil.hindi.learning.practice;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts JSON to the app's server. Blocks on the network, so callers run it off the main thread.
 */
public class HttpHandler {

    /**
     * Returns the response body, or null when the call fails.
     */
    public String makeServiceCall(String reqUrl, JSONObject body) {
        // Any IOException gives null, including the one getInputStream throws for an error status,
        // so callers cannot tell a failed call from a server-side error.
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            // The body goes out as UTF-8 bytes, the same charset the Content-Type header declares.
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                // readLine drops line endings, so each line gets '\n' back and a non-empty body
                // always ends in one.
                response.append(line).append('\n');
            }
            reader.close();
            return response.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
