/*
 * Shows the app's "about" page in an embedded WebView with JavaScript enabled. Links to the same
 * host stay in the view, and back moves through the view's history; links to other hosts go to an
 * external viewer. Each page load shows a loading toast, then a toast with the elapsed time.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class WebSite extends Activity {
	private WebView myWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set the activity layout first
		setContentView(R.layout.web_view);
		myWebView = (WebView) findViewById(R.id.webView);
		myWebView.getSettings().setJavaScriptEnabled(true);
		// Without this client, link taps would not pass through the host check below.
		myWebView.setWebViewClient(new MyWebViewClient());
		myWebView.loadUrl(getResources().getString(R.string.label_app_link_web_about));
	}

	@Override
	public void onBackPressed() {
		//Checks if previous page exists for loading 
		if (myWebView.canGoBack())
			myWebView.goBack();
		else
			super.onBackPressed();
	}

	private class MyWebViewClient extends WebViewClient {
		/**
		 * Holds the start time set in onPageStarted; onPageFinished then replaces it with the
		 * elapsed milliseconds.
		 */
		private long loadTime;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// check to see if this URL is from the app's web site
			Uri uri = Uri.parse(url);
			// Only hosts are compared, and returning false lets the WebView load the page itself;
			// a URL with no host takes the external path.
			if (uri.getHost() != null && uri.getHost().equals(Uri.parse(getResources().getString(R.string.label_app_link_web_about)).getHost())) {
				// This is my web site, so do not override; let My WebView load the page
				return false;
			} 
			// Otherwise load the url in a web browser instead
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			// Returns true even when no app handles the intent, so the WebView never loads other
			// hosts.
			return true;
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			loadTime = System.currentTimeMillis();
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.label_web_loading), Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			loadTime = System.currentTimeMillis() - loadTime;
			// Formatting in UTC keeps the time zone from shifting the duration; for example, 1234
			// ms formats as "00:01:234", and minutes wrap at 60.
			SimpleDateFormat sdFormatDisplay = new SimpleDateFormat("mm:ss:SSS", Locale.getDefault());
			sdFormatDisplay.setTimeZone(TimeZone.getTimeZone("UTC"));
			String dateTimeDisplay = getResources().getString(R.string.label_web_finish)
					+ " "
					+ (sdFormatDisplay.format(new Date(loadTime)));
			Toast.makeText(getApplicationContext(), dateTimeDisplay, Toast.LENGTH_SHORT).show();
		}
	}
}
