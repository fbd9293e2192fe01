// Stand-in for the HTTP request library's JSON-object request (minified name): a GET whose reply
// is parsed into a JSONObject.
package d2;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import c2.NetworkRequest;

public class l_2 extends NetworkRequest<JSONObject> {

    public l_2(String url, Listener<JSONObject> listener, ErrorListener errorListener) {
        super(GET, url, listener, errorListener);
    }

    @Override
    public JSONObject parseResponse(byte[] data) throws Exception {
        return new JSONObject(new String(data, StandardCharsets.UTF_8));
    }
}
