/*
 * Drives the UserRegister form against RegistrationService, which StandIn starts and routes
 * traffic to as a proxy. loadTheForm waits until both country and language spinners have adapters,
 * because their lists arrive from the service after setup. Tests type into fields, pick spinner
 * items and click register, then read field errors, the next started activity, the service's log,
 * toasts and the myCredentials preferences.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class UserRegisterTest {

    UserRegister register;

    @Before
    public void loadTheForm() throws Exception {
        StandIn.start();
        register = Robolectric.setupActivity(UserRegister.class);
        // Without this wait the spinners could still be empty when a test selects from them.
        Await.until(() -> spinner(R.id.spinner_country).getAdapter() != null && spinner(R.id.spinner_language).getAdapter() != null);
    }

    Spinner spinner(int id) {
        return (Spinner) register.findViewById(id);
    }

    String text(int id) {
        return ((TextView) register.findViewById(id)).getText().toString();
    }

    void type(int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    /**
     * Only the given field's error is read, so every field checked before it must already hold
     * valid text.
     */
    CharSequence errorAfterRegister(int id) {
        register.findViewById(R.id.bt_register).performClick();
        return ((EditText) register.findViewById(id)).getError();
    }

    /**
     * Items are matched with equals, so the exact displayed text is needed; with no match the
     * selection stays as it was. Idling the looper lets the selection listener run before the
     * caller checks.
     */
    void select(int id, String item) {
        Spinner spinner = spinner(id);
        for (int i = 0; i < spinner.getCount(); i++)
            if (spinner.getItemAtPosition(i).equals(item))
                spinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * These values pass every check that showsTheErrorOfTheFirstWrongField trips, for example a
     * budget of 50 just above the refused 49; ticking the terms enables the button.
     */
    void fillInAndRegister() {
        type(R.id.et_name, "Ana");
        type(R.id.et_email, "ana@mail.example");
        type(R.id.et_phone, "5512345678");
        type(R.id.et_project_name, "Shop");
        type(R.id.et_note, "A shop app");
        type(R.id.et_economic_budget, "50");
        register.findViewById(R.id.chk_allow_terms).performClick();
        register.findViewById(R.id.bt_register).performClick();
    }

    @Test
    public void loadsCountriesAndLanguagesFromTheService() {
        // The counts are the entries in the service's countries.json and languages.json. The
        // prefix is padded to seven characters: "+ 1" gets four spaces and "+ 52" three.
        assertEquals(8, spinner(R.id.spinner_country).getCount());
        assertEquals(6, spinner(R.id.spinner_language).getCount());
        assertEquals("+ 1    ", text(R.id.tv_phone_prefix));
    }

    @Test
    public void pickingACountrySetsThePhonePrefixAndTheLanguage() {
        select(R.id.spinner_country, "México");
        assertEquals("+ 52   ", text(R.id.tv_phone_prefix));
        assertEquals("Español", spinner(R.id.spinner_language).getSelectedItem());
    }

    @Test
    public void tickingTheTermsEnablesTheButton() {
        assertFalse(register.findViewById(R.id.bt_register).isEnabled());
        register.findViewById(R.id.chk_allow_terms).performClick();
        assertTrue(register.findViewById(R.id.bt_register).isEnabled());
        register.findViewById(R.id.chk_allow_terms).performClick();
        assertFalse(register.findViewById(R.id.bt_register).isEnabled());
    }

    @Test
    public void showsTheErrorOfTheFirstWrongField() {
        // The terms box is ticked first so that the register button is enabled.
        register.findViewById(R.id.chk_allow_terms).performClick();
        assertEquals(register.getString(R.string.tag_validation_name), errorAfterRegister(R.id.et_name));
        type(R.id.et_name, "Ana");
        type(R.id.et_email, "ana@mail");
        assertEquals(register.getString(R.string.tag_validation_email), errorAfterRegister(R.id.et_email));
        type(R.id.et_email, "ana@mail.example");
        // "+5512" is refused while the ten digits "5512345678" are accepted.
        type(R.id.et_phone, "+5512");
        assertEquals(register.getString(R.string.tag_validation_phone), errorAfterRegister(R.id.et_phone));
        type(R.id.et_phone, "5512345678");
        type(R.id.et_project_name, "Shop");
        type(R.id.et_note, "A shop app");
        // In the default currency 49 is refused; after switching to MXN, 999 is refused with its
        // own message.
        type(R.id.et_economic_budget, "49");
        assertEquals(register.getString(R.string.tag_validation_economic_budget), errorAfterRegister(R.id.et_economic_budget));
        select(R.id.spinner_currency, "MXN");
        type(R.id.et_economic_budget, "999");
        assertEquals(register.getString(R.string.tag_validation_economic_budget_mnx), errorAfterRegister(R.id.et_economic_budget));
    }

    @Test
    public void aValidFormRegistersAndOpensMain() throws Exception {
        select(R.id.spinner_country, "México");
        fillInAndRegister();
        assertEquals(MainActivity.class.getName(), Await.startedActivity().getComponent().getClassName());
        // The service logs each kept registration with its parameters; "over https" shows it came
        // through the HTTPS path. The "+ 52" prefix is joined straight to 5512345678, and México
        // is sent as MX and es.
        assertTrue(StandIn.log(), StandIn.log().contains("over https: {id_app=5, name=Ana, e_mail=ana@mail.example, id_user=1, use_app=For my business, use_description=A shop app, prfx_country=MX, prfx_language=es, phone_number=+ 525512345678"));
        assertEquals("true", register.getSharedPreferences("myCredentials", Context.MODE_PRIVATE).getString("registeredKey", null));
    }

    @Test
    public void listsThatFailToLoadCloseTheDialogAndTheFormRegistersNothing() throws Exception {
        // The HTTP proxy is pointed at a port that was just closed, so the list requests cannot
        // connect.
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            register = Robolectric.setupActivity(UserRegister.class);
            // Two toasts, one for each list, show that both loads failed before the port is
            // restored.
            Await.until(() -> ShadowToast.shownToastCount() == 2);
        } finally {
            // Restored in finally so that later tests reach the service again.
            System.setProperty("http.proxyPort", port);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        fillInAndRegister();
        Await.until(() -> register.getString(R.string.tag_project_no_registered).equals(ShadowToast.getTextOfLatestToast()));
    }
}
