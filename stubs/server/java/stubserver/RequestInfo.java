/*
 * Stand-in for the app's servers, written for this project: the info server's RequestInfo, which
 * tells the caller the country its address belongs to, looked up in data/requestinfo.json (address
 * to country code). A test can put the caller in another country with setCountry.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.util.Map;

public final class RequestInfo {
    private static final Gson gson = new Gson();
    /** The country every caller is seen in, in place of data/requestinfo.json's; null: the data's. */
    private static volatile String country;

    private RequestInfo() {}

    /** Puts every caller in the given country (e.g. "ZA" for the restricted screen); null goes back to the data. */
    public static void setCountry(String countryCode) {
        country = countryCode;
    }

    /** The caller's address and the country code it belongs to, or 404 for an address the data doesn't know. */
    static StubServer.Response requestInfo(StubServer.Request request) throws Exception {
        Map<String, String> countries = gson.fromJson(StubServer.data("requestinfo.json"), new TypeToken<Map<String, String>>() {}.getType());
        String code = country != null ? country : countries.get(request.caller);
        if (code == null) {
            return StubServer.Response.message(404, "No country known for " + request.caller);
        }
        JsonObject info = new JsonObject();
        info.addProperty("ipAddress", request.caller);
        info.addProperty("countryCode", code);
        return StubServer.Response.json(200, info.toString());
    }
}
