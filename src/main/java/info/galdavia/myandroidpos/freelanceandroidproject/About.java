/*
 * Shows an about screen: the app description with its installed version name, an underlined link
 * to the store page, and a view scrolled to its bottom once laid out. Clicks go to onClick, which
 * picks a helper by view id; each helper builds an implicit or package-pinned intent for email,
 * WhatsApp, Telegram, a browser or the in-app WebSite screen. The version name read in onCreate is
 * reused in the feedback subject, so onCreate must have run before sendFeedback. A missing app or
 * no network ends in a toast instead of a launch.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class About extends Activity implements View.OnClickListener {

    /**
     * Version name from the package manager; it stays null if the lookup in onCreate fails, and
     * string concatenation then puts the text null into the feedback subject.
     */
    String version;
    int verCode;
    /**
     * Loaded lazily on the first openTelegramContact call and kept for later calls.
     */
    SharedPreferences sharedpreferences;
    TextView tvSubtitle;
    TextView tvLinkWeb;
    ImageView ivIcLauncher;
    ScrollView sv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        tvLinkWeb = (TextView) findViewById(R.id.tv_link_web);
        // Made clickable so taps reach onClick, which opens the WebSite screen for this id.
        tvLinkWeb.setClickable(true);
        tvLinkWeb.setOnClickListener(this);

        tvSubtitle = (TextView) findViewById(R.id.tv_subtitle);

        ivIcLauncher = (ImageView) findViewById(R.id.iv_ic_launcher);
        ivIcLauncher.setOnClickListener(this);

        /** Set Version from Package Info **/
        try {
            // Flags 0 request no extra package data, since only the version fields are read. If
            // the own package cannot be found, the subtitle keeps its layout text.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
            verCode = packageInfo.versionCode;
            // With versionName 1.2 the subtitle becomes the description, a line break, then v 1.2.
            tvSubtitle.setText(getResources().getString(R.string.label_app_description) + "\nv " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String url = getResources().getString(R.string.url_playstore_spgtechnologies_real);
        SpannableString spannableString = new SpannableString(url);

        // The underline covers the whole string, from index 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        tvLinkWeb.setText(spannableString);
        // Runs after setText because Linkify scans the text already in the view; only web URLs
        // become links.
        Linkify.addLinks(tvLinkWeb, Linkify.WEB_URLS);

        sv = (ScrollView) findViewById(R.id.scrollViewAboutUs);
        // Posting defers the scroll until the view has been laid out; before layout getBottom
        // would still be 0.
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.scrollTo(0, sv.getBottom());
            }
        });
    }

    /**
     * Below API 22 the mail chooser opens at once; from API 22 on it opens only when
     * isDeviceConnected is true, otherwise a toast says no network is available. The two branches
     * use different subject wording.
     */
    private void sendFeedback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent emailIntent = new Intent();
            emailIntent.setAction(Intent.ACTION_SEND);
            // EXTRA_EMAIL expects an array of recipient addresses, not a single string.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.label_feedback) + " " + getResources().getString(R.string.app_name) + " " + version + " App");
            emailIntent.setType("text/plain");
            startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.lbl_feedback)));
        } else {
            if (isDeviceConnected()) {
                Intent emailIntent = new Intent();
                emailIntent.setAction(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Send app" + " " + getResources().getString(R.string.app_name) + " " + version + " feedback");
                emailIntent.setType("text/plain");
                startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.lbl_feedback)));
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.lbl_feedback_not_network), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True when either the mobile or the Wi-Fi network reports CONNECTED; any other state, such as
     * CONNECTING, counts as offline.
     */
    private boolean isDeviceConnected() {
        ConnectivityManager conManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Devices without a mobile or wifi radio report no info for that type
        NetworkInfo mobileInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // The null checks let a device with only one of the two radios still yield a result.
        return ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
    }

    /**
     * Opens a WhatsApp chat for the given number through an smsto URI with a greeting text. The
     * install check runs before setPackage, so the intent is never pinned to an absent package; a
     * missing app ends in the catch and a short toast.
     */
    public void onClickWhatsApp(String number) {
        PackageManager pm = getPackageManager();
        try {
            Uri uri = Uri.parse("smsto:" + number);
            Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SENDTO, uri);

            // Hello
            String text = getResources().getString(R.string.lbl_hello);

            // The result is ignored; the call serves only to throw NameNotFoundException when
            // WhatsApp is not installed.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            whatsappIntent.setPackage("com.whatsapp");

            whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(whatsappIntent, getResources().getString(R.string.lbl_open_with)));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(About.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    // WhatsApp my contact
    void openWhatsappContact(String number) {
        // Same flow as onClickWhatsApp, but the package check comes first and the chooser has an
        // empty title.
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            Uri uri = Uri.parse("smsto:" + number);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.lbl_hello));
            i.setPackage("com.whatsapp");
            startActivity(Intent.createChooser(i, ""));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(About.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns true exactly when the package manager resolves the given package name; a
     * NameNotFoundException maps to false.
     */
    public static boolean isAppAvailable(Context context, String appName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Telegram open specific contact
    public void openTelegramContact(String contactName) throws PackageManager.NameNotFoundException {
        // Opened in private mode so only this app can read the stored values.
        if (sharedpreferences == null) {
            sharedpreferences = getSharedPreferences("myCredentials", Context.MODE_PRIVATE);
        }
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("http://telegram.me/" + contactName));

        boolean installed = isAppAvailable(getApplicationContext(), "org.telegram.messenger");
        // When Telegram is present the link opens there; otherwise any app that handles the web
        // URL, such as a browser, receives it.
        if (installed) {
            sendIntent.setPackage("org.telegram.messenger");
        }
        startActivity(sendIntent);
    }

    public void openDonate() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The donate string resource is used directly as the target URI.
        intent.setData(Uri.parse(getString(R.string.label_donate_paypal)));
        startActivity(intent);
    }

    public void openTwitter() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_twitter));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void openLinkedIn() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_linkedin_company));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Ids without a case, including the launcher icon registered in onCreate, do nothing.
        switch (view.getId()) {
            case R.id.ibFeedback:
                sendFeedback();
                break;
            case R.id.ib_donate:
                openDonate();
                break;
            case R.id.ib_learn_more:
                try {
                    // The declared exception is caught here and only logged.
                    openTelegramContact(getResources().getString(R.string.label_channel));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ib_linkedin:
                openLinkedIn();
                break;
            case R.id.ib_feedback_whatsapp:
                onClickWhatsApp(getResources().getString(R.string.user_number));
                break;
            case R.id.ib_feedback_telegram:
                try {
                    openTelegramContact(getResources().getString(R.string.user_profile));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ib_twitter:
                openTwitter();
                break;
            case R.id.tv_link_web:
                // Explicit intent to the in-app WebSite activity rather than an external browser.
                startActivity(new Intent(this, WebSite.class));
                break;
        }
    }
}
