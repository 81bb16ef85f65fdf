/*
 * Builds and sends one HTTP request. prepare picks the method and withData encodes the parameters;
 * both return this object, so calls chain. sendAndReadString then puts the data in the URL for GET
 * or writes it as the body for POST, and returns the whole response decoded as UTF-8.
 */
package info.galdavia.myandroidpos.freelanceandroidproject.json;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/* One HTTP request to the web service: its parameters go URL-encoded in the query (GET) or the body (POST). */
public class HttpRequest {

    public enum Method {
        GET, POST
    }

    private final String url;
    private Method method = Method.GET;
    private String data = "";

    public HttpRequest(String url) {
        this.url = url;
    }

    public HttpRequest prepare(Method method) {
        this.method = method;
        return this;
    }

    /**
     * Keys and values are encoded as UTF-8 and joined with '&' in the map's order, so {"a": "x y"}
     * gives "a=x+y"; each call replaces earlier data.
     */
    public HttpRequest withData(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0)
                query.append('&');
            query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        data = query.toString();
        return this;
    }

    public String sendAndReadString() throws IOException {
        // A GET with no data keeps the URL as it is, with no trailing '?'.
        boolean inQuery = method == Method.GET && !data.isEmpty();
        HttpURLConnection connection = (HttpURLConnection) new URL(inQuery ? url + "?" + data : url).openConnection();
        try {
            connection.setRequestMethod(method.name());
            if (method == Method.POST) {
                // setDoOutput must come before getOutputStream.
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(data.getBytes("UTF-8"));
                out.close();
            }
            // An error status makes this throw an IOException; the finally still disconnects.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The whole body is collected before decoding, so a UTF-8 character split across
            // 4096-byte reads stays intact.
            for (int read; (read = in.read(buffer)) != -1; )
                response.write(buffer, 0, read);
            in.close();
            return response.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
