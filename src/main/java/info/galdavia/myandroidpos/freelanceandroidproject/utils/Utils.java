package info.galdavia.myandroidpos.freelanceandroidproject.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import info.galdavia.myandroidpos.freelanceandroidproject.R;

/* The network check and the one progress dialog shown while the web service answers. */
public class Utils {

    private static ProgressDialog progressDialog;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showSimpleProgressDialog(Context context) {
        if (progressDialog == null || !progressDialog.isShowing())
            progressDialog = ProgressDialog.show(context, null, context.getString(R.string.loading));
    }

    public static void removeSimpleProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }
}
