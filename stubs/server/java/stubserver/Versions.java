/*
 * Stand-in for the app's servers, written for this project: the update API's latest Android version
 * of a region (data/versions.json: appVersion, appIdentifier, forceUpdate; a test can set another),
 * with appUrl pointing at the APK file it names, which this stand-in makes up (not an app).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class Versions {
    private static final Gson gson = new Gson();
    private static final Map<String, JsonObject> latest = new HashMap<>();

    private Versions() {}

    /** Makes the region's latest version the given one instead of the data file's; null: none (404). */
    public static synchronized void setLatest(String region, String appVersion, boolean forceUpdate, String appIdentifier) {
        JsonObject version = appVersion == null ? null : new JsonObject();
        latest.put(region.toUpperCase(Locale.ROOT), version);
        if (version == null) return;
        version.addProperty("appVersion", appVersion);
        version.addProperty("appIdentifier", appIdentifier);
        version.addProperty("forceUpdate", forceUpdate);
    }

    /** api/v1/app-version/{appId}/android/latest: {appUrl, appIdentifier, appVersion, forceUpdate}. */
    static synchronized StubServer.Response latest(StubServer.Request request) throws Exception {
        String region = request.path.split("/")[4].toUpperCase(Locale.ROOT);
        JsonObject version = latest.containsKey(region) ? latest.get(region)
                : gson.fromJson(StubServer.data("versions.json"), JsonObject.class).getAsJsonObject(region);
        if (version == null) return StubServer.Response.message(404, "No app version for region " + region);
        JsonObject answer = version.deepCopy();
        String file = URLEncoder.encode(version.get("appIdentifier").getAsString(), StandardCharsets.UTF_8);
        answer.addProperty("appUrl", "https://api.operator.example/downloads/" + file);
        return StubServer.Response.json(200, answer.toString());
    }

    /** downloads/{file}: a few KB of made-up bytes in the APK's content type. */
    static StubServer.Response apk(StubServer.Request request) {
        byte[] apk = ("Stand-in APK " + request.path.substring(11) + "\n").repeat(128).getBytes(StandardCharsets.UTF_8);
        return new StubServer.Response(200, "application/vnd.android.package-archive", apk);
    }
}
