package info.galdavia.myandroidpos.freelanceandroidproject.json;

import android.app.Activity;
import android.content.Context;

import info.galdavia.myandroidpos.freelanceandroidproject.model.CountryModel;
import info.galdavia.myandroidpos.freelanceandroidproject.utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/* Reads the web service's country list: {"status":"true","data":[{"id":..,"native":..,"phone":..,"languages":[..]},..]}. */
public class ParseCountriesContent {

    public ParseCountriesContent(Activity activity) {
    }

    public ArrayList<CountryModel> getInfo(String response, Context context) {
        ArrayList<CountryModel> countryModelArrayList = new ArrayList<>();
        try {
            JSONArray dataArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                JSONArray languagesArray = dataObject.getJSONArray(Constants.ParamsCountry.LANGUAGES);
                String[] languages = new String[languagesArray.length()];
                for (int j = 0; j < languages.length; j++) {
                    languages[j] = languagesArray.getString(j);
                }
                countryModelArrayList.add(new CountryModel(dataObject.getString(Constants.ParamsCountry.ID),
                        dataObject.getString(Constants.ParamsCountry.NATIVE),
                        dataObject.getString(Constants.ParamsCountry.PHONE), languages));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return countryModelArrayList;
    }
}
