/*
 * Stand-in for the app's servers, written for this project: the routing table of StubServer, by
 * method, host and path ("{}" matches one path segment). Each handler lives with the data it keeps.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class Routes {
    private static final Map<String, StubServer.Handler> table = new LinkedHashMap<>();

    static {
        add("POST", "uat.bookmaker.example", "/v2/Authentication/Login", Accounts::login);
        add("POST", "api.bookmaker.example", "/api/v4/Authenticate/Vuvuzela/Bio/Login", Accounts::bioLogin);
        add("POST", "api.bookmaker.example", "/api/v4/Authenticate/Vuvuzela/Bio", Accounts::bio);
        add("POST", "uat.sportsbook.example", "/auth/users/forgotten-password", Accounts::forgottenPassword);
        add("POST", "uat.sportsbook.example", "/auth/users/reset-request", Accounts::resetRequest);
        add("GET", "info.bookmaker.example", "/api/v1/RequestInfo", RequestInfo::requestInfo);
        add("GET", "content-api.bookmaker.example", "/api/v2/Configuration/Languages/{}", Content::languages);
        add("GET", "content-api.bookmaker.example", "/api/v3/Navigation/region/{}/iOS", Content::navigation);
        add("GET", "content-api.bookmaker.example", "/api/v1/Application/whitelisting/{}/{}", Content::whitelist);
        add("GET", "cms.bookmaker.example", "/gmapi/Resource/GetByCulture", Content::translations);
        add("GET", "maintenance.bookmaker.example", "/api/v1/Auth/Key", Maintenance::key);
        add("POST", "api.bookmaker.example", "/api/v2/Notification/Firebase/Subscribe/Topics", Push::subscribe);
        add("POST", "api.bookmaker.example", "/api/v2/Notification/Firebase/UnSubscribe/Topics", Push::unsubscribe);
        add("GET", "api.operator.example", "/api/v1/app-version/{}/android/latest", Versions::latest);
        add("GET", "api.operator.example", "/downloads/{}", Versions::apk);
        add("GET", "api.brand.example", "/api/v1/inbox/notifications", Inbox::notifications);
        add("POST", "api.brand.example", "/api/v1/inbox/notifications/status", Inbox::status);
        add("POST", "api.brand.example", "/api/v1/inbox/notifications/delete", Inbox::delete);
        add("POST", "api.operator.example", "/api/v1/survey/review", Survey::review);
    }

    private Routes() {}

    static void add(String method, String host, String path, StubServer.Handler handler) {
        table.put(method + " " + host + path, handler);
    }

    static StubServer.Handler find(StubServer.Request request) {
        String[] wanted = (request.method + " " + request.host + request.path).split("/");
        for (Map.Entry<String, StubServer.Handler> route : table.entrySet()) {
            String[] pattern = route.getKey().split("/");
            if (pattern.length != wanted.length) continue;
            boolean same = true;
            for (int i = 0; i < pattern.length && same; i++) {
                same = pattern[i].equals("{}") || pattern[i].equalsIgnoreCase(wanted[i]);
            }
            if (same) return route.getValue();
        }
        return null;
    }
}
