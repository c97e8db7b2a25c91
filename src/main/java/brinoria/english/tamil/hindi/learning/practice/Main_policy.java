package brinoria.english.tamil.hindi.learning.practice;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the app's privacy policy page. Callers check the network before starting it.
 */
public class Main_policy extends Activity {

    /**
     * The page is fetched again each time this screen opens.
     */
    static final String POLICY_URL = "https://www.learnapp.example/privacy_policy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Links inside the policy stay in this page rather than opening a browser.
        webView.setWebViewClient(new WebViewClient());
        // Nothing here checks the network, so callers must check it before starting this screen.
        webView.loadUrl(POLICY_URL);
    }
}
