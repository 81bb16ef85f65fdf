package info.galdavia.myandroidpos.freelanceandroidproject.utils;

import info.galdavia.myandroidpos.freelanceandroidproject.json.HttpRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

/* Calls a web service script with name/value parameters and reads its JSON answer. */
public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<BasicNameValuePair> params) throws IOException, JSONException {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        for (BasicNameValuePair param : params)
            data.put(param.getName(), param.getValue());
        return new JSONObject(new HttpRequest(url).prepare(HttpRequest.Method.valueOf(method)).withData(data).sendAndReadString());
    }
}
