/*
 * Opens Policy and checks that its webview was last asked to load the policy page. It also checks
 * that a WebViewClient is set, which makes the WebView handle navigation itself instead of handing
 * it to another app.
 */
package com.pellerix.dailyrashifalinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    @Test
    public void loadsThePolicyPageInItsOwnWebView() {
        Policy policy = Robolectric.buildActivity(Policy.class).setup().get();
        WebView webView = policy.findViewById(R.id.webview);
        assertEquals("https://policy-pages.example/2020/08/policy.html", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getWebViewClient());
    }
}
