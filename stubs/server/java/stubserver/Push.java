/*
 * Stand-in for the app's servers, written for this project: the notification API's Firebase topic
 * routes, keeping the topics each push token (X-PushToken header) is subscribed to.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Push {
    private static final Gson gson = new Gson();
    private static final Map<String, Set<String>> topics = new HashMap<>();

    private Push() {}

    /** The topics a push token is subscribed to, oldest first. */
    public static synchronized List<String> topics(String pushToken) {
        return new ArrayList<>(topics.getOrDefault(pushToken, Set.of()));
    }

    static StubServer.Response subscribe(StubServer.Request request) {
        return change(request, true);
    }

    static StubServer.Response unsubscribe(StubServer.Request request) {
        return change(request, false);
    }

    /** Body {cultureCode, topics}: answers the token's topics, or 400 without a token or topics. */
    private static synchronized StubServer.Response change(StubServer.Request request, boolean add) {
        String token = request.header("X-PushToken");
        JsonObject body = gson.fromJson(request.text(), JsonObject.class);
        if (token == null || token.isEmpty() || body == null || !body.has("topics")) {
            return StubServer.Response.message(400, "A push token and topics are required.");
        }
        Set<String> kept = topics.computeIfAbsent(token, t -> new LinkedHashSet<>());
        body.getAsJsonArray("topics").forEach(t -> {
            if (add) kept.add(t.getAsString()); else kept.remove(t.getAsString());
        });
        return StubServer.Response.json(200, "{\"topics\":" + gson.toJson(kept) + "}");
    }
}
