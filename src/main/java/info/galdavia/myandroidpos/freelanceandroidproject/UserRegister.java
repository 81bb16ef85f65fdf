/*
 * Registration screen that collects a project request, checks it, and sends it to a remote PHP
 * endpoint. onCreate wires up the views and starts two background POST fetches, countries and then
 * languages. Their JSON replies fill the country and language spinners through
 * onTaskCountryCompleted and onTaskCompleted. Picking a country then sets the phone prefix label
 * and preselects that country's first language. The register button stays disabled until the terms
 * checkbox enables it, and a click runs valuesCheck before the register task sends the form,
 * stores data in the "myCredentials" preferences and, on a success reply, opens MainActivity.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import info.galdavia.myandroidpos.freelanceandroidproject.adapter.CountryAdapter;
import info.galdavia.myandroidpos.freelanceandroidproject.adapter.CustomAdapter;
import info.galdavia.myandroidpos.freelanceandroidproject.json.HttpRequest;
import info.galdavia.myandroidpos.freelanceandroidproject.json.ParseContent;
import info.galdavia.myandroidpos.freelanceandroidproject.json.ParseCountriesContent;
import info.galdavia.myandroidpos.freelanceandroidproject.model.CountryModel;
import info.galdavia.myandroidpos.freelanceandroidproject.model.LanguageModel;
import info.galdavia.myandroidpos.freelanceandroidproject.model.User;
import info.galdavia.myandroidpos.freelanceandroidproject.utils.EmailValidator;
import info.galdavia.myandroidpos.freelanceandroidproject.utils.JSONParser;
import info.galdavia.myandroidpos.freelanceandroidproject.utils.Utils;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UserRegister extends Activity implements View.OnClickListener {

    /**
     * Log tag used by the register task; it is an empty string, so those log lines carry no tag
     * text.
     */
    public static String TAG = "";
    /**
     * Key read from the registration reply; any nonzero integer stored under it counts as success.
     */
    private static final String TAG_SUCCESS = "success";
    /**
     * Opened in onCreate on the "myCredentials" file; the register task writes registeredDateKey
     * and projectNameKey to it, plus registeredKey after a successful reply.
     */
    SharedPreferences sharedpreferences;
    EditText etName, etEmail, etPhone, etProjectName, etEconomicBudget, etNote;
    RadioButton rbUser, rbDeveloper;
    Spinner spinnerCountry, spinnerLanguage, spinnerUse, spinnerCategory, spinnerApplicationType, spinnerCurrency;
    Button btRegister;
    CheckBox chkAllowTerms;
    TextView tvPhonePrefix;
    EmailValidator emailValidator;
    private ProgressDialog pDialog;
    JSONParser jsonParser;
    Timestamp timestamp;
    SimpleDateFormat sdFormatDisplay;
    SimpleDateFormat sdFormatSimple;
    /**
     * The register task's background step sets this to 1 on success and 0 otherwise, and
     * onPostExecute reads it to pick the result toast; a JSONException while reading the reply
     * sets neither, so the previous value stays.
     */
    int statusQuery;

    private ParseContent parseContent;
    private ArrayList<LanguageModel> languageModelArrayList;
    /**
     * Service code passed along with both fetched replies; the completion handlers only act when
     * the code equals this value.
     */
    private final int jsoncode = 1;
    /**
     * languageList and nativeList are filled in the same loop, so equal positions describe the
     * same language, and the language spinner position indexes languageList when registering.
     */
    private ArrayList<String> languageList = new ArrayList<String>();
    private ArrayList<String> nativeList = new ArrayList<String>();
    private ArrayList<CountryModel> countryModelArrayList;
    private ParseCountriesContent parseCountriesContent;
    /**
     * countryNameList and countryCodeList are parallel as well: position i in the country spinner
     * maps to countryCodeList.get(i) and to countryModelArrayList.get(i).
     */
    private ArrayList<String> countryNameList = new ArrayList<String>();
    private ArrayList<String> countryCodeList = new ArrayList<String>();

    /**
     * The parser is created once per activity instance and reused by the registration request.
     */
    public UserRegister() {
        jsonParser = new JSONParser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        // Must be set before the register task runs, because that task writes through this object.
        sharedpreferences = getSharedPreferences("myCredentials", MODE_PRIVATE);

        parseContent = new ParseContent(this);
        parseCountriesContent = new ParseCountriesContent(this);

        // Spinners addressing
        spinnerCountry = (Spinner) findViewById(R.id.spinner_country);
        spinnerLanguage = (Spinner) findViewById(R.id.spinner_language);
        spinnerUse = (Spinner) findViewById(R.id.spinner_use);
        spinnerApplicationType = (Spinner) findViewById(R.id.spinner_application_type);
        spinnerCategory = (Spinner) findViewById(R.id.spinner_category);
        spinnerCurrency = (Spinner) findViewById(R.id.spinner_currency);
        // EditTexts addressing
        etNote = (EditText) findViewById(R.id.et_note);
        etName = (EditText) findViewById(R.id.et_name);
        etEmail = (EditText) findViewById(R.id.et_email);
        tvPhonePrefix = (TextView) findViewById(R.id.tv_phone_prefix);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etProjectName = (EditText) findViewById(R.id.et_project_name);
        etEconomicBudget = (EditText) findViewById(R.id.et_economic_budget);

        //RadioButtons addressing
        rbUser = (RadioButton) findViewById(R.id.rb_user);
        rbDeveloper = (RadioButton) findViewById(R.id.rb_developer);
        // CheckBox addressing
        chkAllowTerms = (CheckBox) findViewById(R.id.chk_allow_terms);
        // The activity itself handles both the checkbox and the button clicks in onClick, switched
        // on the view id.
        chkAllowTerms.setOnClickListener(this);
        // Button addressing
        btRegister = (Button) findViewById(R.id.bt_register);
        btRegister.setOnClickListener(this);
        // Starts disabled; only ticking the terms checkbox turns it on.
        btRegister.setEnabled(false);
        // Default Country
        getApplicationContext().getResources().getConfiguration().locale.getCountry();
        etNote.setVisibility(View.VISIBLE);
        // On select spinner item
        spinnerUse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        etNote.setHint(getResources().getString(R.string.hint_my_business));
                        break;
                    case 1:
                        etNote.setHint(getResources().getString(R.string.hint_an_idea));
                        break;
                    case 2:
                        etNote.setHint(getResources().getString(R.string.hint_note));
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // On focus Phone number
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Seeds an empty phone field with "+" and moves the cursor to the end, so typing
                // continues after any existing text; an empty field becomes "+" with the cursor at
                // index 1.
                if (hasFocus) {
                    if (etPhone.getText().length() == 0)
                        etPhone.setText("+");
                    etPhone.setSelection(etPhone.getText().length());
                }
            }
        });
        // Each call returns as soon as it has started its own background task; each one shows a
        // progress dialog through Utils and removes it when its reply is handled.
        try {
            parseCountryJson();
            parseJson();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Languages
     *
     * @throws IOException
     * @throws JSONException
     */
    private void parseJson() throws IOException, JSONException {
        // check internet connection
        if (!Utils.isNetworkAvailable(this)) {
            // Without a network, no request or dialog is started, so the language spinner stays
            // empty and registration later stops at the position check.
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Utils.showSimpleProgressDialog(this);
        }
        // Runs the POST off the UI thread; onPostExecute passes the reply text to onTaskCompleted
        // on the UI thread.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                String response;
                String url = "http://services.example/Services/languages.json";
                // The POST carries an empty form body.
                HashMap<String, String> data = new HashMap<>();
                try {
                    response = new HttpRequest(url)
                            .prepare(HttpRequest.Method.POST)
                            .withData(data)
                            .sendAndReadString();
                } catch (Exception e) {
                    // On any failure, the exception message is returned in place of a reply and
                    // goes through the same status check.
                    response = e.getMessage();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String response) {
                onTaskCompleted(response, jsoncode);
            }
        }.execute();
    }

    /**
     * Builds two parallel lists from the parsed getLanguage and getNativeLanguage values and binds
     * them to the language spinner through CustomAdapter; a reply whose status is not "true"
     * instead shows its message field as a toast.
     */
    public void onTaskCompleted(String response, int serviceCode) {
        switch (serviceCode) {
            case jsoncode:
                Utils.removeSimpleProgressDialog();  //will remove progress dialog
                boolean status = isSuccess(response);
                if (status) {
                    languageModelArrayList = parseContent.getInfo(response);
                    // Entries are added to the end of lists created with the activity; nothing is
                    // cleared first.
                    for (int i = 0; i < languageModelArrayList.size(); i++) {
                        languageList.add(languageModelArrayList.get(i).getLanguage());
                        nativeList.add(languageModelArrayList.get(i).getNativeLanguage());
                    }
                    // The native names are passed first and the language names second.
                    CustomAdapter customAdapter = new CustomAdapter(UserRegister.this, nativeList.toArray(new String[nativeList.size()]), languageList.toArray(new String[languageList.size()]));
                    spinnerLanguage.setAdapter(customAdapter);
                } else {
                    Toast.makeText(UserRegister.this, getErrorCode(response), Toast.LENGTH_SHORT).show();
                }

        }
    }

    /**
     * Countries
     *
     * @throws IOException
     * @throws JSONException
     */
    private void parseCountryJson() throws IOException, JSONException {
        // check internet connection
        if (!Utils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Utils.showSimpleProgressDialog(this);
        }
        // Same flow as the languages fetch, using countries.json and onTaskCountryCompleted as the
        // handler.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                String response;
                String url = "http://services.example/Services/countries.json";
                HashMap<String, String> data = new HashMap<>();
                try {
                    response = new HttpRequest(url)
                            .prepare(HttpRequest.Method.POST)
                            .withData(data)
                            .sendAndReadString();
                } catch (Exception e) {
                    response = e.getMessage();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String response) {
                onTaskCountryCompleted(response, jsoncode);
            }
        }.execute();
    }

    /**
     * Fills the country name and code lists from the parsed CountryModel entries, binds them to
     * the country spinner, preselects the device locale's country and then installs the selection
     * listener; a failed status shows the reply's message instead.
     */
    public void onTaskCountryCompleted(String response, int serviceCode) {
        switch (serviceCode) {
            case jsoncode:
                Utils.removeSimpleProgressDialog();  //will remove progress dialog
                boolean status = isSuccess(response);
                if (status) {
                    countryModelArrayList = parseCountriesContent.getInfo(response, getApplicationContext());
                    for (int i = 0; i < countryModelArrayList.size(); i++) {
                        countryNameList.add(countryModelArrayList.get(i).getNativeName());
                        countryCodeList.add(countryModelArrayList.get(i).getId());
                    }
                    CountryAdapter customAdapter = new CountryAdapter(UserRegister.this, countryNameList.toArray(new String[countryNameList.size()]), countryCodeList.toArray(new String[countryCodeList.size()]));
                    spinnerCountry.setAdapter(customAdapter);
                    try {
                        // The locale's country code is looked up in countryCodeList; when it is
                        // absent, indexOf gives -1, and any exception from the selection is only
                        // printed.
                        spinnerCountry.setSelection(countryCodeList.indexOf(getApplicationContext().getResources().getConfiguration().locale.getCountry()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On select spinner data
                    spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Pads "+ " plus the country's phone code to at least 7 characters
                            // with trailing spaces; for example, code 52 gives "+ 52" followed by
                            // three spaces, and longer values are not cut.
                            tvPhonePrefix.setText(String.format("%-7s", "+ " + countryModelArrayList.get(position).getPhone()).replace(' ', ' '));
                            if (countryModelArrayList.get(position).getLanguages().length > 0) {
                                // Selects the language whose name equals the country's first
                                // listed language with double quotes removed; a country with no
                                // languages selects position 0.
                                spinnerLanguage.setSelection(languageList.indexOf(countryModelArrayList.get(position).getLanguages()[0].replace("\"","")));
                            } else
                                spinnerLanguage.setSelection(0);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                } else {
                    Toast.makeText(UserRegister.this, getErrorCode(response), Toast.LENGTH_SHORT).show();
                }

        }
    }

    /**
     * Shows the same toast timer times in a row, so a zero or negative timer shows nothing;
     * callers here pass 1.
     */
    public static void showToast(Context context, String msg, int timer, int length) {
        for (int i = 0; i < timer; i++) {
            Toast.makeText(context, msg, length).show();
        }
    }

    /**
     * True only when the reply parses as a JSON object whose "status" member, read as a string,
     * equals "true"; a missing member reads as "" and gives false, as does text that is not JSON.
     * For example, {"status":true} reads as "true" and passes.
     */
    public boolean isSuccess(String response) {
        JSONObject jsonObject;
        boolean isSuccess = false;
        try {
            jsonObject = new JSONObject(response);
            isSuccess = jsonObject.optString("status").equals("true");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (isSuccess) {
            return true;
        }
        return false;
    }

    /**
     * Returns the reply's "message" string, or "No data" when the text is not JSON or has no such
     * member.
     */
    public String getErrorCode(String response) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            return jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            return "No data";
        }
    }

    /**
     * Values validation verification
     *
     * @return
     */
    private boolean valuesCheck() {
        // Fields are checked in order: name, email, phone, project name, note, budget. The first
        // failing field gets its error text and focus, and the method returns false at once, so
        // later fields keep any earlier error; each field that passes has its error cleared.
        boolean boolCheck = true;
        emailValidator = new EmailValidator();
        if ((etName.getText().toString().isEmpty() || etName.getText().toString().trim().equals(""))) {
            etName.setError(getResources().getString(R.string.tag_validation_name));
            etName.requestFocus();
            boolCheck = false;
            return boolCheck;
        }
        etName.setError(null);
        // The result is discarded; the use spinner is not validated.
        spinnerUse.getSelectedItemPosition();
        // Besides being non-blank, the trimmed email must pass EmailValidator.
        if ((etEmail.getText().toString().isEmpty() || etEmail.getText().toString().trim().equals("") || !emailValidator.validateEmail(etEmail.getText().toString().trim()))) {
            etEmail.setError(getResources().getString(R.string.tag_validation_email));
            etEmail.requestFocus();
            boolCheck = false;
            return boolCheck;
        }
        etEmail.setError(null);
        // The trimmed phone must be at least 9 characters including the leading "+"; for example,
        // "+12345678" passes and "+1234567" fails.
        if ((etPhone.getText().toString().isEmpty() || etPhone.getText().toString().trim().equals("") || etPhone.getText().toString().trim().equals("+") || etPhone.getText().toString().trim().length() < 9)) {
            etPhone.setError(getResources().getString(R.string.tag_validation_phone));
            etPhone.requestFocus();
            boolCheck = false;
            return boolCheck;
        }
        etPhone.setError(null);
        if (etProjectName.getText().toString().isEmpty() || etProjectName.getText().toString().trim().equals("")) {
            etProjectName.setError(getResources().getString(R.string.tag_validation_project_name));
            etProjectName.requestFocus();
            boolCheck = false;
            return boolCheck;
        }
        etProjectName.setError(null);
        if (etNote.getText().toString().isEmpty() || etNote.getText().toString().trim().equals("")) {
            etNote.setError(getResources().getString(R.string.tag_validation));
            etNote.requestFocus();
            boolCheck = false;
            return boolCheck;
        }
        etNote.setError(null);
        // Economic budget validation
        String validationError = (spinnerCurrency.getSelectedItemId() == 0) ? getResources().getString(R.string.tag_validation_economic_budget) : getResources().getString(R.string.tag_validation_economic_budget_mnx);
        int budget = (spinnerCurrency.getSelectedItemId() == 0) ? 50 : 1000;
        // A budget that Integer.parseInt cannot read throws here, and the exception is caught and
        // printed below.
        try {
            if (etEconomicBudget.getText().toString().isEmpty() || etEconomicBudget.getText().toString().trim().equals("") || Integer.parseInt(etEconomicBudget.getText().toString().trim()) < budget) {
                etEconomicBudget.setError(validationError);
                etEconomicBudget.requestFocus();
                boolCheck = false;
                return boolCheck;
            }
            etEconomicBudget.setError(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boolCheck;
    }

    @Override
    public void onClick(View v) {
        // Clicks from both listeners registered in onCreate arrive here.
        int id = v.getId();
        switch (id) {
            case R.id.bt_register:
                // The register task starts only when every field passes.
                if (valuesCheck())
                    new register().execute(); // Save information
                break;
            case R.id.chk_allow_terms:
                // Turns the button off when it was on or when the box is now unchecked, and on
                // otherwise; ticking with the button off enables it, and unticking disables it.
                if (btRegister.isEnabled() || !chkAllowTerms.isChecked())
                    btRegister.setEnabled(false);
                else
                    btRegister.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Registration request: shows a progress dialog, sends the form in the background, and reports
     * the outcome through statusQuery.
     */
    class register extends AsyncTask<String, String, String> {
        /*
		 * Progress dialog
		 */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // showing progress dialog
            pDialog = new ProgressDialog(UserRegister.this);
            pDialog.setMessage(getResources().getString(R.string.recording));
            pDialog.setIndeterminate(false);
            // Not cancelable, so the dialog stays until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /*
		 * Getting project data
		 */
        @Override
        protected String doInBackground(String... args) {
            String name = etName.getText().toString();
            String email = etEmail.getText().toString();
            // 1 for the user radio button, 2 for developer, 0 when neither is checked.
            int id_user = rbUser.isChecked() ? 1 : rbDeveloper.isChecked() ? 2 : 0;
            // no country or language to send when their lists failed to load
            if (spinnerCountry.getSelectedItemPosition() < 0 || spinnerLanguage.getSelectedItemPosition() < 0) {
                statusQuery = 0;
                return null;
            }
            // These positions index the lists filled by the two completion handlers.
            String countryCode = countryCodeList.get(spinnerCountry.getSelectedItemPosition());
            String language = languageList.get(spinnerLanguage.getSelectedItemPosition());
            // Drops the last character of the chosen use item's text, so a 6-character item sends
            // its first 5 characters.
            String use = spinnerUse.getSelectedItem().toString().substring(0, spinnerUse.getSelectedItem().toString().length() - 1);
            String use_description = etNote.getText().toString();
            // Joins the trimmed prefix label and the trimmed phone text with nothing between them.
            String prefix_country_and_phone_number = tvPhonePrefix.getText().toString().trim() +
                    etPhone.getText().toString().trim();
            String description = etProjectName.getText().toString();
            String detail = spinnerCategory.getSelectedItem().toString();
            String value_string = spinnerApplicationType.getSelectedItem().toString();
            String budget = etEconomicBudget.getText().toString();
            String hash = spinnerCurrency.getSelectedItem().toString();
            timestamp = new Timestamp(System.currentTimeMillis());
            // Building Parameters
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            // The app id is fixed at "5"; the other keys come from User constants.
            params.add(new BasicNameValuePair(User.ID_APP, "5"));
            params.add(new BasicNameValuePair(User.NAME, name));
            params.add(new BasicNameValuePair(User.E_MAIL, email));
            params.add(new BasicNameValuePair(User.ID_USER, String.valueOf(id_user)));
            params.add(new BasicNameValuePair(User.USE_APP, use));
            params.add(new BasicNameValuePair(User.USE_DESCRIPTION, use_description));
            params.add(new BasicNameValuePair(User.PRFX_COUNTRY, countryCode));
            params.add(new BasicNameValuePair(User.PRFX_LANGUAGE, language));
            params.add(new BasicNameValuePair(User.PHONE_NUMBER, prefix_country_and_phone_number));
            params.add(new BasicNameValuePair(User.DESCRIPTION, description));
            params.add(new BasicNameValuePair(User.DETAIL, detail));
            params.add(new BasicNameValuePair(User.VALUE_STRING, value_string));
            params.add(new BasicNameValuePair(User.VALUE_INT, budget));
            params.add(new BasicNameValuePair(User.HASH, hash));
            params.add(new BasicNameValuePair(User.ALLOW_TERMS, String.valueOf(chkAllowTerms.isChecked())));
            // The creation time is sent as Timestamp's string form.
            params.add(new BasicNameValuePair(User.DATE_CREATION, timestamp.toString()));
            // store registered data on shared preferences
            String dateFormat = "dd/MM/yyyy";
            // Saved before the request is made, so the registration date and project name are
            // stored even when the server rejects the registration.
            SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
            String registeredDate = format.format(new Date());
            try {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("registeredDateKey", registeredDate);
                editor.putString("projectNameKey", etProjectName.getText().toString());
                // Any exception while saving is silently ignored.
                editor.commit();
            } catch (Exception e) {
            }
            // Stays null when the request throws, and the success check below treats null as
            // failure.
            JSONObject json = null;
            try {
                // getting JSON Object
                json = jsonParser.makeHttpRequest("https://services.example//android/Services/Android%20Freelance%20Project/Android%20Freelance%20Project%20Register.php", "GET", params);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // check for success tag
            try {
                // A missing reply counts as 0; a reply without the success key throws
                // JSONException and leaves statusQuery unchanged.
                int success = json != null ? json.getInt(TAG_SUCCESS) : 0;
                if (success != 0) {
                    Log.d(TAG, "Added");
                    statusQuery = 1;
                } else {
                    statusQuery = 0;
                    Log.d(TAG, "Error");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /*
		 * After completing background task Dismiss the progress dialog
		 * **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog once done
            super.onPostExecute(file_url);
            // Guarded by isShowing before dismissing.
            if (pDialog.isShowing())
                pDialog.dismiss();
            // On success, overwrites projectNameKey with the current field text and sets
            // registeredKey to "true" before opening MainActivity.
            if (statusQuery == 1) {
                showToast(getApplicationContext(), getResources().getString
                        (R.string.tag_project_registered), 1, Toast.LENGTH_LONG);
                // mark the project as registered and open the main screen
                try {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("registeredKey", "true");
                    editor.putString("projectNameKey", etProjectName.getText().toString());
                    editor.commit();
                    Intent intent = new Intent().setClass(UserRegister.this, MainActivity.class);
                    // These flags clear the existing task, so MainActivity starts at the root of a
                    // new task and back does not return to this form.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                showToast(getApplicationContext(), getResources().getString
                        (R.string.tag_project_no_registered), 1, Toast.LENGTH_LONG);
        }

    }

}
