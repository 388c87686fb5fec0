/*
 * Stand-in for the app's servers, written for this project: the content API and the CMS the start
 * reads, built from data files: the languages of a region (data/languages.json), the navigation of
 * a region for the Vuvuzela or Synapse site (data/navigation.json: the region's flag, features and
 * USSD settings, and its pillars per site type), the translations of a culture
 * (data/translations.json, per resource set and culture) and the whitelisted domains
 * (data/whitelist.json, per region and platform). A test can make the languages or the navigation fail.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;

public final class Content {
    private static final Gson gson = new Gson();
    /** When set, the navigation answers 503, as the content API does under maintenance. */
    private static volatile boolean navigationFailing;
    /** When set, the languages answer 503. */
    private static volatile boolean languagesFailing;

    private Content() {}

    /** Makes every navigation request fail (true) or answer from the data again (false). */
    public static void setNavigationFailing(boolean failing) {
        navigationFailing = failing;
    }

    /** Makes every languages request fail (true) or answer from the data again (false). */
    public static void setLanguagesFailing(boolean failing) {
        languagesFailing = failing;
    }

    /** The path's segment at index, counting the empty one before the first "/" as 0. */
    private static String segment(StubServer.Request request, int index) {
        return request.path.split("/")[index];
    }

    private static JsonObject data(String name) throws Exception {
        return gson.fromJson(StubServer.data(name), JsonObject.class);
    }

    /** api/v2/Configuration/Languages/{regionCode}: the region's languages (languageCode, translation, cultureCode). */
    static StubServer.Response languages(StubServer.Request request) throws Exception {
        if (languagesFailing) {
            return StubServer.Response.message(503, "The languages are under maintenance.");
        }
        String region = segment(request, 5).toUpperCase(Locale.ROOT);
        JsonElement languages = data("languages.json").get(region);
        return languages == null ? StubServer.Response.message(404, "No languages for region " + region) : StubServer.Response.json(200, languages.toString());
    }

    /** api/v3/Navigation/region/{regionCode}/iOS?synapse=: the region's settings with the pillars of the asked site type. */
    static StubServer.Response navigation(StubServer.Request request) throws Exception {
        if (navigationFailing) {
            return StubServer.Response.message(503, "The navigation is under maintenance.");
        }
        String region = segment(request, 5).toUpperCase(Locale.ROOT);
        JsonObject settings = data("navigation.json").getAsJsonObject(region);
        if (settings == null) return StubServer.Response.message(404, "No navigation for region " + region);
        String site = "true".equalsIgnoreCase(request.query.get("synapse")) ? "synapse" : "vuvuzela";
        JsonObject answer = new JsonObject();
        answer.add("pillars", settings.getAsJsonObject("pillars").get(site));
        for (String name : settings.keySet()) {
            if (!name.equals("pillars")) answer.add(name, settings.get(name));
        }
        return StubServer.Response.json(200, answer.toString());
    }

    /** gmapi/Resource/GetByCulture?culture=&key=: the resource strings (key, text) of a resource set in a culture. */
    static StubServer.Response translations(StubServer.Request request) throws Exception {
        String set = request.query.getOrDefault("key", "");
        String culture = request.query.getOrDefault("culture", "").toLowerCase(Locale.ROOT);
        JsonObject cultures = data("translations.json").getAsJsonObject(set);
        JsonElement strings = cultures == null ? null : cultures.get(culture);
        if (strings == null) return StubServer.Response.message(404, "No resource strings for " + set + " in culture " + culture);
        JsonObject answer = new JsonObject();
        answer.add("resourceStringInfo", strings);
        return StubServer.Response.json(200, answer.toString());
    }

    /** api/v1/Application/whitelisting/{region}/{platform}: the domains the app may open. */
    static StubServer.Response whitelist(StubServer.Request request) throws Exception {
        String region = segment(request, 5).toUpperCase(Locale.ROOT);
        String platform = segment(request, 6);
        JsonObject platforms = data("whitelist.json").getAsJsonObject(region);
        JsonElement domains = platforms == null ? null : platforms.get(platform);
        if (domains == null) return StubServer.Response.message(404, "No whitelist for " + region + "/" + platform);
        JsonObject answer = new JsonObject();
        answer.add("whitelist", domains);
        return StubServer.Response.json(200, answer.toString());
    }
}
