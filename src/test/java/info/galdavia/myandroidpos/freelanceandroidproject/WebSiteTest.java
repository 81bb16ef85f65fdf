/*
 * Checks that WebSite loads its about link into the WebView and that its WebViewClient takes over
 * a URL with an unknown scheme.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebSiteTest {

    @Test
    public void loadsItsPage() {
        WebSite webSite = Robolectric.setupActivity(WebSite.class);
        WebView webView = (WebView) webSite.findViewById(R.id.webView);
        assertEquals(webSite.getString(R.string.label_app_link_web_about), shadowOf(webView).getLastLoadedUrl());
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // so the assertion below also needs the client to cope when nothing can open the link.
        shadowOf(webSite.getApplication()).checkActivities(true);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "unknown-scheme:page"));
    }
}
