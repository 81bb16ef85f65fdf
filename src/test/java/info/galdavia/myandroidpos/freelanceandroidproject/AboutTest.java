/*
 * Robolectric creates the About activity, and the test checks that the subtitle ends with a
 * version line, then clicks each button and checks what it starts. getNextStartedActivity hands
 * back and removes the oldest started intent, so each check reads the intent from the click just
 * before it; a click that started nothing would make the following accessor throw on null. One
 * button is checked through the latest toast instead, since it starts no activity in this
 * environment.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheVersionAndItsButtonsStartTheirIntents() {
        // setupActivity runs the activity through create, start and resume, so its views can be
        // found and clicked.
        About about = Robolectric.setupActivity(About.class);
        assertTrue(((TextView) about.findViewById(R.id.tv_subtitle)).getText().toString().endsWith("\nv 1.0"));

        about.findViewById(R.id.ibFeedback).performClick();
        // Feedback goes through a chooser intent rather than to one app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(about).getNextStartedActivity().getAction());
        about.findViewById(R.id.ib_donate).performClick();
        assertEquals(about.getString(R.string.label_donate_paypal), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.ib_learn_more).performClick();
        // These two data strings are a fixed prefix followed by a string resource.
        assertEquals("http://telegram.me/" + about.getString(R.string.label_channel), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.ib_feedback_telegram).performClick();
        assertEquals("http://telegram.me/" + about.getString(R.string.user_profile), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.ib_linkedin).performClick();
        assertEquals(about.getString(R.string.url_linkedin_company), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.ib_twitter).performClick();
        assertEquals(about.getString(R.string.url_twitter), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.ib_feedback_whatsapp).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.tv_link_web).performClick();
        // The web link names WebSite as an explicit component.
        assertEquals(WebSite.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
