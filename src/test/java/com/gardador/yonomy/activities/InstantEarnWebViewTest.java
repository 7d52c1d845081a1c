/*
 * Checks that the post-data web view screen, opened with a lucky pool's extras, posts the
 * session's hash, API key and device id plus an encrypted parameter block to the given URL. A
 * WebView shadow records what postUrl received, so the test reads it back after the activity is
 * set up.
 */
package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.gardador.yonomy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLDecoder;

import app.session.AppPreferences;

/**
 * Naming the shadow in Config makes every WebView in this test, including the activity's, record
 * its posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = InstantEarnWebViewTest.PostingWebView.class)
public class InstantEarnWebViewTest {

    /** A web view that keeps what was posted to it (Robolectric's own drops postUrl). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String postedUrl;
        String postedBody;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            // Uses the platform default charset; the posted form body is expected to be ASCII.
            postedBody = new String(postData);
        }
    }

    /** A live lucky pool's game opens in the web view, posted the pool ids and the session. */
    @Test
    public void instantEarnGameIsPostedThePoolAndTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(app);
        // The plus sign lets the test check that the body URL-encodes the hash as %2B.
        preferences.setSecurityHashNew("hash+1");
        preferences.setAuthorizationKeyNew("key");
        preferences.setUuidNew("uuid");
        Intent intent = new Intent(app, ActivityWebViewPostData.class).putExtra("url", "https://play.invalid/lucky")
                .putExtra("user_lucky_pool_id", "7").putExtra("ulp_guid", "g7").putExtra("user_from_live_section", "1")
                .putExtra("set_id", "3");

        // setup() runs create, start and resume, so the post has already happened when it returns.
        ActivityWebViewPostData page = Robolectric.buildActivity(ActivityWebViewPostData.class, intent).setup().get();

        PostingWebView webView = Shadow.extract(page.findViewById(R.id.webview));
        assertEquals("https://play.invalid/lucky", webView.postedUrl);
        String prefix = "guid=hash%2B1&x-api-key=key&device-id=uuid&requestParams=";
        // The body is the failure message, so a mismatch shows what was actually posted.
        assertTrue(webView.postedBody, webView.postedBody.startsWith(prefix));
        // the pool ids go encrypted, with a fresh IV each time: a whole Base64 text, URL-encoded
        String params = URLDecoder.decode(webView.postedBody.substring(prefix.length()), "UTF-8");
        // Allows at least 40 Base64 characters with whitespace inside, and trim drops any trailing
        // line break.
        assertTrue(params, params.trim().matches("[A-Za-z0-9+/=\\s]{40,}"));
    }
}
