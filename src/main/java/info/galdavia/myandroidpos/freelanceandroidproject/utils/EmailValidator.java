package info.galdavia.myandroidpos.freelanceandroidproject.utils;

import android.util.Patterns;

/* Tells whether a text is an e-mail address. */
public class EmailValidator {

    public boolean validateEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
