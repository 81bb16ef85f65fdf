/*
 * On receiving a broadcast, logs it and cancels the notification posted with id 0 through the
 * system's NotificationManager.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/* Called when the saved file's notification is dismissed. */
public class HandleDismissBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String TAG = "Notification:";
        Log.d(TAG, "Notification Dialog Closed");

        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the notification with id 0 and no tag is cancelled.
        mNM.cancel(0);
    }
}
