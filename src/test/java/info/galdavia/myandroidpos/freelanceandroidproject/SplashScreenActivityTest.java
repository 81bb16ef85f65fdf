/*
 * Checks where SplashScreenActivity goes after its delay, chosen by the registeredKey entry in the
 * myCredentials preferences, and that leaving before the delay starts nothing.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void firstStartOpensTheRegistrationForm() throws Exception {
        Robolectric.setupActivity(SplashScreenActivity.class);
        assertEquals(UserRegister.class.getName(), Await.startedActivity().getComponent().getClassName());
    }

    @Test
    public void secondStartGoesStraightToMain() throws Exception {
        // registeredKey is stored as the string "true"; commit() writes at once, so the activity
        // sees it when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("myCredentials", Context.MODE_PRIVATE).edit()
                .putString("registeredKey", "true").commit();
        Robolectric.setupActivity(SplashScreenActivity.class);
        assertEquals(MainActivity.class.getName(), Await.startedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheDelayStartsNothing() throws Exception {
        Robolectric.buildActivity(SplashScreenActivity.class).setup().pause().stop().destroy();
        // Thread.sleep waits five real seconds, so a start still pending after destroy has time to
        // show up in the queue.
        Thread.sleep(5000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
