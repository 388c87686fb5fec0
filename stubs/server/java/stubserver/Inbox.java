/*
 * Stand-in for the app's servers, written for this project: the brand API's inbox. Each player's
 * notifications are kept here, newest first; every call must carry a bearer token Accounts issued
 * to the player it names, and reads or changes that player's inbox. add() puts a notification in a
 * player's inbox and sends it to the player's hub connections, as the notification service does.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Inbox {
    private static final Gson gson = new Gson();
    private static final Map<String, List<JsonObject>> inboxes = new HashMap<>();

    private Inbox() {}

    /** The player's notifications, newest first: the kept list itself. */
    public static synchronized List<JsonObject> notifications(String playerId) {
        return inboxes.computeIfAbsent(playerId, p -> new ArrayList<>());
    }

    /**
     * Adds a notification (title, message, category, imageUrl, ctaAction and createdDate
     * "yyyy-MM-ddTHH:mm:ss", now when left out) to the player's inbox, unread with a new id, and
     * sends it to the player's hub connections.
     */
    public static JsonObject add(String playerId, String json) {
        JsonObject notification = gson.fromJson(json, JsonObject.class);
        notification.addProperty("notificationId", UUID.randomUUID().toString());
        notification.addProperty("isRead", false);
        if (!notification.has("createdDate")) {
            notification.addProperty("createdDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        }
        synchronized (Inbox.class) {
            List<JsonObject> inbox = notifications(playerId);
            inbox.add(notification);
            inbox.sort((a, b) -> created(b).compareTo(created(a)));
        }
        Hub.send(playerId, "ReceiveNotification", notification);
        return notification;
    }

    private static String created(JsonObject notification) {
        return notification.get("createdDate").getAsString();
    }

    /** The player of the bearer token, if it is the named one. */
    private static Accounts.User player(StubServer.Request request, String playerId) {
        Accounts.User user = Accounts.byToken(request.header("Authorization"));
        return user != null && user.playerId.equals(playerId) ? user : null;
    }

    private static StubServer.Response answer(int status, JsonObject body) {
        return StubServer.Response.json(status, body.toString());
    }

    private static StubServer.Response refusal() {
        return StubServer.Response.message(401, "Invalid authorization header.");
    }

    private static JsonObject counted(String playerId) {
        JsonObject answer = new JsonObject();
        answer.addProperty("unreadCount", notifications(playerId).stream().filter(n -> !n.get("isRead").getAsBoolean()).count());
        return answer;
    }

    /**
     * GET api/v1/inbox/notifications: page (0-based) of pageSize of the player's notifications
     * created from startDate (inclusive) to endDate (exclusive), "yyyy-MM-ddTHH:mm", each optional;
     * with their number (totalCount) and the unread count of the whole inbox.
     */
    static synchronized StubServer.Response notifications(StubServer.Request request) {
        String playerId = request.query.get("playerId");
        if (player(request, playerId) == null) return refusal();
        String start = request.query.getOrDefault("startDate", "");
        String end = request.query.getOrDefault("endDate", "");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject notification : notifications(playerId)) {
            String created = created(notification);
            if (created.compareTo(start) >= 0 && (end.isEmpty() || created.compareTo(end) < 0)) matching.add(notification);
        }
        int page = Integer.parseInt(request.query.getOrDefault("page", "0"));
        int size = Integer.parseInt(request.query.getOrDefault("pageSize", "20"));
        JsonArray items = new JsonArray();
        matching.stream().skip((long) page * size).limit(size).forEach(items::add);
        JsonObject answer = counted(playerId);
        answer.add("notifications", items);
        answer.addProperty("page", page);
        answer.addProperty("totalCount", matching.size());
        return answer(200, answer);
    }

    /** POST api/v1/inbox/notifications/status {playerId, notificationIds, isRead}: the unread count after. */
    static StubServer.Response status(StubServer.Request request) {
        return change(request, false);
    }

    /** POST api/v1/inbox/notifications/delete {playerId, notificationIds}: the unread count after. */
    static StubServer.Response delete(StubServer.Request request) {
        return change(request, true);
    }

    private static synchronized StubServer.Response change(StubServer.Request request, boolean delete) {
        JsonObject body = gson.fromJson(request.text(), JsonObject.class);
        String playerId = body.has("playerId") ? body.get("playerId").getAsString() : "";
        if (player(request, playerId) == null) return refusal();
        Set<String> ids = new HashSet<>();
        for (JsonElement id : body.getAsJsonArray("notificationIds")) ids.add(id.getAsString());
        List<JsonObject> inbox = notifications(playerId);
        if (delete) {
            inbox.removeIf(n -> ids.contains(n.get("notificationId").getAsString()));
        } else {
            for (JsonObject n : inbox) {
                if (ids.contains(n.get("notificationId").getAsString())) n.add("isRead", body.get("isRead"));
            }
        }
        return answer(200, counted(playerId));
    }
}
