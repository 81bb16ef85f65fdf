/*
 * Shows the splash layout in portrait, then after a fixed delay routes to registration or to the
 * main screen. A java.util.Timer runs the task on its own background thread after
 * SPLASH_SCREEN_DELAY. The task starts UserRegister when the "myCredentials" preferences lack
 * "registeredKey" and MainActivity otherwise, then finishes the splash. onDestroy cancels the
 * timer, so leaving early starts nothing.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends Activity {

    SharedPreferences sharedpreferences;
    /**
     * 4000 ms, four seconds before the routing task runs.
     */
    private static final long SPLASH_SCREEN_DELAY = 4000;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedpreferences = getSharedPreferences("myCredentials", Context.MODE_PRIVATE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before setContentView, since requesting a window feature after the content is
        // set throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (!sharedpreferences.contains("registeredKey"))
                {
                    Intent registerIntent = (new Intent()).setClass(
                            SplashScreenActivity.this, UserRegister.class);
                    // CLEAR_TOP removes any activities above an existing instance of the target in
                    // its task.
                    registerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SplashScreenActivity.this.startActivity(registerIntent);
                }else{
                    Intent mainIntent = (new Intent()).setClass(
                            SplashScreenActivity.this, MainActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SplashScreenActivity.this.startActivity(mainIntent);
                }
                //Finish the current activity.
                SplashScreenActivity.this.finish();
            }
        };
        // SPLASH_SCREEN_DELAY is time in miliseconds to wait until function is invoked
        timer = new Timer();
        timer.schedule(task, SPLASH_SCREEN_DELAY);
    }

    @Override
    protected void onDestroy() {
        // the next screen is not started once the splash is left
        timer.cancel();
        super.onDestroy();
    }

}
