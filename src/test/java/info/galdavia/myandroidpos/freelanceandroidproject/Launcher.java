/*
 * Each pass of launch idles the main looper every 50 ms for up to 6000 ms until the application
 * records a started intent, prints the current screen, then builds the next activity from the
 * class name in that intent. Handing the intent to buildActivity gives the new activity the same
 * extras the app sent. The loop ends on the first screen after which nothing is started within the
 * time limit. print walks the view tree depth-first from the decor view.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/*
 * Robolectric's part of a device: starts the registration stand-in, launches SplashScreenActivity,
 * follows each activity the app starts and prints each screen it reaches. Not one of the tests:
 * mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        StandIn.start();
        Activity activity = Robolectric.setupActivity(SplashScreenActivity.class);
        while (activity != null) {
            Intent next = null;
            // The sleep between idles gives work on other threads time to post back to the main
            // looper before the next check.
            for (long end = System.currentTimeMillis() + 6000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Printed after the wait, so the screen shows its state after whatever the looper ran.
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // asSubclass throws if the named class is not an Activity; setup runs create, start
            // and resume on the new one.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * An invisible or gone view is skipped together with everything inside it. Only positive ids
     * are looked up as resource names, so a view without an id gets no label. Spinner is tested
     * first because it is also a ViewGroup, and would otherwise be walked child by child. Text
     * views print their text, or their hint in parentheses when empty; other views that are not
     * groups print only when they have an id.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String label = "  " + (id.isEmpty() ? "" : id + ": ");
        if (view instanceof Spinner)
            System.out.println(label + "[" + ((Spinner) view).getSelectedItem() + "] of " + ((Spinner) view).getCount());
        else if (view instanceof TextView)
            System.out.println(label + (((TextView) view).length() > 0 ? ((TextView) view).getText() : "(" + ((TextView) view).getHint() + ")"));
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        else if (!id.isEmpty())
            System.out.println(label + view.getClass().getSimpleName());
    }
}
