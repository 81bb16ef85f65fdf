/*
 * Handles the notification's Open action: cancels notification 0, then tries to open the file
 * named by the filePath extra with an ACTION_VIEW intent typed as a Word document. Any failure
 * while building or starting that intent is logged and shown as a long toast; with no extras
 * nothing is opened.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class HandleBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //This is called by the notification's Open action
        String TAG = "Notification:";
        Log.d(TAG, "Notification Dialog Closed");

        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 must match the id the notification was posted with, or the notification stays
        // visible.
        mNM.cancel(0);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, new Intent(), 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        mBuilder.setContentIntent(pendingIntent);


        Bundle extras = intent.getExtras();
        if (extras != null) {
            try {
                Intent intentOpenFile = new Intent(Intent.ACTION_VIEW);
                // A missing filePath extra makes get return null and toString throw, which the
                // catch turns into the toast. The MIME type is fixed whatever the file extension.
                intentOpenFile.setDataAndType(Uri.fromFile(new File(extras.get("filePath").toString())), "application/msword");
                intentOpenFile.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // NEW_TASK is required to start an activity from a receiver context.
                intentOpenFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentOpenFile);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, context.getResources().getString(R.string.isnt_open_file), Toast.LENGTH_LONG).show();
            }
        }
    }
}
