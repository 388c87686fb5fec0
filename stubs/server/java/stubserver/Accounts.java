/*
 * Stand-in for the app's servers, written for this project: the players of data/users.json, their
 * logins and the tokens issued to them, and the biometric keys issued to a player on a device.
 * Tokens, keys and password reset codes are random and kept here, so a later call can be checked
 * against them.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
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

    /** A biometric key's player and the device it was issued to. */
    private static final class BioKey {
        final User user;
        final String deviceId;

        BioKey(User user, String deviceId) {
            this.user = user;
            this.deviceId = deviceId;
        }
    }

    /** Issued bio key to its player and device; one key a player and device (a new one replaces the old). */
    private static final Map<String, BioKey> bioKeys = new ConcurrentHashMap<>();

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

    /** Bio/Login: Basic credentials of a player and X-DeviceId; issues and keeps the player's bio key for that device. */
    static synchronized StubServer.Response bioLogin(StubServer.Request request) throws Exception {
        String authorization = request.header("Authorization");
        String credentials = "";
        if (authorization != null && authorization.startsWith("Basic ")) {
            try {
                credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                credentials = "";
            }
        }
        int colon = credentials.indexOf(':');
        User user = colon < 0 ? null : users().get(credentials.substring(0, colon));
        if (user == null || !user.password.equals(credentials.substring(colon + 1))) {
            return StubServer.Response.message(401, "Incorrect mobile number or password.");
        }
        String deviceId = request.header("X-DeviceId") == null ? "" : request.header("X-DeviceId");
        bioKeys.values().removeIf(k -> k.user == user && k.deviceId.equals(deviceId));
        String bioKey = UUID.randomUUID().toString();
        bioKeys.put(bioKey, new BioKey(user, deviceId));
        JsonObject answer = new JsonObject();
        answer.addProperty("bioKey", bioKey);
        return StubServer.Response.json(200, answer.toString());
    }

    /** Bio: X-Bio-Key and X-DeviceId; the player's Basic token for a key issued to that device, else 401. */
    static StubServer.Response bio(StubServer.Request request) {
        String key = request.header("X-Bio-Key");
        BioKey bioKey = key == null ? null : bioKeys.get(key);
        String deviceId = request.header("X-DeviceId") == null ? "" : request.header("X-DeviceId");
        if (bioKey == null || !bioKey.deviceId.equals(deviceId)) {
            return StubServer.Response.message(401, "Biometric login is not set up on this device. Please log in with your password.");
        }
        String credentials = bioKey.user.userName + ":" + bioKey.user.password;
        JsonObject answer = new JsonObject();
        answer.addProperty("basicToken", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        return StubServer.Response.json(200, answer.toString());
    }

    /** Reset code last issued to a player by user name; a code serves once. */
    private static final Map<String, String> resetCodes = new ConcurrentHashMap<>();

    /** The reset code last issued to the player and not yet used, or null. */
    public static String resetCode(String userName) {
        return resetCodes.get(userName);
    }

    private static StubServer.Response synapse(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return StubServer.Response.json(200, answer.toString());
    }

    private static String field(JsonObject body, String name) {
        return body != null && body.has(name) ? body.get(name).getAsString() : "";
    }

    /** auth/users/forgotten-password: Username; issues a 6-digit code to a known player. */
    static StubServer.Response forgottenPassword(StubServer.Request request) throws Exception {
        String userName = field(gson.fromJson(request.text(), JsonObject.class), "Username");
        if (!users().containsKey(userName)) return synapse("Error", "No account was found for this mobile number.");
        resetCodes.put(userName, String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
        return synapse("Success", "A reset code has been sent to your mobile number.");
    }

    /** auth/users/reset-request: Username, Token (the issued code), Password, ConfirmPassword; sets the password. */
    static synchronized StubServer.Response resetRequest(StubServer.Request request) throws Exception {
        JsonObject body = gson.fromJson(request.text(), JsonObject.class);
        String userName = field(body, "Username");
        String password = field(body, "Password");
        User user = users().get(userName);
        if (user == null || !field(body, "Token").equals(resetCodes.get(userName))) return synapse("Error", "The reset code is not valid.");
        if (!password.equals(field(body, "ConfirmPassword"))) return synapse("Error", "The passwords do not match.");
        if (!password.matches("(?=.*[A-Za-z])(?=.*[0-9]).{8,}")) return synapse("Error", "The password needs 8 characters with a letter and a digit.");
        resetCodes.remove(userName);
        user.password = password;
        return synapse("Success", "Your password has been reset.");
    }
}
