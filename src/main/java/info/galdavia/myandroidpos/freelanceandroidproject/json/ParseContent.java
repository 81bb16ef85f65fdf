package info.galdavia.myandroidpos.freelanceandroidproject.json;

import android.app.Activity;

import info.galdavia.myandroidpos.freelanceandroidproject.model.LanguageModel;
import info.galdavia.myandroidpos.freelanceandroidproject.utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/* Reads the web service's language list: {"status":"true","data":[{"language":..,"native":..},..]}. */
public class ParseContent {

    public ParseContent(Activity activity) {
    }

    public ArrayList<LanguageModel> getInfo(String response) {
        ArrayList<LanguageModel> languageModelArrayList = new ArrayList<>();
        try {
            JSONArray dataArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                languageModelArrayList.add(new LanguageModel(dataObject.getString(Constants.Params.LANGUAGE),
                        dataObject.getString(Constants.Params.NATIVE)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return languageModelArrayList;
    }
}
