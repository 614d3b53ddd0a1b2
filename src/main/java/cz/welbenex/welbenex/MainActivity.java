/*
 * Shows the web app's start page in one full-screen WebView and sends navigation through a client
 * that picks between in-app and external loading. The back button walks the WebView's history
 * before closing the activity, so it relies on onCreate having set wv.
 */
package cz.welbenex.welbenex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends AppCompatActivity {

    WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(null);

        setContentView(R.layout.activity_main);

        wv = findViewById(R.id.webview);
        // The field initializer for wvClient runs at construction, so the client is non-null here
        // and is attached before the first load.
        wv.setWebViewClient(wvClient);
        wv.loadUrl("https://www.webapp.example");
    }

    // Keeps links to the site's own host inside the WebView and opens all others externally
    WebViewClient wvClient = new WebViewClient() {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean r;

            Uri parsedURI = Uri.parse(url);
            // URLs without a host, such as mailto: links, yield null and go to the external
            // branch, as does a subdomain like shop.webapp.example.
            String host = parsedURI.getHost();
            if (host != null && (host.equalsIgnoreCase( "webapp.example") ||
                    host.equalsIgnoreCase("www.webapp.example")) ) {
                // The base implementation returns false, so the WebView loads the page itself.
                r = super.shouldOverrideUrlLoading(view, url);
            }
            else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try { startActivity(browserIntent); } catch (android.content.ActivityNotFoundException e) { }
                // Returning true cancels the in-app load even when no activity could take the
                // intent.
                r = true;
            }
            return r;
        }
    };

    @Override
    public void onBackPressed() {
        // At the first page of history this falls through and the activity closes.
        if( wv.canGoBack() )
            wv.goBack();
        else
            super.onBackPressed();
    }
}
