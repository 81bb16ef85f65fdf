/*
 * Drives MainActivity under Robolectric. Each test starts it with external-storage write
 * permission granted, then works its views and menu and checks the files, toasts, notifications
 * and intents that follow. save() is the shared entry to the save flow: it types a message, clicks
 * save and returns the notification it posted, which a later test uses to fire its actions and
 * delete intent. part() reads one XML entry of the saved .docx, which is a zip archive, so the
 * body, header and footer can each be checked on their own.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Scanner;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Both are made anew for each test in openMain; file is the path the save flow is expected to
     * write, whether or not it exists yet.
     */
    MainActivity main;
    File file;

    @Before
    public void openMain() {
        // The permission is granted before the activity is set up, so it is already in place when
        // MainActivity is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.setupActivity(MainActivity.class);
        file = new File(Environment.getExternalStorageDirectory(), "Sample/Sample TestWordFile.docx");
    }

    Notification save(String message) {
        ((EditText) main.findViewById(R.id.et_message)).setText(message);
        main.findViewById(R.id.ib_save).performClick();
        // Returns the notification posted under id 0; each test reads only that one.
        return shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    static String part(ZipFile docx, String name) throws Exception {
        try (Scanner scanner = new Scanner(docx.getInputStream(docx.getEntry(name)), "UTF-8")) {
            // The \A pattern matches only at the start of input, so next() returns the whole entry
            // as one token; an empty entry would make next() throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void savesTheMessageAsAWordFileAndNotifies() throws Exception {
        Notification notification = save("Hello, Word");
        try (ZipFile docx = new ZipFile(file)) {
            // In a .docx the body text sits in word/document.xml and the header and footer in
            // their own parts, so each string is looked for in its own entry.
            assertTrue(part(docx, "word/document.xml").contains("Hello, Word"));
            assertTrue(part(docx, "word/header1.xml").contains(main.getString(R.string.header_text)));
            assertTrue(part(docx, "word/footer1.xml").contains(main.getString(R.string.footer_text)));
        }
        // The expected toast is msg_file_saved with the absolute path appended directly, with no
        // separator between them.
        assertEquals(main.getString(R.string.msg_file_saved) + file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertEquals("Sample TestWordFile.docx", shadowOf(notification).getContentText());
    }

    @Test
    public void notificationActionsAndDismissalReachTheirReceivers() throws Exception {
        Notification notification = save("Hello");
        // Index 0 is expected to share and index 1 to open, so reordering the notification's
        // actions breaks these checks.
        notification.actions[0].actionIntent.send();
        Intent share = Await.startedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(file.getPath(), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // Each step saves again and uses the notification just returned.
        notification = save("Hello");
        notification.actions[1].actionIntent.send();
        Intent open = Await.startedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(file.getPath(), open.getData().getPath());
        notification = save("Hello");
        notification.deleteIntent.send();
        // The main looper is idled so the delete intent's receiver runs before the manager is
        // checked for an empty list.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void anEmptyMessageShowsItsError() {
        // A single space rather than an empty string is typed, so blank text must be refused too,
        // and no file may be written.
        save(" ");
        assertEquals(main.getString(R.string.tag_validation_msg), ((EditText) main.findViewById(R.id.et_message)).getError());
        assertFalse(file.exists());
    }

    @Test
    public void menuItemsStartTheirIntents() {
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // intent started by its own menu item.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(About.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_more_apps);
        assertEquals(main.getString(R.string.url_playstore_spgtechnologies), shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.action_share);
        // Share goes through a chooser, so the ACTION_SEND intent is the one wrapped in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(main).clickMenuItem(R.id.action_rate_it);
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getString(R.string.provider_authority),
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactButtonsStartTheirIntentsOrToasts() {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile is cleared and Wi-Fi set connected, so the device reads as online through Wi-Fi
        // alone.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.findViewById(R.id.ib_email).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getString(R.string.mail), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        main.findViewById(R.id.ib_telegram).performClick();
        assertEquals("http://telegram.me/" + main.getString(R.string.user_profile), shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.ib_whatsapp).performClick();
        // No activity is started here; the expected result is the lbl_no_whatsapp toast.
        assertEquals(main.getString(R.string.lbl_no_whatsapp), ShadowToast.getTextOfLatestToast());
    }
}
