/*
 * Main screen that turns a typed message into a Word document and offers contact, feedback and
 * sharing shortcuts. Clicks arrive in onClick. The save button passes the storage permission check
 * and then the non-blank message check before saveFile builds the .docx and writes it under
 * external storage. saveFile records the path in filePath and calls notificationV4, whose
 * notification actions broadcast that path to receivers. When permission has to be requested,
 * onRequestPermissionsResult repeats the message check and the save after the user answers. The
 * options menu leads to the About screen, the store listing, more apps and a share sheet.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.syterel.office.word.HorizontalAlignmentType;
import com.syterel.office.word.Paragraph;
import com.syterel.office.word.Run;
import com.syterel.office.word.WordDocument;
import com.syterel.office.word.headerFooter.Footer;
import com.syterel.office.word.headerFooter.Header;

import java.io.File;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "MainActivity";

    static int numMessages = 0;
    private static final int HELLO_ID = 1;

    ImageButton ibEmail, ibTelegram,
            ibWhatsApp, ibSave;
    EditText etMessage;
    TextView tvOffert;
    /**
     * Filled from the package info in onCreate and used in the feedback mail subject; it stays
     * null if that lookup throws.
     */
    String version;
    int verCode;

    /**
     * Serves both as the saved document's file name and as the notification's content text.
     */
    String fileName = "Sample TestWordFile.docx";
    /**
     * Set by saveFile before notificationV4 runs, which copies it into the share and open
     * broadcast extras; it is null until the first save.
     */
    String filePath;
    Context context;

    private NotificationManager mNotificationManager;
    /**
     * Backed by the private "myCredentials" preferences file, which the splash screen also reads
     * to choose its next screen.
     */
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_);

        context = getApplicationContext();
        sharedpreferences = getSharedPreferences("myCredentials", Context.MODE_PRIVATE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is the id notificationV4 posts with, so opening this screen removes the
        // notification from the last save.
        notificationManager.cancel(0);

        ibSave = (ImageButton) findViewById(R.id.ib_save);
        ibSave.setOnClickListener(this);
        ibEmail = (ImageButton) findViewById(R.id.ib_email);
        ibEmail.setOnClickListener(this);
        ibTelegram = (ImageButton) findViewById(R.id.ib_telegram);
        ibTelegram.setOnClickListener(this);
        ibWhatsApp = (ImageButton) findViewById(R.id.ib_whatsapp);
        ibWhatsApp.setOnClickListener(this);

        etMessage = (EditText) findViewById(R.id.et_message);
        tvOffert = (TextView) findViewById(R.id.tv_offert);
        // The offer text is formatted with the stored registration date, or with an empty string
        // when no date was stored.
        tvOffert.setText(String.format(getResources().getString(R.string.alert_offert),
                            sharedpreferences.getString("registeredDateKey","")));
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        tvOffert.startAnimation(animation);
        // Today's date is built as a dd/MM/yyyy string in the default locale and compared with the
        // stored value. The offer stays visible only when the two strings match exactly; a missing
        // key or any other day hides it.
        Format formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String today = formatter.format(new Date());
        if(!today.equals(sharedpreferences.getString("registeredDateKey","")))
            tvOffert.setVisibility(View.GONE);

        try {
            // If the lookup throws NameNotFoundException, version stays null and verCode stays 0.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            verCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView tvNumberPhone = (TextView) findViewById(R.id.tv_number_phone);
        // Turns phone numbers in this text into tappable links that open a dialer.
        Linkify.addLinks(tvNumberPhone, Linkify.PHONE_NUMBERS);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled. The share branch does not return, so control
        // reaches the rate check, which is false for that id, and the superclass result is
        // returned.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent intent = new Intent (this, About.class);
            this.startActivity(intent);
            return true;
        } else if (id == R.id.action_more_apps) {
            moreApps();
            return true;
        } else if (id == R.id.action_share) {
            shareApp();
        }

        if (id == R.id.action_rate_it) {
            rateIt();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the document in memory first: the message paragraph plus a right-aligned header and
     * footer taken from string resources. Then it writes the file. Any exception, including one
     * from document.save, is caught and printed, its message is shown as a toast, and no
     * notification is posted.
     */
    public void saveFile(){
        try {
            WordDocument document = new WordDocument();
            document.setCreator("author@mail.example");
            document.setCompany("Sample Studio");

            Run run = new Run();
            run.addText(etMessage.getText().toString());
            Paragraph p = new Paragraph();
            p.add(run);

            Run headerRun = new Run();
            headerRun.addText(getString(R.string.header_text));
            Paragraph headerParagraph = new Paragraph();
            headerParagraph.add(headerRun);
            headerParagraph.setHorizontalTextAlignment(HorizontalAlignmentType.RIGHT);
            Header header = new Header();
            header.add(headerParagraph);

            Run footerRun = new Run();
            footerRun.addText(getString(R.string.footer_text));
            Paragraph footerParagraph = new Paragraph();
            footerParagraph.add(footerRun);
            footerParagraph.setHorizontalTextAlignment(HorizontalAlignmentType.RIGHT);
            Footer footer = new Footer();
            footer.add(footerParagraph);

            document.getBody().setHeader(header);
            document.getBody().setFooter(footer);
            document.getBody().add(p);

            // Word file's path: SD card directory + file name.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sample/";
            File dir = new File(path);
            // mkdirs creates the Sample folder and any missing parents; its boolean result is
            // ignored.
            if (!dir.exists()) dir.mkdirs();
            // Kept in the field so notificationV4 passes this same path to the receivers.
            filePath = dir + File.separator + fileName;
            File file = new File(dir + File.separator + fileName);
            // A file with the same name is deleted so each save replaces it. The else branch below
            // runs only if that delete left the file in place.
            if(file.exists()){
                file.delete();
            }
            if(!file.exists()) {
                document.save(dir + File.separator + fileName);

                Log.d("WordFile", "Word Path: " + path);
                Toast.makeText(this, getResources().getString(R.string.msg_file_saved) + file.getAbsolutePath(), Toast.LENGTH_LONG).show();

                // Reached only when save returned without throwing, so the notification follows a
                // completed save call.
                notificationV4();

            } else {
                Log.d("WordFile", "File already exist!" + path);
                Toast.makeText(this, getResources().getString(R.string.msg_file_exist) + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Posts a high-priority notification for the saved file and then vibrates. The three
     * PendingIntents share request code 0 but target different receiver classes, so they stay
     * distinct. FLAG_UPDATE_CURRENT refreshes the filePath extra on every save; the dismiss intent
     * carries no extra.
     */
    private void notificationV4() {

        String title = getResources().getString(R.string.notif_content_title);

        Intent deleteIntent = new Intent(context, HandleDismissBroadcastReceiver.class);
        PendingIntent dismissIntent =  PendingIntent.getBroadcast(context, 0, deleteIntent, 0);

        Intent sharingIntent = new Intent(context, HandleShareBroadcastReceiver.class);
        sharingIntent.putExtra("filePath", filePath);
        PendingIntent shareIntent = PendingIntent.getBroadcast(context, 0, sharingIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent openFile = new Intent(context, HandleBroadcastReceiver.class);
        openFile.putExtra("filePath", filePath);
        PendingIntent openFileIntent = PendingIntent.getBroadcast(context, 0, openFile, PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_notification);

        // Later builder calls replace earlier ones. The second setContentIntent makes a tap on the
        // body open the file, setDefaults(-1), which means all defaults, replaces the
        // vibrate/lights/sound mask, and the current time replaces setWhen(0). The two actions add
        // explicit share and open buttons.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(MainActivity.this)
                .setSmallIcon(R.drawable.ic_launcher_notification)
                .setContentTitle(title)
                .addAction(android.R.drawable.ic_menu_share, getString(R.string.lbl_share), shareIntent)
                .addAction(android.R.drawable.ic_menu_edit, getString(R.string.open_file), openFileIntent)
                .setContentIntent(shareIntent)
                .setContentIntent(openFileIntent)
                .setDeleteIntent(dismissIntent)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(0)
                .setLargeIcon(icon).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                .setLights(Color.BLUE, 1, 1)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND)
                .setDefaults(-1)//using default all lights and sound
                .setWhen(System.currentTimeMillis())//Notification time
                .setPriority(Notification.PRIORITY_MAX)
                .setContentText(fileName)
                .setContentInfo(getResources().getString(R.string.notif_info))
                .setAutoCancel(true);

        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // With the fixed id 0, a new save replaces the previous notification instead of stacking
        // another one.
        mNotifyMgr.notify(0, mBuilder.build()); //use notification id to update incase same notification raised twice

        // Vibrate for 200 milliseconds
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        v.vibrate(200);

        // The first value is the delay before starting, and the rest alternate on and off times in
        // milliseconds: on 500, off 110, on 500, off 110, on 450, off 60, about 1.73 s in total.
        long[] pattern = {0, 500, 110, 500, 110, 450, 60 };

        // -1 plays the pattern once without repeating
       v.vibrate(pattern,-1);
    }

    /**
     * Returns true when writing may go ahead now. On API 23+ without the permission, it starts a
     * request with code 1 and returns false so the caller skips the save, which is retried in
     * onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG,"Permission is granted");
                return true;
            } else {
                Log.v(TAG,"Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG,"Error");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 1 matches the request made in isStoragePermissionGranted; any other code is
        // ignored.
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Repeats the message check, because the save resumes here rather than in
                    // onClick.
                    if(valuesCheck())
                    {
                        saveFile();
                    }

                } else {

                    //code for deny
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Opens a WhatsApp chat with the given number through an smsto: URI, with the greeting text
     * attached. If the package lookup throws NameNotFoundException, nothing is started and a toast
     * reports that the app is missing.
     */
    public void onClickWhatsApp(String number){
        PackageManager pm = getPackageManager();
        try {
            Uri uri = Uri.parse("smsto:" + number);
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO,uri);
            String text = getResources().getString(R.string.lbl_hello);
            // Check if package exists or not. If not then code
            // in catch block will be called
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);

            // The chooser is titled with the lbl_open_with string.
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.lbl_open_with)));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, getResources().getString(R.string.lbl_no_whatsapp), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks only mobile and Wi-Fi. A null NetworkInfo, meaning no such network type, or any other
     * state counts as not connected, so other network types read as offline.
     */
    private boolean isDeviceConnected() {// Check for network connectivity

        ConnectivityManager connMgr = (ConnectivityManager)
                getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Opens a mail chooser addressed to the mail resource. The subject is the app name, then " v"
     * and versionName, then a space and the feedback label. With no connection, a toast is shown
     * and nothing is started.
     */
    private void sendFeedback() {
        if(isDeviceConnected()) {// Check for network connectivity
            Intent feedback = new Intent();
            feedback.setAction(Intent.ACTION_SEND);
            feedback.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.mail)});
            feedback.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " v" + version + " " + getResources().getString(R.string.lbl_feedback));
            feedback.setType("text/plain");
            startActivity(Intent.createChooser(feedback, getResources().getString(R.string.lbl_action)));
        }
        else {
            //if no internet, return
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds an http telegram.me link for the username. If the Telegram app is installed, the
     * intent is pinned to it; otherwise any app that can view the link receives it.
     */
    public void openTelegramContact(String username)throws PackageManager.NameNotFoundException{
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://telegram.me/" + username));
        if(isAppAvailable(getApplicationContext(), "org.telegram.messenger")){
            intent.setPackage("org.telegram.messenger");
        }
        startActivity(intent);
    }

    /**
     * Reports installation by whether the package lookup succeeds; NameNotFoundException means the
     * package is absent and maps to false.
     */
    public static boolean isAppAvailable(Context context, String appName){
        PackageManager pm = context.getPackageManager();
        try{
            pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        }catch (PackageManager.NameNotFoundException e){
        }
        return false;
    }

    // Validating Form
    private boolean valuesCheck() {

        boolean valuesCheck = true;

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);


        // The trim test also rejects input that is only whitespace: for example, "   " trims to ""
        // and fails, which isEmpty alone would let through.
        if (etMessage.getText().toString().isEmpty() || etMessage.getText().toString().trim().equals("")) {
            // Shows the keyboard, sets the error bubble and moves focus so the user can type
            // straight away.
            imm.showSoftInput(etMessage, InputMethodManager.SHOW_IMPLICIT);
            etMessage.setError(getResources().getString(R.string.tag_validation_msg));
            etMessage.requestFocus();
            valuesCheck = false;
        }

        else
        {
            // Return true if value checking is correct.
            etMessage.setError(null);
            return valuesCheck;
        }

        // Return false if any value checking is erroneous.
        return valuesCheck;
    }

    public void rateIt(){
        // The store listing id comes from the provider_authority string resource.
        String url = "https://play.google.com/store/apps/details?id=" + getResources().getString(R.string.provider_authority);
        Uri uri = Uri.parse(url);
        Intent rateIt = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(rateIt);

    }

    /**
     * Opens the store URL held in a string resource with any app that can view it.
     */
    public void moreApps(){
        String spgTechnologies = getResources().getString(R.string.url_playstore_spgtechnologies);
        Uri spgTechUri = Uri.parse(spgTechnologies);
        Intent moreApps = new Intent(Intent.ACTION_VIEW, spgTechUri);
        startActivity(moreApps);
    }

    /**
     * Sends a plain-text promotion through a chooser; any exception while starting it is caught
     * and only printed. FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET drops the chosen app's screen from
     * this task when the task is reset from the launcher.
     */
    private void shareApp(){
        try {
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            // Add data to the intent, the receiving app will decide what to do with it.
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "!");
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.lbl_extra_text));
            startActivity(Intent.createChooser(share, getResources().getString(R.string.lbl_share_text)));

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // For save, permission is checked first and then the message. A request that is still
        // pending or denied returns false here, so no validation or save happens on this click.
        switch (view.getId()) {
            case R.id.ib_email:
                sendFeedback();
                break;
            case R.id.ib_save:
                if (isStoragePermissionGranted()) {
                    if(valuesCheck())
                    {
                        saveFile();
                    }
                }
                break;
            case R.id.ib_telegram:
                try
                {
                    // openTelegramContact declares NameNotFoundException, so it is caught and
                    // printed here.
                    openTelegramContact(getResources().getString(R.string.user_profile));
                }
                catch(PackageManager.NameNotFoundException e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.ib_whatsapp:
                onClickWhatsApp(getResources().getString(R.string.user_number));
                break;
        }
    }
}
