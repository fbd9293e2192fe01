/*
 * Shows open-source license information by loading one fixed URL into the layout's WebView when
 * the activity is created.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.boxbr.orplayer731S8TD.R;

import strings.decoder.StringDecoder;

public class OpenSourceLicenseActivity extends Activity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_source_license);

        webView = findViewById(R.id.webView);
        // The URL is decoded at runtime; no WebView settings are changed, so the page loads with
        // defaults.
        webView.loadUrl(StringDecoder.decode("ScKit-1745ccb6a2afbd137448209f91b70a4354f3512d34e7cee9849a50c7cff30926776c1cdf6f9b91c631cf45552b88abd3", "ScKit-eff27e48a4c27568"));
    }
}
