/*
 * Stand-in for the app's servers, written for this project: the players of data/users.json, their
 * logins and the tokens issued to them. Tokens are random and kept here, so a later call can be
 * checked against them.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Accounts {
    /** A player of data/users.json. */
    public static final class User {
        public String userName;
        public String password;
        public String playerId;
        public String firstName;
    }

    private static final Gson gson = new Gson();
    private static Map<String, User> users;
    /** Issued access token to the player it was issued to. */
    private static final Map<String, User> tokens = new ConcurrentHashMap<>();

    private Accounts() {}

    static synchronized Map<String, User> users() throws Exception {
        if (users == null) {
            List<User> list = gson.fromJson(StubServer.data("users.json"), new TypeToken<List<User>>() {}.getType());
            users = new ConcurrentHashMap<>();
            for (User user : list) users.put(user.userName, user);
        }
        return users;
    }

    /** The player an issued token belongs to, or null. */
    public static User byToken(String token) {
        return token == null ? null : tokens.get(token.replaceFirst("^Bearer ", ""));
    }

    static String issue(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    /** Login: the access token and the cookie ("playerId|userName") or a Payload refusal. */
    static StubServer.Response login(StubServer.Request request) throws Exception {
        JsonObject body = gson.fromJson(request.text(), JsonObject.class);
        String userName = body != null && body.has("userName") ? body.get("userName").getAsString() : "";
        String password = body != null && body.has("password") ? body.get("password").getAsString() : "";
        User user = users().get(userName);
        if (user == null || !user.password.equals(password)) {
            JsonObject payload = new JsonObject();
            payload.addProperty("responseMessage", userName.isEmpty() || password.isEmpty()
                    ? "Mobile number and password are required." : "Incorrect mobile number or password.");
            JsonObject refusal = new JsonObject();
            refusal.add("Payload", payload);
            return StubServer.Response.json(200, refusal.toString());
        }
        JsonObject success = new JsonObject();
        success.addProperty("accessToken", issue(user));
        success.addProperty("lemonyCookie", user.playerId + "|" + user.userName);
        return StubServer.Response.json(200, success.toString());
    }
}
