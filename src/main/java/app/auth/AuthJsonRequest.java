/*
 * Carries one JSON call for a BasicAuthRequest, supplying the headers as given, the body as UTF-8
 * JSON text, and a parser that turns the reply bytes into a JSONObject.
 */
package app.auth;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

import c2.NetworkRequest;

/**
 * The JSON request of a BasicAuthRequest: sends its JSON body and headers and reads a JSON object
 * back.
 */
public class AuthJsonRequest extends NetworkRequest<JSONObject> {

    public final BasicAuthRequest owner;
    private final JSONObject body;
    private final Map<String, String> headers;

    public AuthJsonRequest(BasicAuthRequest owner, int method, String url, JSONObject body,
                           Listener<JSONObject> listener, ErrorListener errorListener, Map<String, String> headers) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public byte[] getBody() {
        // A null body yields no body bytes, which suits a request with no payload.
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public JSONObject parseResponse(byte[] data) throws Exception {
        // Decoded as UTF-8; a reply that isn't a JSON object makes the JSONObject constructor
        // throw JSONException, which this method passes on.
        return new JSONObject(new String(data, StandardCharsets.UTF_8));
    }
}
