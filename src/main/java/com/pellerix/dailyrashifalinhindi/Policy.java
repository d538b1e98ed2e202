/*
 * Displays a hosted policy page inside the activity's WebView.
 */
package com.pellerix.dailyrashifalinhindi;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class Policy extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        webView = findViewById(R.id.webview);
        String mUrl = "https://policy-pages.example/2020/08/policy.html";
        // Setting a plain WebViewClient keeps page navigation inside this WebView rather than
        // passing links to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(mUrl);
    }
}
