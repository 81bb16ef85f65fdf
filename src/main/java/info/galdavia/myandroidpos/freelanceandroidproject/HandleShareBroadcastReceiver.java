/*
 * Handles the notification's Share action: cancels notification 0 and sends the file named by the
 * filePath extra through an ACTION_SEND intent, with a subject and description taken from string
 * resources. Any exception on the way, such as a missing extra or no app able to receive the
 * share, is logged and reported by a long toast.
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
import java.net.URLConnection;

public class HandleShareBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //This is called by the notification's Share action
        String TAG = "Notification:";
        Log.d(TAG, "Notification Dialog Closed");

        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 must match the id the notification was posted with, or the notification stays
        // visible.
        mNM.cancel(0);//notificationId
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, new Intent(), 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        mBuilder.setContentIntent(pendingIntent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            try {
                // A missing filePath key yields null from get, so toString throws and the catch
                // shows the toast.
                File myFile = new File(extras.get("filePath").toString());
                Intent intentShareFile = new Intent(Intent.ACTION_SEND);

                // The type is guessed from the file name's extension; an unknown extension gives
                // null, leaving the intent without a type.
                intentShareFile.setType(URLConnection.guessContentTypeFromName(myFile.getName()));
                intentShareFile.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + myFile.getAbsolutePath()));
                intentShareFile.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.lbl_extra_subject));
                intentShareFile.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.lbl_extra_description));
                intentShareFile.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // NEW_TASK is required because the receiver's context is not an activity.
                intentShareFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentShareFile);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, context.getResources().getString(R.string.isnt_share_file), Toast.LENGTH_LONG).show();
            }
        }
    }
}
