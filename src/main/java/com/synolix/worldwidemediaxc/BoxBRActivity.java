/*
 * Shows the panel page named by BoxBRSettings.PANEL_API in a full-screen WebView.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.BoxBRSettings;

/**
 * The sport page of the tile home: the maker's panel page, shown full screen as the home screen
 * shows its dashboard.
 */
public class BoxBRActivity extends Activity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boxbr);
        webView = (WebView) findViewById(R.id.boxbr_web);
        // A transparent background lets the layout behind show through until the page draws.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Scripts are enabled, so the page's JavaScript runs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(BoxBRSettings.PANEL_API);
    }
}
